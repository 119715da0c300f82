/*
 * Gives ButterKnife its entry point for SeatchActivity: bind returns the binding that fills and
 * later clears the activity's view fields.
 */
package com.belravia.ykxc.ui.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SeatchActivity_ViewBinder implements ViewBinder<SeatchActivity> {
  @Override public Unbinder bind(Finder finder, SeatchActivity target, Object source) {
    return new SeatchActivity_ViewBinding<>(target, finder, source);
  }
}
