/*
 * Finds the back_iv view and routes its clicks to FinancialMenuActivity.onClick through a
 * debouncing listener. unbind detaches that listener and may run only once.
 */
package com.lansator.sportsapp.biz.ballkingpage.rankpage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class FinancialMenuActivity_ViewBinding implements Unbinder {
    private FinancialMenuActivity target;

    /**
     * The view is kept so unbind can remove the listener it was given.
     */
    private View backIvView;

    @UiThread
    public FinancialMenuActivity_ViewBinding(FinancialMenuActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FinancialMenuActivity_ViewBinding(final FinancialMenuActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
        backIvView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so several fast taps call finish
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared first, so a repeated unbind call throws at the check above.
        target = null;

        backIvView.setOnClickListener(null);
        backIvView = null;
    }
}
