/*
 * Assigns the eight view fields of a ZhaqActivity from the given source as soon as it is
 * constructed, and sets them back to null in unbind. The binding holds the activity as target only
 * until unbind, so unbind may run once.
 */
package com.belravia.ykxc.ui.my.activity;

import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.belravia.ykxc.R;

public class ZhaqActivity_ViewBinding<T extends ZhaqActivity> implements Unbinder {
  protected T target;

  public ZhaqActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field if the id is absent or
    // the view is not of the given class, so a mismatched layout shows up at bind time.
    target.toolBarTitle = finder.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
    target.tvSave = finder.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.toolBar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.tvId = finder.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.llZhanghao = finder.findRequiredViewAsType(source, R.id.ll_zhanghao, "field 'llZhanghao'", LinearLayout.class);
    target.llFwtk = finder.findRequiredViewAsType(source, R.id.ll_fwtk, "field 'llFwtk'", LinearLayout.class);
    target.llQlhc = finder.findRequiredViewAsType(source, R.id.ll_qlhc, "field 'llQlhc'", LinearLayout.class);
    target.llXgmm = finder.findRequiredViewAsType(source, R.id.ll_xgmm, "field 'llXgmm'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call lands here because the first one nulled target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolBarTitle = null;
    target.tvSave = null;
    target.toolBar = null;
    target.tvId = null;
    target.llZhanghao = null;
    target.llFwtk = null;
    target.llQlhc = null;
    target.llXgmm = null;

    this.target = null;
  }
}
