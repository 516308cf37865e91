/*
 * Connects GrabSuccessDialog to its layout: it finds the phone text view and the confirm button,
 * failing if either is missing, and sends button clicks to the dialog's onClick through a
 * debouncing listener. unbind clears both and may be called only once.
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
 * Desction:抢购成功
 */
public class GrabSuccessDialog_ViewBinding implements Unbinder {
    private GrabSuccessDialog target;

    /**
     * Kept so unbind can remove its click listener.
     */
    private View positiveView;

    @UiThread
    public GrabSuccessDialog_ViewBinding(final GrabSuccessDialog target, View source) {
        this.target = target;

        View view;
        target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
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
        GrabSuccessDialog target = this.target;
        // Calling unbind twice throws, because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.phoneTv = null;

        positiveView.setOnClickListener(null);
        positiveView = null;
    }
}
