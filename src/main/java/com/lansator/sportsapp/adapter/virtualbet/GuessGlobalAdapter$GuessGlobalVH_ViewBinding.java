/*
 * Binds the three text views and the root layout of one GuessGlobalAdapter row into its holder,
 * and clears all four on unbind. The holder's field names differ from the layout ids, so renaming
 * either side means changing this mapping too.
 */
package com.lansator.sportsapp.adapter.virtualbet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class GuessGlobalAdapter$GuessGlobalVH_ViewBinding implements Unbinder {
    private GuessGlobalAdapter.GuessGlobalVH target;

    @UiThread
    public GuessGlobalAdapter$GuessGlobalVH_ViewBinding(GuessGlobalAdapter.GuessGlobalVH target, View source) {
        this.target = target;

        // The layout ids decide which view each field gets, not the field names: timesTv takes
        // rChengTv and rootRl takes rRootRL.
        target.timesTv = Utils.findRequiredViewAsType(source, R.id.rChengTv, "field 'timesTv'", TextView.class);
        target.teamTv = Utils.findRequiredViewAsType(source, R.id.rTeamTv, "field 'teamTv'", TextView.class);
        target.gpaTv = Utils.findRequiredViewAsType(source, R.id.rGpaTv, "field 'gpaTv'", TextView.class);
        // rRootRL must be a RelativeLayout. Any other container type at that id makes the cast
        // throw.
        target.rootRl = Utils.findRequiredViewAsType(source, R.id.rRootRL, "field 'rootRl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuessGlobalAdapter.GuessGlobalVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.timesTv = null;
        target.teamTv = null;
        target.gpaTv = null;
        target.rootRl = null;
    }
}
