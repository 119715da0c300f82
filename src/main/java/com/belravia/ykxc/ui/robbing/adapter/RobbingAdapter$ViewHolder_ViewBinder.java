/*
 * Supplies the view binding for a RobbingAdapter.ViewHolder: bind passes the finder, holder and
 * source to a new RobbingAdapter$ViewHolder_ViewBinding and returns it as the Unbinder.
 */
package com.belravia.ykxc.ui.robbing.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RobbingAdapter$ViewHolder_ViewBinder implements ViewBinder<RobbingAdapter.ViewHolder> {
  @Override
  public Unbinder bind(final Finder finder, final RobbingAdapter.ViewHolder target, Object source) {
    return new RobbingAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
