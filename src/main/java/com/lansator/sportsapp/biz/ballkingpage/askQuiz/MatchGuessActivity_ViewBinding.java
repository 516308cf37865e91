/*
 * Binds the match-guess activity's layout views to its fields and sends clicks on thirteen views
 * to the activity's single onClick method. The constructor looks up each view by resource id under
 * a root view and casts it to the field's type. It also attaches a debounced listener to each
 * clickable view. unbind later clears every field the constructor set and detaches every listener.
 * Binding must come after the layout is in place, and unbind may run only once, because a second
 * call throws.
 */
package com.lansator.sportsapp.biz.ballkingpage.askQuiz;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class MatchGuessActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; the constructor sets it and unbind nulls it, so null here means the
     * bindings are already cleared.
     */
    private MatchGuessActivity target;

    /**
     * Each clickable view is kept here so unbind can detach its listener. For the bet-sure button
     * and next_tv these fields are the only references, because the activity has no field for
     * them.
     */
    private View matchGuessBackBtnView;
    private View matchGuessHelpBtnView;
    private View matchGuessLotteryTvView;
    private View matchGuessLeagueTvView;
    private View matchGuessBetScore1TvView;
    private View matchGuessBetScore2TvView;
    private View matchGuessBetScore3TvView;
    private View matchGuessBetOtherTvView;
    private View matchGuessScoreLayoutView;
    private View matchGuessBetCommitBtnView;
    private View matchGuessFilterBtnView;
    private View matchGuessBetSureBtnView;
    private View nextTvView;

    @UiThread
    public MatchGuessActivity_ViewBinding(MatchGuessActivity target) {
        // Searches from the window's decor view, so the activity must already have called
        // setContentView; otherwise the first required lookup throws IllegalStateException.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MatchGuessActivity_ViewBinding(final MatchGuessActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView and castView are called separately rather than as one typed lookup
        // because the untyped view is also kept to hold the listener.
        view = Utils.findRequiredView(source, R.id.match_guess_back_btn, "field 'mBackBtn' and method 'onClick'");
        target.mBackBtn = Utils.castView(view, R.id.match_guess_back_btn, "field 'mBackBtn'", ImageButton.class);
        matchGuessBackBtnView = view;
        // A DebouncingOnClickListener drops further clicks on any debounced view until the current
        // click has been handled and clicks are re-enabled on the main thread, so a quick double
        // tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All thirteen listeners call the same target.onClick, so the activity must tell
                // the views apart by their ids.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.match_guess_help_btn, "field 'mHelpBtn' and method 'onClick'");
        target.mHelpBtn = Utils.castView(view, R.id.match_guess_help_btn, "field 'mHelpBtn'", ImageView.class);
        matchGuessHelpBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views that take no clicks are found and cast in one step and need no entry in the
        // listener fields.
        target.mTopBarLayout = Utils.findRequiredViewAsType(source, R.id.match_guess_top_bar_layout, "field 'mTopBarLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.match_guess_lottery_tv, "field 'mLotteryTv' and method 'onClick'");
        target.mLotteryTv = Utils.castView(view, R.id.match_guess_lottery_tv, "field 'mLotteryTv'", TextView.class);
        matchGuessLotteryTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.match_guess_league_tv, "field 'mLeagueTv' and method 'onClick'");
        target.mLeagueTv = Utils.castView(view, R.id.match_guess_league_tv, "field 'mLeagueTv'", TextView.class);
        matchGuessLeagueTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mScoreTv = Utils.findRequiredViewAsType(source, R.id.match_guess_score_tv, "field 'mScoreTv'", TextView.class);
        // mDividerView, like mBottomPlaceView below, is stored as a plain View with no cast, so
        // any view type under that id is accepted.
        target.mDividerView = Utils.findRequiredView(source, R.id.match_guess_divider_view, "field 'mDividerView'");
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.match_guess_bet_score1_tv, "field 'mBetScore1Tv' and method 'onClick'");
        target.mBetScore1Tv = Utils.castView(view, R.id.match_guess_bet_score1_tv, "field 'mBetScore1Tv'", TextView.class);
        matchGuessBetScore1TvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.match_guess_bet_score2_tv, "field 'mBetScore2Tv' and method 'onClick'");
        target.mBetScore2Tv = Utils.castView(view, R.id.match_guess_bet_score2_tv, "field 'mBetScore2Tv'", TextView.class);
        matchGuessBetScore2TvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.match_guess_bet_score3_tv, "field 'mBetScore3Tv' and method 'onClick'");
        target.mBetScore3Tv = Utils.castView(view, R.id.match_guess_bet_score3_tv, "field 'mBetScore3Tv'", TextView.class);
        matchGuessBetScore3TvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.match_guess_bet_other_tv, "field 'mBetOtherTv' and method 'onClick'");
        target.mBetOtherTv = Utils.castView(view, R.id.match_guess_bet_other_tv, "field 'mBetOtherTv'", TextView.class);
        matchGuessBetOtherTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mBetScoreTv = Utils.findRequiredViewAsType(source, R.id.match_guess_bet_score_tv, "field 'mBetScoreTv'", TextView.class);
        target.mBetScoreLayout = Utils.findRequiredViewAsType(source, R.id.match_guess_bet_score_layout, "field 'mBetScoreLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.match_guess_score_layout, "field 'mScoreLayout' and method 'onClick'");
        target.mScoreLayout = Utils.castView(view, R.id.match_guess_score_layout, "field 'mScoreLayout'", LinearLayout.class);
        matchGuessScoreLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.match_guess_bet_commit_btn, "field 'mBetCommitBtn' and method 'onClick'");
        target.mBetCommitBtn = Utils.castView(view, R.id.match_guess_bet_commit_btn, "field 'mBetCommitBtn'", Button.class);
        matchGuessBetCommitBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mListTitleTv = Utils.findRequiredViewAsType(source, R.id.match_guess_list_title_tv, "field 'mListTitleTv'", TextView.class);
        target.mListTitleLayout = Utils.findRequiredViewAsType(source, R.id.match_guess_list_title_ll, "field 'mListTitleLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.match_guess_filter_btn, "field 'mFilterBtn' and method 'onClick'");
        target.mFilterBtn = Utils.castView(view, R.id.match_guess_filter_btn, "field 'mFilterBtn'", ImageView.class);
        matchGuessFilterBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mLevelIv = Utils.findRequiredViewAsType(source, R.id.match_guess_level_iv, "field 'mLevelIv'", ImageView.class);
        target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.match_guess_price_tv, "field 'mPriceTv'", TextView.class);
        target.mInputLayout = Utils.findRequiredViewAsType(source, R.id.match_guess_input_layout, "field 'mInputLayout'", LinearLayout.class);
        target.mInputEdt = Utils.findRequiredViewAsType(source, R.id.match_guess_input_edt, "field 'mInputEdt'", EditText.class);
        target.mBottomPlaceView = Utils.findRequiredView(source, R.id.match_guess_bet_place_bottom_view, "field 'mBottomPlaceView'");
        target.mMatchTv = Utils.findRequiredViewAsType(source, R.id.match_guess_match_tv, "field 'mMatchTv'", TextView.class);
        target.mSelectionListLl = Utils.findRequiredViewAsType(source, R.id.selection_list_ll, "field 'mSelectionListLl'", LinearLayout.class);
        // The description names only the method: the bet-sure button gets a listener but no
        // activity field, and the same holds for next_tv below.
        view = Utils.findRequiredView(source, R.id.match_guess_bet_sure_btn, "method 'onClick'");
        matchGuessBetSureBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.next_tv, "method 'onClick'");
        nextTvView = view;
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
        // Reads target into a local and nulls the field before clearing anything, so a second
        // unbind throws at once instead of clearing twice.
        MatchGuessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every view field the constructor assigned, so the activity no longer holds these
        // views; it must not read these fields after unbind.
        target.mBackBtn = null;
        target.mHelpBtn = null;
        target.mTopBarLayout = null;
        target.mLotteryTv = null;
        target.mLeagueTv = null;
        target.mScoreTv = null;
        target.mDividerView = null;
        target.mRecyclerView = null;
        target.mBetScore1Tv = null;
        target.mBetScore2Tv = null;
        target.mBetScore3Tv = null;
        target.mBetOtherTv = null;
        target.mBetScoreTv = null;
        target.mBetScoreLayout = null;
        target.mScoreLayout = null;
        target.mBetCommitBtn = null;
        target.mListTitleTv = null;
        target.mListTitleLayout = null;
        target.mFilterBtn = null;
        target.mLevelIv = null;
        target.mPriceTv = null;
        target.mInputLayout = null;
        target.mInputEdt = null;
        target.mBottomPlaceView = null;
        target.mMatchTv = null;
        target.mSelectionListLl = null;

        // Removing each listener drops the anonymous listener that captures target, and the stored
        // view reference is then released. These fields are non-null here because an instance
        // exists only after the constructor has finished every assignment.
        matchGuessBackBtnView.setOnClickListener(null);
        matchGuessBackBtnView = null;
        matchGuessHelpBtnView.setOnClickListener(null);
        matchGuessHelpBtnView = null;
        matchGuessLotteryTvView.setOnClickListener(null);
        matchGuessLotteryTvView = null;
        matchGuessLeagueTvView.setOnClickListener(null);
        matchGuessLeagueTvView = null;
        matchGuessBetScore1TvView.setOnClickListener(null);
        matchGuessBetScore1TvView = null;
        matchGuessBetScore2TvView.setOnClickListener(null);
        matchGuessBetScore2TvView = null;
        matchGuessBetScore3TvView.setOnClickListener(null);
        matchGuessBetScore3TvView = null;
        matchGuessBetOtherTvView.setOnClickListener(null);
        matchGuessBetOtherTvView = null;
        matchGuessScoreLayoutView.setOnClickListener(null);
        matchGuessScoreLayoutView = null;
        matchGuessBetCommitBtnView.setOnClickListener(null);
        matchGuessBetCommitBtnView = null;
        matchGuessFilterBtnView.setOnClickListener(null);
        matchGuessFilterBtnView = null;
        matchGuessBetSureBtnView.setOnClickListener(null);
        matchGuessBetSureBtnView = null;
        nextTvView.setOnClickListener(null);
        nextTvView = null;
    }
}
