/*
 * Lets ButterKnife bind DjActivity by creating the DjActivity_ViewBinding that fills its three
 * toolbar view fields.
 */
package com.belravia.ykxc.ui.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DjActivity_ViewBinder implements ViewBinder<DjActivity> {
  @Override
  public Unbinder bind(Finder finder, DjActivity target, Object source) {
    return new DjActivity_ViewBinding<>(target, finder, source);
  }
}
