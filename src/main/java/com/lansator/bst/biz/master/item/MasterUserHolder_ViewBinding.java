/*
 * Connects MasterUserHolder's annotated fields to the views found by id under the source view, and
 * routes clicks on the subscribe view to onViewClick. The constructor fills all five fields and
 * attaches the listener. unbind clears them and detaches the listener, and it may run only once.
 */
package com.lansator.bst.biz.master.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bst.widget.product.RecommendWinTrendView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

public class MasterUserHolder_ViewBinding implements Unbinder {
  private MasterUserHolder target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was attached to.
   */
  private View subscribeView;

  @UiThread
  public MasterUserHolder_ViewBinding(final MasterUserHolder target, View source) {
    this.target = target;

    View view;
    // The required lookups fail when an id is missing or has the wrong type, instead of leaving
    // the field null.
    target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", CircleImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mNearLl = Utils.findRequiredViewAsType(source, R.id.near_ll, "field 'mNearLl'", LinearLayout.class);
    // A single lookup serves both the field and the click binding for subscribe_tv.
    view = Utils.findRequiredView(source, R.id.subscribe_tv, "field 'mSubscribeTv' and method 'onViewClick'");
    target.mSubscribeTv = Utils.castView(view, R.id.subscribe_tv, "field 'mSubscribeTv'", TextView.class);
    subscribeView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not send two
    // follow requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick();
      }
    });
    target.mTrendView = Utils.findRequiredViewAsType(source, R.id.trend_view, "field 'mTrendView'", RecommendWinTrendView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterUserHolder target = this.target;
    // Target is nulled before the fields, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgIv = null;
    target.mNameTv = null;
    target.mNearLl = null;
    target.mSubscribeTv = null;
    target.mTrendView = null;

    // Detaching the listener stops later clicks from calling back into a holder whose fields are
    // now null.
    subscribeView.setOnClickListener(null);
    subscribeView = null;
  }
}
