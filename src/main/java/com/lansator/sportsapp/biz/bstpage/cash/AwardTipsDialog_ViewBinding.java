/*
 * Connects an AwardTipsDialog to its layout. The constructor finds eight views under a root view,
 * stores them in the dialog's fields, and sends clicks on the three amount views and the two
 * buttons to the dialog's single onClick, which tells them apart by view id. The five clickable
 * views are also held here so that unbind can remove their listeners. unbind then clears the
 * dialog's fields and may be called only once.
 */
package com.lansator.sportsapp.biz.bstpage.cash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class AwardTipsDialog_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind. A null value marks the bindings as already
     * cleared.
     */
    private AwardTipsDialog target;

    /**
     * Kept only for unbind, which still needs the views after the dialog's own fields have been
     * nulled.
     */
    private View amount1TvView;
    private View amount2TvView;
    private View amount3TvView;
    private View negativeBtnView;
    private View positiveBtnView;

    @UiThread
    public AwardTipsDialog_ViewBinding(final AwardTipsDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not a TextView, and the
        // quoted string names the field in that message.
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.award_tips_title_tv, "field 'mTitleTv'", TextView.class);
        target.mContentTv = Utils.findRequiredViewAsType(source, R.id.award_tips_content_tv, "field 'mContentTv'", TextView.class);
        // An amount view is both a field and a click source, so it is looked up once and then cast
        // rather than looked up twice.
        amount1TvView = Utils.findRequiredView(source, R.id.award_tips_amount1_tv, "field 'mAmount1Tv' and method 'onClick'");
        target.mAmount1Tv = Utils.castView(amount1TvView, R.id.award_tips_amount1_tv, "field 'mAmount1Tv'", TextView.class);
        // Each listener passes on the clicked view itself, so onClick sees the amount's id and
        // selectAmount can mark that exact view as selected.
        amount1TvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        amount2TvView = Utils.findRequiredView(source, R.id.award_tips_amount2_tv, "field 'mAmount2Tv' and method 'onClick'");
        target.mAmount2Tv = Utils.castView(amount2TvView, R.id.award_tips_amount2_tv, "field 'mAmount2Tv'", TextView.class);
        amount2TvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        amount3TvView = Utils.findRequiredView(source, R.id.award_tips_amount3_tv, "field 'mAmount3Tv' and method 'onClick'");
        target.mAmount3Tv = Utils.castView(amount3TvView, R.id.award_tips_amount3_tv, "field 'mAmount3Tv'", TextView.class);
        amount3TvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This layout is not clickable, so no separate view reference is kept for it.
        target.mAmountLayout = Utils.findRequiredViewAsType(source, R.id.award_tips_amount_layout, "field 'mAmountLayout'", LinearLayout.class);
        negativeBtnView = Utils.findRequiredView(source, R.id.award_tips_negative_btn, "field 'mNegativeBtn' and method 'onClick'");
        target.mNegativeBtn = Utils.castView(negativeBtnView, R.id.award_tips_negative_btn, "field 'mNegativeBtn'", Button.class);
        negativeBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        positiveBtnView = Utils.findRequiredView(source, R.id.award_tips_positive_btn, "field 'mPositiveBtn' and method 'onClick'");
        target.mPositiveBtn = Utils.castView(positiveBtnView, R.id.award_tips_positive_btn, "field 'mPositiveBtn'", Button.class);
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
        AwardTipsDialog target = this.target;
        // A second unbind fails with a clear message instead of running into the view fields that
        // were already nulled below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTv = null;
        target.mContentTv = null;
        target.mAmount1Tv = null;
        target.mAmount2Tv = null;
        target.mAmount3Tv = null;
        target.mAmountLayout = null;
        target.mNegativeBtn = null;
        target.mPositiveBtn = null;

        // Detaching the listeners stops later clicks from reaching a dialog whose view fields are
        // now null.
        amount1TvView.setOnClickListener(null);
        amount1TvView = null;
        amount2TvView.setOnClickListener(null);
        amount2TvView = null;
        amount3TvView.setOnClickListener(null);
        amount3TvView = null;
        negativeBtnView.setOnClickListener(null);
        negativeBtnView = null;
        positiveBtnView.setOnClickListener(null);
        positiveBtnView = null;
    }
}
