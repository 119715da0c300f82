/*
 * Creates an IndexFragment_ViewBinding that fills the fragment's view fields from the source and
 * returns it as the unbinder.
 */
package com.belravia.ykxc.ui.index.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IndexFragment_ViewBinder implements ViewBinder<IndexFragment> {
  @Override public Unbinder bind(Finder finder, IndexFragment target, Object source) {
    return new IndexFragment_ViewBinding<>(target, finder, source);
  }
}
