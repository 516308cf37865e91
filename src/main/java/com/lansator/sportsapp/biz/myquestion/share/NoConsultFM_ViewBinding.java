/*
 * Binds the LoadMoreRecyclerView and the no-data TextView of a NoConsultFM, and unbind nulls both.
 */
package com.lansator.sportsapp.biz.myquestion.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.LoadMoreRecyclerView;

public class NoConsultFM_ViewBinding implements Unbinder {
    private NoConsultFM target;

    @UiThread
    public NoConsultFM_ViewBinding(NoConsultFM target, View source) {
        this.target = target;

        // IDs are searched only within source, so the same consult_recycerview and no_data IDs
        // also bound by the other consult fragments do not clash.
        target.consult_recycerview = Utils.findRequiredViewAsType(source, R.id.consult_recycerview, "field 'consult_recycerview'", LoadMoreRecyclerView.class);
        target.mNoData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'mNoData'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying the field to a local before nulling it lets the method still clear the views
        // while making sure a repeat call throws.
        NoConsultFM target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.consult_recycerview = null;
        target.mNoData = null;
    }
}
