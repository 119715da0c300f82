/*
 * Lets ButterKnife bind CustomerHistoryDetailActivity by creating the matching ViewBinding, which
 * fills the activity's view fields from the given source.
 */
package com.belravia.ykxc.ui.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CustomerHistoryDetailActivity_ViewBinder implements ViewBinder<CustomerHistoryDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, CustomerHistoryDetailActivity target, Object source) {
    return new CustomerHistoryDetailActivity_ViewBinding<>(target, finder, source);
  }
}
