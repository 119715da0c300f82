/*
 * Butter Knife view binding for WjNewPassWordActivity. The constructor looks each required id up
 * in source and stores it in the target's field. The four clickable views are also kept privately
 * and given debouncing listeners that all call target.onViewClicked. unbind reverses this, and a
 * second unbind throws.
 */
package com.belravia.ykxc.ui.my.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belravia.ykxc.R;

public class WjNewPassWordActivity_ViewBinding<T extends WjNewPassWordActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the tv_tishi listener; the next three fields do the same for
   * btn_verification, next and tv_xy.
   */
  private View view2131296678;

  private View view2131296320;

  private View view2131296506;

  private View view2131296686;

  public WjNewPassWordActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.toolBarTitle = finder.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
    target.tvSave = finder.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.toolBar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    // Fetched as a plain View first so the same reference can be cast into the field and also get
    // the listener; a missing id makes the finder throw.
    view = finder.findRequiredView(source, R.id.tv_tishi, "field 'tvTishi' and method 'onViewClicked'");
    target.tvTishi = finder.castView(view, R.id.tv_tishi, "field 'tvTishi'", TextView.class);
    view2131296678 = view;
    // Debouncing drops a repeat click that arrives before the first is handled, so one tap gives
    // one onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners share this handler, which has to tell the views apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    target.etPassword = finder.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_verification, "field 'btnVerification' and method 'onViewClicked'");
    target.btnVerification = finder.castView(view, R.id.btn_verification, "field 'btnVerification'", ImageView.class);
    view2131296320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = finder.castView(view, R.id.next, "field 'next'", RelativeLayout.class);
    view2131296506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_xy, "field 'tvXy' and method 'onViewClicked'");
    target.tvXy = finder.castView(view, R.id.tv_xy, "field 'tvXy'", TextView.class);
    view2131296686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolBarTitle = null;
    target.tvSave = null;
    target.toolBar = null;
    target.tvTishi = null;
    target.etPassword = null;
    target.btnVerification = null;
    target.next = null;
    target.tvXy = null;

    // Listeners are removed before the references are dropped, so the views no longer hold a
    // callback into target.
    view2131296678.setOnClickListener(null);
    view2131296678 = null;
    view2131296320.setOnClickListener(null);
    view2131296320 = null;
    view2131296506.setOnClickListener(null);
    view2131296506 = null;
    view2131296686.setOnClickListener(null);
    view2131296686 = null;

    this.target = null;
  }
}
