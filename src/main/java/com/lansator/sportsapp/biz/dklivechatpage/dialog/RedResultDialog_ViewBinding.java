/*
 * Binds RedResultDialog's views and click handlers to a given root view and releases them again.
 * The constructor looks up the four display views by id, cast to their types, and attaches
 * debounced listeners to the two navigation buttons; those listeners forward to target.onClick.
 * unbind clears the dialog's fields, removes the listeners and drops its own references. Bindings
 * can be cleared only once.
 */
package com.lansator.sportsapp.biz.dklivechatpage.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class RedResultDialog_ViewBinding implements Unbinder {
  private RedResultDialog target;

  /**
   * The two button views are kept only so that unbind can remove their listeners.
   */
  private View toCrazyView;

  private View toBkView;

  @UiThread
  public RedResultDialog_ViewBinding(final RedResultDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an id is missing from the layout, naming the field in its
    // message.
    target.mMoneyTv = Utils.findRequiredViewAsType(source, R.id.dk_red_result_money_tv, "field 'mMoneyTv'", TextView.class);
    target.mSuccessLayout = Utils.findRequiredViewAsType(source, R.id.dk_red_result_success_layout, "field 'mSuccessLayout'", LinearLayout.class);
    target.mFailIv = Utils.findRequiredViewAsType(source, R.id.dk_red_result_fail_iv, "field 'mFailIv'", ImageView.class);
    target.mStatusIv = Utils.findRequiredViewAsType(source, R.id.dk_red_result_status_iv, "field 'mStatusIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.dk_red_result_to_crazy_iv, "method 'onClick'");
    toCrazyView = view;
    // The debouncing listener filters rapid repeat clicks, so onClick is not run twice for one
    // quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dk_red_result_to_bk_iv, "method 'onClick'");
    toBkView = view;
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
    RedResultDialog target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMoneyTv = null;
    target.mSuccessLayout = null;
    target.mFailIv = null;
    target.mStatusIv = null;

    // Removing the listeners stops the button views from reaching the dialog after unbinding.
    toCrazyView.setOnClickListener(null);
    toCrazyView = null;
    toBkView.setOnClickListener(null);
    toBkView = null;
  }
}
