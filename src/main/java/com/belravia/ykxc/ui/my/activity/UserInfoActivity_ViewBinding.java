/*
 * Wires the views of a UserInfoActivity to its fields and routes taps on four of them to the
 * activity's onViewClicked. The constructor finds each view by resource id in the given source
 * through the Finder and casts it to the expected widget type. It also keeps its own references to
 * the four clickable views, so their listeners can be removed later. unbind nulls every bound
 * field on the target, clears those four listeners and drops the target, so it can run only once
 * per binding.
 */
package com.belravia.ykxc.ui.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belravia.ykxc.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
  /**
   * The bound activity, set to null at the end of unbind; that null is what marks the binding as
   * already cleared.
   */
  protected T target;

  /**
   * Raw views held only so unbind can detach the click listeners set on them, since the target's
   * own fields are nulled first.
   */
  private View ivReturnView;

  private View ivBcView;

  private View llTouxiangView;

  private View llNicknameView;

  public UserInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The lookup fails if the id is absent from source or the view is not an ImageView; the quoted
    // text names the field in that failure message.
    target.imageView = finder.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    // For clickable views, lookup and cast are split so the plain View can be kept for its
    // listener and for unbind.
    view = finder.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = finder.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnView = view;
    // DebouncingOnClickListener suppresses rapid repeated taps; all four listeners pass the tapped
    // view, so onViewClicked has to tell them apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_bc, "field 'ivBc' and method 'onViewClicked'");
    target.ivBc = finder.castView(view, R.id.iv_bc, "field 'ivBc'", TextView.class);
    ivBcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.civIcon = finder.findRequiredViewAsType(source, R.id.civ_icon, "field 'civIcon'", CircleImageView.class);
    view = finder.findRequiredView(source, R.id.ll_touxiang, "field 'llTouxiang' and method 'onViewClicked'");
    target.llTouxiang = finder.castView(view, R.id.ll_touxiang, "field 'llTouxiang'", LinearLayout.class);
    llTouxiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNickname = finder.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", EditText.class);
    view = finder.findRequiredView(source, R.id.ll_nickname, "field 'llNickname' and method 'onViewClicked'");
    target.llNickname = finder.castView(view, R.id.ll_nickname, "field 'llNickname'", LinearLayout.class);
    llNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, views are only assigned to fields with no listener, so unbind just nulls them.
    target.fl = finder.findRequiredViewAsType(source, R.id.fl, "field 'fl'", RelativeLayout.class);
    target.tvSex = finder.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.llSex = finder.findRequiredViewAsType(source, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llTime = finder.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.f2 = finder.findRequiredViewAsType(source, R.id.f2, "field 'f2'", LinearLayout.class);
    target.llYjfk = finder.findRequiredViewAsType(source, R.id.ll_yjfk, "field 'llYjfk'", LinearLayout.class);
    target.etXuanyan = finder.findRequiredViewAsType(source, R.id.et_xuanyan, "field 'etXuanyan'", EditText.class);
    target.swipeRefresh = finder.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", RelativeLayout.class);
    target.tvZfb = finder.findRequiredViewAsType(source, R.id.tv_zfb, "field 'tvZfb'", EditText.class);
    target.llZfb = finder.findRequiredViewAsType(source, R.id.ll_zfb, "field 'llZfb'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here instead of failing on the nulled
    // views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageView = null;
    target.ivReturn = null;
    target.ivBc = null;
    target.civIcon = null;
    target.llTouxiang = null;
    target.tvNickname = null;
    target.llNickname = null;
    target.fl = null;
    target.tvSex = null;
    target.llSex = null;
    target.tvTime = null;
    target.llTime = null;
    target.f2 = null;
    target.llYjfk = null;
    target.etXuanyan = null;
    target.swipeRefresh = null;
    target.tvZfb = null;
    target.llZfb = null;

    // Detaching the listeners stops the views from holding the anonymous listeners, which capture
    // the target.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    ivBcView.setOnClickListener(null);
    ivBcView = null;
    llTouxiangView.setOnClickListener(null);
    llTouxiangView = null;
    llNicknameView.setOnClickListener(null);
    llNicknameView = null;

    // Cleared last, after all fields and listeners, so the guard above only trips once the work is
    // complete.
    this.target = null;
  }
}
