/*
 * Connects GuessBetFragment's annotated fields to views in the inflated layout and sends clicks on
 * six views to onViewClicked. The fragment's ButterKnife.bind call builds it and keeps it as the
 * Unbinder. unbind reverses the work: it clears the fragment's view fields, detaches the click
 * listeners and allows only one call.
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

public class GuessBetFragment_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, and unbind uses that null to reject a second call.
     */
    private GuessBetFragment target;

    /**
     * These six views are kept only so unbind can remove their click listeners later.
     */
    private View viewSureBtn;
    private View viewScore1;
    private View viewScore2;
    private View viewScore3;
    private View viewOther;
    private View viewCommit;

    @UiThread
    public GuessBetFragment_ViewBinding(final GuessBetFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws when the layout lacks the id or the view has a different
        // type; the quoted text names the field in that error.
        target.mInfoEdt = Utils.findRequiredViewAsType(source, R.id.info_edt, "field 'mInfoEdt'", EditText.class);
        target.mQuickInputTv = Utils.findRequiredViewAsType(source, R.id.quick_input_tv, "field 'mQuickInputTv'", TextView.class);
        target.mQuickLl = Utils.findRequiredViewAsType(source, R.id.quick_ll, "field 'mQuickLl'", LinearLayout.class);
        target.mLevelIv = Utils.findRequiredViewAsType(source, R.id.match_guess_level_iv, "field 'mLevelIv'", ImageView.class);
        target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.match_guess_price_tv, "field 'mPriceTv'", TextView.class);
        target.mBetScoreTv = Utils.findRequiredViewAsType(source, R.id.match_guess_bet_score_tv, "field 'mBetScoreTv'", TextView.class);
        // The click target is looked up once and then both cast into the field and given a
        // listener, which is why its message names the field and the method.
        view = Utils.findRequiredView(source, R.id.match_guess_bet_sure_btn, "field 'mBetSureBtn' and method 'onViewClicked'");
        target.mBetSureBtn = Utils.castView(view, R.id.match_guess_bet_sure_btn, "field 'mBetSureBtn'", Button.class);
        viewSureBtn = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous click's
        // posted re-enable has run, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The fragment wraps this root layout with its StatusLayoutManager in onViewCreated.
        target.mBetLl = Utils.findRequiredViewAsType(source, R.id.guess_view_layout, "field 'mBetLl'", LinearLayout.class);
        target.mInputEdt = Utils.findRequiredViewAsType(source, R.id.match_guess_bet_input_edt, "field 'mInputEdt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.match_guess_bet_score1_tv, "field 'mScore1Tv' and method 'onViewClicked'");
        target.mScore1Tv = Utils.castView(view, R.id.match_guess_bet_score1_tv, "field 'mScore1Tv'", TextView.class);
        viewScore1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.match_guess_bet_score2_tv, "field 'mScore2Tv' and method 'onViewClicked'");
        target.mScore2Tv = Utils.castView(view, R.id.match_guess_bet_score2_tv, "field 'mScore2Tv'", TextView.class);
        viewScore2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.match_guess_bet_score3_tv, "field 'mScore3Tv' and method 'onViewClicked'");
        target.mScore3Tv = Utils.castView(view, R.id.match_guess_bet_score3_tv, "field 'mScore3Tv'", TextView.class);
        viewScore3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.match_guess_bet_other_tv, "field 'mOtherTv' and method 'onViewClicked'");
        target.mOtherTv = Utils.castView(view, R.id.match_guess_bet_other_tv, "field 'mOtherTv'", TextView.class);
        viewOther = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mMatchTv = Utils.findRequiredViewAsType(source, R.id.match_guess_bet_match_tv, "field 'mMatchTv'", TextView.class);
        target.mSelectionListTv = Utils.findRequiredViewAsType(source, R.id.selection_list_tv, "field 'mSelectionListTv'", TextView.class);
        target.mInputLayout = Utils.findRequiredViewAsType(source, R.id.match_guess_bet_input_layout, "field 'mInputLayout'", LinearLayout.class);
        target.mScoreLayout = Utils.findRequiredViewAsType(source, R.id.match_guess_bet_score_layout, "field 'mScoreLayout'", LinearLayout.class);
        // The commit button sends the preset stake through commitGuess.
        view = Utils.findRequiredView(source, R.id.match_guess_bet_commit_btn, "field 'mCommitBtn' and method 'onViewClicked'");
        target.mCommitBtn = Utils.castView(view, R.id.match_guess_bet_commit_btn, "field 'mCommitBtn'", Button.class);
        viewCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Feeds the character counter that infoWatcher updates.
        target.mInputTipsTv = Utils.findRequiredViewAsType(source, R.id.input_tips_tv, "field 'mInputTipsTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuessBetFragment target = this.target;
        // A second call throws, so the fragment must call unbind once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared first, so even a partly finished unbind counts as done.
        this.target = null;

        target.mInfoEdt = null;
        target.mQuickInputTv = null;
        target.mQuickLl = null;
        target.mLevelIv = null;
        target.mPriceTv = null;
        target.mBetScoreTv = null;
        target.mBetSureBtn = null;
        target.mBetLl = null;
        target.mInputEdt = null;
        target.mScore1Tv = null;
        target.mScore2Tv = null;
        target.mScore3Tv = null;
        target.mOtherTv = null;
        target.mMatchTv = null;
        target.mSelectionListTv = null;
        target.mInputLayout = null;
        target.mScoreLayout = null;
        target.mCommitBtn = null;
        target.mInputTipsTv = null;

        // Removing the listeners stops the anonymous listeners from keeping the fragment reachable
        // through the views.
        viewSureBtn.setOnClickListener(null);
        viewSureBtn = null;
        viewScore1.setOnClickListener(null);
        viewScore1 = null;
        viewScore2.setOnClickListener(null);
        viewScore2 = null;
        viewScore3.setOnClickListener(null);
        viewScore3 = null;
        viewOther.setOnClickListener(null);
        viewOther = null;
        viewCommit.setOnClickListener(null);
        viewCommit = null;
    }
}
