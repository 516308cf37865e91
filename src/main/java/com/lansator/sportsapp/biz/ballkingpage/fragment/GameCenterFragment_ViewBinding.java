/*
 * Connects a GameCenterFragment to the views of its inflated layout. The constructor looks up a
 * tab layout and a score text view and stores them in the fragment's fields. It also attaches
 * debounced click listeners to four views, each forwarding to the fragment's OnClick. unbind
 * reverses this by clearing the fragment fields and the listeners, and it may run only once per
 * binding.
 */
package com.lansator.sportsapp.biz.ballkingpage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class GameCenterFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null value marks the binding as already released.
   */
  private GameCenterFragment target;

  /**
   * Each of the four view fields keeps a clicked view so unbind can detach its listener without
   * looking the view up again.
   */
  private View imageRightTwoView;

  private View imageRightView;

  private View redPkgPoolView;

  private View scoreLayoutView;

  @UiThread
  public GameCenterFragment_ViewBinding(final GameCenterFragment target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.game_center_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.scoreTv = Utils.findRequiredViewAsType(source, R.id.match_guess_score_tv, "field 'scoreTv'", TextView.class);
    // findRequiredView fails at bind time when the layout lacks this id, so every id used here
    // must exist in the fragment's layout.
    view = Utils.findRequiredView(source, R.id.image_righttwo, "method 'OnClick'");
    imageRightTwoView = view;
    // All four listeners pass the clicked view through unchanged, so OnClick must tell them apart
    // by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_right, "method 'OnClick'");
    imageRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.red_pkg_pool_tv, "method 'OnClick'");
    redPkgPoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.match_guess_score_layout, "method 'OnClick'");
    scoreLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GameCenterFragment target = this.target;
    // A second unbind throws here instead of reaching the listener fields below, which the first
    // call already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.scoreTv = null;

    // Detaching each listener drops the anonymous class's reference to the fragment.
    imageRightTwoView.setOnClickListener(null);
    imageRightTwoView = null;
    imageRightView.setOnClickListener(null);
    imageRightView = null;
    redPkgPoolView.setOnClickListener(null);
    redPkgPoolView = null;
    scoreLayoutView.setOnClickListener(null);
    scoreLayoutView = null;
  }
}
