/*
 * Lets ButterKnife bind a ZhaqActivity: bind builds a ZhaqActivity_ViewBinding, which fills the
 * view fields at once and is returned as the Unbinder that later clears them.
 */
package com.belravia.ykxc.ui.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZhaqActivity_ViewBinder implements ViewBinder<ZhaqActivity> {
  @Override
  public Unbinder bind(Finder finder, ZhaqActivity target, Object source) {
    return new ZhaqActivity_ViewBinding<>(target, finder, source);
  }
}
