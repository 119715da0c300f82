/*
 * Returns a new YqhyActivity_ViewBinding, which fills the target's view fields from source when it
 * is built and acts as the Unbinder.
 */
package com.belravia.ykxc.ui.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class YqhyActivity_ViewBinder implements ViewBinder<YqhyActivity> {
  @Override
  public Unbinder bind(Finder finder, YqhyActivity target, Object source) {
    return new YqhyActivity_ViewBinding<>(target, finder, source);
  }
}
