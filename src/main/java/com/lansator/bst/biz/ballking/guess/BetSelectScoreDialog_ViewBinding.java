/*
 * Butter Knife binding for BetSelectScoreDialog. The constructor fills sixteen view fields of the
 * dialog from the source view. It also routes clicks on the three score options, the other option,
 * the sure button and the commit button to onViewClicked. unbind() nulls the fields and then
 * detaches the six click listeners. It may run only once, because a second call finds the target
 * cleared and throws.
 */
package com.lansator.bst.biz.ballking.guess;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class BetSelectScoreDialog_ViewBinding implements Unbinder {
    private BetSelectScoreDialog target;

    /**
     * The six clickable views are held here because unbind() nulls the dialog's own fields first
     * and still has to remove the listeners afterwards.
     */
    private View betScore1TvView;
    private View betScore2TvView;
    private View betScore3TvView;
    private View betOtherTvView;
    private View betSureBtnView;
    private View betCommitBtnView;

    /**
     * target is final so the anonymous listeners can capture it; they keep calling the dialog
     * until unbind() detaches them.
     */
    @UiThread
    public BetSelectScoreDialog_ViewBinding(final BetSelectScoreDialog target, View source) {
        this.target = target;

        View view;
        target.mBetMatchTv = Utils.findRequiredViewAsType(source, R.id.bet_match_tv, "field 'mBetMatchTv'", TextView.class);
        target.mBetScoreTv = Utils.findRequiredViewAsType(source, R.id.bet_score_tv, "field 'mBetScoreTv'", TextView.class);
        // The view is looked up once for both the field and the click binding, so a missing id
        // reports that both bindings failed.
        view = Utils.findRequiredView(source, R.id.bet_score1_tv, "field 'mScore1Tv' and method 'onViewClicked'");
        // castView checks that the found view is a TextView before storing it, and the same
        // untyped reference is kept for the listener.
        target.mScore1Tv = Utils.castView(view, R.id.bet_score1_tv, "field 'mScore1Tv'", TextView.class);
        betScore1TvView = view;
        // All six listeners call the same onViewClicked with the clicked view p0, which is what
        // tells them apart. Debouncing drops a second tap until the main thread re-enables clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bet_score2_tv, "field 'mScore2Tv' and method 'onViewClicked'");
        target.mScore2Tv = Utils.castView(view, R.id.bet_score2_tv, "field 'mScore2Tv'", TextView.class);
        betScore2TvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bet_score3_tv, "field 'mScore3Tv' and method 'onViewClicked'");
        target.mScore3Tv = Utils.castView(view, R.id.bet_score3_tv, "field 'mScore3Tv'", TextView.class);
        betScore3TvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bet_other_tv, "field 'mOtherTv' and method 'onViewClicked'");
        target.mOtherTv = Utils.castView(view, R.id.bet_other_tv, "field 'mOtherTv'", TextView.class);
        betOtherTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The sure button is cast to Button, not TextView; if the layout declares another class
        // here, castView throws.
        view = Utils.findRequiredView(source, R.id.bet_sure_btn, "field 'mBetSureBtn' and method 'onViewClicked'");
        target.mBetSureBtn = Utils.castView(view, R.id.bet_sure_btn, "field 'mBetSureBtn'", Button.class);
        betSureBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views bound only as fields get no listener, so they need no entry in the listener
        // cleanup.
        target.mScoreLayout = Utils.findRequiredViewAsType(source, R.id.bet_score_layout, "field 'mScoreLayout'", LinearLayout.class);
        target.mLevelIv = Utils.findRequiredViewAsType(source, R.id.score_level_iv, "field 'mLevelIv'", ImageView.class);
        target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.bet_price_tv, "field 'mPriceTv'", TextView.class);
        target.mMyScoreTv = Utils.findRequiredViewAsType(source, R.id.bet_my_score_tv, "field 'mMyScoreTv'", TextView.class);
        target.mGetScoreTitleTv = Utils.findRequiredViewAsType(source, R.id.bet_get_score_title_tv, "field 'mGetScoreTitleTv'", TextView.class);
        target.mGetScoreTv = Utils.findRequiredViewAsType(source, R.id.bet_get_score_tv, "field 'mGetScoreTv'", TextView.class);
        target.mInputLayout = Utils.findRequiredViewAsType(source, R.id.bet_input_layout, "field 'mInputLayout'", LinearLayout.class);
        // Lookups run in order, so the first missing view in this sequence is the one reported.
        view = Utils.findRequiredView(source, R.id.bet_commit_btn, "field 'mBetCommitBtn' and method 'onViewClicked'");
        target.mBetCommitBtn = Utils.castView(view, R.id.bet_commit_btn, "field 'mBetCommitBtn'", Button.class);
        betCommitBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mInputEdt = Utils.findRequiredViewAsType(source, R.id.bet_input_edt, "field 'mInputEdt'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BetSelectScoreDialog target = this.target;
        // Checked before anything is touched, so a repeated unbind() fails without nulling
        // anything twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the dialog's fields first drops its view references, so dialog code that reads
        // them afterwards gets null.
        target.mBetMatchTv = null;
        target.mBetScoreTv = null;
        target.mScore1Tv = null;
        target.mScore2Tv = null;
        target.mScore3Tv = null;
        target.mOtherTv = null;
        target.mBetSureBtn = null;
        target.mScoreLayout = null;
        target.mLevelIv = null;
        target.mPriceTv = null;
        target.mMyScoreTv = null;
        target.mGetScoreTitleTv = null;
        target.mGetScoreTv = null;
        target.mInputLayout = null;
        target.mBetCommitBtn = null;
        target.mInputEdt = null;

        // The kept references are used here because mScore1Tv and the others are already null at
        // this point.
        betScore1TvView.setOnClickListener(null);
        betScore1TvView = null;
        betScore2TvView.setOnClickListener(null);
        betScore2TvView = null;
        betScore3TvView.setOnClickListener(null);
        betScore3TvView = null;
        betOtherTvView.setOnClickListener(null);
        betOtherTvView = null;
        betSureBtnView.setOnClickListener(null);
        betSureBtnView = null;
        betCommitBtnView.setOnClickListener(null);
        betCommitBtnView = null;
    }
}
