/*
 * Connects the activity's fields to views in its layout and routes clicks on the follow button and
 * the back-to-top image to the activity's onClick through debouncing listeners. Each lookup is
 * required, so a layout without one of these ids fails during binding. unbind clears the fields
 * and listeners, and only one call is allowed.
 */
package com.lansator.sportsapp.biz.fragment.expertpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.pull.SpringView;

public class ExpertLiveinfoActivity_ViewBinding implements Unbinder {
  private ExpertLiveinfoActivity target;

  private View rlAttentionView;

  private View imagTopView;

  @UiThread
  public ExpertLiveinfoActivity_ViewBinding(ExpertLiveinfoActivity target) {
    // Searches the window's decor view, so it has to run after setContentView, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpertLiveinfoActivity_ViewBinding(final ExpertLiveinfoActivity target, View source) {
    this.target = target;

    View view;
    target.mReView = Utils.findRequiredViewAsType(source, R.id.m_re_view, "field 'mReView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_attention, "field 'rlAttention' and method 'onClick'");
    target.rlAttention = Utils.castView(view, R.id.rl_attention, "field 'rlAttention'", RelativeLayout.class);
    rlAttentionView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive too close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imag_top, "field 'imag_top' and method 'onClick'");
    target.imag_top = Utils.castView(view, R.id.imag_top, "field 'imag_top'", ImageView.class);
    imagTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", ImageView.class);
    target.MyPtr = Utils.findRequiredViewAsType(source, R.id.MyPtr, "field 'MyPtr'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertLiveinfoActivity target = this.target;
    // target is cleared before the fields, so a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReView = null;
    target.rlAttention = null;
    target.tvAttention = null;
    target.imag_top = null;
    target.view = null;
    target.MyPtr = null;

    // Listeners are detached from the kept views so they stop referring to the activity.
    rlAttentionView.setOnClickListener(null);
    rlAttentionView = null;
    imagTopView.setOnClickListener(null);
    imagTopView = null;
  }
}
