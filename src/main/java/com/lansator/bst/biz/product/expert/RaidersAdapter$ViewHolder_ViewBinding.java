/*
 * Binds the views of a RaidersAdapter.ViewHolder by id and releases them later. The constructor
 * finds each required view in the inflated item, casts it to its field type and stores it on the
 * holder, then wires the left and right arrows to the holder's click method through debouncing
 * listeners. unbind reverses this: it clears every field, detaches both listeners and drops its
 * own references, and it may run only once.
 */
package com.lansator.bst.biz.product.expert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

public class RaidersAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, which is how a second call to unbind is
   * caught.
   */
  private RaidersAdapter.ViewHolder target;

  /**
   * Kept apart from the holder's field, so unbind can still detach the listener after it has
   * nulled target.left.
   */
  private View leftView;

  private View rightView;

  @UiThread
  public RaidersAdapter$ViewHolder_ViewBinding(final RaidersAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class. The quoted text names the field in that error.
    target.user_center_haed = Utils.findRequiredViewAsType(source, R.id.user_center_haed, "field 'user_center_haed'", CircleImageView.class);
    target.haed_img = Utils.findRequiredViewAsType(source, R.id.haed_img, "field 'haed_img'", CircleImageView.class);
    target.three_haed_img = Utils.findRequiredViewAsType(source, R.id.three_haed_img, "field 'three_haed_img'", CircleImageView.class);
    target.tag_tv = Utils.findRequiredViewAsType(source, R.id.tag_tv, "field 'tag_tv'", TextView.class);
    target.one_view = Utils.findRequiredViewAsType(source, R.id.one_view, "field 'one_view'", RelativeLayout.class);
    target.two_view = Utils.findRequiredViewAsType(source, R.id.two_view, "field 'two_view'", RelativeLayout.class);
    target.right_view = Utils.findRequiredViewAsType(source, R.id.right_view, "field 'right_view'", RelativeLayout.class);
    target.new_match = Utils.findRequiredViewAsType(source, R.id.new_match, "field 'new_match'", TextView.class);
    target.expert_name = Utils.findRequiredViewAsType(source, R.id.expert_name, "field 'expert_name'", TextView.class);
    target.two_name = Utils.findRequiredViewAsType(source, R.id.two_name, "field 'two_name'", TextView.class);
    target.three_name = Utils.findRequiredViewAsType(source, R.id.three_name, "field 'three_name'", TextView.class);
    target.one_win_tv = Utils.findRequiredViewAsType(source, R.id.one_win_tv, "field 'one_win_tv'", TextView.class);
    target.win_tv = Utils.findRequiredViewAsType(source, R.id.win_tv, "field 'win_tv'", TextView.class);
    target.tow_win_tv = Utils.findRequiredViewAsType(source, R.id.tow_win_tv, "field 'tow_win_tv'", TextView.class);
    target.three_win_tv = Utils.findRequiredViewAsType(source, R.id.three_win_tv, "field 'three_win_tv'", TextView.class);
    target.mWinRank = Utils.findRequiredViewAsType(source, R.id.win_rank_tv, "field 'mWinRank'", TextView.class);
    target.mHotRank = Utils.findRequiredViewAsType(source, R.id.hot_rank_tv, "field 'mHotRank'", TextView.class);
    target.desc_raiders_tv = Utils.findRequiredViewAsType(source, R.id.desc_raiders_tv, "field 'desc_raiders_tv'", TextView.class);
    target.two_desc_raiders_tv = Utils.findRequiredViewAsType(source, R.id.two_desc_raiders_tv, "field 'two_desc_raiders_tv'", TextView.class);
    target.three_desc_raiders_tv = Utils.findRequiredViewAsType(source, R.id.three_desc_raiders_tv, "field 'three_desc_raiders_tv'", TextView.class);
    target.win_two_info = Utils.findRequiredViewAsType(source, R.id.win_two_info, "field 'win_two_info'", TextView.class);
    target.win_three_info = Utils.findRequiredViewAsType(source, R.id.win_three_info, "field 'win_three_info'", TextView.class);
    target.rankVp = Utils.findRequiredViewAsType(source, R.id.rank_vp, "field 'rankVp'", ViewPager.class);
    // The arrows are bound as plain Views because only their clicks are used. The description
    // names both the field and the method for error reporting.
    view = Utils.findRequiredView(source, R.id.left, "field 'left' and method 'click'");
    target.left = view;
    leftView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until a runnable it
    // posts re-enables clicks, so a quick double tap calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // Wired the same way as the left arrow. click tells the two apart by view id.
    view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'click'");
    target.right = view;
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RaidersAdapter.ViewHolder target = this.target;
    // A second unbind fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above catches any later call.
    this.target = null;

    // Nulling every field stops the holder from referencing the item's views.
    target.user_center_haed = null;
    target.haed_img = null;
    target.three_haed_img = null;
    target.tag_tv = null;
    target.one_view = null;
    target.two_view = null;
    target.right_view = null;
    target.new_match = null;
    target.expert_name = null;
    target.two_name = null;
    target.three_name = null;
    target.one_win_tv = null;
    target.win_tv = null;
    target.tow_win_tv = null;
    target.three_win_tv = null;
    target.mWinRank = null;
    target.mHotRank = null;
    target.desc_raiders_tv = null;
    target.two_desc_raiders_tv = null;
    target.three_desc_raiders_tv = null;
    target.win_two_info = null;
    target.win_three_info = null;
    target.rankVp = null;
    target.left = null;
    target.right = null;

    // The listeners are removed through the binding's own references, because the holder's left
    // and right fields were nulled just above.
    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
