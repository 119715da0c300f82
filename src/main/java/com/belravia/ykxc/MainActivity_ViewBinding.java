/*
 * Fills MainActivity's bottomNavigationBar and flContent from the layout by id, and keeps the
 * activity so that unbind can set both fields back to null. The lookups are required ones, so a
 * missing or wrongly typed view fails at bind time rather than later.
 */
package com.belravia.ykxc;

import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.garderex.library.bottomnavigation.BottomNavigationBar;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  public MainActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.bottomNavigationBar = finder.findRequiredViewAsType(source, R.id.bottom_navigation_bar, "field 'bottomNavigationBar'", BottomNavigationBar.class);
    target.flContent = finder.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bottomNavigationBar = null;
    target.flContent = null;

    this.target = null;
  }
}
