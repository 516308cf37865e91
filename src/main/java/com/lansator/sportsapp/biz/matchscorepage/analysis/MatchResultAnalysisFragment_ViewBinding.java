/*
 * Binds the result analysis fragment to its layout: radio buttons and their group, check boxes,
 * and recycler lists with their title rows for the recent, injured, future, rank and history
 * sections. It also binds one clickable title text, whose clicks go through a debouncing listener
 * to the fragment's onClick. That view is remembered in titleTvView so unbind can detach the
 * listener. Construct once on the UI thread after the view is created; unbind then nulls every
 * field, removes the listener, and may not be called twice.
 */
package com.lansator.sportsapp.biz.matchscorepage.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class MatchResultAnalysisFragment_ViewBinding implements Unbinder {
    private MatchResultAnalysisFragment target;

    /**
     * Held only so unbind can clear the click listener; the fragment's own titleTv field is nulled
     * first, so this copy is what still reaches the view at that point.
     */
    private View titleTvView;

    @UiThread
    public MatchResultAnalysisFragment_ViewBinding(final MatchResultAnalysisFragment target, View source) {
        this.target = target;

        View view;
        target.recentHomeTeamRb = Utils.findRequiredViewAsType(source, R.id.recent_home_team_rb, "field 'recentHomeTeamRb'", RadioButton.class);
        target.recentVisitTeamRb = Utils.findRequiredViewAsType(source, R.id.recent_visit_team_rb, "field 'recentVisitTeamRb'", RadioButton.class);
        target.recentRg = Utils.findRequiredViewAsType(source, R.id.recent_rg, "field 'recentRg'", RadioGroup.class);
        target.rootFl = Utils.findRequiredViewAsType(source, R.id.root_fl, "field 'rootFl'", FrameLayout.class);
        target.sameHomeVisitBox = Utils.findRequiredViewAsType(source, R.id.same_home_visit_box, "field 'sameHomeVisitBox'", CheckBox.class);
        target.recentRecordBox = Utils.findRequiredViewAsType(source, R.id.recent_record_box, "field 'recentRecordBox'", CheckBox.class);
        target.recentRecyclerView = Utils.findRequiredViewAsType(source, R.id.recent_recycler_view, "field 'recentRecyclerView'", RecyclerView.class);
        target.recentTitleLl = Utils.findRequiredViewAsType(source, R.id.recent_title_ll, "field 'recentTitleLl'", LinearLayout.class);
        target.injuredHomeTeamTv = Utils.findRequiredViewAsType(source, R.id.injured_home_team_tv, "field 'injuredHomeTeamTv'", TextView.class);
        target.injuredAwayTeamTv = Utils.findRequiredViewAsType(source, R.id.injured_away_team_tv, "field 'injuredAwayTeamTv'", TextView.class);
        target.injuredHomeRecyclerView = Utils.findRequiredViewAsType(source, R.id.injured_home_recycler_view, "field 'injuredHomeRecyclerView'", RecyclerView.class);
        target.injuredAwayRecyclerView = Utils.findRequiredViewAsType(source, R.id.injured_away_recycler_view, "field 'injuredAwayRecyclerView'", RecyclerView.class);
        target.injuredTitleLl = Utils.findRequiredViewAsType(source, R.id.injured_title_ll, "field 'injuredTitleLl'", LinearLayout.class);
        target.futureRecyclerView = Utils.findRequiredViewAsType(source, R.id.future_recycler_view, "field 'futureRecyclerView'", RecyclerView.class);
        target.futureTitleLl = Utils.findRequiredViewAsType(source, R.id.future_title_ll, "field 'futureTitleLl'", LinearLayout.class);
        target.rankRecyclerView = Utils.findRequiredViewAsType(source, R.id.rank_recycler_view, "field 'rankRecyclerView'", RecyclerView.class);
        target.rankTitleLl = Utils.findRequiredViewAsType(source, R.id.rank_title_ll, "field 'rankTitleLl'", LinearLayout.class);
        target.hisRecyclerView = Utils.findRequiredViewAsType(source, R.id.his_recycler_view, "field 'hisRecyclerView'", RecyclerView.class);
        target.hisTitleLl = Utils.findRequiredViewAsType(source, R.id.his_title_ll, "field 'hisTitleLl'", LinearLayout.class);
        // One untyped lookup serves both the field and the click binding, and the description
        // names both uses so a missing id reports each of them.
        view = Utils.findRequiredView(source, R.id.title_tv, "field 'titleTv' and method 'onClick'");
        // castView checks that the found view is a TextView and throws with the field name if it
        // is not.
        target.titleTv = Utils.castView(view, R.id.title_tv, "field 'titleTv'", TextView.class);
        titleTvView = view;
        // DebouncingOnClickListener ignores further clicks until the re-enable it posts to the
        // main thread runs, so a fast double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // hisBox is looked up after the title, so errors for the title surface before this one;
        // the order has no other effect.
        target.hisBox = Utils.findRequiredViewAsType(source, R.id.his_box, "field 'hisBox'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MatchResultAnalysisFragment target = this.target;
        // The guard makes a second unbind throw before any field or listener is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recentHomeTeamRb = null;
        target.recentVisitTeamRb = null;
        target.recentRg = null;
        target.rootFl = null;
        target.sameHomeVisitBox = null;
        target.recentRecordBox = null;
        target.recentRecyclerView = null;
        target.recentTitleLl = null;
        target.injuredHomeTeamTv = null;
        target.injuredAwayTeamTv = null;
        target.injuredHomeRecyclerView = null;
        target.injuredAwayRecyclerView = null;
        target.injuredTitleLl = null;
        target.futureRecyclerView = null;
        target.futureTitleLl = null;
        target.rankRecyclerView = null;
        target.rankTitleLl = null;
        target.hisRecyclerView = null;
        target.hisTitleLl = null;
        target.titleTv = null;
        target.hisBox = null;

        // Removing the listener drops the view's reference to the anonymous listener, and through
        // it to the fragment, which would otherwise stay reachable from the view.
        titleTvView.setOnClickListener(null);
        titleTvView = null;
    }
}
