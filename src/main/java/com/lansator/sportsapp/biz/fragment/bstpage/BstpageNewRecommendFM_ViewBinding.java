/*
 * Binds the fragment's own layout views into its fields and connects the two floating filter
 * buttons to the fragment's onClick. The constructor looks up each view by id, and unbind nulls
 * the fields and removes the click listeners it added. The header-row views are bound separately
 * through HeadViewHolder.
 */
package com.lansator.sportsapp.biz.fragment.bstpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.R;

public class BstpageNewRecommendFM_ViewBinding<T extends BstpageNewRecommendFM> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listeners it installed.
   */
  private View flFloatingView;

  private View pxFloatingView;

  /**
   * Any missing id or mismatched view type makes the lookup throw, so
   * fragment_bstpage_new_recommend must contain every id used here.
   */
  @UiThread
  public BstpageNewRecommendFM_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_new_recommend, "field 'mListView'", ListView.class);
    target.tvFlFloating = Utils.findRequiredViewAsType(source, R.id.tv_fl_floating, "field 'tvFlFloating'", TextView.class);
    target.ivFlFloating = Utils.findRequiredViewAsType(source, R.id.iv_fl_floating, "field 'ivFlFloating'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.li_layout_fl_floating, "field 'liLayoutFlFloating' and method 'onClick'");
    target.liLayoutFlFloating = Utils.castView(view, R.id.li_layout_fl_floating, "field 'liLayoutFlFloating'", LinearLayout.class);
    flFloatingView = view;
    // The debouncing listener suppresses rapid repeat clicks and passes the tapped view on to
    // onClick, which reads its id to choose a popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPxFloating = Utils.findRequiredViewAsType(source, R.id.tv_px_floating, "field 'tvPxFloating'", TextView.class);
    target.ivPxFloating = Utils.findRequiredViewAsType(source, R.id.iv_px_floating, "field 'ivPxFloating'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.li_layout_px_floating, "field 'liLayoutPxFloating' and method 'onClick'");
    target.liLayoutPxFloating = Utils.castView(view, R.id.li_layout_px_floating, "field 'liLayoutPxFloating'", LinearLayout.class);
    pxFloatingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llOrderFloating = Utils.findRequiredViewAsType(source, R.id.ll_order_floating, "field 'llOrderFloating'", LinearLayout.class);
    target.ivNullData = Utils.findRequiredViewAsType(source, R.id.iv_nulldata, "field 'ivNullData'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListView = null;
    target.tvFlFloating = null;
    target.ivFlFloating = null;
    target.liLayoutFlFloating = null;
    target.tvPxFloating = null;
    target.ivPxFloating = null;
    target.liLayoutPxFloating = null;
    target.llOrderFloating = null;
    target.ivNullData = null;

    // Detaching the listeners stops a later click from calling into the fragment after unbinding.
    flFloatingView.setOnClickListener(null);
    flFloatingView = null;
    pxFloatingView.setOnClickListener(null);
    pxFloatingView = null;

    this.target = null;
  }
}
