/*
 * Lets ButterKnife bind WjNewPassWordActivity by creating a WjNewPassWordActivity_ViewBinding for
 * the target and returning it as the Unbinder that later releases those bindings.
 */
package com.belravia.ykxc.ui.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WjNewPassWordActivity_ViewBinder implements ViewBinder<WjNewPassWordActivity> {
  @Override public Unbinder bind(Finder finder, WjNewPassWordActivity target, Object source) {
    return new WjNewPassWordActivity_ViewBinding<>(target, finder, source);
  }
}
