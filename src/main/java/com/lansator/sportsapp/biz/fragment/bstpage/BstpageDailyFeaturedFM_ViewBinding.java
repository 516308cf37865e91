/*
 * Connects BstpageDailyFeaturedFM to its inflated layout. The constructor looks up the list, the
 * floating filter views and the empty-data image by id and stores them in the fragment. It then
 * attaches click listeners to the two floating filter rows that forward to the fragment's onClick.
 * unbind reverses all of this and can run only once.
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

public class BstpageDailyFeaturedFM_ViewBinding<T extends BstpageDailyFeaturedFM> implements Unbinder {
  protected T target;

  /**
   * The two clicked views are kept so that unbind can remove their listeners.
   */
  private View view2131624531;

  private View view2131624534;

  @UiThread
  public BstpageDailyFeaturedFM_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.dailyFeaturedListView = Utils.findRequiredViewAsType(source, R.id.lv_daily_featured, "field 'dailyFeaturedListView'", ListView.class);
    target.tvFlFloating = Utils.findRequiredViewAsType(source, R.id.tv_fl_floating, "field 'tvFlFloating'", TextView.class);
    target.llOrderFloating = Utils.findRequiredViewAsType(source, R.id.ll_order_floating, "field 'llOrderFloating'", LinearLayout.class);
    target.tvPxFloating = Utils.findRequiredViewAsType(source, R.id.tv_px_floating, "field 'tvPxFloating'", TextView.class);
    target.ivNullData = Utils.findRequiredViewAsType(source, R.id.iv_nulldata, "field 'ivNullData'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.li_layout_fl_floating, "method 'onClick'");
    view2131624531 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, then passes the
    // view to onClick, whose switch tells the two rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_layout_px_floating, "method 'onClick'");
    view2131624534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dailyFeaturedListView = null;
    target.tvFlFloating = null;
    target.llOrderFloating = null;
    target.tvPxFloating = null;
    target.ivNullData = null;

    // Clearing the listeners removes their hold on the fragment, which each anonymous listener
    // reaches through target.
    view2131624531.setOnClickListener(null);
    view2131624531 = null;
    view2131624534.setOnClickListener(null);
    view2131624534 = null;

    this.target = null;
  }
}
