/*
 * Binds LatestPublishActivity's labels, containers and list from the layout, and routes clicks on
 * both labels to its OnClick method. The one-argument constructor uses the window's decor view as
 * the root to search. The two clickable views are kept in fields so that unbind can remove their
 * listeners. unbind clears every bound field and can run only once.
 */
package com.lansator.sportsapp.biz.fragment.expertpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ab.view.pullview.AbPullListView;
import com.lansator.bstapplib.R;

public class LatestPublishActivity_ViewBinding implements Unbinder {
  private LatestPublishActivity target;

  private View viewExpertname;

  private View viewAgainst;

  @UiThread
  public LatestPublishActivity_ViewBinding(LatestPublishActivity target) {
    // Searches the whole window content for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LatestPublishActivity_ViewBinding(final LatestPublishActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the given description if the layout has no tv_against view.
    view = Utils.findRequiredView(source, R.id.tv_against, "field 'mAgainst' and method 'OnClick'");
    target.mAgainst = Utils.castView(view, R.id.tv_against, "field 'mAgainst'", TextView.class);
    viewAgainst = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // being dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_expertname, "field 'mExpertname' and method 'OnClick'");
    target.mExpertname = Utils.castView(view, R.id.tv_expertname, "field 'mExpertname'", TextView.class);
    viewExpertname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.ll_expertname = Utils.findRequiredViewAsType(source, R.id.ll_expertname, "field 'll_expertname'", LinearLayout.class);
    target.ll_against = Utils.findRequiredViewAsType(source, R.id.ll_against, "field 'll_against'", LinearLayout.class);
    target.mPullView = Utils.findRequiredViewAsType(source, R.id.mPullView, "field 'mPullView'", AbPullListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LatestPublishActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAgainst = null;
    target.mExpertname = null;
    target.ll_expertname = null;
    target.ll_against = null;
    target.mPullView = null;

    // Listeners are removed so that the views no longer call into the activity.
    viewAgainst.setOnClickListener(null);
    viewAgainst = null;
    viewExpertname.setOnClickListener(null);
    viewExpertname = null;
  }
}
