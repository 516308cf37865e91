/*
 * Binds the main RecyclerView and a header view of an ExpertPageTabFM, and clears both on unbind.
 */
package com.lansator.sportsapp.biz.onlinepage.videotab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ExpertPageTabFM_ViewBinding implements Unbinder {
    private ExpertPageTabFM target;

    @UiThread
    public ExpertPageTabFM_ViewBinding(ExpertPageTabFM target, View source) {
        this.target = target;

        target.mPullView = Utils.findRequiredViewAsType(source, R.id.pull_view, "field 'mPullView'", RecyclerView.class);
        // findRequiredView skips the type check and returns a plain View, so any view type under
        // R.id.li_top is accepted; it still throws if the ID is missing.
        target.mHeaderView = Utils.findRequiredView(source, R.id.li_top, "field 'mHeaderView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpertPageTabFM target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPullView = null;
        target.mHeaderView = null;
    }
}
