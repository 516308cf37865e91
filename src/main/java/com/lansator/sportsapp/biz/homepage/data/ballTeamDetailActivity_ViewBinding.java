/*
 * Connects ballTeamDetailActivity's annotated fields to its views. The constructor looks up each
 * required view by id under a source view and assigns it to the matching field. It also attaches a
 * debouncing click listener to the back button that forwards to onClick. unbind reverses this by
 * nulling the fields and removing that listener.
 */
package com.lansator.sportsapp.biz.homepage.data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.pull.MyPtrFrameLayout;
import com.lansator.sportsapp.widget.XCRoundRectImageView;

public class ballTeamDetailActivity_ViewBinding implements Unbinder {
  private ballTeamDetailActivity target;

  /**
   * Kept so unbind can detach the click listener after the field on the activity is cleared.
   */
  private View ivBackView;

  @UiThread
  public ballTeamDetailActivity_ViewBinding(ballTeamDetailActivity target) {
    // The activity form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ballTeamDetailActivity_ViewBinding(final ballTeamDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is absent, so a layout missing
    // any bound view breaks at bind time.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", XCRoundRectImageView.class);
    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvTeamName'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.playerInfoAppBarLayout = Utils.findRequiredViewAsType(source, R.id.player_info_app_bar_layout, "field 'playerInfoAppBarLayout'", AppBarLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.m_view_pager, "field 'mViewPager'", ViewPager.class);
    target.playInfoCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.play_info_coordinator_layout, "field 'playInfoCoordinatorLayout'", CoordinatorLayout.class);
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.m_ptr_frame, "field 'mPtrFrame'", MyPtrFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ballTeamDetailActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.itemImage = null;
    target.tvTeamName = null;
    target.tablayout = null;
    target.playerInfoAppBarLayout = null;
    target.mViewPager = null;
    target.playInfoCoordinatorLayout = null;
    target.mPtrFrame = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
