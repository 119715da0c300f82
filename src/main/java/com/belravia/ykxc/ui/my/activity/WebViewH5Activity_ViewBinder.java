/*
 * Supplies ButterKnife with a binding for WebViewH5Activity by wrapping the activity and the view
 * source in a new WebViewH5Activity_ViewBinding.
 */
package com.belravia.ykxc.ui.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WebViewH5Activity_ViewBinder implements ViewBinder<WebViewH5Activity> {
  @Override
  public Unbinder bind(Finder finder, WebViewH5Activity target, Object source) {
    return new WebViewH5Activity_ViewBinding<>(target, finder, source);
  }
}
