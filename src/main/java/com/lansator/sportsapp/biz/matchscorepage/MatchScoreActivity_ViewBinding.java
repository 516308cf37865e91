/*
 * Binds views from a source view tree into the fields of a MatchScoreActivity and sends clicks on
 * five views to the activity's single onClick(View). The constructor looks up each view by
 * resource ID through Butterknife's Utils helpers, which throw if a required view is missing or
 * has the wrong type. The views that take clicks are also kept in private fields so that unbind
 * can detach their listeners later. unbind works once per binding: it nulls every bound field on
 * the target, clears the five listeners and drops the target, and a second call throws
 * IllegalStateException.
 */
package com.lansator.sportsapp.biz.matchscorepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.R;

public class MatchScoreActivity_ViewBinding<T extends MatchScoreActivity> implements Unbinder {
    /**
     * The activity whose fields are filled and whose onClick receives clicks; unbind sets it to
     * null, and that null is how a repeated unbind is detected.
     */
    protected T target;

    private View attentionIvView;

    private View liveTvView;

    private View dkChatTvView;

    private View liveIvView;

    /**
     * The back view has no field on the activity, so this reference is the only way unbind can
     * reach it to clear its listener.
     */
    private View backIvView;

    @UiThread
    public MatchScoreActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the error message thrown when the ID is missing
        // from source or the view is not a TabLayout.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.match_score_tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mContentVp = Utils.findRequiredViewAsType(source, R.id.match_score_content_vp, "field 'mContentVp'", ViewPager.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.match_score_title_tv, "field 'mTitleTv'", TextView.class);
        // A view that is both a field and a click target is looked up once without a type and then
        // cast, so a single lookup serves both uses; the description names both for the error
        // message.
        view = Utils.findRequiredView(source, R.id.match_score_attention_iv, "field 'mAttentionIv' and method 'onClick'");
        target.mAttentionIv = Utils.castView(view, R.id.match_score_attention_iv, "field 'mAttentionIv'", ImageView.class);
        attentionIvView = view;
        // The debouncing listener filters rapid repeated taps before they reach target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Each listener in this constructor calls the same onClick, so the activity has to
                // tell the views apart by v.getId().
                target.onClick(v);
            }
        });
        target.mLeftTeamIv = Utils.findRequiredViewAsType(source, R.id.match_score_left_team_iv, "field 'mLeftTeamIv'", ImageView.class);
        target.mLeftTeamTv = Utils.findRequiredViewAsType(source, R.id.match_score_left_team_tv, "field 'mLeftTeamTv'", TextView.class);
        target.mLeftScoreTv = Utils.findRequiredViewAsType(source, R.id.match_score_left_score_tv, "field 'mLeftScoreTv'", TextView.class);
        target.mGameStatusTv = Utils.findRequiredViewAsType(source, R.id.match_score_game_status_tv, "field 'mGameStatusTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.match_score_live_tv, "field 'mLiveTv' and method 'onClick'");
        target.mLiveTv = Utils.castView(view, R.id.match_score_live_tv, "field 'mLiveTv'", TextView.class);
        liveTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mColonTv = Utils.findRequiredViewAsType(source, R.id.match_score_colon_tv, "field 'mColonTv'", TextView.class);
        target.mRightScoreTv = Utils.findRequiredViewAsType(source, R.id.match_score_right_score_tv, "field 'mRightScoreTv'", TextView.class);
        target.mRightTeamIv = Utils.findRequiredViewAsType(source, R.id.match_score_right_team_iv, "field 'mRightTeamIv'", ImageView.class);
        target.mRightTeamTv = Utils.findRequiredViewAsType(source, R.id.match_score_right_team_tv, "field 'mRightTeamTv'", TextView.class);
        target.mHalfScoreTv = Utils.findRequiredViewAsType(source, R.id.match_score_half_score_tv, "field 'mHalfScoreTv'", TextView.class);
        // The header is bound as a plain View, so no type check is made here.
        target.mHeaderLayout = Utils.findRequiredView(source, R.id.match_score_header_layout, "field 'mHeaderLayout'");
        view = Utils.findRequiredView(source, R.id.match_score_dk_tv, "field 'mDkChatTv' and method 'onClick'");
        target.mDkChatTv = Utils.castView(view, R.id.match_score_dk_tv, "field 'mDkChatTv'", TextView.class);
        dkChatTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.match_score_live_iv, "field 'mLiveIv' and method 'onClick'");
        target.mLiveIv = Utils.castView(view, R.id.match_score_live_iv, "field 'mLiveIv'", ImageView.class);
        liveIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Only a click handler is bound for the back view; nothing on the target is assigned.
        view = Utils.findRequiredView(source, R.id.match_score_back_iv, "method 'onClick'");
        backIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, because target and the five view references are already
        // null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTabLayout = null;
        target.mContentVp = null;
        target.mTitleTv = null;
        target.mAttentionIv = null;
        target.mLeftTeamIv = null;
        target.mLeftTeamTv = null;
        target.mLeftScoreTv = null;
        target.mGameStatusTv = null;
        target.mLiveTv = null;
        target.mColonTv = null;
        target.mRightScoreTv = null;
        target.mRightTeamIv = null;
        target.mRightTeamTv = null;
        target.mHalfScoreTv = null;
        target.mHeaderLayout = null;
        target.mDkChatTv = null;
        target.mLiveIv = null;

        // The anonymous listeners capture target, so they are removed before the references are
        // dropped; otherwise the views would keep the activity reachable.
        attentionIvView.setOnClickListener(null);
        attentionIvView = null;
        liveTvView.setOnClickListener(null);
        liveTvView = null;
        dkChatTvView.setOnClickListener(null);
        dkChatTvView = null;
        liveIvView.setOnClickListener(null);
        liveIvView = null;
        backIvView.setOnClickListener(null);
        backIvView = null;
        // Cleared last, so the guard above fails on any later call.
        this.target = null;
    }
}
