/*
 * Gives ButterKnife its entry point for TqActivity: bind returns the binding that fills and later
 * clears the activity's view fields.
 */
package com.belravia.ykxc.ui.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TqActivity_ViewBinder implements ViewBinder<TqActivity> {
  @Override public Unbinder bind(Finder finder, TqActivity target, Object source) {
    return new TqActivity_ViewBinding<>(target, finder, source);
  }
}
