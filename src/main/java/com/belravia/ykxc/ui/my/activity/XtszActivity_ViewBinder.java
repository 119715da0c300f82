/*
 * Lets ButterKnife bind XtszActivity by creating an XtszActivity_ViewBinding and returning it as
 * the Unbinder that releases those bindings.
 */
package com.belravia.ykxc.ui.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class XtszActivity_ViewBinder implements ViewBinder<XtszActivity> {
  @Override public Unbinder bind(Finder finder, XtszActivity target, Object source) {
    return new XtszActivity_ViewBinding<>(target, finder, source);
  }
}
