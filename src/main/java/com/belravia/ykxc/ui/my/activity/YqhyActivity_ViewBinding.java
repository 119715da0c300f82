/*
 * Fills YqhyActivity's four view fields by id, using required lookups that check each view's type,
 * and sets them back to null in unbind. Click handling is left to the activity, which attaches
 * listeners in onCreate and in inData's callback.
 */
package com.belravia.ykxc.ui.my.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.belravia.ykxc.R;

public class YqhyActivity_ViewBinding<T extends YqhyActivity> implements Unbinder {
  protected T target;

  public YqhyActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivYq = finder.findRequiredViewAsType(source, R.id.iv_yq, "field 'ivYq'", ImageView.class);
    target.rvShop = finder.findRequiredViewAsType(source, R.id.rv_shop, "field 'rvShop'", RecyclerView.class);
    target.tvSum = finder.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
    target.ivReturn = finder.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivYq = null;
    target.rvShop = null;
    target.tvSum = null;
    target.ivReturn = null;
  }
}
