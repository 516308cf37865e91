/*
 * Binds the bet dialog's views to its fields and sends clicks on six of them to the dialog's
 * onClick. The constructor resolves each id under the given root, casts it and attaches a
 * debounced listener. unbind nulls those fields and detaches the six listeners, and it may run
 * only once.
 */
package com.lansator.sportsapp.biz.ballkingpage.dialog;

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

public class MatchGuessBetDialog_ViewBinding implements Unbinder {
    /**
     * Dialog being bound; null after unbind, which is how a repeated unbind is detected.
     */
    private MatchGuessBetDialog target;

    /**
     * Kept only so unbind can remove each listener; the sure button has no dialog field, so its
     * entry here is its only reference.
     */
    private View matchGuessBetScore1TvView;
    private View matchGuessBetScore2TvView;
    private View matchGuessBetScore3TvView;
    private View matchGuessBetOtherTvView;
    private View matchGuessBetCommitBtnView;
    private View matchGuessBetSureBtnView;

    @UiThread
    public MatchGuessBetDialog_ViewBinding(final MatchGuessBetDialog target, View source) {
        this.target = target;

        View view;
        target.mMatchTv = Utils.findRequiredViewAsType(source, R.id.match_guess_bet_match_tv, "field 'mMatchTv'", TextView.class);
        // The same score ids are bound in the match-guess activity, where this layout id fills
        // mBetScoreLayout, so renaming one of these ids affects both bindings.
        target.mScoreLayout = Utils.findRequiredViewAsType(source, R.id.match_guess_bet_score_layout, "field 'mScoreLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.match_guess_bet_score1_tv, "field 'mScore1Tv' and method 'onClick'");
        target.mScore1Tv = Utils.castView(view, R.id.match_guess_bet_score1_tv, "field 'mScore1Tv'", TextView.class);
        matchGuessBetScore1TvView = view;
        // The debounced listener ignores further debounced clicks until this one has been handled,
        // so a double tap on a score choice calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener here calls the same target.onClick, so the dialog tells the
                // choices apart by view id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.match_guess_bet_score2_tv, "field 'mScore2Tv' and method 'onClick'");
        target.mScore2Tv = Utils.castView(view, R.id.match_guess_bet_score2_tv, "field 'mScore2Tv'", TextView.class);
        matchGuessBetScore2TvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.match_guess_bet_score3_tv, "field 'mScore3Tv' and method 'onClick'");
        target.mScore3Tv = Utils.castView(view, R.id.match_guess_bet_score3_tv, "field 'mScore3Tv'", TextView.class);
        matchGuessBetScore3TvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.match_guess_bet_other_tv, "field 'mOtherTv' and method 'onClick'");
        target.mOtherTv = Utils.castView(view, R.id.match_guess_bet_other_tv, "field 'mOtherTv'", TextView.class);
        matchGuessBetOtherTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mInputLayout = Utils.findRequiredViewAsType(source, R.id.match_guess_bet_other_layout, "field 'mInputLayout'", LinearLayout.class);
        target.mLevelIv = Utils.findRequiredViewAsType(source, R.id.match_guess_bet_level_iv, "field 'mLevelIv'", ImageView.class);
        target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.match_guess_bet_price_tv, "field 'mPriceTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.match_guess_bet_commit_btn, "field 'mCommitBtn' and method 'onClick'");
        target.mCommitBtn = Utils.castView(view, R.id.match_guess_bet_commit_btn, "field 'mCommitBtn'", Button.class);
        matchGuessBetCommitBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mInputEdt = Utils.findRequiredViewAsType(source, R.id.match_guess_bet_input_edt, "field 'mInputEdt'", EditText.class);
        target.mBetScoreTv = Utils.findRequiredViewAsType(source, R.id.match_guess_bet_score_tv, "field 'mBetScoreTv'", TextView.class);
        // Bound only for its click; the dialog keeps no field for the sure button.
        view = Utils.findRequiredView(source, R.id.match_guess_bet_sure_btn, "method 'onClick'");
        matchGuessBetSureBtnView = view;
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
        // Nulls this.target before clearing, so a second call throws instead of clearing again.
        MatchGuessBetDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every view field the constructor assigned; the dialog must not use them after
        // unbind.
        target.mMatchTv = null;
        target.mScoreLayout = null;
        target.mScore1Tv = null;
        target.mScore2Tv = null;
        target.mScore3Tv = null;
        target.mOtherTv = null;
        target.mInputLayout = null;
        target.mLevelIv = null;
        target.mPriceTv = null;
        target.mCommitBtn = null;
        target.mInputEdt = null;
        target.mBetScoreTv = null;

        // Removing the listeners breaks the link from each view back to the dialog through the
        // captured target.
        matchGuessBetScore1TvView.setOnClickListener(null);
        matchGuessBetScore1TvView = null;
        matchGuessBetScore2TvView.setOnClickListener(null);
        matchGuessBetScore2TvView = null;
        matchGuessBetScore3TvView.setOnClickListener(null);
        matchGuessBetScore3TvView = null;
        matchGuessBetOtherTvView.setOnClickListener(null);
        matchGuessBetOtherTvView = null;
        matchGuessBetCommitBtnView.setOnClickListener(null);
        matchGuessBetCommitBtnView = null;
        matchGuessBetSureBtnView.setOnClickListener(null);
        matchGuessBetSureBtnView = null;
    }
}
