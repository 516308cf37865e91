/*
 * Binds the two views of a before-match comparison row, a company label and a nested list, to
 * ChangeHandicapCompareAdapter.MatchBeforeVH. unbind nulls both and throws if called twice. Unlike
 * the similarly named holder in ChangeHandicapAdapter, this row has no title container or divider.
 */
package com.lansator.sportsapp.adapter.dataActuary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ChangeHandicapCompareAdapter$MatchBeforeVH_ViewBinding implements Unbinder {
    private ChangeHandicapCompareAdapter.MatchBeforeVH target;

    @UiThread
    public ChangeHandicapCompareAdapter$MatchBeforeVH_ViewBinding(ChangeHandicapCompareAdapter.MatchBeforeVH target, View source) {
        this.target = target;

        target.companyTv = Utils.findRequiredViewAsType(source, R.id.company_tv, "field 'companyTv'", TextView.class);
        // The nested list is only found here; this binding sets up nothing on it.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeHandicapCompareAdapter.MatchBeforeVH target = this.target;
        // A null target shows that unbind already ran, so a repeat throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.companyTv = null;
        target.recyclerView = null;
    }
}
