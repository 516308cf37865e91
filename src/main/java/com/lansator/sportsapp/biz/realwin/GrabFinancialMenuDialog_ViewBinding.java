/*
 * Connects GrabFinancialMenuDialog to its inflated layout. The constructor finds the content text
 * view and both buttons, and fails if any of them is missing; it sends clicks on both buttons to
 * the dialog's onClick through debouncing listeners. unbind clears the field and the listeners,
 * and may run only once.
 */
package com.lansator.sportsapp.biz.realwin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

/**
 * 抢购理财套餐弹框
 */
public class GrabFinancialMenuDialog_ViewBinding implements Unbinder {
    private GrabFinancialMenuDialog target;

    /**
     * Button references are kept so unbind can detach their listeners.
     */
    private View cancelView;
    private View positiveView;

    @UiThread
    public GrabFinancialMenuDialog_ViewBinding(final GrabFinancialMenuDialog target, View source) {
        this.target = target;

        View view;
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onClick'");
        cancelView = view;
        // The debouncing listener filters quick repeat clicks before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.positive_tv, "method 'onClick'");
        positiveView = view;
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
        GrabFinancialMenuDialog target = this.target;
        // A second unbind throws, because target is cleared on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentTv = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        positiveView.setOnClickListener(null);
        positiveView = null;
    }
}
