/*
 * Factory ButterKnife uses for LsddFragment: bind creates an LsddFragment_ViewBinding that wires
 * views and click listeners from source.
 */
package com.belravia.ykxc.ui.robbing.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LsddFragment_ViewBinder implements ViewBinder<LsddFragment> {
  @Override public Unbinder bind(Finder finder, LsddFragment target, Object source) {
    return new LsddFragment_ViewBinding<>(target, finder, source);
  }
}
