/*
 * Wires the positive_tv view of a RewardResultFragment to its onClick(View) through a debouncing
 * listener and binds no fields. unbind() removes that listener and may be called only once.
 */
package com.lansator.sportsapp.biz.bstpage.redpkgpool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class RewardResultFragment_ViewBinding implements Unbinder {
    private RewardResultFragment target;

    /**
     * Kept so unbind() can detach the listener, which captures the fragment.
     */
    private View positiveTvView;

    @UiThread
    public RewardResultFragment_ViewBinding(final RewardResultFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.positive_tv, "method 'onClick'");
        positiveTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call finds target already null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        positiveTvView.setOnClickListener(null);
        positiveTvView = null;
    }
}
