/*
 * Binds the views of an XtszActivity layout into the activity's fields and gives six of them
 * debounced click listeners that all call target.onViewClicked. The constructor does all lookups
 * and listener setup. unbind() then nulls the activity's fields, detaches each listener and drops
 * the target. Because target is cleared last, a second unbind() call throws instead of running
 * again. The constructor has to have completed before unbind() can run.
 */
package com.belravia.ykxc.ui.my.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belravia.ykxc.R;

public class XtszActivity_ViewBinding<T extends XtszActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled as the last step of unbind(); its null state is what the
   * guard in unbind() checks.
   */
  protected T target;

  /**
   * This and the five fields below hold the clickable views themselves, so unbind() can still
   * remove their listeners after the activity's own fields have been nulled.
   */
  private View view2131296491;

  private View view2131296471;

  private View view2131296472;

  private View view2131296479;

  private View view2131296473;

  private View view2131296313;

  /**
   * Each findRequired... call throws if the id is missing from the layout. The quoted description
   * is used in that error message, so it names the field or method that could not be bound.
   */
  public XtszActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.toolBarTitle = finder.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
    target.tvSave = finder.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.toolBar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    // The view is fetched untyped first because it is used twice: castView checks it is a
    // LinearLayout for the field, and the same reference gets the click listener.
    view = finder.findRequiredView(source, R.id.ll_zhanghao, "field 'llZhanghao' and method 'onViewClicked'");
    target.llZhanghao = finder.castView(view, R.id.ll_zhanghao, "field 'llZhanghao'", LinearLayout.class);
    view2131296491 = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a fast double tap on a row
    // normally triggers one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so the activity can tell the six rows apart by view
        // id in a single handler.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_fwtk, "field 'llFwtk' and method 'onViewClicked'");
    target.llFwtk = finder.castView(view, R.id.ll_fwtk, "field 'llFwtk'", LinearLayout.class);
    view2131296471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_gywm, "field 'llGywm' and method 'onViewClicked'");
    target.llGywm = finder.castView(view, R.id.ll_gywm, "field 'llGywm'", LinearLayout.class);
    view2131296472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHz = finder.findRequiredViewAsType(source, R.id.tv_hz, "field 'tvHz'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_qlhc, "field 'llQlhc' and method 'onViewClicked'");
    target.llQlhc = finder.castView(view, R.id.ll_qlhc, "field 'llQlhc'", LinearLayout.class);
    view2131296479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvJcgx = finder.findRequiredViewAsType(source, R.id.tv_jcgx, "field 'tvJcgx'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_jcgx, "field 'llJcgx' and method 'onViewClicked'");
    target.llJcgx = finder.castView(view, R.id.ll_jcgx, "field 'llJcgx'", LinearLayout.class);
    view2131296473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_out_login, "field 'btnOutLogin' and method 'onViewClicked'");
    // Although the field name suggests a button, the view must be a RelativeLayout (or subclass),
    // or castView throws during binding.
    target.btnOutLogin = finder.castView(view, R.id.btn_out_login, "field 'btnOutLogin'", RelativeLayout.class);
    view2131296313 = view;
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
    // Guards against a second unbind(), which would otherwise fail later on the already-nulled
    // view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields first means stale view references cannot be used after
    // unbinding.
    target.toolBarTitle = null;
    target.tvSave = null;
    target.toolBar = null;
    target.llZhanghao = null;
    target.llFwtk = null;
    target.llGywm = null;
    target.tvHz = null;
    target.llQlhc = null;
    target.tvJcgx = null;
    target.llJcgx = null;
    target.btnOutLogin = null;

    // These fields are non-null here because the constructor assigns all six before it returns; a
    // missing view would have thrown earlier.
    view2131296491.setOnClickListener(null);
    view2131296491 = null;
    view2131296471.setOnClickListener(null);
    view2131296471 = null;
    view2131296472.setOnClickListener(null);
    view2131296472 = null;
    view2131296479.setOnClickListener(null);
    view2131296479 = null;
    view2131296473.setOnClickListener(null);
    view2131296473 = null;
    view2131296313.setOnClickListener(null);
    view2131296313 = null;

    // Cleared last, so the guard above makes any later unbind() throw.
    this.target = null;
  }
}
