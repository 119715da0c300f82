/*
 * Looks up the web view and three toolbar views of a WebViewH5Activity by resource id, assigns
 * them to its fields, and nulls them again in unbind. No listeners are set, so unbind has nothing
 * else to release, and a second call throws because target is already cleared.
 */
package com.belravia.ykxc.ui.my.activity;

import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.belravia.ykxc.R;

public class WebViewH5Activity_ViewBinding<T extends WebViewH5Activity> implements Unbinder {
  protected T target;

  public WebViewH5Activity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.webView = finder.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.toolBarTitle = finder.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
    target.tvSave = finder.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.toolBar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.toolBarTitle = null;
    target.tvSave = null;
    target.toolBar = null;

    this.target = null;
  }
}
