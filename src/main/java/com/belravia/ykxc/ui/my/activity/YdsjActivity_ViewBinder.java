/*
 * Creates the YdsjActivity_ViewBinding that binds the activity's views and returns it as the
 * Unbinder.
 */
package com.belravia.ykxc.ui.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class YdsjActivity_ViewBinder implements ViewBinder<YdsjActivity> {
  @Override
  public Unbinder bind(Finder finder, YdsjActivity target, Object source) {
    return new YdsjActivity_ViewBinding<>(target, finder, source);
  }
}
