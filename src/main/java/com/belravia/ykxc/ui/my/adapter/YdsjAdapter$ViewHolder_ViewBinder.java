/*
 * Lets ButterKnife bind a YdsjAdapter.ViewHolder by creating the
 * YdsjAdapter$ViewHolder_ViewBinding that fills its views and later clears them.
 */
package com.belravia.ykxc.ui.my.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class YdsjAdapter$ViewHolder_ViewBinder implements ViewBinder<YdsjAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, YdsjAdapter.ViewHolder target, Object source) {
    return new YdsjAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
