/*
 * Connects CooperationActivity's annotated fields and its click handler to views. The constructor
 * looks up the list and the button by id, casts them to their field types, and attaches a
 * debounced listener that calls onClick. unbind clears those fields and the listener, and it can
 * succeed only once. The one-argument constructor binds against the window's decor view.
 */
package com.lansator.sportsapp.biz.homemenupage.cooperation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class CooperationActivity_ViewBinding implements Unbinder {
  private CooperationActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View relateButton;

  @UiThread
  public CooperationActivity_ViewBinding(CooperationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CooperationActivity_ViewBinding(final CooperationActivity target, View source) {
    this.target = target;

    View view;
    target.mRv = Utils.findRequiredViewAsType(source, R.id.cooperation_rv, "field 'mRv'", RecyclerView.class);
    // One lookup serves both the mRelateBtn field and the click binding; the description string
    // names both in any error.
    view = Utils.findRequiredView(source, R.id.cooperation_relate_btn, "field 'mRelateBtn' and method 'onClick'");
    target.mRelateBtn = Utils.castView(view, R.id.cooperation_relate_btn, "field 'mRelateBtn'", Button.class);
    relateButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CooperationActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mRelateBtn = null;

    relateButton.setOnClickListener(null);
    relateButton = null;
  }
}
