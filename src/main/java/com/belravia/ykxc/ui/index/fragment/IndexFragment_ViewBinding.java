/*
 * Connects IndexFragment's @BindView fields to views and later releases them. The constructor
 * looks up all twenty views in the source through the Finder, each as a required view of the
 * stated type, and writes them straight into the fragment's fields. unbind nulls those same fields
 * and forgets the fragment, so it may run only once per binding; a second call throws. Any view
 * field added to or removed from the fragment needs a matching line in both the constructor and
 * unbind.
 */
package com.belravia.ykxc.ui.index.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.belravia.ykxc.R;
import com.belravia.ykxc.pull.SwipyRefreshLayout;
import com.belravia.ykxc.util.MarqueeView;
import com.youth.banner.Banner;

public class IndexFragment_ViewBinding<T extends IndexFragment> implements Unbinder {
  /**
   * Holds the fragment between binding and unbinding; it is null once unbind has run.
   */
  protected T target;

  /**
   * A missing id or a view of the wrong type fails here; the quoted field text names the field in
   * that error.
   */
  public IndexFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.banner = finder.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvDw = finder.findRequiredViewAsType(source, R.id.tv_dw, "field 'tvDw'", TextView.class);
    target.ivDw = finder.findRequiredViewAsType(source, R.id.iv_dw, "field 'ivDw'", ImageView.class);
    target.edtSearch = finder.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.btnNoticeMessage = finder.findRequiredViewAsType(source, R.id.btn_notice_message, "field 'btnNoticeMessage'", ImageView.class);
    target.layoutHomePagerBar = finder.findRequiredViewAsType(source, R.id.layout_home_pager_bar, "field 'layoutHomePagerBar'", LinearLayout.class);
    target.tvQiangdanTime1 = finder.findRequiredViewAsType(source, R.id.tv_qiangdan_time1, "field 'tvQiangdanTime1'", TextView.class);
    target.tvQiangdanNumber1 = finder.findRequiredViewAsType(source, R.id.tv_qiangdan_number1, "field 'tvQiangdanNumber1'", TextView.class);
    target.tvQiangdanTime2 = finder.findRequiredViewAsType(source, R.id.tv_qiangdan_time2, "field 'tvQiangdanTime2'", TextView.class);
    target.tvQiangdanNumber2 = finder.findRequiredViewAsType(source, R.id.tv_qiangdan_number2, "field 'tvQiangdanNumber2'", TextView.class);
    target.tvQiangdanTime3 = finder.findRequiredViewAsType(source, R.id.tv_qiangdan_time3, "field 'tvQiangdanTime3'", TextView.class);
    target.tvQiangdanNumber3 = finder.findRequiredViewAsType(source, R.id.tv_qiangdan_number3, "field 'tvQiangdanNumber3'", TextView.class);
    target.viewDd = finder.findRequiredViewAsType(source, R.id.view_dd, "field 'viewDd'", RecyclerView.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipyRefreshLayout.class);
    target.llKsqd = finder.findRequiredViewAsType(source, R.id.ll_ksqd, "field 'llKsqd'", LinearLayout.class);
    target.llDay1 = finder.findRequiredViewAsType(source, R.id.ll_day1, "field 'llDay1'", LinearLayout.class);
    target.llDay2 = finder.findRequiredViewAsType(source, R.id.ll_day2, "field 'llDay2'", LinearLayout.class);
    target.llDay3 = finder.findRequiredViewAsType(source, R.id.ll_day3, "field 'llDay3'", LinearLayout.class);
    target.marqueeView = finder.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.llKong = finder.findRequiredViewAsType(source, R.id.ll_kong, "field 'llKong'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a repeat call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.banner = null;
    target.tvDw = null;
    target.ivDw = null;
    target.edtSearch = null;
    target.btnNoticeMessage = null;
    target.layoutHomePagerBar = null;
    target.tvQiangdanTime1 = null;
    target.tvQiangdanNumber1 = null;
    target.tvQiangdanTime2 = null;
    target.tvQiangdanNumber2 = null;
    target.tvQiangdanTime3 = null;
    target.tvQiangdanNumber3 = null;
    target.viewDd = null;
    target.refreshLayout = null;
    target.llKsqd = null;
    target.llDay1 = null;
    target.llDay2 = null;
    target.llDay3 = null;
    target.marqueeView = null;
    target.llKong = null;

    // Dropping the reference releases the fragment and marks this binding as used.
    this.target = null;
  }
}
