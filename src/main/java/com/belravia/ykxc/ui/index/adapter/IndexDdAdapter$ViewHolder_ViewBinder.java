/*
 * Creates the view binding for an IndexDdAdapter row holder, which looks up and assigns the
 * holder's views from the source when binding is requested.
 */
package com.belravia.ykxc.ui.index.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IndexDdAdapter$ViewHolder_ViewBinder implements ViewBinder<IndexDdAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, IndexDdAdapter.ViewHolder target, Object source) {
    return new IndexDdAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
