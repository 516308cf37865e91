/*
 * Binds QuestionDetailActivity's list, input text view and send button by id into its fields.
 * Clicks on the latter two go to target.onClick through debouncing listeners. unbind nulls the
 * fields, removes the listeners and may run only once.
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

public class QuestionDetailActivity_ViewBinding implements Unbinder {
  private QuestionDetailActivity target;

  private View inputTvView;

  private View sendBtnView;

  @UiThread
  public QuestionDetailActivity_ViewBinding(QuestionDetailActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionDetailActivity_ViewBinding(final QuestionDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.ask_detail_list, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ask_detail_input_tv, "field 'mInputTv' and method 'onClick'");
    target.mInputTv = Utils.castView(view, R.id.ask_detail_input_tv, "field 'mInputTv'", TextView.class);
    inputTvView = view;
    // The debouncing listener drops quick repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ask_detail_send_btn, "field 'mSendBtn' and method 'onClick'");
    target.mSendBtn = Utils.castView(view, R.id.ask_detail_send_btn, "field 'mSendBtn'", Button.class);
    sendBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionDetailActivity target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mInputTv = null;
    target.mSendBtn = null;

    // Removing the listeners stops the views from keeping a reference to the activity.
    inputTvView.setOnClickListener(null);
    inputTvView = null;
    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
  }
}
