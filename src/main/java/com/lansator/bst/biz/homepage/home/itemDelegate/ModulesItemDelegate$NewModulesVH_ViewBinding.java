/*
 * Connects NewModulesVH's recyclerView field to the view with id recycler_view inside the holder's
 * root view, and clears the field again on unbind.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ModulesItemDelegate$NewModulesVH_ViewBinding implements Unbinder {
  private ModulesItemDelegate.NewModulesVH target;

  @UiThread
  public ModulesItemDelegate$NewModulesVH_ViewBinding(
      ModulesItemDelegate.NewModulesVH target, View source) {
    this.target = target;

    // If the view is missing or of another type, the lookup fails with an exception that names the
    // field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ModulesItemDelegate.NewModulesVH target = this.target;
    // The target is nulled on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
