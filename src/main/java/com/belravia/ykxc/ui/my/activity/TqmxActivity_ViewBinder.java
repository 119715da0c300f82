/*
 * Hands ButterKnife a binding for TqmxActivity: bind returns a new TqmxActivity_ViewBinding, which
 * fills the activity's view fields from source and can later clear them.
 */
package com.belravia.ykxc.ui.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TqmxActivity_ViewBinder implements ViewBinder<TqmxActivity> {
  @Override public Unbinder bind(Finder finder, TqmxActivity target, Object source) {
    return new TqmxActivity_ViewBinding<>(target, finder, source);
  }
}
