/*
 * Hands ButterKnife a binding for UpdatePawActivity: bind returns a new
 * UpdatePawActivity_ViewBinding, which fills the fields, wires the clicks and can later undo both.
 */
package com.belravia.ykxc.ui.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UpdatePawActivity_ViewBinder implements ViewBinder<UpdatePawActivity> {
  @Override public Unbinder bind(Finder finder, UpdatePawActivity target, Object source) {
    return new UpdatePawActivity_ViewBinding<>(target, finder, source);
  }
}
