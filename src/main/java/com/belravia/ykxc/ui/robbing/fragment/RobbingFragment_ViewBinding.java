/*
 * Connects a RobbingFragment to the views in its inflated layout. The constructor looks up each
 * view by id through the Finder, stores it in the fragment's fields, and gives six of them a
 * debounced click listener that forwards to the fragment's onViewClicked. The binding keeps its
 * own references to those six clickable views, so that unbind can detach the listeners and then
 * null every view field on the fragment. unbind may be called only once after construction.
 */
package com.belravia.ykxc.ui.robbing.fragment;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belravia.ykxc.R;
import com.belravia.ykxc.pull.SwipyRefreshLayout;

public class RobbingFragment_ViewBinding<T extends RobbingFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener; the five other ...View fields below serve
   * the same purpose for their views.
   */
  private View llDay1View;

  private View tvFjView;

  private View llDay2View;

  private View tvDanjiaView;

  private View llDay3View;

  private View tvZongjiaView;

  /**
   * Every lookup is a required one, so a layout lacking any of these ids fails here instead of
   * leaving a field null. target is final because the anonymous listeners capture it.
   */
  public RobbingFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvQiangdanTime1 = finder.findRequiredViewAsType(source, R.id.tv_qiangdan_time1, "field 'tvQiangdanTime1'", TextView.class);
    // The description names both the field and the method, so a lookup failure message points at
    // both uses of this view.
    view = finder.findRequiredView(source, R.id.ll_day1, "field 'llDay1' and method 'onViewClicked'");
    target.llDay1 = finder.castView(view, R.id.ll_day1, "field 'llDay1'", LinearLayout.class);
    llDay1View = view;
    // All six listeners call the same onViewClicked with the clicked view, so that method has to
    // tell them apart by the view it is given. The debouncing base class drops a click that comes
    // too soon after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fj, "field 'tvFj' and method 'onViewClicked'");
    target.tvFj = finder.castView(view, R.id.tv_fj, "field 'tvFj'", TextView.class);
    tvFjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivFujinXian = finder.findRequiredViewAsType(source, R.id.iv_fujin_xian, "field 'ivFujinXian'", ImageView.class);
    target.tvQiangdanTime2 = finder.findRequiredViewAsType(source, R.id.tv_qiangdan_time2, "field 'tvQiangdanTime2'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_day_2, "field 'llDay2' and method 'onViewClicked'");
    target.llDay2 = finder.castView(view, R.id.ll_day_2, "field 'llDay2'", LinearLayout.class);
    llDay2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_danjia, "field 'tvDanjia' and method 'onViewClicked'");
    target.tvDanjia = finder.castView(view, R.id.tv_danjia, "field 'tvDanjia'", TextView.class);
    tvDanjiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDanjiaXian = finder.findRequiredViewAsType(source, R.id.iv_danjia_xian, "field 'ivDanjiaXian'", ImageView.class);
    target.tvQiangdanTime3 = finder.findRequiredViewAsType(source, R.id.tv_qiangdan_time3, "field 'tvQiangdanTime3'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_day3, "field 'llDay3' and method 'onViewClicked'");
    target.llDay3 = finder.castView(view, R.id.ll_day3, "field 'llDay3'", LinearLayout.class);
    llDay3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zongjia, "field 'tvZongjia' and method 'onViewClicked'");
    target.tvZongjia = finder.castView(view, R.id.tv_zongjia, "field 'tvZongjia'", TextView.class);
    tvZongjiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivZongjiaXian = finder.findRequiredViewAsType(source, R.id.iv_zongjia_xian, "field 'ivZongjiaXian'", ImageView.class);
    target.viewQdlb = finder.findRequiredViewAsType(source, R.id.view_qdlb, "field 'viewQdlb'", RecyclerView.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipyRefreshLayout.class);
    target.toolBarTitle = finder.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
    target.toolBar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.llKong = finder.findRequiredViewAsType(source, R.id.ll_kong, "field 'llKong'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All seventeen view fields are cleared, so the fragment no longer holds views once they are
    // unbound.
    target.tvQiangdanTime1 = null;
    target.llDay1 = null;
    target.tvFj = null;
    target.ivFujinXian = null;
    target.tvQiangdanTime2 = null;
    target.llDay2 = null;
    target.tvDanjia = null;
    target.ivDanjiaXian = null;
    target.tvQiangdanTime3 = null;
    target.llDay3 = null;
    target.tvZongjia = null;
    target.ivZongjiaXian = null;
    target.viewQdlb = null;
    target.refreshLayout = null;
    target.toolBarTitle = null;
    target.toolBar = null;
    target.llKong = null;

    // Listeners are removed before the references are dropped, because each listener captures the
    // fragment and the view still holds the listener.
    llDay1View.setOnClickListener(null);
    llDay1View = null;
    tvFjView.setOnClickListener(null);
    tvFjView = null;
    llDay2View.setOnClickListener(null);
    llDay2View = null;
    tvDanjiaView.setOnClickListener(null);
    tvDanjiaView = null;
    llDay3View.setOnClickListener(null);
    llDay3View = null;
    tvZongjiaView.setOnClickListener(null);
    tvZongjiaView = null;

    // Cleared last, which marks the binding as spent for the check at the top.
    this.target = null;
  }
}
