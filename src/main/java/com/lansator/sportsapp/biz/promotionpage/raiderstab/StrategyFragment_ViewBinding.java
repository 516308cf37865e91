/*
 * Connects StrategyFragment to its inflated view: the constructor looks up the two tab headers and
 * the badge text, stores them in the fragment's fields and routes clicks on both headers to the
 * fragment's onClick. It keeps its own references to the two clickable views so unbind can detach
 * their listeners after nulling the fragment's fields. A second unbind call throws.
 */
package com.lansator.sportsapp.biz.promotionpage.raiderstab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class StrategyFragment_ViewBinding implements Unbinder {
  private StrategyFragment target;

  private View recommendLayoutView;
  private View bkLayoutView;

  @UiThread
  public StrategyFragment_ViewBinding(final StrategyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the quoted text names the field and method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.recommend_layout, "field 'mRecommendLayout' and method 'onClick'");
    target.mRecommendLayout = Utils.castView(view, R.id.recommend_layout, "field 'mRecommendLayout'", LinearLayout.class);
    recommendLayoutView = view;
    // Each click is forwarded to onClick, which switches on the view id, so both headers share one
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bk_layout, "field 'mBkLayout' and method 'onClick'");
    target.mBkLayout = Utils.castView(view, R.id.bk_layout, "field 'mBkLayout'", LinearLayout.class);
    bkLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The badge view is looked up and cast to TextView in one step and has no click handler.
    target.mRecommendNewTv = Utils.findRequiredViewAsType(source, R.id.recommend_new_tv, "field 'mRecommendNewTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StrategyFragment target = this.target;
    // target doubles as the bound flag; null means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecommendLayout = null;
    target.mBkLayout = null;
    target.mRecommendNewTv = null;

    // Listeners are removed so the header views stop holding handlers that reference the fragment.
    recommendLayoutView.setOnClickListener(null);
    recommendLayoutView = null;
    bkLayoutView.setOnClickListener(null);
    bkLayoutView = null;
  }
}
