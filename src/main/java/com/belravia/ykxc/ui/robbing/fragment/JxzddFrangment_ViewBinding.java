/*
 * Wires the four views of JxzddFrangment for ButterKnife: the constructor looks up each required
 * id in source and assigns the fragment field, and unbind nulls those fields once.
 */
package com.belravia.ykxc.ui.robbing.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.belravia.ykxc.R;
import com.belravia.ykxc.pull.SwipyRefreshLayout;

public class JxzddFrangment_ViewBinding<T extends JxzddFrangment> implements Unbinder {
  protected T target;

  public JxzddFrangment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the
    // description string names the field in that message.
    target.rvMingren = finder.findRequiredViewAsType(source, R.id.rv_mingren, "field 'rvMingren'", RecyclerView.class);
    target.tvErrormessage = finder.findRequiredViewAsType(source, R.id.tv_errormessage, "field 'tvErrormessage'", TextView.class);
    target.refreshMingren = finder.findRequiredViewAsType(source, R.id.refresh_mingren, "field 'refreshMingren'", SwipyRefreshLayout.class);
    target.llKong = finder.findRequiredViewAsType(source, R.id.ll_kong, "field 'llKong'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvMingren = null;
    target.tvErrormessage = null;
    target.refreshMingren = null;
    target.llKong = null;

    this.target = null;
  }
}
