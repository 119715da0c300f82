/*
 * Creates the XxzxActivity_ViewBinding that binds the activity's views and returns it as the
 * Unbinder.
 */
package com.belravia.ykxc.ui.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class XxzxActivity_ViewBinder implements ViewBinder<XxzxActivity> {
  @Override
  public Unbinder bind(Finder finder, XxzxActivity target, Object source) {
    return new XxzxActivity_ViewBinding<>(target, finder, source);
  }
}
