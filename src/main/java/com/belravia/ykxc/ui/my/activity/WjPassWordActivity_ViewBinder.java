/*
 * Lets ButterKnife bind WjPassWordActivity by creating a WjPassWordActivity_ViewBinding and
 * returning it as the Unbinder for those bindings.
 */
package com.belravia.ykxc.ui.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WjPassWordActivity_ViewBinder implements ViewBinder<WjPassWordActivity> {
  @Override public Unbinder bind(Finder finder, WjPassWordActivity target, Object source) {
    return new WjPassWordActivity_ViewBinding<>(target, finder, source);
  }
}
