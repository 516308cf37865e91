/*
 * Binds the three option texts and the divider of a row in the actuary analysis list onto its
 * ContentHolder, and nulls them on unbind. The ids come from com.lansator.bstapplib.R, so they
 * must exist in the layout the adapter inflates for this holder.
 */
package com.lansator.sportsapp.biz.matchscorepage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class MatchActuaryAnalyzeAdapter$ContentHolder_ViewBinding implements Unbinder {
    private MatchActuaryAnalyzeAdapter.ContentHolder target;

    @UiThread
    public MatchActuaryAnalyzeAdapter$ContentHolder_ViewBinding(MatchActuaryAnalyzeAdapter.ContentHolder target, View source) {
        this.target = target;

        target.option1Tv = Utils.findRequiredViewAsType(source, R.id.option1_tv, "field 'option1Tv'", TextView.class);
        target.option2Tv = Utils.findRequiredViewAsType(source, R.id.option2_tv, "field 'option2Tv'", TextView.class);
        // The divider is read as a plain View, so any view kind with this id is accepted; the
        // lookup order only decides which missing id throws first.
        target.dividerView = Utils.findRequiredView(source, R.id.divider_view, "field 'dividerView'");
        target.option3Tv = Utils.findRequiredViewAsType(source, R.id.option3_tv, "field 'option3Tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MatchActuaryAnalyzeAdapter.ContentHolder target = this.target;
        // Only one unbind is allowed per binding; a repeat throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.option1Tv = null;
        target.option2Tv = null;
        target.dividerView = null;
        target.option3Tv = null;
    }
}
