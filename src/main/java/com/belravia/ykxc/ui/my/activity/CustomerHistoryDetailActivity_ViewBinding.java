/*
 * Assigns the six annotated views of CustomerHistoryDetailActivity into its fields when
 * constructed, and sets all of them back to null on unbind.
 */
package com.belravia.ykxc.ui.my.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.belravia.ykxc.R;
import com.belravia.ykxc.pull.SwipyRefreshLayout;

public class CustomerHistoryDetailActivity_ViewBinding<T extends CustomerHistoryDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if the id is missing or the view has the wrong type; the quoted field name
   * is used in that error message.
   */
  public CustomerHistoryDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.toolBarTitle = finder.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
    target.tvSave = finder.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.toolBar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.rvShop = finder.findRequiredViewAsType(source, R.id.rv_shop, "field 'rvShop'", RecyclerView.class);
    target.tvComplete = finder.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    target.refresh = finder.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipyRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding works once: target is set to null at the end, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolBarTitle = null;
    target.tvSave = null;
    target.toolBar = null;
    target.rvShop = null;
    target.tvComplete = null;
    target.refresh = null;

    this.target = null;
  }
}
