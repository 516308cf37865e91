/*
 * Wires RefundFragment's views by id into its fields, and routes clicks on the reason label and
 * commit button to onViewClicked through DebouncingOnClickListener. unbind reverses all of it.
 * Each lookup throws if the view is missing or has the wrong type, and the quoted field or method
 * description goes into the message. The constructor must run before the fields are used, and
 * unbind may run only once.
 */
package com.lansator.bst.biz.refund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class RefundFragment_ViewBinding implements Unbinder {
    private RefundFragment target;

    /**
     * Kept so unbind can remove the click listeners set here.
     */
    private View reasonView;
    private View commitView;

    @UiThread
    public RefundFragment_ViewBinding(final RefundFragment target, View source) {
        this.target = target;

        View view;
        target.mAlipayEdt = Utils.findRequiredViewAsType(source, R.id.alipay_edt, "field 'mAlipayEdt'", EditText.class);
        target.mNameEdt = Utils.findRequiredViewAsType(source, R.id.name_edt, "field 'mNameEdt'", EditText.class);
        target.mMoneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'mMoneyTv'", TextView.class);
        // reason_tv is both a field and a click target, so it is found once, cast, and then given
        // the listener.
        view = Utils.findRequiredView(source, R.id.reason_tv, "field 'mReasonTv' and method 'onViewClicked'");
        target.mReasonTv = Utils.castView(view, R.id.reason_tv, "field 'mReasonTv'", TextView.class);
        reasonView = view;
        // The debouncing listener drops a second click fired in quick succession, so a fast double
        // tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mDescEdt = Utils.findRequiredViewAsType(source, R.id.desc_edt, "field 'mDescEdt'", EditText.class);
        target.mDescCountTv = Utils.findRequiredViewAsType(source, R.id.desc_count_tv, "field 'mDescCountTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.commit_btn, "method 'onViewClicked'");
        commitView = view;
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
        RefundFragment target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mAlipayEdt = null;
        target.mNameEdt = null;
        target.mMoneyTv = null;
        target.mReasonTv = null;
        target.mDescEdt = null;
        target.mDescCountTv = null;

        // Listeners are cleared so the views no longer reference the fragment.
        reasonView.setOnClickListener(null);
        reasonView = null;
        commitView.setOnClickListener(null);
        commitView = null;
    }
}
