/*
 * Binds the red-packet result dialog's records container and failure text from the dialog's view,
 * and unbind nulls both.
 */
package com.lansator.sportsapp.biz.dklivechatpage.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class DKRedResultDialog_ViewBinding implements Unbinder {
    private DKRedResultDialog target;

    @UiThread
    public DKRedResultDialog_ViewBinding(DKRedResultDialog target, View source) {
        this.target = target;

        // The records container must be a LinearLayout and the failure text a TextView; a missing
        // id throws at construction with the field name.
        target.mRecordLayout = Utils.findRequiredViewAsType(source, R.id.dk_red_result_records_layout, "field 'mRecordLayout'", LinearLayout.class);
        target.mFailTv = Utils.findRequiredViewAsType(source, R.id.dk_red_result_fail_tv, "field 'mFailTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DKRedResultDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clears the target first so a second unbind fails.
        this.target = null;

        target.mRecordLayout = null;
        target.mFailTv = null;
    }
}
