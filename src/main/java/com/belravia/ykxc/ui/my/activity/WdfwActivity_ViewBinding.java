/*
 * Assigns the nine views that WdfwActivity declares to its fields by resource id, and clears them
 * again on unbind. Each lookup goes through the Finder against the given source and fails if a
 * view is missing or of another type, so the layout must contain all nine. No listeners are
 * attached, so unbind only nulls the fields.
 */
package com.belravia.ykxc.ui.my.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.belravia.ykxc.R;
import com.belravia.ykxc.pull.SwipyRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class WdfwActivity_ViewBinding<T extends WdfwActivity> implements Unbinder {
  protected T target;

  public WdfwActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.toolBarTitle = finder.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
    target.tvSave = finder.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.toolBar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.civIcon = finder.findRequiredViewAsType(source, R.id.civ_icon, "field 'civIcon'", CircleImageView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.tvNum = finder.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.viewQdlb = finder.findRequiredViewAsType(source, R.id.view_qdlb, "field 'viewQdlb'", RecyclerView.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipyRefreshLayout.class);
    target.llKong = finder.findRequiredViewAsType(source, R.id.ll_kong, "field 'llKong'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a repeated call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolBarTitle = null;
    target.tvSave = null;
    target.toolBar = null;
    target.civIcon = null;
    target.name = null;
    target.tvNum = null;
    target.viewQdlb = null;
    target.refreshLayout = null;
    target.llKong = null;

    this.target = null;
  }
}
