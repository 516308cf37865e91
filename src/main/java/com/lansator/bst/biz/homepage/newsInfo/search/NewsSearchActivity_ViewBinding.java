/*
 * Connects NewsSearchActivity's annotated fields and its onViewClicked handler to views in a
 * layout. The one-argument constructor searches under the window's decor view, and each required
 * lookup throws an exception naming the field when the id is missing or has the wrong type. Each
 * of the three clickable views gets a debouncing listener that forwards the clicked view to
 * onViewClicked, and a reference is kept so unbind can detach it. unbind works only once: it nulls
 * the fields, removes the listeners and throws if called again.
 */
package com.lansator.bst.biz.homepage.newsInfo.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RecyclerFlowLayout;

public class NewsSearchActivity_ViewBinding implements Unbinder {
  private NewsSearchActivity target;

  /**
   * Held only so unbind can remove the click listener.
   */
  private View viewClearTv;

  private View viewInputClearIv;

  /**
   * search_tv has no field in the activity, so this is the only reference to it.
   */
  private View viewSearchTv;

  @UiThread
  public NewsSearchActivity_ViewBinding(NewsSearchActivity target) {
    // The decor view is the window's root, so every id in the content view can be found, provided
    // setContentView has already run, as it does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsSearchActivity_ViewBinding(final NewsSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mKeyEdt = Utils.findRequiredViewAsType(source, R.id.key_edt, "field 'mKeyEdt'", EditText.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mHotLl = Utils.findRequiredViewAsType(source, R.id.hot_ll, "field 'mHotLl'", LinearLayout.class);
    target.mHotTitleTv = Utils.findRequiredViewAsType(source, R.id.hot_title_tv, "field 'mHotTitleTv'", TextView.class);
    target.mHotRfl = Utils.findRequiredViewAsType(source, R.id.hot_rfl, "field 'mHotRfl'", RecyclerFlowLayout.class);
    target.mHistoryTitleTv = Utils.findRequiredViewAsType(source, R.id.history_title_tv, "field 'mHistoryTitleTv'", TextView.class);
    target.mHistoryRfl = Utils.findRequiredViewAsType(source, R.id.history_rfl, "field 'mHistoryRfl'", RecyclerFlowLayout.class);
    target.mSearchSv = Utils.findRequiredViewAsType(source, R.id.search_sv, "field 'mSearchSv'", NestedScrollView.class);
    // Looked up once as a plain view because it serves both as the typed field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.clear_tv, "field 'mClearTv' and method 'onViewClicked'");
    target.mClearTv = Utils.castView(view, R.id.clear_tv, "field 'mClearTv'", TextView.class);
    viewClearTv = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mResultFl = Utils.findRequiredViewAsType(source, R.id.result_fl, "field 'mResultFl'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.input_clear_iv, "field 'mInputClearIv' and method 'onViewClicked'");
    target.mInputClearIv = Utils.castView(view, R.id.input_clear_iv, "field 'mInputClearIv'", ImageView.class);
    viewInputClearIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound for clicks only, so only the handler name is used in the lookup's error text.
    view = Utils.findRequiredView(source, R.id.search_tv, "method 'onViewClicked'");
    viewSearchTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsSearchActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so that any later call hits the check above.
    this.target = null;

    target.mKeyEdt = null;
    target.mToolBar = null;
    target.mHotLl = null;
    target.mHotTitleTv = null;
    target.mHotRfl = null;
    target.mHistoryTitleTv = null;
    target.mHistoryRfl = null;
    target.mSearchSv = null;
    target.mClearTv = null;
    target.mResultFl = null;
    target.mInputClearIv = null;

    // Removing the listeners drops the views' references to the activity through these anonymous
    // classes.
    viewClearTv.setOnClickListener(null);
    viewClearTv = null;
    viewInputClearIv.setOnClickListener(null);
    viewInputClearIv = null;
    viewSearchTv.setOnClickListener(null);
    viewSearchTv = null;
  }
}
