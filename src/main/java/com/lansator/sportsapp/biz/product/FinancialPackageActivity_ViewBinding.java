/*
 * Binds FinancialPackageActivity's views for ButterKnife: it assigns the title TextView and the
 * image view, and gives the back view a debounced click listener that calls OnClick. unbind clears
 * those fields and the listener and may run only once.
 */
package com.lansator.sportsapp.biz.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class FinancialPackageActivity_ViewBinding implements Unbinder {
  private FinancialPackageActivity target;

  private View backView;

  @UiThread
  public FinancialPackageActivity_ViewBinding(FinancialPackageActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinancialPackageActivity_ViewBinding(final FinancialPackageActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing or has a different type, and the message names the
    // field.
    target.mTopTetle = Utils.findRequiredViewAsType(source, R.id.top_tetle, "field 'mTopTetle'", TextView.class);
    target.financial_ll_view = Utils.findRequiredViewAsType(source, R.id.financial_ll_view, "field 'financial_ll_view'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back_tv, "method 'OnClick'");
    backView = view;
    // Debouncing ignores a second click that arrives right after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FinancialPackageActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTetle = null;
    target.financial_ll_view = null;

    // Removing the listener drops the back view's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
