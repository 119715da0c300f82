/*
 * Fills UpdatePawActivity's view fields from source and routes clicks on the save label and the
 * three eye buttons to onViewClicked, which tells them apart by view id. The constructor needs all
 * ten views in the layout, or binding fails. unbind reverses the work: it nulls the fields,
 * detaches the four listeners and drops target. It may run only once.
 */
package com.belravia.ykxc.ui.my.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belravia.ykxc.R;

public class UpdatePawActivity_ViewBinding<T extends UpdatePawActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these four fields keeps one clickable view so unbind can remove its listener. They are
   * set in the constructor and cleared in unbind.
   */
  private View view2131296667;

  private View view2131296320;

  private View view2131296321;

  private View view2131296322;

  /**
   * target is final because the click listeners below capture it and call back into it.
   */
  public UpdatePawActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.toolBarTitle = finder.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
    View view;
    // Clickable views use findRequiredView and then castView, so the raw view is kept for the
    // listener while the field still gets its typed form. The description names both the field and
    // the method in any error.
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view2131296667 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the main thread
    // re-enables it, which damps rapid double taps on save and on the eye buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolBar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.tvId = finder.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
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
    target.etPassword2 = finder.findRequiredViewAsType(source, R.id.et_password2, "field 'etPassword2'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_verification2, "field 'btnVerification2' and method 'onViewClicked'");
    target.btnVerification2 = finder.castView(view, R.id.btn_verification2, "field 'btnVerification2'", ImageView.class);
    view2131296321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPassword3 = finder.findRequiredViewAsType(source, R.id.et_password3, "field 'etPassword3'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_verification3, "field 'btnVerification3' and method 'onViewClicked'");
    target.btnVerification3 = finder.castView(view, R.id.btn_verification3, "field 'btnVerification3'", ImageView.class);
    view2131296322 = view;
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
    // A null target marks a finished unbind, so a second call fails here and does not touch
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolBarTitle = null;
    target.tvSave = null;
    target.toolBar = null;
    target.tvId = null;
    target.etPassword = null;
    target.btnVerification = null;
    target.etPassword2 = null;
    target.btnVerification2 = null;
    target.etPassword3 = null;
    target.btnVerification3 = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners that keep target reachable.
    view2131296667.setOnClickListener(null);
    view2131296667 = null;
    view2131296320.setOnClickListener(null);
    view2131296320 = null;
    view2131296321.setOnClickListener(null);
    view2131296321 = null;
    view2131296322.setOnClickListener(null);
    view2131296322 = null;

    this.target = null;
  }
}
