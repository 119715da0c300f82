/*
 * Assigns each of an IndexDdAdapter.ViewHolder's eleven view fields by resource id when
 * constructed, and sets them all to null on unbind. The binding keeps the holder as its target so
 * unbind can reach it, and once the target is cleared a second unbind call throws. Every lookup is
 * required, so a row layout lacking any of these ids fails at bind time.
 */
package com.belravia.ykxc.ui.index.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.belravia.ykxc.R;

public class IndexDdAdapter$ViewHolder_ViewBinding<T extends IndexDdAdapter.ViewHolder> implements Unbinder {
  /**
   * Null after unbind, and the check in unbind relies on that.
   */
  protected T target;

  public IndexDdAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted field name is passed along for the failure message if the view is missing or of
    // the wrong type.
    target.img = finder.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvAddressWorkname = finder.findRequiredViewAsType(source, R.id.tv_address_workname, "field 'tvAddressWorkname'", TextView.class);
    target.tvHourlyPay = finder.findRequiredViewAsType(source, R.id.tv_hourlyPay, "field 'tvHourlyPay'", TextView.class);
    target.tvTotalWages = finder.findRequiredViewAsType(source, R.id.tv_totalWages, "field 'tvTotalWages'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvShanghourlyPay = finder.findRequiredViewAsType(source, R.id.tv_shanghourlyPay, "field 'tvShanghourlyPay'", TextView.class);
    target.tvShangtotalWages = finder.findRequiredViewAsType(source, R.id.tv_shangtotalWages, "field 'tvShangtotalWages'", TextView.class);
    target.ivQiandao = finder.findRequiredViewAsType(source, R.id.iv_qiandao, "field 'ivQiandao'", ImageView.class);
    target.ivYiQiandao = finder.findRequiredViewAsType(source, R.id.iv_yiqiandao, "field 'ivYiQiandao'", ImageView.class);
    target.llSj = finder.findRequiredViewAsType(source, R.id.ll_sj, "field 'llSj'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img = null;
    target.tvAddressWorkname = null;
    target.tvHourlyPay = null;
    target.tvTotalWages = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.tvShanghourlyPay = null;
    target.tvShangtotalWages = null;
    target.ivQiandao = null;
    target.ivYiQiandao = null;
    target.llSj = null;

    // Clearing the target is what makes a repeated unbind throw above.
    this.target = null;
  }
}
