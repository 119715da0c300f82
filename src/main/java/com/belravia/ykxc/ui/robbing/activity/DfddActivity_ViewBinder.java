/*
 * ButterKnife entry point for DfddActivity: bind creates a DfddActivity_ViewBinding, which
 * performs the lookups and serves as the returned Unbinder.
 */
package com.belravia.ykxc.ui.robbing.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DfddActivity_ViewBinder implements ViewBinder<DfddActivity> {
  @Override
  public Unbinder bind(Finder finder, DfddActivity target, Object source) {
    return new DfddActivity_ViewBinding<>(target, finder, source);
  }
}
