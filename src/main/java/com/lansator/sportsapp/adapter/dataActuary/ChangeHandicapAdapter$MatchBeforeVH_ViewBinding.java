/*
 * Binds the four views of the before-match row to ChangeHandicapAdapter.MatchBeforeVH: company
 * label, title container, nested list and bottom divider. unbind nulls them again. Its ids and
 * field types match the after-match binding exactly.
 */
package com.lansator.sportsapp.adapter.dataActuary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ChangeHandicapAdapter$MatchBeforeVH_ViewBinding implements Unbinder {
    private ChangeHandicapAdapter.MatchBeforeVH target;

    @UiThread
    public ChangeHandicapAdapter$MatchBeforeVH_ViewBinding(ChangeHandicapAdapter.MatchBeforeVH target, View source) {
        this.target = target;

        target.companyTv = Utils.findRequiredViewAsType(source, R.id.company_tv, "field 'companyTv'", TextView.class);
        target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
        // The nested RecyclerView is only located here; nothing in this binding configures it.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.bottomDivider = Utils.findRequiredView(source, R.id.bottom_divider, "field 'bottomDivider'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeHandicapAdapter.MatchBeforeVH target = this.target;
        // A null target means this binding was already cleared, so a repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each of the four fields set in the constructor is nulled here to release the views.
        target.companyTv = null;
        target.titleRl = null;
        target.recyclerView = null;
        target.bottomDivider = null;
    }
}
