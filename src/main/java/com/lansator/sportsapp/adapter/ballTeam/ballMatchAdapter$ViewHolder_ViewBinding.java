/*
 * Binds eleven views of a ballMatchAdapter.ViewHolder by id from its item view: a name TextView,
 * an ImageView and nine more TextViews. unbind then clears all eleven. Every lookup runs once in
 * the constructor on the UI thread, and unbind may follow at most once.
 */
package com.lansator.sportsapp.adapter.ballTeam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ballMatchAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ballMatchAdapter.ViewHolder target;

    @UiThread
    public ballMatchAdapter$ViewHolder_ViewBinding(ballMatchAdapter.ViewHolder target, View source) {
        this.target = target;

        // The lookups are independent of each other. The first id missing from source stops the
        // constructor with an IllegalStateException, and the fields after it stay unset.
        target.tvMatchName = Utils.findRequiredViewAsType(source, R.id.tv_match_name, "field 'tvMatchName'", TextView.class);
        target.ivMatchImg = Utils.findRequiredViewAsType(source, R.id.iv_match_img, "field 'ivMatchImg'", ImageView.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
        target.tvWincount = Utils.findRequiredViewAsType(source, R.id.tv_wincount, "field 'tvWincount'", TextView.class);
        target.tvDrawcount = Utils.findRequiredViewAsType(source, R.id.tv_drawcount, "field 'tvDrawcount'", TextView.class);
        target.tvLostcount = Utils.findRequiredViewAsType(source, R.id.tv_lostcount, "field 'tvLostcount'", TextView.class);
        target.tvGoal = Utils.findRequiredViewAsType(source, R.id.tv_goal, "field 'tvGoal'", TextView.class);
        target.tvFumble = Utils.findRequiredViewAsType(source, R.id.tv_fumble, "field 'tvFumble'", TextView.class);
        target.tvJing = Utils.findRequiredViewAsType(source, R.id.tv_jing, "field 'tvJing'", TextView.class);
        target.tvWinrate = Utils.findRequiredViewAsType(source, R.id.tv_winrate, "field 'tvWinrate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ballMatchAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The holder is read into a local and then the field is cleared. This lets the nulling
        // below run on the holder while this binding already reports itself cleared.
        this.target = null;

        target.tvMatchName = null;
        target.ivMatchImg = null;
        target.tvScore = null;
        target.tvRank = null;
        target.tvWincount = null;
        target.tvDrawcount = null;
        target.tvLostcount = null;
        target.tvGoal = null;
        target.tvFumble = null;
        target.tvJing = null;
        target.tvWinrate = null;
    }
}
