/*
 * Binding class that ButterKnife.bind(this, view) uses for WorldCupDataScheduleFragment. The
 * constructor finds the four views by id, casts them into the fragment's fields and routes clicks
 * on the three text buttons to onViewClicked. unbind undoes all of it, so the fragment stops
 * holding views and the views no longer reach the fragment through their listeners.
 */
package com.lansator.bst.biz.worldCup.data.schedule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class WorldCupDataScheduleFragment_ViewBinding implements Unbinder {
  private WorldCupDataScheduleFragment target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the fragment's
   * fields are cleared.
   */
  private View previousTvView;
  private View filterTvView;
  private View nextTvView;

  @UiThread
  public WorldCupDataScheduleFragment_ViewBinding(final WorldCupDataScheduleFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.previous_tv, "field 'mPreviousTv' and method 'onViewClicked'");
    target.mPreviousTv = Utils.castView(view, R.id.previous_tv, "field 'mPreviousTv'", TextView.class);
    previousTvView = view;
    // The debouncing listener filters out rapid repeat clicks, so a quick double tap on previous
    // or next does not step twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_tv, "field 'mFilterTv' and method 'onViewClicked'");
    target.mFilterTv = Utils.castView(view, R.id.filter_tv, "field 'mFilterTv'", TextView.class);
    filterTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_tv, "field 'mNextTv' and method 'onViewClicked'");
    target.mNextTv = Utils.castView(view, R.id.next_tv, "field 'mNextTv'", TextView.class);
    nextTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list only needs a typed lookup, because it has no click binding to remove later.
    target.mListRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'mListRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorldCupDataScheduleFragment target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPreviousTv = null;
    target.mFilterTv = null;
    target.mNextTv = null;
    target.mListRv = null;

    previousTvView.setOnClickListener(null);
    previousTvView = null;
    filterTvView.setOnClickListener(null);
    filterTvView = null;
    nextTvView.setOnClickListener(null);
    nextTvView = null;
  }
}
