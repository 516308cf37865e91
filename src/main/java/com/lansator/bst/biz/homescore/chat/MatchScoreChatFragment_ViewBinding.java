/*
 * ButterKnife binding for MatchScoreChatFragment. It assigns the five bound views from the wrapped
 * root and routes the love and guess buttons to onViewClick, keeping both buttons so unbind can
 * detach their listeners. unbind nulls every field it set and throws if called again.
 */
package com.lansator.bst.biz.homescore.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PeriscopeLayout;

public class MatchScoreChatFragment_ViewBinding implements Unbinder {
  private MatchScoreChatFragment target;

  private View loveIvView;

  private View guessIvView;

  @UiThread
  public MatchScoreChatFragment_ViewBinding(final MatchScoreChatFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout has no view with that id or the view has another type, so
    // the fragment layout must contain all five.
    target.mChatInputLayout = Utils.findRequiredViewAsType(source, R.id.chat_input_layout, "field 'mChatInputLayout'", FrameLayout.class);
    target.mMarqueeTv = Utils.findRequiredViewAsType(source, R.id.marquee_tv, "field 'mMarqueeTv'", TextView.class);
    target.mToBottomTv = Utils.findRequiredViewAsType(source, R.id.dk_chat_room_to_bottom_tv, "field 'mToBottomTv'", TextView.class);
    target.mPropRv = Utils.findRequiredViewAsType(source, R.id.show_prop_rv, "field 'mPropRv'", RecyclerView.class);
    target.mPeriscopeLayout = Utils.findRequiredViewAsType(source, R.id.periscope_layout, "field 'mPeriscopeLayout'", PeriscopeLayout.class);
    view = Utils.findRequiredView(source, R.id.love_iv, "method 'onViewClick'");
    loveIvView = view;
    // Debouncing drops further clicks on either button until the main thread re-enables them, so a
    // double tap refreshes the presenter once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.guess_iv, "method 'onViewClick'");
    guessIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchScoreChatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChatInputLayout = null;
    target.mMarqueeTv = null;
    target.mToBottomTv = null;
    target.mPropRv = null;
    target.mPeriscopeLayout = null;

    // Listeners are removed before the references are dropped, so the buttons no longer call into
    // the fragment after unbind.
    loveIvView.setOnClickListener(null);
    loveIvView = null;
    guessIvView.setOnClickListener(null);
    guessIvView = null;
  }
}
