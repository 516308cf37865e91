/*
 * Connects QiQiPlayActivity's share text, title text and web view fields, and routes share and
 * back taps to its onClick through debouncing listeners. The one-argument constructor searches the
 * window's decor view, so the layout must already be inflated. unbind nulls the three fields and
 * both listeners and may be called once; a repeat throws IllegalStateException.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class QiQiPlayActivity_ViewBinding implements Unbinder {
  private QiQiPlayActivity target;

  private View actionShareView;

  private View backView;

  @UiThread
  public QiQiPlayActivity_ViewBinding(QiQiPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QiQiPlayActivity_ViewBinding(final QiQiPlayActivity target, View source) {
    this.target = target;

    View view;
    // The share view is both a field and a click target, so it is found once and then cast;
    // castView throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.action_share_tv, "field 'actionShareTv' and method 'onClick'");
    target.actionShareTv = Utils.castView(view, R.id.action_share_tv, "field 'actionShareTv'", TextView.class);
    actionShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both lookups throw when the id is absent or the view has the wrong type, and the quoted
    // field name appears in that error.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    // The back icon is not stored on the activity; only its listener is set, and backView lets
    // unbind remove it.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backView = view;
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
    QiQiPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the views makes a second unbind hit the guard above.
    this.target = null;

    target.actionShareTv = null;
    target.titleTv = null;
    target.webView = null;

    actionShareView.setOnClickListener(null);
    actionShareView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
