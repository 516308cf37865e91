/*
 * Binds the match row's seven views into a MatchHolder and routes clicks on the item_ll container
 * to the holder's onClick. unbind undoes both steps.
 */
package com.lansator.bst.biz.master.match;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class MasterMatchItemDelegate$MatchHolder_ViewBinding implements Unbinder {
  private MasterMatchItemDelegate.MatchHolder target;

  /**
   * This is the item_ll container that receives the click listener, not the ViewHolder's root
   * itemView, despite the shared name.
   */
  private View itemView;

  @UiThread
  public MasterMatchItemDelegate$MatchHolder_ViewBinding(final MasterMatchItemDelegate.MatchHolder target,
      View source) {
    this.target = target;

    View view;
    target.mLeagueTimeTv = Utils.findRequiredViewAsType(source, R.id.league_time_tv, "field 'mLeagueTimeTv'", TextView.class);
    target.mIsHotTv = Utils.findRequiredViewAsType(source, R.id.is_hot_tv, "field 'mIsHotTv'", TextView.class);
    target.mHomeTeamIv = Utils.findRequiredViewAsType(source, R.id.home_team_iv, "field 'mHomeTeamIv'", ImageView.class);
    target.mHomeTeamTv = Utils.findRequiredViewAsType(source, R.id.home_team_tv, "field 'mHomeTeamTv'", TextView.class);
    target.mProductCount = Utils.findRequiredViewAsType(source, R.id.product_count, "field 'mProductCount'", TextView.class);
    target.mAwayTeamIv = Utils.findRequiredViewAsType(source, R.id.away_team_iv, "field 'mAwayTeamIv'", ImageView.class);
    target.mAwayTeamTv = Utils.findRequiredViewAsType(source, R.id.away_team_tv, "field 'mAwayTeamTv'", TextView.class);
    // The string names the handler method for the error thrown when item_ll is missing from the
    // row layout.
    view = Utils.findRequiredView(source, R.id.item_ll, "method 'onClick'");
    itemView = view;
    // DebouncingOnClickListener ignores clicks that follow one already being handled until the
    // main thread resets it, so a fast double tap does not launch the detail screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterMatchItemDelegate.MatchHolder target = this.target;
    // The same one-time guard as in the other bindings: calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeagueTimeTv = null;
    target.mIsHotTv = null;
    target.mHomeTeamIv = null;
    target.mHomeTeamTv = null;
    target.mProductCount = null;
    target.mAwayTeamIv = null;
    target.mAwayTeamTv = null;

    // The listener is removed before the reference is dropped, so the container no longer points
    // back to the holder.
    itemView.setOnClickListener(null);
    itemView = null;
  }
}
