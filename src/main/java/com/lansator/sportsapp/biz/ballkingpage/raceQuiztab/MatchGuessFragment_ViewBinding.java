/*
 * Generated ButterKnife binding for MatchGuessFragment. The constructor assigns the fragment's
 * seven bound view fields and routes clicks on the lottery and league labels to onClick. unbind
 * nulls those fields, removes the two click listeners and refuses a second call.
 */
package com.lansator.sportsapp.biz.ballkingpage.raceQuiztab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

/**
 * Holds the target until unbind. It also keeps the two clickable views so their listeners can be
 * removed without going back through the fragment.
 */
public class MatchGuessFragment_ViewBinding implements Unbinder {
  private MatchGuessFragment target;

  @UiThread
  public MatchGuessFragment_ViewBinding(final MatchGuessFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout. The description string names
    // the field and method in that failure message.
    view = Utils.findRequiredView(source, R.id.match_guess_lottery_tv, "field 'mLotteryTv' and method 'onClick'");
    target.mLotteryTv = Utils.castView(view, R.id.match_guess_lottery_tv, "field 'mLotteryTv'", TextView.class);
    lotteryTvView = view;
    // DebouncingOnClickListener forwards a click only when no other click is already being
    // handled. Rapid double taps therefore open a popup once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.match_guess_league_tv, "field 'mLeagueTv' and method 'onClick'");
    target.mLeagueTv = Utils.castView(view, R.id.match_guess_league_tv, "field 'mLeagueTv'", TextView.class);
    leagueTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These five views have no click handler, so each is looked up and cast in one step.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.match_guess_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mDividerView = Utils.findRequiredView(source, R.id.match_guess_divider_view, "field 'mDividerView'");
    target.mListTitleLayout = Utils.findRequiredViewAsType(source, R.id.match_guess_title_ll_bg, "field 'mListTitleLayout'", LinearLayout.class);
    target.mListTitleTv = Utils.findRequiredViewAsType(source, R.id.match_guess_title_tv, "field 'mListTitleTv'", TextView.class);
    target.mFloatLayout = Utils.findRequiredViewAsType(source, R.id.float_layout, "field 'mFloatLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchGuessFragment target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's references keeps the view tree from being held after the view is
    // destroyed.
    target.mLotteryTv = null;
    target.mLeagueTv = null;
    target.mRecyclerView = null;
    target.mDividerView = null;
    target.mListTitleLayout = null;
    target.mListTitleTv = null;
    target.mFloatLayout = null;

    View view;
    view = lotteryTvView;
    // The saved views are used here because target.mLotteryTv and target.mLeagueTv were nulled
    // just above.
    view.setOnClickListener(null);
    lotteryTvView = null;
    view = leagueTvView;
    view.setOnClickListener(null);
    leagueTvView = null;
  }

  /**
   * These are set in the constructor only for unbind to clear their listeners.
   */
  private View lotteryTvView;
  private View leagueTvView;
}
