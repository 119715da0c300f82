/*
 * Looks up TqActivity's six views by id and stores them in its fields; unbind sets them back to
 * null. None of these views gets a listener here, since the activity wires its own.
 */
package com.belravia.ykxc.ui.my.activity;

import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.belravia.ykxc.R;

public class TqActivity_ViewBinding<T extends TqActivity> implements Unbinder {
  protected T target;

  public TqActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout mismatch
    // fails at bind time.
    target.toolBarTitle = finder.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
    target.tvSave = finder.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.toolBar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.etMoney = finder.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.rlQueren = finder.findRequiredViewAsType(source, R.id.rl_queren, "field 'rlQueren'", RelativeLayout.class);
    target.tvYue = finder.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolBarTitle = null;
    target.tvSave = null;
    target.toolBar = null;
    target.etMoney = null;
    target.rlQueren = null;
    target.tvYue = null;

    this.target = null;
  }
}
