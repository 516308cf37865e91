/*
 * Connects ReportDialogFragment's seven view fields to the dialog layout and sends taps on the
 * close and offer buttons to its onClick. Each button is looked up once, then cast to its field
 * type, and the same View is kept so unbind can remove its listener. unbind clears every field and
 * both listeners, and it may run only once.
 */
package com.lansator.sportsapp.biz.promotionpage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ReportDialogFragment_ViewBinding implements Unbinder {
    private ReportDialogFragment target;

    private View closeBtnView;
    private View offerBtnView;

    @UiThread
    public ReportDialogFragment_ViewBinding(final ReportDialogFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.report_dialog_close_btn, "field 'mCloseBtn' and method 'onClick'");
        target.mCloseBtn = Utils.castView(view, R.id.report_dialog_close_btn, "field 'mCloseBtn'", ImageButton.class);
        closeBtnView = view;
        // Debounced, so a fast double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mWinRateTv = Utils.findRequiredViewAsType(source, R.id.report_dialog_win_rate_tv, "field 'mWinRateTv'", TextView.class);
        target.mWinCountTv = Utils.findRequiredViewAsType(source, R.id.report_dialog_win_count_tv, "field 'mWinCountTv'", TextView.class);
        target.mWinCountDivider = Utils.findRequiredView(source, R.id.report_dialog_win_count_divider, "field 'mWinCountDivider'");
        target.mScoreTv = Utils.findRequiredViewAsType(source, R.id.report_dialog_score_tv, "field 'mScoreTv'", TextView.class);
        // Same lookup-then-cast steps as the close button, with the view kept for unbind.
        view = Utils.findRequiredView(source, R.id.report_dialog_offer_btn, "field 'mOfferBtn' and method 'onClick'");
        target.mOfferBtn = Utils.castView(view, R.id.report_dialog_offer_btn, "field 'mOfferBtn'", Button.class);
        offerBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mWinCountLayout = Utils.findRequiredViewAsType(source, R.id.report_dialog_win_count_layout, "field 'mWinCountLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReportDialogFragment target = this.target;
        // A null target marks a finished unbind, and calling again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCloseBtn = null;
        target.mWinRateTv = null;
        target.mWinCountTv = null;
        target.mWinCountDivider = null;
        target.mScoreTv = null;
        target.mOfferBtn = null;
        target.mWinCountLayout = null;

        // Removing the listeners stops the released buttons from calling back into the fragment.
        closeBtnView.setOnClickListener(null);
        closeBtnView = null;
        offerBtnView.setOnClickListener(null);
        offerBtnView = null;

    }

}
