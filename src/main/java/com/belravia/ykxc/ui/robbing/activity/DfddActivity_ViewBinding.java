/*
 * Fills DfddActivity's bound view fields by looking up each id in source and casting the result to
 * the field's type, and routes clicks on lin_jxz and lin_ls to onViewClicked. unbind reverses this
 * work by nulling every field, removing both click listeners and clearing target, so a second
 * unbind throws IllegalStateException.
 */
package com.belravia.ykxc.ui.robbing.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belravia.ykxc.R;

public class DfddActivity_ViewBinding<T extends DfddActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the lin_jxz view so unbind can still detach its listener after the target's field has
   * been nulled.
   */
  private View view2131296449;

  /**
   * Holds the lin_ls view for the same purpose.
   */
  private View view2131296450;

  public DfddActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.toolBarTitle = finder.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
    target.toolBar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.tvJinxingzhong = finder.findRequiredViewAsType(source, R.id.tv_jinxingzhong, "field 'tvJinxingzhong'", TextView.class);
    target.tvJinxingzhongxian = finder.findRequiredViewAsType(source, R.id.tv_jinxingzhongxian, "field 'tvJinxingzhongxian'", TextView.class);
    target.flContent = finder.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.tvSave = finder.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    // Lookup and cast are split here because the same view also receives a listener; the
    // description names both the field and the method for the error raised when the id is absent.
    view = finder.findRequiredView(source, R.id.lin_jxz, "field 'linJxz' and method 'onViewClicked'");
    target.linJxz = finder.castView(view, R.id.lin_jxz, "field 'linJxz'", LinearLayout.class);
    view2131296449 = view;
    // The clicked view is passed through, so the switch on getId in onViewClicked can tell the two
    // tabs apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLs = finder.findRequiredViewAsType(source, R.id.tv_ls, "field 'tvLs'", TextView.class);
    target.tvLsxian = finder.findRequiredViewAsType(source, R.id.tv_lsxian, "field 'tvLsxian'", TextView.class);
    view = finder.findRequiredView(source, R.id.lin_ls, "field 'linLs' and method 'onViewClicked'");
    target.linLs = finder.castView(view, R.id.lin_ls, "field 'linLs'", LinearLayout.class);
    view2131296450 = view;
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
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolBarTitle = null;
    target.toolBar = null;
    target.tvJinxingzhong = null;
    target.tvJinxingzhongxian = null;
    target.flContent = null;
    target.tvSave = null;
    target.linJxz = null;
    target.tvLs = null;
    target.tvLsxian = null;
    target.linLs = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reach the activity.
    view2131296449.setOnClickListener(null);
    view2131296449 = null;
    view2131296450.setOnClickListener(null);
    view2131296450 = null;

    this.target = null;
  }
}
