/*
 * Connects an ApplyCashTipDialog to its layout. The constructor looks up seven views under a given
 * root, stores them in the dialog's fields, and routes clicks on the negative and positive buttons
 * to the dialog's onClick. The two button views are also kept here so that unbind can detach their
 * listeners. unbind may be called only once per instance, and afterwards the dialog's view fields
 * are null.
 */
package com.lansator.sportsapp.biz.bstpage.cash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ApplyCashTipDialog_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which treats a null value as a sign that it has
     * already run.
     */
    private ApplyCashTipDialog target;

    private View positiveBtnView;
    private View negativeBtnView;

    @UiThread
    public ApplyCashTipDialog_ViewBinding(final ApplyCashTipDialog target, View source) {
        this.target = target;

        // Each lookup throws if no view with that id exists under source, and the quoted text
        // names the field in that error.
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.apply_cash_dialog_title_tv, "field 'mTitleTv'", TextView.class);
        target.mTitleDividerView = Utils.findRequiredView(source, R.id.apply_cash_dialog_title_divider_view, "field 'mTitleDividerView'");
        target.mHighLightTv = Utils.findRequiredViewAsType(source, R.id.apply_cash_dialog_high_light_tv, "field 'mHighLightTv'", TextView.class);
        target.mContentTv = Utils.findRequiredViewAsType(source, R.id.apply_cash_dialog_content_tv, "field 'mContentTv'", TextView.class);
        negativeBtnView = Utils.findRequiredView(source, R.id.apply_cash_dialog_negative_btn, "field 'mNegativeBtn' and method 'onClick'");
        // castView throws if the view found is not a Button, so the layout must use a Button or a
        // subclass for this id.
        target.mNegativeBtn = Utils.castView(negativeBtnView, R.id.apply_cash_dialog_negative_btn, "field 'mNegativeBtn'", Button.class);
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a fast double tap does not reach onClick twice.
        negativeBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mBtnDivider = Utils.findRequiredView(source, R.id.apply_cash_dialog_btn_divider, "field 'mBtnDivider'");
        positiveBtnView = Utils.findRequiredView(source, R.id.apply_cash_dialog_positive_btn, "field 'mPositiveBtn' and method 'onClick'");
        target.mPositiveBtn = Utils.castView(positiveBtnView, R.id.apply_cash_dialog_positive_btn, "field 'mPositiveBtn'", Button.class);
        positiveBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyCashTipDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTv = null;
        target.mTitleDividerView = null;
        target.mHighLightTv = null;
        target.mContentTv = null;
        target.mNegativeBtn = null;
        target.mBtnDivider = null;
        target.mPositiveBtn = null;

        // Listeners are removed before the references are dropped so the buttons can no longer
        // call into a dialog whose view fields are now null.
        negativeBtnView.setOnClickListener(null);
        negativeBtnView = null;
        positiveBtnView.setOnClickListener(null);
        positiveBtnView = null;
    }
}
