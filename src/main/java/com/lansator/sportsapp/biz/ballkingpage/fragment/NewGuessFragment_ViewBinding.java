/*
 * Connects NewGuessFragment to its layout. It looks up the filter and sort text views, the
 * recycler view, the empty-tip text and the divider, and stores them in the fragment's fields.
 * Debounced clicks on the filter and sort views are routed to the fragment's onClick. unbind
 * clears those fields and listeners, and a second call throws.
 */
package com.lansator.sportsapp.biz.ballkingpage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class NewGuessFragment_ViewBinding implements Unbinder {
  private NewGuessFragment target;

  private View filterView;

  private View sortView;

  @UiThread
  public NewGuessFragment_ViewBinding(final NewGuessFragment target, View source) {
    this.target = target;

    View view;
    // One view serves as both a field and a click source, so it is looked up once and then cast.
    // Binding fails if the view is missing or is not a TextView.
    view = Utils.findRequiredView(source, R.id.new_guess_filter_tv, "field 'mFilterTv' and method 'onClick'");
    target.mFilterTv = Utils.castView(view, R.id.new_guess_filter_tv, "field 'mFilterTv'", TextView.class);
    // Kept so that unbind can detach the listener.
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_guess_sort_tv, "field 'mSortTv' and method 'onClick'");
    target.mSortTv = Utils.castView(view, R.id.new_guess_sort_tv, "field 'mSortTv'", TextView.class);
    sortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.new_guess_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyTipTv = Utils.findRequiredViewAsType(source, R.id.new_guess_empty_tip_tv, "field 'mEmptyTipTv'", TextView.class);
    target.mDividerView = Utils.findRequiredView(source, R.id.new_guess_divider_view, "field 'mDividerView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NewGuessFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFilterTv = null;
    target.mSortTv = null;
    target.mRecyclerView = null;
    target.mEmptyTipTv = null;
    target.mDividerView = null;

    // Clearing each listener releases the anonymous class's reference to the fragment.
    filterView.setOnClickListener(null);
    filterView = null;
    sortView.setOnClickListener(null);
    sortView = null;
  }
}
