/*
 * Butter Knife view binding for WjPassWordActivity. The constructor fills the target's eight view
 * fields from source, and the three clickable views get debouncing listeners that all route to
 * target.onViewClicked. unbind nulls the fields, detaches those listeners and clears target, so
 * calling it twice throws.
 */
package com.belravia.ykxc.ui.my.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belravia.ykxc.R;

public class WjPassWordActivity_ViewBinding<T extends WjPassWordActivity> implements Unbinder {
  /**
   * Null after unbind; that null is what the guard in unbind checks.
   */
  protected T target;

  /**
   * Kept so unbind can detach the listeners of btn_yzm, next and tv_xy; views bound without a
   * click handler need no such field.
   */
  private View btnYzmView;

  private View nextView;

  private View tvXyView;

  public WjPassWordActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A missing id makes the finder throw, so every bound view must exist in the layout.
    view = finder.findRequiredView(source, R.id.btn_yzm, "field 'btnYzm' and method 'onViewClicked'");
    target.btnYzm = finder.castView(view, R.id.btn_yzm, "field 'btnYzm'", Button.class);
    btnYzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = finder.castView(view, R.id.next, "field 'next'", RelativeLayout.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etYzm = finder.findRequiredViewAsType(source, R.id.et_yzm, "field 'etYzm'", EditText.class);
    target.tvSave = finder.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.toolBar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    view = finder.findRequiredView(source, R.id.tv_xy, "field 'tvXy' and method 'onViewClicked'");
    target.tvXy = finder.castView(view, R.id.tv_xy, "field 'tvXy'", TextView.class);
    tvXyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookup order has no effect, since each field is set independently from source.
    target.toolBarTitle = finder.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnYzm = null;
    target.next = null;
    target.etPhone = null;
    target.etYzm = null;
    target.tvSave = null;
    target.toolBar = null;
    target.tvXy = null;
    target.toolBarTitle = null;

    // Detaching the listeners stops the views from calling back into the released target.
    btnYzmView.setOnClickListener(null);
    btnYzmView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    tvXyView.setOnClickListener(null);
    tvXyView = null;

    this.target = null;
  }
}
