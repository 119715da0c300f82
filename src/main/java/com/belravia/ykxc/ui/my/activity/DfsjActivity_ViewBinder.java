/*
 * Lets ButterKnife bind DfsjActivity by creating the DfsjActivity_ViewBinding that fills the
 * activity's view fields.
 */
package com.belravia.ykxc.ui.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DfsjActivity_ViewBinder implements ViewBinder<DfsjActivity> {
  @Override
  public Unbinder bind(Finder finder, DfsjActivity target, Object source) {
    return new DfsjActivity_ViewBinding<>(target, finder, source);
  }
}
