/*
 * Binds BetDialogFragment's view fields to the layout inflated in onCreateView and routes clicks
 * on six of those views to its onClick. The constructor runs when ButterKnife.bind(this, rootView)
 * is called, and unbind reverses every field assignment and listener. The lookups fail at bind
 * time if the layout lacks a required id.
 */
package com.lansator.sportsapp.biz.ballkingpage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class BetDialogFragment_ViewBinding implements Unbinder {

    /**
     * The fragment being bound; unbind sets it to null so a second unbind call can be detected.
     */
    private BetDialogFragment target;

    /**
     * The clickable views are kept here so that unbind can detach their listeners. The three
     * display-only views need no such reference.
     */
    private View minusTv;

    private View plusTv;

    private View score1Tv;

    private View score2Tv;

    private View score3Tv;

    private View commitBtn;

    @UiThread
    public BetDialogFragment_ViewBinding(BetDialogFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout, and the description
        // string names the field and method in that error. castView then checks that the view is a
        // Button.
        minusTv = view = Utils.findRequiredView(source, R.id.match_guess_bet_minus_tv, "field 'mMinusTv' and method 'onClick'");
        target.mMinusTv = Utils.castView(view, R.id.match_guess_bet_minus_tv, "field 'mMinusTv'", Button.class);
        // DebouncingOnClickListener suppresses rapid repeat taps, so a double tap on the commit
        // button reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Score, level and price views are bound without listeners because they only display
        // values.
        target.mScoreTv = Utils.findRequiredViewAsType(source, R.id.match_guess_bet_score_tv, "field 'mScoreTv'", TextView.class);
        plusTv = view = Utils.findRequiredView(source, R.id.match_guess_bet_plus_tv, "field 'mPlusTv' and method 'onClick'");
        target.mPlusTv = Utils.castView(view, R.id.match_guess_bet_plus_tv, "field 'mPlusTv'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        score1Tv = view = Utils.findRequiredView(source, R.id.match_guess_bet_score1_tv, "field 'mScore1Tv' and method 'onClick'");
        target.mScore1Tv = Utils.castView(view, R.id.match_guess_bet_score1_tv, "field 'mScore1Tv'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        score2Tv = view = Utils.findRequiredView(source, R.id.match_guess_bet_score2_tv, "field 'mScore2Tv' and method 'onClick'");
        target.mScore2Tv = Utils.castView(view, R.id.match_guess_bet_score2_tv, "field 'mScore2Tv'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        score3Tv = view = Utils.findRequiredView(source, R.id.match_guess_bet_score3_tv, "field 'mScore3Tv' and method 'onClick'");
        target.mScore3Tv = Utils.castView(view, R.id.match_guess_bet_score3_tv, "field 'mScore3Tv'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        commitBtn = view = Utils.findRequiredView(source, R.id.match_guess_bet_commit_btn, "field 'mCommitBtn' and method 'onClick'");
        target.mCommitBtn = Utils.castView(view, R.id.match_guess_bet_commit_btn, "field 'mCommitBtn'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The level image and price text are filled by showLevelAndPrice after the score fetch
        // succeeds.
        target.mLevelIv = Utils.findRequiredViewAsType(source, R.id.match_guess_level_iv, "field 'mLevelIv'", ImageView.class);
        target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.match_guess_price_tv, "field 'mPriceTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call throws, because target was set to null by the first call.
        BetDialogFragment temp = target;
        if (temp == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        // Clearing the fragment's fields drops its references to the destroyed view tree.
        temp.mMinusTv = null;
        temp.mScoreTv = null;
        temp.mPlusTv = null;
        temp.mScore1Tv = null;
        temp.mScore2Tv = null;
        temp.mScore3Tv = null;
        temp.mCommitBtn = null;
        temp.mLevelIv = null;
        temp.mPriceTv = null;

        // Listeners are removed because each one holds the target fragment.
        minusTv.setOnClickListener(null);
        minusTv = null;
        plusTv.setOnClickListener(null);
        plusTv = null;
        score1Tv.setOnClickListener(null);
        score1Tv = null;
        score2Tv.setOnClickListener(null);
        score2Tv = null;
        score3Tv.setOnClickListener(null);
        score3Tv = null;
        commitBtn.setOnClickListener(null);
        commitBtn = null;
    }
}
