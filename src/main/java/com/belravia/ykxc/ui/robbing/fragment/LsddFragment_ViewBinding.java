/*
 * Wires the views of LsddFragment for ButterKnife: the constructor looks up each required view by
 * id and stores it in the fragment's fields, and for the two date labels and the search icon
 * attaches a click listener that forwards to onViewClicked. unbind clears every field, detaches
 * those three listeners and then refuses a second call.
 */
package com.belravia.ykxc.ui.robbing.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belravia.ykxc.R;
import com.belravia.ykxc.pull.SwipyRefreshLayout;

public class LsddFragment_ViewBinding<T extends LsddFragment> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept here so unbind can detach their listeners after the
   * fragment's fields are nulled.
   */
  private View tvStrtimeView;

  private View tvEndtimeView;

  private View ivSearchView;

  public LsddFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView is used instead of findRequiredViewAsType because the
    // same view also gets a listener; a missing id throws with a message naming both the field and
    // the method.
    view = finder.findRequiredView(source, R.id.tv_strtime, "field 'tvStrtime' and method 'onViewClicked'");
    target.tvStrtime = finder.castView(view, R.id.tv_strtime, "field 'tvStrtime'", TextView.class);
    tvStrtimeView = view;
    // DebouncingOnClickListener forwards to doClick and suppresses rapid repeat clicks, so quick
    // double taps do not open two pickers or start two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_endtime, "field 'tvEndtime' and method 'onViewClicked'");
    target.tvEndtime = finder.castView(view, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
    tvEndtimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvMingren = finder.findRequiredViewAsType(source, R.id.rv_mingren, "field 'rvMingren'", RecyclerView.class);
    target.tvErrormessage = finder.findRequiredViewAsType(source, R.id.tv_errormessage, "field 'tvErrormessage'", TextView.class);
    target.refreshMingren = finder.findRequiredViewAsType(source, R.id.refresh_mingren, "field 'refreshMingren'", SwipyRefreshLayout.class);
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAllOrder = finder.findRequiredViewAsType(source, R.id.tv_all_order, "field 'tvAllOrder'", TextView.class);
    target.tvAllJe = finder.findRequiredViewAsType(source, R.id.tv_all_je, "field 'tvAllJe'", TextView.class);
    target.llKong = finder.findRequiredViewAsType(source, R.id.ll_kong, "field 'llKong'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvStrtime = null;
    target.tvEndtime = null;
    target.rvMingren = null;
    target.tvErrormessage = null;
    target.refreshMingren = null;
    target.ivSearch = null;
    target.tvAllOrder = null;
    target.tvAllJe = null;
    target.llKong = null;

    // Detaching drops the anonymous listeners that hold the fragment, so these views no longer
    // reference it after unbind.
    tvStrtimeView.setOnClickListener(null);
    tvStrtimeView = null;
    tvEndtimeView.setOnClickListener(null);
    tvEndtimeView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;

    this.target = null;
  }
}
