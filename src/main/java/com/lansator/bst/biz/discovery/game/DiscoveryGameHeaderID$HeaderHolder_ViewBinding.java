/*
 * Connects a DiscoveryGameHeaderID.HeaderHolder to its inflated row. It looks up the avatar, name
 * and score views into the holder's fields, and attaches click listeners to the rank, store and
 * score-exchange views that all call onViewClicked. unbind reverses this by clearing the fields
 * and listeners, and it can run only once.
 */
package com.lansator.bst.biz.discovery.game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class DiscoveryGameHeaderID$HeaderHolder_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a second unbind finds it null and throws.
   */
  private DiscoveryGameHeaderID.HeaderHolder target;

  /**
   * These three views are kept so that unbind can remove their listeners.
   */
  private View rankView;

  private View storeView;

  private View changeScoreView;

  @UiThread
  public DiscoveryGameHeaderID$HeaderHolder_ViewBinding(final DiscoveryGameHeaderID.HeaderHolder target, View source) {
    this.target = target;

    View view;
    // Fails, naming the field, when the view is absent from the row.
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'mHeadIv'", ImageView.class);
    target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'mUserNameTv'", TextView.class);
    target.mPineappleTv = Utils.findRequiredViewAsType(source, R.id.pineapple_tv, "field 'mPineappleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rank_tv, "method 'onViewClicked'");
    rankView = view;
    // The listener is debounced, so a rapid second tap is ignored. Each of the three views passes
    // itself to onViewClicked, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_tv, "method 'onViewClicked'");
    storeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_score_ll, "method 'onViewClicked'");
    changeScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoveryGameHeaderID.HeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a repeated call throws instead of clearing
    // twice.
    this.target = null;

    target.mHeadIv = null;
    target.mUserNameTv = null;
    target.mPineappleTv = null;

    rankView.setOnClickListener(null);
    rankView = null;
    storeView.setOnClickListener(null);
    storeView = null;
    changeScoreView.setOnClickListener(null);
    changeScoreView = null;
  }
}
