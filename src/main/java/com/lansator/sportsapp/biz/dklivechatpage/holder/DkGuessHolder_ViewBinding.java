/*
 * Looks up each view of DkGuessHolder by id inside the source view, assigns it to the matching
 * field, and wires the close button to the holder's onClick. ButterKnife.bind in the holder's
 * constructor creates it, so it runs on the UI thread before any holder method touches its views.
 * unbind clears those fields and the close listener, and it works only once, as a second call
 * throws.
 */
package com.lansator.sportsapp.biz.dklivechatpage.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class DkGuessHolder_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null means the bindings are already cleared.
     */
    private DkGuessHolder target;

    /**
     * Kept so unbind can detach the click listener from the close button.
     */
    private View closeBtnView;

    @UiThread
    public DkGuessHolder_ViewBinding(final DkGuessHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type, and
        // the text names the field in that error.
        target.mGuessQuestionTv = Utils.findRequiredViewAsType(source, R.id.guess_question_tv, "field 'mGuessQuestionTv'", TextView.class);
        target.mGuessSelectionRv = Utils.findRequiredViewAsType(source, R.id.guess_selection_rv, "field 'mGuessSelectionRv'", RecyclerView.class);
        target.mGuessCounterTv = Utils.findRequiredViewAsType(source, R.id.guess_counter_tv, "field 'mGuessCounterTv'", TextView.class);
        target.mQuestionGuessLayout = Utils.findRequiredViewAsType(source, R.id.question_guess_layout, "field 'mQuestionGuessLayout'", LinearLayout.class);
        target.mBkMatchTv = Utils.findRequiredViewAsType(source, R.id.bk_guess_match_tv, "field 'mBkMatchTv'", TextView.class);
        target.mBkLeftTeamTv = Utils.findRequiredViewAsType(source, R.id.bk_guess_left_team_tv, "field 'mBkLeftTeamTv'", TextView.class);
        target.mBkLeftImgIv = Utils.findRequiredViewAsType(source, R.id.bk_guess_left_img_iv, "field 'mBkLeftImgIv'", ImageView.class);
        target.mBkRightImgIv = Utils.findRequiredViewAsType(source, R.id.bk_guess_right_img_iv, "field 'mBkRightImgIv'", ImageView.class);
        target.mBkRightTeamTv = Utils.findRequiredViewAsType(source, R.id.bk_guess_right_team_tv, "field 'mBkRightTeamTv'", TextView.class);
        target.mBkDrawOddsTv = Utils.findRequiredViewAsType(source, R.id.bk_guess_draw_odds_tv, "field 'mBkDrawOddsTv'", TextView.class);
        target.mBkLeftOddsTv = Utils.findRequiredViewAsType(source, R.id.bk_guess_left_odds_tv, "field 'mBkLeftOddsTv'", TextView.class);
        target.mBkRightOddsTv = Utils.findRequiredViewAsType(source, R.id.bk_guess_right_odds_tv, "field 'mBkRightOddsTv'", TextView.class);
        target.mBkLayout = Utils.findRequiredViewAsType(source, R.id.bk_guess_layout, "field 'mBkLayout'", RelativeLayout.class);
        target.mResultLayout = Utils.findRequiredViewAsType(source, R.id.result_layout, "field 'mResultLayout'", LinearLayout.class);
        target.mResultTv = Utils.findRequiredViewAsType(source, R.id.result_tv, "field 'mResultTv'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.bk_guess_close_btn, "method 'onClick'");
        closeBtnView = view;
        // DebouncingOnClickListener ignores repeated clicks that arrive before the current one has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is read into a local and then nulled, so any later call sees null and throws.
        DkGuessHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGuessQuestionTv = null;
        target.mGuessSelectionRv = null;
        target.mGuessCounterTv = null;
        target.mQuestionGuessLayout = null;
        target.mBkMatchTv = null;
        target.mBkLeftTeamTv = null;
        target.mBkLeftImgIv = null;
        target.mBkRightImgIv = null;
        target.mBkRightTeamTv = null;
        target.mBkDrawOddsTv = null;
        target.mBkLeftOddsTv = null;
        target.mBkRightOddsTv = null;
        target.mBkLayout = null;
        target.mResultLayout = null;
        target.mResultTv = null;

        // Clearing the listener stops the close button from keeping a reference to the holder.
        closeBtnView.setOnClickListener(null);
        closeBtnView = null;
    }
}
