/*
 * Fills YjfkActivity's five view fields by id, using required lookups that check each view's type,
 * and clears them again in unbind. No listeners are set here; the activity attaches its own click
 * handlers in onCreate after binding.
 */
package com.belravia.ykxc.ui.my.activity;

import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.belravia.ykxc.R;

public class YjfkActivity_ViewBinding<T extends YjfkActivity> implements Unbinder {
  protected T target;

  public YjfkActivity_ViewBinding(T target, Finder finder, Object source) {
    // The target is kept so unbind can clear the fields of this same instance.
    this.target = target;

    target.toolBarTitle = finder.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
    target.tvSave = finder.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.toolBar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.etContent = finder.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.btnTijiao = finder.findRequiredViewAsType(source, R.id.btn_tijiao, "field 'btnTijiao'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarTitle = null;
    target.tvSave = null;
    target.toolBar = null;
    target.etContent = null;
    target.btnTijiao = null;
  }
}
