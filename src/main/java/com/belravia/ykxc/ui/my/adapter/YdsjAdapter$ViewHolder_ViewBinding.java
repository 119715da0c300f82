/*
 * Looks up the six views of a YdsjAdapter.ViewHolder in the row view as soon as it is constructed,
 * including the avatar CircleImageView and the nested RecyclerView, and nulls them again in
 * unbind.
 */
package com.belravia.ykxc.ui.my.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.belravia.ykxc.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class YdsjAdapter$ViewHolder_ViewBinding<T extends YdsjAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public YdsjAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the row layout lacks the id or holds a view
    // of another class there.
    target.civIcon = finder.findRequiredViewAsType(source, R.id.civ_icon, "field 'civIcon'", CircleImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTime2 = finder.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    target.tvTv4 = finder.findRequiredViewAsType(source, R.id.tv_tv4, "field 'tvTv4'", TextView.class);
    target.viewJpdh = finder.findRequiredViewAsType(source, R.id.view_jpdh, "field 'viewJpdh'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since the first unbind nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.civIcon = null;
    target.tvName = null;
    target.tvMoney = null;
    target.tvTime2 = null;
    target.tvTv4 = null;
    target.viewJpdh = null;

    this.target = null;
  }
}
