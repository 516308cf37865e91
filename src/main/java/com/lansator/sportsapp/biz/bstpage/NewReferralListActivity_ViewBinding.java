/*
 * Wires NewReferralListActivity's views for ButterKnife. The constructor looks up each annotated
 * view in source, stores it in the target's field and gives the three header layouts click
 * listeners that forward to target.onClick. unbind reverses this by clearing the fields and
 * removing the listeners, and a second call throws.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ab.view.pullview.AbPullListView;
import com.lansator.R;

public class NewReferralListActivity_ViewBinding<T extends NewReferralListActivity> implements Unbinder {
  protected T target;

  /**
   * The three clickable layouts are kept so unbind can remove their listeners.
   */
  private View flFloatingView;

  private View pxFloatingView;

  private View tjFloatingView;

  @UiThread
  public NewReferralListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the given field when the id is missing or
    // the view has another type; the text is used only in that message.
    target.tvFlFloating = Utils.findRequiredViewAsType(source, R.id.tv_fl_floating, "field 'tvFlFloating'", TextView.class);
    target.ivFlFloating = Utils.findRequiredViewAsType(source, R.id.iv_fl_floating, "field 'ivFlFloating'", ImageView.class);
    // The lookup is split into findRequiredView and castView here because the same view also
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.li_layout_fl_floating, "field 'liLayoutFlFloating' and method 'onClick'");
    target.liLayoutFlFloating = Utils.castView(view, R.id.li_layout_fl_floating, "field 'liLayoutFlFloating'", LinearLayout.class);
    flFloatingView = view;
    // DebouncingOnClickListener ignores extra clicks that come in quick succession, so a double
    // tap does not toggle a popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPxFloating = Utils.findRequiredViewAsType(source, R.id.tv_px_floating, "field 'tvPxFloating'", TextView.class);
    target.ivPxFloating = Utils.findRequiredViewAsType(source, R.id.iv_px_floating, "field 'ivPxFloating'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.li_layout_px_floating, "field 'liLayoutPxFloating' and method 'onClick'");
    target.liLayoutPxFloating = Utils.castView(view, R.id.li_layout_px_floating, "field 'liLayoutPxFloating'", LinearLayout.class);
    pxFloatingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTjFloating = Utils.findRequiredViewAsType(source, R.id.tv_tj_floating, "field 'tvTjFloating'", TextView.class);
    target.ivTjFloating = Utils.findRequiredViewAsType(source, R.id.iv_tj_floating, "field 'ivTjFloating'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.li_layout_tj_floating, "field 'liLayoutTjFloating' and method 'onClick'");
    target.liLayoutTjFloating = Utils.castView(view, R.id.li_layout_tj_floating, "field 'liLayoutTjFloating'", LinearLayout.class);
    tjFloatingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llOrderFloating = Utils.findRequiredViewAsType(source, R.id.ll_order_floating, "field 'llOrderFloating'", LinearLayout.class);
    target.mPullView = Utils.findRequiredViewAsType(source, R.id.m_pull_view, "field 'mPullView'", AbPullListView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvFlFloating = null;
    target.ivFlFloating = null;
    target.liLayoutFlFloating = null;
    target.tvPxFloating = null;
    target.ivPxFloating = null;
    target.liLayoutPxFloating = null;
    target.tvTjFloating = null;
    target.ivTjFloating = null;
    target.liLayoutTjFloating = null;
    target.llOrderFloating = null;
    target.mPullView = null;
    target.tvNodata = null;

    // Removing the listeners drops the references these views hold back to the activity.
    flFloatingView.setOnClickListener(null);
    flFloatingView = null;
    pxFloatingView.setOnClickListener(null);
    pxFloatingView = null;
    tjFloatingView.setOnClickListener(null);
    tjFloatingView = null;

    this.target = null;
  }
}
