/*
 * Binds the single company_name_tv TextView of an OddsCompanyVH item view into companyNameTv and
 * clears it on unbind.
 */
package com.lansator.sportsapp.adapter.dataActuary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class OddsCompanyAdapter$OddsCompanyVH_ViewBinding implements Unbinder {
    private OddsCompanyAdapter.OddsCompanyVH target;

    @UiThread
    public OddsCompanyAdapter$OddsCompanyVH_ViewBinding(OddsCompanyAdapter.OddsCompanyVH target, View source) {
        this.target = target;

        // Throws IllegalStateException naming field 'companyNameTv' if the source has no such view
        // or it is not a TextView.
        target.companyNameTv = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'companyNameTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OddsCompanyAdapter.OddsCompanyVH target = this.target;
        // Only the first unbind gets past this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.companyNameTv = null;
    }
}
