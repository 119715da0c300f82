/*
 * Returns a new YjfkActivity_ViewBinding, which fills the target's view fields from source when it
 * is built and acts as the Unbinder.
 */
package com.belravia.ykxc.ui.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class YjfkActivity_ViewBinder implements ViewBinder<YjfkActivity> {
  @Override
  public Unbinder bind(Finder finder, YjfkActivity target, Object source) {
    return new YjfkActivity_ViewBinding<>(target, finder, source);
  }
}
