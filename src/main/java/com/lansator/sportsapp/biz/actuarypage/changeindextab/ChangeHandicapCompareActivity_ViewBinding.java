/*
 * Binds the activity's views, two click handlers and its tab-title array by resource id, and
 * undoes the view and listener bindings on unbind. The constructor looks up each required view
 * under the given root and routes taps on the back and match-result views through a debouncing
 * listener to the activity's onClick. It also reads the string array from resources. unbind clears
 * the target's view fields and both listeners, and can succeed only once.
 */
package com.lansator.sportsapp.biz.actuarypage.changeindextab;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.ielse.view.SwitchView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerTitleStrip;

public class ChangeHandicapCompareActivity_ViewBinding implements Unbinder {
  private ChangeHandicapCompareActivity target;

  /**
   * Kept so unbind can detach the listener set in the constructor.
   */
  private View navigatorBackView;

  private View matchResultView;

  @UiThread
  public ChangeHandicapCompareActivity_ViewBinding(ChangeHandicapCompareActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeHandicapCompareActivity_ViewBinding(final ChangeHandicapCompareActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
    target.switchView = Utils.findRequiredViewAsType(source, R.id.switch_view, "field 'switchView'", SwitchView.class);
    target.pagerTitle = Utils.findRequiredViewAsType(source, R.id.pager_title, "field 'pagerTitle'", PagerTitleStrip.class);
    target.leftRecyclerView = Utils.findRequiredViewAsType(source, R.id.left_recycler_view, "field 'leftRecyclerView'", RecyclerView.class);
    target.rightRecyclerView = Utils.findRequiredViewAsType(source, R.id.right_recycler_view, "field 'rightRecyclerView'", RecyclerView.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.navigator_back_tv, "method 'onClick'");
    navigatorBackView = view;
    // The debouncing listener ignores rapid repeated clicks, so a quick double tap calls onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.match_result_tv, "method 'onClick'");
    matchResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // Read from resources rather than from a view, so unbind leaves this field set.
    target.tabTitles = res.getStringArray(R.array.club_recommend);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeHandicapCompareActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLl = null;
    target.switchView = null;
    target.pagerTitle = null;
    target.leftRecyclerView = null;
    target.rightRecyclerView = null;
    target.topView = null;

    // Removing the listeners drops their references to the activity.
    navigatorBackView.setOnClickListener(null);
    navigatorBackView = null;
    matchResultView.setOnClickListener(null);
    matchResultView = null;
  }
}
