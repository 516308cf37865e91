/*
 * Connects an OtherUserCenterActivity to the views in its layout through ButterKnife. The
 * constructor finds each required view by resource id, casts it and stores it in the matching
 * activity field. It also gives the clickable views debounced listeners that all forward to the
 * activity's single onClick(View). Seven of those clicked views are kept in this object's own
 * fields so unbind() can remove their listeners later. unbind() nulls every activity field and
 * listener and works once per binding; a second call throws.
 */
package com.lansator.sportsapp.biz.userhomepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;
import com.lansator.sportsapp.widget.LoadMoreRecyclerView;
import com.lansator.sportsapp.widget.MultipleStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;

public class OtherUserCenterActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind() sets it to null, and that is how a repeated
   * unbind is detected.
   */
  private OtherUserCenterActivity target;

  /**
   * The View fields here hold the clicked views only so unbind() can clear their listeners after
   * the activity fields are gone.
   */
  private View allTvView;

  private View competitionTvView;

  private View ballTvView;

  private View asianPlateTvView;

  private View menuTvView;

  private View actionRlView;

  /**
   * pop_ll_view has no activity field, so this is the only reference through which its listener
   * can be removed.
   */
  private View popLlView;

  @UiThread
  public OtherUserCenterActivity_ViewBinding(OtherUserCenterActivity target) {
    // Searches from the window's decor view, so setContentView must already have run, and a
    // matching id anywhere in the window is accepted.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherUserCenterActivity_ViewBinding(final OtherUserCenterActivity target, View source) {
    this.target = target;

    // Holds each clickable view between lookup and cast, because it is needed both as a typed
    // field and as a raw View for its listener.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.mCircleImageView = Utils.findRequiredViewAsType(source, R.id.user_center_haed, "field 'mCircleImageView'", CircleImageView.class);
    target.mUserCenterName = Utils.findRequiredViewAsType(source, R.id.user_center_name, "field 'mUserCenterName'", TextView.class);
    target.mUserCenterMoneyNumber = Utils.findRequiredViewAsType(source, R.id.user_center_money_number, "field 'mUserCenterMoneyNumber'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'mRecyclerView'", LoadMoreRecyclerView.class);
    target.menu_ll = Utils.findRequiredViewAsType(source, R.id.menu_ll, "field 'menu_ll'", LinearLayout.class);
    target.mUserCenterMonthRanking = Utils.findRequiredViewAsType(source, R.id.user_center_month_ranking, "field 'mUserCenterMonthRanking'", TextView.class);
    // Clickable views are found as plain Views first and then cast, so a lookup failure can name
    // both the field and the onClick method.
    view = Utils.findRequiredView(source, R.id.all_tv, "field 'all_tv' and method 'onClick'");
    target.all_tv = Utils.castView(view, R.id.all_tv, "field 'all_tv'", TextView.class);
    allTvView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables clicking
    // after the previous one, so a quick double tap reaches onClick once; the activity tells the
    // sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.competition_tv, "field 'competition_tv' and method 'onClick'");
    target.competition_tv = Utils.castView(view, R.id.competition_tv, "field 'competition_tv'", TextView.class);
    competitionTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ball_tv, "field 'ball_tv' and method 'onClick'");
    target.ball_tv = Utils.castView(view, R.id.ball_tv, "field 'ball_tv'", TextView.class);
    ballTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.asian_plate_tv, "field 'asian_plate_tv' and method 'onClick'");
    target.asian_plate_tv = Utils.castView(view, R.id.asian_plate_tv, "field 'asian_plate_tv'", TextView.class);
    asianPlateTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_tv, "field 'menu_tv' and method 'onClick'");
    target.menu_tv = Utils.castView(view, R.id.menu_tv, "field 'menu_tv'", TextView.class);
    menuTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These fields get no listener, so they are only looked up and cast.
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.MultipleStatusView, "field 'mMultipleStatusView'", MultipleStatusView.class);
    target.Win10Log = Utils.findRequiredViewAsType(source, R.id.Win10Log, "field 'Win10Log'", TextView.class);
    target.ball_king_bar_layout = Utils.findRequiredViewAsType(source, R.id.ball_king_bar_layout, "field 'ball_king_bar_layout'", AppBarLayout.class);
    target.ButMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.ButMultipleStatusView, "field 'ButMultipleStatusView'", MultipleStatusView.class);
    target.LevelImg = Utils.findRequiredViewAsType(source, R.id.LevelImg, "field 'LevelImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.action_rl, "field 'mAction_rl' and method 'onClick'");
    target.mAction_rl = Utils.castView(view, R.id.action_rl, "field 'mAction_rl'", RelativeLayout.class);
    actionRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.action_tv = Utils.findRequiredViewAsType(source, R.id.action_tv, "field 'action_tv'", TextView.class);
    target.start_ll = Utils.findRequiredViewAsType(source, R.id.start_ll, "field 'start_ll'", LinearLayout.class);
    target.profit_tv = Utils.findRequiredViewAsType(source, R.id.profit_tv, "field 'profit_tv'", TextView.class);
    target.ProfitWeek_tv = Utils.findRequiredViewAsType(source, R.id.ProfitWeek_tv, "field 'ProfitWeek_tv'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.action_imge = Utils.findRequiredViewAsType(source, R.id.action_imge, "field 'action_imge'", ImageView.class);
    // Bound only for its click: no field is assigned, and the description mentions just the
    // method.
    view = Utils.findRequiredView(source, R.id.pop_ll_view, "method 'onClick'");
    popLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherUserCenterActivity target = this.target;
    // The first call nulls target, so a later call fails here instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, activity code that reads any of these fields gets null, so it must not run
    // after unbind.
    target.mCircleImageView = null;
    target.mUserCenterName = null;
    target.mUserCenterMoneyNumber = null;
    target.mRecyclerView = null;
    target.menu_ll = null;
    target.mUserCenterMonthRanking = null;
    target.all_tv = null;
    target.competition_tv = null;
    target.ball_tv = null;
    target.asian_plate_tv = null;
    target.menu_tv = null;
    target.mMultipleStatusView = null;
    target.Win10Log = null;
    target.ball_king_bar_layout = null;
    target.ButMultipleStatusView = null;
    target.LevelImg = null;
    target.mAction_rl = null;
    target.action_tv = null;
    target.start_ll = null;
    target.profit_tv = null;
    target.ProfitWeek_tv = null;
    target.mRefreshLayout = null;
    target.action_imge = null;

    // Listeners are detached before the references are dropped, so the views no longer hold the
    // anonymous listeners that capture the activity.
    allTvView.setOnClickListener(null);
    allTvView = null;
    competitionTvView.setOnClickListener(null);
    competitionTvView = null;
    ballTvView.setOnClickListener(null);
    ballTvView = null;
    asianPlateTvView.setOnClickListener(null);
    asianPlateTvView = null;
    menuTvView.setOnClickListener(null);
    menuTvView = null;
    actionRlView.setOnClickListener(null);
    actionRlView = null;
    popLlView.setOnClickListener(null);
    popLlView = null;
  }
}
