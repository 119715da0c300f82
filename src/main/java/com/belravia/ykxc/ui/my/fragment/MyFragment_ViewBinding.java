/*
 * Binds the views of a MyFragment layout to the fragment's fields and routes clicks on twelve of
 * them to the fragment's single onViewClicked method. The constructor resolves each id through a
 * ButterKnife Finder against the given source and assigns the result to the matching field on
 * target. For each clickable view it also keeps its own reference and attaches a debouncing
 * listener. unbind undoes all of this: it nulls every field the constructor set, detaches each
 * listener through the kept references, and clears target so that a second call fails.
 */
package com.belravia.ykxc.ui.my.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belravia.ykxc.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFragment_ViewBinding<T extends MyFragment> implements Unbinder {
  /**
   * The fragment being filled. It is non-null from construction until unbind, and a null value
   * here is what marks the bindings as cleared.
   */
  protected T target;

  /**
   * Held only so unbind can remove the click listener attached to this view. Each view field below
   * plays the same role for one other clickable view, because the target's own fields are nulled
   * before the listeners are detached.
   */
  private View view2131296439;

  private View view2131296435;

  private View view2131296339;

  private View view2131296454;

  private View view2131296453;

  private View view2131296455;

  private View view2131296456;

  private View view2131296488;

  private View view2131296477;

  private View view2131296468;

  private View view2131296487;

  private View view2131296420;

  /**
   * The findRequired calls throw instead of returning null when an id is absent from source or the
   * view has the wrong type, with the quoted field description in the message, so the fragment's
   * fields are only used after every lookup has succeeded. target is final because every anonymous
   * listener below captures it.
   */
  public MyFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Scratch variable reused for every clickable view. Each lookup must be copied into its own
    // view field before the next findRequiredView overwrites it, or unbind would lose the
    // listener's owner.
    View view;
    target.imageView = finder.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    // Clickable views are fetched untyped first because the same View is needed twice: castView
    // checks its type for the fragment field, and the raw reference is kept for attaching and
    // later removing the listener.
    view = finder.findRequiredView(source, R.id.iv_xx, "field 'ivXx' and method 'onViewClicked'");
    target.ivXx = finder.castView(view, R.id.iv_xx, "field 'ivXx'", ImageView.class);
    view2131296439 = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that come too soon after one it has
    // just handled, so a quick double tap reaches onViewClicked once. All twelve listeners call
    // the same method, which must tell the views apart by the View passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_sz, "field 'ivSz' and method 'onViewClicked'");
    target.ivSz = finder.castView(view, R.id.iv_sz, "field 'ivSz'", ImageView.class);
    view2131296435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound only with findRequiredViewAsType get no listener and no extra reference; they
    // are for the fragment to read and update.
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGrxy = finder.findRequiredViewAsType(source, R.id.tv_grxy, "field 'tvGrxy'", TextView.class);
    target.tvJingyan = finder.findRequiredViewAsType(source, R.id.tv_jingyan, "field 'tvJingyan'", TextView.class);
    target.tvLv = finder.findRequiredViewAsType(source, R.id.tv_lv, "field 'tvLv'", TextView.class);
    target.tvZjje = finder.findRequiredViewAsType(source, R.id.tv_zjje, "field 'tvZjje'", TextView.class);
    target.tvDjje = finder.findRequiredViewAsType(source, R.id.tv_djje, "field 'tvDjje'", TextView.class);
    target.tvSj = finder.findRequiredViewAsType(source, R.id.tv_sj, "field 'tvSj'", TextView.class);
    target.fl = finder.findRequiredViewAsType(source, R.id.fl, "field 'fl'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.civ_icon, "field 'civIcon' and method 'onViewClicked'");
    target.civIcon = finder.castView(view, R.id.civ_icon, "field 'civIcon'", CircleImageView.class);
    view2131296339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageView2 = finder.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
    view = finder.findRequiredView(source, R.id.liner_sqdf, "field 'linerSqdf' and method 'onViewClicked'");
    target.linerSqdf = finder.castView(view, R.id.liner_sqdf, "field 'linerSqdf'", LinearLayout.class);
    view2131296454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.liner_dfdd, "field 'linerDfdd' and method 'onViewClicked'");
    target.linerDfdd = finder.castView(view, R.id.liner_dfdd, "field 'linerDfdd'", LinearLayout.class);
    view2131296453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.liner_wdff, "field 'linerWdff' and method 'onViewClicked'");
    target.linerWdff = finder.castView(view, R.id.liner_wdff, "field 'linerWdff'", LinearLayout.class);
    view2131296455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.liner_yqhy, "field 'linerYqhy' and method 'onViewClicked'");
    target.linerYqhy = finder.castView(view, R.id.liner_yqhy, "field 'linerYqhy'", LinearLayout.class);
    view2131296456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The bindings run in the order of the fields the fragment declares, and unbind clears them in
    // the same order, so a new binding needs a matching null assignment there.
    target.f2 = finder.findRequiredViewAsType(source, R.id.f2, "field 'f2'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.ll_yjfk, "field 'llYjfk' and method 'onViewClicked'");
    target.llYjfk = finder.castView(view, R.id.ll_yjfk, "field 'llYjfk'", LinearLayout.class);
    view2131296488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onViewClicked'");
    target.llPhone = finder.castView(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    view2131296477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swipeRefresh = finder.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", LinearLayout.class);
    target.pbMyPackage = finder.findRequiredViewAsType(source, R.id.pb_my_package, "field 'pbMyPackage'", ProgressBar.class);
    target.tvLv1 = finder.findRequiredViewAsType(source, R.id.tv_lv1, "field 'tvLv1'", TextView.class);
    target.tvBaifen = finder.findRequiredViewAsType(source, R.id.tv_baifen, "field 'tvBaifen'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_dfsj, "field 'llDfsj' and method 'onViewClicked'");
    target.llDfsj = finder.castView(view, R.id.ll_dfsj, "field 'llDfsj'", LinearLayout.class);
    view2131296468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYdsj = finder.findRequiredViewAsType(source, R.id.tv_ydsj, "field 'tvYdsj'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_ydsj, "field 'llYdsj' and method 'onViewClicked'");
    target.llYdsj = finder.castView(view, R.id.ll_ydsj, "field 'llYdsj'", LinearLayout.class);
    view2131296487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_dj, "field 'ivDj' and method 'onViewClicked'");
    target.ivDj = finder.castView(view, R.id.iv_dj, "field 'ivDj'", TextView.class);
    view2131296420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Call at most once per binding. The local copy gives the null check and all of the clearing
   * below one reference to work on.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, instead of calling methods on view
    // references that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this block, any fragment code that reads these fields gets null, so it must not touch
    // views once unbind has run.
    target.imageView = null;
    target.ivXx = null;
    target.ivSz = null;
    target.tvName = null;
    target.tvGrxy = null;
    target.tvJingyan = null;
    target.tvLv = null;
    target.tvZjje = null;
    target.tvDjje = null;
    target.tvSj = null;
    target.fl = null;
    target.civIcon = null;
    target.imageView2 = null;
    target.linerSqdf = null;
    target.linerDfdd = null;
    target.linerWdff = null;
    target.linerYqhy = null;
    target.f2 = null;
    target.llYjfk = null;
    target.tvPhone = null;
    target.llPhone = null;
    target.swipeRefresh = null;
    target.pbMyPackage = null;
    target.tvLv1 = null;
    target.tvBaifen = null;
    target.llDfsj = null;
    target.tvYdsj = null;
    target.llYdsj = null;
    target.ivDj = null;

    // Listeners are removed through the kept references because the target's fields are already
    // null. Each listener captures target, so a listener left on a view would keep the fragment
    // reachable from that view.
    view2131296439.setOnClickListener(null);
    view2131296439 = null;
    view2131296435.setOnClickListener(null);
    view2131296435 = null;
    view2131296339.setOnClickListener(null);
    view2131296339 = null;
    view2131296454.setOnClickListener(null);
    view2131296454 = null;
    view2131296453.setOnClickListener(null);
    view2131296453 = null;
    view2131296455.setOnClickListener(null);
    view2131296455 = null;
    view2131296456.setOnClickListener(null);
    view2131296456 = null;
    view2131296488.setOnClickListener(null);
    view2131296488 = null;
    view2131296477.setOnClickListener(null);
    view2131296477 = null;
    view2131296468.setOnClickListener(null);
    view2131296468 = null;
    view2131296487.setOnClickListener(null);
    view2131296487 = null;
    view2131296420.setOnClickListener(null);
    view2131296420 = null;

    // Cleared last, so a later unbind call takes the throwing branch above.
    this.target = null;
  }
}
