/*
 * Connects HotNewsDetailFragment's annotated fields and click handler to the views of its layout,
 * in ButterKnife's binding pattern. The constructor finds each required view in source, assigns it
 * to the fragment, and routes clicks on the input text and the comment row to onViewClicked.
 * unbind reverses all of this and may run only once.
 */
package com.lansator.bst.biz.homepage.hot.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RefreshLayout;

public class HotNewsDetailFragment_ViewBinding implements Unbinder {
  private HotNewsDetailFragment target;

  /**
   * Both clickable views are kept so unbind can detach their listeners.
   */
  private View inputTvView;

  private View commentLlView;

  @UiThread
  public HotNewsDetailFragment_ViewBinding(final HotNewsDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has the wrong type, and its message
    // names the field.
    target.mListRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'mListRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.input_tv, "field 'mInputTv' and method 'onViewClicked'");
    target.mInputTv = Utils.castView(view, R.id.input_tv, "field 'mInputTv'", TextView.class);
    inputTvView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not open the
    // composer twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_ll, "field 'mCommentLl' and method 'onViewClicked'");
    target.mCommentLl = Utils.castView(view, R.id.comment_ll, "field 'mCommentLl'", LinearLayout.class);
    commentLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HotNewsDetailFragment target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListRv = null;
    target.mRefreshLayout = null;
    target.mInputTv = null;
    target.mCommentLl = null;

    // Listeners are detached so the views no longer call the fragment.
    inputTvView.setOnClickListener(null);
    inputTvView = null;
    commentLlView.setOnClickListener(null);
    commentLlView = null;
  }
}
