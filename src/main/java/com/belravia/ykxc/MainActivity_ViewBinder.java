/*
 * Hands back a MainActivity_ViewBinding that wires MainActivity's views from the given source when
 * binding is requested.
 */
package com.belravia.ykxc;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainActivity_ViewBinder implements ViewBinder<MainActivity> {
  @Override public Unbinder bind(Finder finder, MainActivity target, Object source) {
    return new MainActivity_ViewBinding<>(target, finder, source);
  }
}
