/*
 * Binds the views of YdsjActivity's layout to the activity's fields and routes clicks on three
 * text views to its onViewClicked method. The constructor looks up each view by id through the
 * Finder, so a missing or wrongly typed view fails when binding runs, not later. The binding keeps
 * the three clicked views so unbind can clear the fields and detach the listeners again. unbind
 * may run only once.
 */
package com.belravia.ykxc.ui.my.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belravia.ykxc.R;
import com.belravia.ykxc.pull.SwipyRefreshLayout;

/**
 * The bound T extends YdsjActivity, so the same binding can fill the fields of a subclass.
 */
public class YdsjActivity_ViewBinding<T extends YdsjActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the tv_jxz view only so unbind can remove its click listener. yjsView and saveView do
   * the same for their views.
   */
  private View jxzView;

  private View yjsView;

  private View saveView;

  /**
   * target is final because the anonymous listeners capture it and call back into it.
   */
  public YdsjActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.toolBarTitle = finder.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
    target.toolBar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    View view;
    // The description string goes into the error the Finder raises when the id is missing, so it
    // names both the field and the handler that depend on the view.
    view = finder.findRequiredView(source, R.id.tv_jxz, "field 'tvJxz' and method 'onViewClicked'");
    target.tvJxz = finder.castView(view, R.id.tv_jxz, "field 'tvJxz'", TextView.class);
    jxzView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so rapid taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views share one handler, so onViewClicked has to tell them apart by the view
        // passed in.
        target.onViewClicked(p0);
      }
    });
    target.ivJxzXian = finder.findRequiredViewAsType(source, R.id.iv_jxz_xian, "field 'ivJxzXian'", ImageView.class);
    view = finder.findRequiredView(source, R.id.tv_yjs, "field 'tvYjs' and method 'onViewClicked'");
    target.tvYjs = finder.castView(view, R.id.tv_yjs, "field 'tvYjs'", TextView.class);
    yjsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivYjsXian = finder.findRequiredViewAsType(source, R.id.iv_yjs_xian, "field 'ivYjsXian'", ImageView.class);
    target.viewQdlb = finder.findRequiredViewAsType(source, R.id.view_qdlb, "field 'viewQdlb'", RecyclerView.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipyRefreshLayout.class);
    target.llKong = finder.findRequiredViewAsType(source, R.id.ll_kong, "field 'llKong'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null, so a second call throws here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarTitle = null;
    target.toolBar = null;
    target.tvJxz = null;
    target.ivJxzXian = null;
    target.tvYjs = null;
    target.ivYjsXian = null;
    target.viewQdlb = null;
    target.refreshLayout = null;
    target.llKong = null;
    target.tvSave = null;

    // Removing the listeners drops the anonymous classes' reference to the activity, so a view
    // that outlives the binding does not keep the activity alive.
    jxzView.setOnClickListener(null);
    jxzView = null;
    yjsView.setOnClickListener(null);
    yjsView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
