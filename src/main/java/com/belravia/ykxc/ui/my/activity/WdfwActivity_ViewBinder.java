/*
 * Connects ButterKnife's binder lookup to WdfwActivity_ViewBinding, returning a new binding for
 * the given activity and source.
 */
package com.belravia.ykxc.ui.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WdfwActivity_ViewBinder implements ViewBinder<WdfwActivity> {
  @Override
  public Unbinder bind(Finder finder, WdfwActivity target, Object source) {
    return new WdfwActivity_ViewBinding<>(target, finder, source);
  }
}
