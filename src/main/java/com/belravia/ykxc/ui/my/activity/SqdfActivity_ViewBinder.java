/*
 * Gives ButterKnife its entry point for SqdfActivity: bind returns the binding that fills and
 * later clears the activity's view fields.
 */
package com.belravia.ykxc.ui.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SqdfActivity_ViewBinder implements ViewBinder<SqdfActivity> {
  @Override public Unbinder bind(Finder finder, SqdfActivity target, Object source) {
    return new SqdfActivity_ViewBinding<>(target, finder, source);
  }
}
