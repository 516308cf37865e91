/*
 * Fills the fragment's annotated view fields from the inflated layout and sends book_ask_tv clicks
 * to the fragment's onClick through a debouncing listener. unbind undoes this: it clears those
 * fields and the listener, and it may be called only once.
 */
package com.lansator.sportsapp.biz.ask.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.lansator.bstapplib.R;

public class AskExpertFM_ViewBinding implements Unbinder {
  private AskExpertFM target;

  private View bookAskTvView;

  @UiThread
  public AskExpertFM_ViewBinding(final AskExpertFM target, View source) {
    this.target = target;

    View view;
    // The required lookups fail at once if the layout lacks the id or the view has the wrong type,
    // so a layout change surfaces here.
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", IRecyclerView.class);
    target.selectExpertCountTv = Utils.findRequiredViewAsType(source, R.id.select_expert_count_tv, "field 'selectExpertCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.book_ask_tv, "field 'bookAskTv' and method 'onClick'");
    target.bookAskTv = Utils.castView(view, R.id.book_ask_tv, "field 'bookAskTv'", TextView.class);
    // Kept only so that unbind can remove the click listener after the fragment's own field has
    // been cleared.
    bookAskTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bottomLl = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottomLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AskExpertFM target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLl = null;
    target.recyclerView = null;
    target.selectExpertCountTv = null;
    target.bookAskTv = null;
    target.bottomLl = null;

    bookAskTvView.setOnClickListener(null);
    bookAskTvView = null;
  }
}
