/*
 * Binds a BaseBstListFM's view fields to views found by id under a given root view, and routes
 * clicks on the two floating layouts to the target's onClick. The constructor fills every field
 * and registers the listeners. unbind then nulls those fields and removes the listeners. unbind
 * works once per construction: the second call finds the target already cleared and throws.
 */
package com.lansator.sportsapp.biz.fragment.bstpage.guessingbst;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ab.view.progress.AbHorizontalProgressBar;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.pull.SpringView;

public class BaseBstListFM_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind. A null value here is what marks the
   * bindings as already released.
   */
  private BaseBstListFM target;

  /**
   * Holds the clickable view so unbind can still reach it to remove the listener after the
   * target's own field has been nulled.
   */
  private View liLayoutFlFloatingView;

  private View liLayoutPxFloatingView;

  /**
   * Every lookup is required, so the layout bound here must contain each listed id with a
   * compatible view type. The quoted description names the field, and for the two clickable
   * layouts the onClick method too, in the failure report.
   */
  @UiThread
  public BaseBstListFM_ViewBinding(final BaseBstListFM target, View source) {
    this.target = target;

    View view;
    target.tvFlFloating = Utils.findRequiredViewAsType(source, R.id.tv_fl_floating, "field 'tvFlFloating'", TextView.class);
    target.tvPxFloating = Utils.findRequiredViewAsType(source, R.id.tv_px_floating, "field 'tvPxFloating'", TextView.class);
    target.llOrderFloating = Utils.findRequiredViewAsType(source, R.id.ll_order_floating, "field 'llOrderFloating'", LinearLayout.class);
    target.mPullView = Utils.findRequiredViewAsType(source, R.id.pullView, "field 'mPullView'", RecyclerView.class);
    target.ivFlFloating = Utils.findRequiredViewAsType(source, R.id.iv_fl_floating, "field 'ivFlFloating'", ImageView.class);
    target.ivPxFloating = Utils.findRequiredViewAsType(source, R.id.iv_px_floating, "field 'ivPxFloating'", ImageView.class);
    // Fetched once as a plain View so the same instance is both cast into the typed field and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.li_layout_fl_floating, "field 'liLayoutFlFloating' and method 'onClick'");
    target.liLayoutFlFloating = Utils.castView(view, R.id.li_layout_fl_floating, "field 'liLayoutFlFloating'", LinearLayout.class);
    liLayoutFlFloatingView = view;
    // The debouncing listener suppresses rapid repeat clicks before delegating, so onClick is not
    // run twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_layout_px_floating, "field 'liLayoutPxFloating' and method 'onClick'");
    target.liLayoutPxFloating = Utils.castView(view, R.id.li_layout_px_floating, "field 'liLayoutPxFloating'", LinearLayout.class);
    liLayoutPxFloatingView = view;
    // Both floating layouts share the target's single onClick, which must tell them apart by the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mywebview = Utils.findRequiredViewAsType(source, R.id.mywebview, "field 'mywebview'", WebView.class);
    target.horizontalProgressBar = Utils.findRequiredViewAsType(source, R.id.pb, "field 'horizontalProgressBar'", AbHorizontalProgressBar.class);
    target.frListview = Utils.findRequiredViewAsType(source, R.id.features, "field 'frListview'", RelativeLayout.class);
    target.liWebview = Utils.findRequiredViewAsType(source, R.id.li_web, "field 'liWebview'", LinearLayout.class);
    // Left as a plain View with no cast, so any view type under this id is accepted.
    target.progress_bar = Utils.findRequiredView(source, R.id.progress_bar, "field 'progress_bar'");
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.toplayoutview = Utils.findRequiredViewAsType(source, R.id.toplayoutview, "field 'toplayoutview'", RelativeLayout.class);
    target.mTopRecyclerview = Utils.findRequiredViewAsType(source, R.id.top_recyclerview, "field 'mTopRecyclerview'", RecyclerView.class);
    target.springview = Utils.findRequiredViewAsType(source, R.id.springview, "field 'springview'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target to a local and nulling the field first makes a second call fail fast with
    // an exception instead of writing to a cleared object.
    BaseBstListFM target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFlFloating = null;
    target.tvPxFloating = null;
    target.llOrderFloating = null;
    target.mPullView = null;
    target.ivFlFloating = null;
    target.ivPxFloating = null;
    target.liLayoutFlFloating = null;
    target.liLayoutPxFloating = null;
    target.mywebview = null;
    target.horizontalProgressBar = null;
    target.frListview = null;
    target.liWebview = null;
    target.progress_bar = null;
    target.tvNodata = null;
    target.toplayoutview = null;
    target.mTopRecyclerview = null;
    target.springview = null;

    // Listeners are removed last, through the retained views, because the target's fields no
    // longer point at them.
    liLayoutFlFloatingView.setOnClickListener(null);
    liLayoutFlFloatingView = null;
    liLayoutPxFloatingView.setOnClickListener(null);
    liLayoutPxFloatingView = null;
  }
}
