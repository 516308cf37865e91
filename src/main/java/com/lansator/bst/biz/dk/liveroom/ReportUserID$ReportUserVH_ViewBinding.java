/*
 * Binds the single report text view of ReportUserID.ReportUserVH from its row view, and clears it
 * on unbind.
 */
package com.lansator.bst.biz.dk.liveroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ReportUserID$ReportUserVH_ViewBinding implements Unbinder {
    private ReportUserID.ReportUserVH target;

    @UiThread
    public ReportUserID$ReportUserVH_ViewBinding(ReportUserID.ReportUserVH target, View source) {
        this.target = target;

        // Throws, naming reportContentTv, if the row lacks report_content_tv or that view is not a
        // TextView.
        target.reportContentTv = Utils.findRequiredViewAsType(source, R.id.report_content_tv, "field 'reportContentTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReportUserID.ReportUserVH target = this.target;
        // Guards against a double unbind: the first call nulls target, so a repeat throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.reportContentTv = null;
    }
}
