/*
 * Factory ButterKnife uses for JxzddFrangment: bind creates a JxzddFrangment_ViewBinding that
 * assigns its views from source.
 */
package com.belravia.ykxc.ui.robbing.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class JxzddFrangment_ViewBinder implements ViewBinder<JxzddFrangment> {
  @Override public Unbinder bind(Finder finder, JxzddFrangment target, Object source) {
    return new JxzddFrangment_ViewBinding<>(target, finder, source);
  }
}
