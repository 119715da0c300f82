/*
 * Fills SqdfActivity's seventeen view fields from the layout and wires five views (tv_school,
 * ll_school, iv_sfzz, iv_sfzf and btn_submit) to the activity's single onViewClicked handler. The
 * clickable views are also kept in private fields, so unbind can detach their listeners after
 * nulling the activity's fields. Binding happens once in the constructor, and unbind may run only
 * once.
 */
package com.belravia.ykxc.ui.my.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belravia.ykxc.R;

public class SqdfActivity_ViewBinding<T extends SqdfActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener; nulling the activity's field alone would leave
   * no way to reach the view afterward.
   */
  private View tvSchoolView;

  private View llSchoolView;

  private View ivSfzzView;

  private View ivSfzfView;

  private View btnSubmitView;

  /**
   * target is final because each anonymous listener below captures it to forward clicks.
   */
  public SqdfActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.toolBarTitle = finder.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
    target.tvSave = finder.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.toolBar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.btnXs = finder.findRequiredViewAsType(source, R.id.btn_xs, "field 'btnXs'", RadioButton.class);
    target.btnShcy = finder.findRequiredViewAsType(source, R.id.btn_shcy, "field 'btnShcy'", RadioButton.class);
    target.sfRadioGroup = finder.findRequiredViewAsType(source, R.id.sf_radioGroup, "field 'sfRadioGroup'", RadioGroup.class);
    target.etName = finder.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.btnMan = finder.findRequiredViewAsType(source, R.id.btnMan, "field 'btnMan'", RadioButton.class);
    target.btnWoman = finder.findRequiredViewAsType(source, R.id.btnWoman, "field 'btnWoman'", RadioButton.class);
    target.sexRadioGroup = finder.findRequiredViewAsType(source, R.id.sex_radioGroup, "field 'sexRadioGroup'", RadioGroup.class);
    // findRequiredView keeps the untyped view for attaching the listener, and castView then checks
    // the type separately, so an error names the field.
    View view = finder.findRequiredView(source, R.id.tv_school, "field 'tvSchool' and method 'onViewClicked'");
    target.tvSchool = finder.castView(view, R.id.tv_school, "field 'tvSchool'", TextView.class);
    tvSchoolView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so a quick double tap calls onViewClicked once. The shared handler tells views apart by
    // p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The school row follows the same pattern; it and tv_school both reach onViewClicked, which
    // sees a different id for each.
    view = finder.findRequiredView(source, R.id.ll_school, "field 'llSchool' and method 'onViewClicked'");
    target.llSchool = finder.castView(view, R.id.ll_school, "field 'llSchool'", LinearLayout.class);
    llSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields without handlers use the direct typed lookup and keep no view reference of their own.
    target.etZfb = finder.findRequiredViewAsType(source, R.id.et_zfb, "field 'etZfb'", EditText.class);
    target.etSfz = finder.findRequiredViewAsType(source, R.id.et_sfz, "field 'etSfz'", EditText.class);
    view = finder.findRequiredView(source, R.id.iv_sfzz, "field 'ivSfzz' and method 'onViewClicked'");
    target.ivSfzz = finder.castView(view, R.id.iv_sfzz, "field 'ivSfzz'", ImageView.class);
    ivSfzzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_sfzf, "field 'ivSfzf' and method 'onViewClicked'");
    target.ivSfzf = finder.castView(view, R.id.iv_sfzf, "field 'ivSfzf'", ImageView.class);
    ivSfzfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    // btn_submit is looked up as a RelativeLayout, so btnSubmit's declared type in the activity
    // must match or binding throws.
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'", RelativeLayout.class);
    btnSubmitView = view;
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
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolBarTitle = null;
    target.tvSave = null;
    target.toolBar = null;
    target.btnXs = null;
    target.btnShcy = null;
    target.sfRadioGroup = null;
    target.etName = null;
    target.btnMan = null;
    target.btnWoman = null;
    target.sexRadioGroup = null;
    target.tvSchool = null;
    target.llSchool = null;
    target.etZfb = null;
    target.etSfz = null;
    target.ivSfzz = null;
    target.ivSfzf = null;
    target.btnSubmit = null;

    // Listeners are removed before the references are dropped, so the views stop holding listeners
    // that capture target and the activity can be released.
    tvSchoolView.setOnClickListener(null);
    tvSchoolView = null;
    llSchoolView.setOnClickListener(null);
    llSchoolView = null;
    ivSfzzView.setOnClickListener(null);
    ivSfzzView = null;
    ivSfzfView.setOnClickListener(null);
    ivSfzfView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    this.target = null;
  }
}
