/*
 * Connects the fragment's annotated fields to views found under the given root and routes clicks
 * on the to-latest button to onViewClicked through a debouncing listener. Each required lookup
 * throws if its id is missing or the view has the wrong type, naming the field in the message.
 * unbind clears the same fields and the click listener, and it works only once; a second call
 * throws IllegalStateException.
 */
package com.lansator.bst.biz.homescore.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ScoreChatFragment_ViewBinding implements Unbinder {
  private ScoreChatFragment target;

  /**
   * Kept so unbind can remove the click listener from this same view after the fragment's
   * mToBottomTv field has been cleared.
   */
  private View toBottomView;

  @UiThread
  public ScoreChatFragment_ViewBinding(final ScoreChatFragment target, View source) {
    this.target = target;

    View view;
    target.mMarqueeTv = Utils.findRequiredViewAsType(source, R.id.marquee_tv, "field 'mMarqueeTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.chat_rv, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dk_chat_room_to_bottom_tv, "field 'mToBottomTv' and method 'onViewClicked'");
    target.mToBottomTv = Utils.castView(view, R.id.dk_chat_room_to_bottom_tv, "field 'mToBottomTv'", TextView.class);
    toBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mPropRv = Utils.findRequiredViewAsType(source, R.id.show_prop_rv, "field 'mPropRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreChatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMarqueeTv = null;
    target.mRecyclerView = null;
    target.mToBottomTv = null;
    target.mPropRv = null;

    toBottomView.setOnClickListener(null);
    toBottomView = null;
  }
}
