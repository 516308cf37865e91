/*
 * Finds ten child views by id and stores them in the layout's fields: four FivePersonLayout rows
 * and a team-name TextView for each side. On unbind it sets those fields back to null.
 */
package com.lansator.sportsapp.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class MatchResultTeamLayout_ViewBinding implements Unbinder {
    private MatchResultTeamLayout target;

    @UiThread
    public MatchResultTeamLayout_ViewBinding(MatchResultTeamLayout target) {
        // The layout serves as both target and search root, because the bound views are its own
        // descendants.
        this(target, target);
    }

    @UiThread
    public MatchResultTeamLayout_ViewBinding(MatchResultTeamLayout target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class; the string names the field for that message.
        target.homeGoalFl = Utils.findRequiredViewAsType(source, R.id.homeGoalFl, "field 'homeGoalFl'", FivePersonLayout.class);
        target.homeAfterFl = Utils.findRequiredViewAsType(source, R.id.homeAfterFl, "field 'homeAfterFl'", FivePersonLayout.class);
        target.homeMidFl = Utils.findRequiredViewAsType(source, R.id.homeMidFl, "field 'homeMidFl'", FivePersonLayout.class);
        target.homeFrontFl = Utils.findRequiredViewAsType(source, R.id.homeFrontFl, "field 'homeFrontFl'", FivePersonLayout.class);
        target.homeTeamTv = Utils.findRequiredViewAsType(source, R.id.homeTeamTv, "field 'homeTeamTv'", TextView.class);
        target.awayGoalFl = Utils.findRequiredViewAsType(source, R.id.awayGoalFl, "field 'awayGoalFl'", FivePersonLayout.class);
        target.awayAfterFl = Utils.findRequiredViewAsType(source, R.id.awayAfterFl, "field 'awayAfterFl'", FivePersonLayout.class);
        target.awayMidFl = Utils.findRequiredViewAsType(source, R.id.awayMidFl, "field 'awayMidFl'", FivePersonLayout.class);
        target.awayFrontFl = Utils.findRequiredViewAsType(source, R.id.awayFrontFl, "field 'awayFrontFl'", FivePersonLayout.class);
        target.visitTeamTv = Utils.findRequiredViewAsType(source, R.id.visitTeamTv, "field 'visitTeamTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MatchResultTeamLayout target = this.target;
        // Bindings can be cleared only once; a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind these fields are null, so layout code that runs later must not assume they
        // are set.
        target.homeGoalFl = null;
        target.homeAfterFl = null;
        target.homeMidFl = null;
        target.homeFrontFl = null;
        target.homeTeamTv = null;
        target.awayGoalFl = null;
        target.awayAfterFl = null;
        target.awayMidFl = null;
        target.awayFrontFl = null;
        target.visitTeamTv = null;
    }
}
