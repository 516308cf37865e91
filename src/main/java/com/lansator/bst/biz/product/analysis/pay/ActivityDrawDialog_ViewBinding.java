/*
 * Binds ActivityDrawDialog's annotated fields and click handler to views inside a given root view,
 * and clears them again. The constructor looks up each required view by id and fails with the
 * quoted description if it is missing or of the wrong type. It routes clicks on the again and
 * close views to onViewClicked through debouncing listeners. unbind nulls the fields and detaches
 * those listeners, and may run only once.
 */
package com.lansator.bst.biz.product.analysis.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ActivityDrawDialog_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, so a second unbind call finds it null and throws.
     */
    private ActivityDrawDialog target;

    /**
     * Kept only so unbind can remove their click listeners.
     */
    private View againView;
    private View closeView;

    @UiThread
    public ActivityDrawDialog_ViewBinding(final ActivityDrawDialog target, View source) {
        this.target = target;

        View view;
        target.mCountTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'mCountTv'", TextView.class);
        // again_tv is both a field and a click source, so it is found once as a plain View and
        // then cast for the field.
        view = Utils.findRequiredView(source, R.id.again_tv, "field 'mAgainTv' and method 'onViewClicked'");
        target.mAgainTv = Utils.castView(view, R.id.again_tv, "field 'mAgainTv'", TextView.class);
        againView = view;
        // ButterKnife's debouncing listener ignores clicks that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv'", TextView.class);
        target.mGiftRv = Utils.findRequiredViewAsType(source, R.id.gift_rv, "field 'mGiftRv'", RecyclerView.class);
        target.mContentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'mContentLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.close_iv, "method 'onViewClicked'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityDrawDialog target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCountTv = null;
        target.mAgainTv = null;
        target.mDescTv = null;
        target.mGiftRv = null;
        target.mContentLl = null;

        // Removing the listeners drops the views' references to the dialog.
        againView.setOnClickListener(null);
        againView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
