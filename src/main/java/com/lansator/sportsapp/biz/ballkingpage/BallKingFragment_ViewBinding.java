/*
 * Finds the toolbar and three clickable views in the fragment's root, sends their clicks to
 * BallKingFragment.onClick, and undoes all of it in unbind.
 */
package com.lansator.sportsapp.biz.ballkingpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class BallKingFragment_ViewBinding implements Unbinder {
  private BallKingFragment target;

  /**
   * Kept so unbind can remove the click listeners as well as clear the fragment's fields.
   */
  private View ballKingGameRbView;

  private View ballKingGuessRbView;

  private View topMenuIvView;

  @UiThread
  public BallKingFragment_ViewBinding(final BallKingFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ball_king_game_rb, "field 'ballKingGameRb' and method 'onClick'");
    target.ballKingGameRb = Utils.castView(view, R.id.ball_king_game_rb, "field 'ballKingGameRb'", TextView.class);
    ballKingGameRbView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ball_king_guess_rb, "field 'ballKingGuessRb' and method 'onClick'");
    target.ballKingGuessRb = Utils.castView(view, R.id.ball_king_guess_rb, "field 'ballKingGuessRb'", TextView.class);
    ballKingGuessRbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_menu_iv, "field 'topMenuIv' and method 'onClick'");
    target.topMenuIv = Utils.castView(view, R.id.top_menu_iv, "field 'topMenuIv'", TextView.class);
    topMenuIvView = view;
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
    BallKingFragment target = this.target;
    // Calling unbind twice throws, as the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.ballKingGameRb = null;
    target.ballKingGuessRb = null;
    target.topMenuIv = null;

    ballKingGameRbView.setOnClickListener(null);
    ballKingGameRbView = null;
    ballKingGuessRbView.setOnClickListener(null);
    ballKingGuessRbView = null;
    topMenuIvView.setOnClickListener(null);
    topMenuIvView = null;
  }
}
