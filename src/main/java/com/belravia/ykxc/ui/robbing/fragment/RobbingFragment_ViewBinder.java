/*
 * Makes the binder for a RobbingFragment, returning a RobbingFragment_ViewBinding built from the
 * target, finder and source view as its Unbinder.
 */
package com.belravia.ykxc.ui.robbing.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RobbingFragment_ViewBinder implements ViewBinder<RobbingFragment> {
  @Override
  public Unbinder bind(Finder finder, RobbingFragment target, Object source) {
    return new RobbingFragment_ViewBinding<>(target, finder, source);
  }
}
