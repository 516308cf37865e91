/*
 * Connects AskDetailActivity's recycler view, input text and send button to its fields, and sends
 * clicks on the last two to its onClick. The one-argument constructor looks the views up under the
 * window's decor view. unbind clears the fields and listeners and works only once.
 */
package com.lansator.sportsapp.biz.ask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class AskDetailActivity_ViewBinding implements Unbinder {
  private AskDetailActivity target;

  private View inputTvView;

  private View sendBtnView;

  @UiThread
  public AskDetailActivity_ViewBinding(AskDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AskDetailActivity_ViewBinding(final AskDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout, using the quoted text to name the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.ask_detail_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ask_detail_input_tv, "field 'mInputTv' and method 'onClick'");
    target.mInputTv = Utils.castView(view, R.id.ask_detail_input_tv, "field 'mInputTv'", TextView.class);
    inputTvView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ask_detail_send_btn, "field 'mSendBtn' and method 'onClick'");
    target.mSendBtn = Utils.castView(view, R.id.ask_detail_send_btn, "field 'mSendBtn'", Button.class);
    sendBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AskDetailActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mInputTv = null;
    target.mSendBtn = null;

    // Removing the listeners drops their references to the activity.
    inputTvView.setOnClickListener(null);
    inputTvView = null;
    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
  }
}
