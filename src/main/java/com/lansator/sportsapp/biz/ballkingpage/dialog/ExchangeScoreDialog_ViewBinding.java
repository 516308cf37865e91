/*
 * Connects the exchange dialog's fields and click handler to views inside the given root, and
 * releases them on unbind. Each lookup is required, so a layout missing one of these ids fails
 * during binding rather than later.
 */
package com.lansator.sportsapp.biz.ballkingpage.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ExchangeScoreDialog_ViewBinding implements Unbinder {
    private ExchangeScoreDialog target;

    /**
     * Kept so that unbind can detach the click listeners installed here.
     */
    private View negativeBtnView;
    private View positiveBtnView;
    private View rechargeTvView;

    @UiThread
    public ExchangeScoreDialog_ViewBinding(final ExchangeScoreDialog target, View source) {
        this.target = target;

        View view;
        target.mRemainTv = Utils.findRequiredViewAsType(source, R.id.exchange_score_remain_tv, "field 'mRemainTv'", TextView.class);
        target.mInputEdt = Utils.findRequiredViewAsType(source, R.id.exchange_score_input_edt, "field 'mInputEdt'", EditText.class);
        target.mTipsTv = Utils.findRequiredViewAsType(source, R.id.exchange_score_tips_tv, "field 'mTipsTv'", TextView.class);
        target.mRatioTv = Utils.findRequiredViewAsType(source, R.id.ratio_tv, "field 'mRatioTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.exchange_score_negative_btn, "method 'onClick'");
        negativeBtnView = view;
        // The debouncing listener drops a repeat tap that arrives before the next frame, so a
        // quick double tap is handled once. All three views route to the same onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.exchange_score_positive_btn, "method 'onClick'");
        positiveBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.recharge_tv, "method 'onClick'");
        rechargeTvView = view;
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
        ExchangeScoreDialog target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRemainTv = null;
        target.mInputEdt = null;
        target.mTipsTv = null;
        target.mRatioTv = null;

        // Removing the listeners stops the views from keeping a reference to the dialog after
        // unbinding.
        negativeBtnView.setOnClickListener(null);
        negativeBtnView = null;
        positiveBtnView.setOnClickListener(null);
        positiveBtnView = null;
        rechargeTvView.setOnClickListener(null);
        rechargeTvView = null;
    }
}
