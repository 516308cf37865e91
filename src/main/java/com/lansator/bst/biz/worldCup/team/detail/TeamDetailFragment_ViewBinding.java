/*
 * Connects TeamDetailFragment's nine view fields to the fragment's root view and unbinds them
 * again. The fields are the team icon, the coach, formation and rank rows with their titles, the
 * description and the player list.
 */
package com.lansator.bst.biz.worldCup.team.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class TeamDetailFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only while bound; unbind reads it and then clears it.
     */
    private TeamDetailFragment target;

    /**
     * These are required lookups by id: a missing view or a view of another class throws at once,
     * with a message naming the field, so the fragment's layout must define all nine ids.
     */
    @UiThread
    public TeamDetailFragment_ViewBinding(TeamDetailFragment target, View source) {
        this.target = target;

        target.mIconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'mIconIv'", ImageView.class);
        target.mCoachTitleTv = Utils.findRequiredViewAsType(source, R.id.coach_title_tv, "field 'mCoachTitleTv'", TextView.class);
        target.mCoachTv = Utils.findRequiredViewAsType(source, R.id.coach_tv, "field 'mCoachTv'", TextView.class);
        target.mFormationTitleTv = Utils.findRequiredViewAsType(source, R.id.formation_title_tv, "field 'mFormationTitleTv'", TextView.class);
        target.mFormationTv = Utils.findRequiredViewAsType(source, R.id.formation_tv, "field 'mFormationTv'", TextView.class);
        target.mRankTitleTv = Utils.findRequiredViewAsType(source, R.id.rank_title_tv, "field 'mRankTitleTv'", TextView.class);
        target.mRankTv = Utils.findRequiredViewAsType(source, R.id.rank_tv, "field 'mRankTv'", TextView.class);
        target.mDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv'", TextView.class);
        target.mPlayerRv = Utils.findRequiredViewAsType(source, R.id.player_rv, "field 'mPlayerRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeamDetailFragment target = this.target;
        // Clearing this.target first means the check above throws on any later call, so unbind
        // runs once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's view fields are null, and code that dereferences them after
        // unbind throws a NullPointerException.
        target.mIconIv = null;
        target.mCoachTitleTv = null;
        target.mCoachTv = null;
        target.mFormationTitleTv = null;
        target.mFormationTv = null;
        target.mRankTitleTv = null;
        target.mRankTv = null;
        target.mDescTv = null;
        target.mPlayerRv = null;
    }
}
