/*
 * Fills each view field of a RobbingAdapter.ViewHolder from a source view, and later clears them.
 * The constructor resolves all fifteen fields at once through the Finder, by resource id and
 * expected class, and keeps the holder. unbind sets every one of those fields back to null and
 * drops the holder, so it works only once per binding.
 */
package com.belravia.ykxc.ui.robbing.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.belravia.ykxc.R;

public class RobbingAdapter$ViewHolder_ViewBinding<T extends RobbingAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder being bound; it is null once unbind has run, which is how a second unbind is detected.
   */
  protected T target;

  public RobbingAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class makes
    // findRequiredViewAsType fail, and the quoted text names the field in that error.
    target.tvAddressWorkname = finder.findRequiredViewAsType(source, R.id.tv_address_workname, "field 'tvAddressWorkname'", TextView.class);
    target.tvNum = finder.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.ivSex = finder.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvTotalWages = finder.findRequiredViewAsType(source, R.id.tv_totalWages, "field 'tvTotalWages'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvHourlyPay = finder.findRequiredViewAsType(source, R.id.tv_hourlyPay, "field 'tvHourlyPay'", TextView.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvKm = finder.findRequiredViewAsType(source, R.id.tv_km, "field 'tvKm'", TextView.class);
    target.tvRemark = finder.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.llYuedan = finder.findRequiredViewAsType(source, R.id.ll_yuedan, "field 'llYuedan'", LinearLayout.class);
    target.ivSex2 = finder.findRequiredViewAsType(source, R.id.iv_sex2, "field 'ivSex2'", ImageView.class);
    target.llFenxiang = finder.findRequiredViewAsType(source, R.id.ll_fenxiang, "field 'llFenxiang'", LinearLayout.class);
    target.ivQiangYes = finder.findRequiredViewAsType(source, R.id.iv_qiang_yes, "field 'ivQiangYes'", ImageView.class);
    target.ivQiangNo = finder.findRequiredViewAsType(source, R.id.iv_qiang_no, "field 'ivQiangNo'", ImageView.class);
    // The class given here must match the field's declared type, which is RelativeLayout for
    // llQiang.
    target.llQiang = finder.findRequiredViewAsType(source, R.id.ll_qiang, "field 'llQiang'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields means the holder no longer references the views it was bound to.
    target.tvAddressWorkname = null;
    target.tvNum = null;
    target.ivSex = null;
    target.tvTotalWages = null;
    target.tvTime = null;
    target.tvHourlyPay = null;
    target.tvAddress = null;
    target.tvKm = null;
    target.tvRemark = null;
    target.llYuedan = null;
    target.ivSex2 = null;
    target.llFenxiang = null;
    target.ivQiangYes = null;
    target.ivQiangNo = null;
    target.llQiang = null;

    this.target = null;
  }
}
