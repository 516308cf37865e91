/*
 * Binds views from DKLiveActivity's layout into the activity's fields by resource id, and sends
 * taps on ten of those views to the activity's single onClick method. The constructor looks up
 * each required view under a root view and casts it to the field's declared type. For each
 * clickable view it also stores the view in a private field, so that unbind can remove the
 * listener later. unbind clears every bound field and listener and works only once per binding; a
 * second call throws. Binding runs on the UI thread, and every listed id must already exist in the
 * hierarchy, or the lookup throws at bind time.
 */
package com.lansator.sportsapp.biz.dklivechatpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PeriscopeLayout;

public class DKLiveActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private DKLiveActivity target;

  /**
   * These fields keep a reference to each view that got a click listener, only so that unbind can
   * detach it; several of these views (back, share, prize box, love, title holder icons, pay nav)
   * have no activity field at all.
   */
  private View payNavIvView;

  private View redMapIvView;

  private View topTitleTvView;

  private View topBackIvView;

  private View topShareIvView;

  private View topPrizeBoxIvView;

  private View loveBtnView;

  private View titleHolderIvView;

  private View titleHolderShareIvView;

  private View payLlView;

  @UiThread
  public DKLiveActivity_ViewBinding(DKLiveActivity target) {
    // Searches the window's decor view, so any id anywhere in the activity's window hierarchy can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DKLiveActivity_ViewBinding(final DKLiveActivity target, View source) {
    this.target = target;

    // Temporary reused for each view that gets a listener, whether it also fills a field or not.
    View view;
    target.mPlayerLayout = Utils.findRequiredView(source, R.id.dk_live_mediaplayer_layout, "field 'mPlayerLayout'");
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.dk_live_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mContentPager = Utils.findRequiredViewAsType(source, R.id.dk_live_vp, "field 'mContentPager'", ViewPager.class);
    target.mOtherLayout = Utils.findRequiredView(source, R.id.dk_live_other_layout, "field 'mOtherLayout'");
    target.mOtherChatRoomTv = Utils.findRequiredViewAsType(source, R.id.dk_live_other_chat_room_tv, "field 'mOtherChatRoomTv'", TextView.class);
    target.mOtherRecyclerView = Utils.findRequiredViewAsType(source, R.id.dk_live_other_chat_room_rv, "field 'mOtherRecyclerView'", RecyclerView.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.dk_live_bottom_layout, "field 'mBottomLayout'", LinearLayout.class);
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.dk_live_root_layout, "field 'mRootLayout'", RelativeLayout.class);
    target.mRedPacketLayout = Utils.findRequiredView(source, R.id.dk_live_red_packet_rl, "field 'mRedPacketLayout'");
    // The description names both the field and the method, so an error for a missing view reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.dk_live_red_packet_map_iv, "field 'mRedMapIv' and method 'onClick'");
    target.mRedMapIv = Utils.castView(view, R.id.dk_live_red_packet_map_iv, "field 'mRedMapIv'", ImageView.class);
    redMapIvView = view;
    // ButterKnife's debouncing listener ignores further debounced clicks until the main thread
    // re-enables them after the current click, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view shares target.onClick, which has to tell the views apart by their
        // ids.
        target.onClick(v);
      }
    });
    target.mBarLayout = Utils.findRequiredViewAsType(source, R.id.dk_live_appbarlayout, "field 'mBarLayout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.dk_live_top_title_tv, "field 'mTopTitleTv' and method 'onClick'");
    target.mTopTitleTv = Utils.castView(view, R.id.dk_live_top_title_tv, "field 'mTopTitleTv'", TextView.class);
    topTitleTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.dk_live_top_layout, "field 'mTopLayout'", RelativeLayout.class);
    target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.dk_live_header_layout, "field 'mHeaderLayout'", LinearLayout.class);
    target.mFloatLayout = Utils.findRequiredViewAsType(source, R.id.dk_live_fab, "field 'mFloatLayout'", FrameLayout.class);
    target.mContent2Layout = Utils.findRequiredViewAsType(source, R.id.dk_live_content2_layout, "field 'mContent2Layout'", FrameLayout.class);
    target.mChatLayout = Utils.findRequiredViewAsType(source, R.id.dk_live_chat_layout, "field 'mChatLayout'", FrameLayout.class);
    target.mLikeHostTeamTv = Utils.findRequiredViewAsType(source, R.id.dk_live_like_host_team_tv, "field 'mLikeHostTeamTv'", TextView.class);
    target.mLikeAgainstTeamTv = Utils.findRequiredViewAsType(source, R.id.dk_live_like_against_team_tv, "field 'mLikeAgainstTeamTv'", TextView.class);
    target.mHostRatioView = Utils.findRequiredView(source, R.id.dk_live_host_ratio_view, "field 'mHostRatioView'");
    target.mAgainstRatioView = Utils.findRequiredView(source, R.id.dk_live_against_ratio_view, "field 'mAgainstRatioView'");
    target.mLikeTeamLayout = Utils.findRequiredViewAsType(source, R.id.dk_live_like_team_ll, "field 'mLikeTeamLayout'", LinearLayout.class);
    target.mPropRv = Utils.findRequiredViewAsType(source, R.id.dk_live_top_prop_rv, "field 'mPropRv'", RecyclerView.class);
    target.mMarqueeLayout = Utils.findRequiredViewAsType(source, R.id.dk_live_marquee_layout, "field 'mMarqueeLayout'", LinearLayout.class);
    target.mPrizeBoxLayout = Utils.findRequiredViewAsType(source, R.id.dk_live_prize_box_layout, "field 'mPrizeBoxLayout'", FrameLayout.class);
    target.mNewTjLayout = Utils.findRequiredViewAsType(source, R.id.dk_live_new_chat_tj_fl, "field 'mNewTjLayout'", FrameLayout.class);
    target.mPeriscopeLayout = Utils.findRequiredViewAsType(source, R.id.dk_live_periscope_layout, "field 'mPeriscopeLayout'", PeriscopeLayout.class);
    target.mTitleHolderFl = Utils.findRequiredViewAsType(source, R.id.dk_live_title_holder_fl, "field 'mTitleHolderFl'", FrameLayout.class);
    target.mTitleHolderTv = Utils.findRequiredViewAsType(source, R.id.dk_live_title_holder_tv, "field 'mTitleHolderTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_ll, "field 'mPayLl' and method 'onClick'");
    target.mPayLl = Utils.castView(view, R.id.pay_ll, "field 'mPayLl'", LinearLayout.class);
    payLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    // From here on the views are bound only for their click handler, so the activity holds no
    // field for them and only this binding keeps a reference.
    view = Utils.findRequiredView(source, R.id.dk_live_top_back_iv, "method 'onClick'");
    topBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dk_live_top_share_iv, "method 'onClick'");
    topShareIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dk_live_top_prize_box_iv, "method 'onClick'");
    topPrizeBoxIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.love_btn, "method 'onClick'");
    loveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_holder_iv, "method 'onClick'");
    titleHolderIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_holder_share_iv, "method 'onClick'");
    titleHolderShareIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_nav_iv, "method 'onClick'");
    payNavIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DKLiveActivity target = this.target;
    // Reading and clearing target first makes a second unbind fail fast instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any code in the activity that uses these fields sees null, so the fields
    // must not be touched after unbind.
    target.mPlayerLayout = null;
    target.mTabLayout = null;
    target.mContentPager = null;
    target.mOtherLayout = null;
    target.mOtherChatRoomTv = null;
    target.mOtherRecyclerView = null;
    target.mBottomLayout = null;
    target.mRootLayout = null;
    target.mRedPacketLayout = null;
    target.mRedMapIv = null;
    target.mBarLayout = null;
    target.mTopTitleTv = null;
    target.mTopLayout = null;
    target.mHeaderLayout = null;
    target.mFloatLayout = null;
    target.mContent2Layout = null;
    target.mChatLayout = null;
    target.mLikeHostTeamTv = null;
    target.mLikeAgainstTeamTv = null;
    target.mHostRatioView = null;
    target.mAgainstRatioView = null;
    target.mLikeTeamLayout = null;
    target.mPropRv = null;
    target.mMarqueeLayout = null;
    target.mPrizeBoxLayout = null;
    target.mNewTjLayout = null;
    target.mPeriscopeLayout = null;
    target.mTitleHolderFl = null;
    target.mTitleHolderTv = null;
    target.mPayLl = null;
    target.mPriceTv = null;

    // Removing each listener drops the anonymous listener objects, each of which captured the
    // activity.
    redMapIvView.setOnClickListener(null);
    redMapIvView = null;
    topTitleTvView.setOnClickListener(null);
    topTitleTvView = null;
    payLlView.setOnClickListener(null);
    payLlView = null;
    topBackIvView.setOnClickListener(null);
    topBackIvView = null;
    topShareIvView.setOnClickListener(null);
    topShareIvView = null;
    topPrizeBoxIvView.setOnClickListener(null);
    topPrizeBoxIvView = null;
    loveBtnView.setOnClickListener(null);
    loveBtnView = null;
    titleHolderIvView.setOnClickListener(null);
    titleHolderIvView = null;
    titleHolderShareIvView.setOnClickListener(null);
    titleHolderShareIvView = null;
    payNavIvView.setOnClickListener(null);
    payNavIvView = null;
  }
}
