/*
 * Binds the eleven text views of an OddsAdapter content row into its holder, and nulls them all on
 * unbind. These are a pan title, a name, hpTv, cpTv and apTv, their f-prefixed counterparts, and
 * one title view for each of hp, cp and ap. The fields are valid only between binding and
 * unbinding.
 */
package com.lansator.sportsapp.biz.actuarypage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class OddsAdapter$ContentVH_ViewBinding implements Unbinder {
    private OddsAdapter.ContentVH target;

    @UiThread
    public OddsAdapter$ContentVH_ViewBinding(OddsAdapter.ContentVH target, View source) {
        this.target = target;

        // Every lookup is required: a row layout missing any of these ids, or holding a
        // non-TextView at one of them, throws when the holder is created.
        target.panTitleTv = Utils.findRequiredViewAsType(source, R.id.pan_title_tv, "field 'panTitleTv'", TextView.class);
        target.hpTv = Utils.findRequiredViewAsType(source, R.id.hp_tv, "field 'hpTv'", TextView.class);
        target.cpTv = Utils.findRequiredViewAsType(source, R.id.cp_tv, "field 'cpTv'", TextView.class);
        target.apTv = Utils.findRequiredViewAsType(source, R.id.ap_tv, "field 'apTv'", TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        // The f-prefixed fields use their own ids, fhp_tv, fcp_tv and fap_tv, separate from hp_tv,
        // cp_tv and ap_tv.
        target.fhpTv = Utils.findRequiredViewAsType(source, R.id.fhp_tv, "field 'fhpTv'", TextView.class);
        target.fcpTv = Utils.findRequiredViewAsType(source, R.id.fcp_tv, "field 'fcpTv'", TextView.class);
        target.fapTv = Utils.findRequiredViewAsType(source, R.id.fap_tv, "field 'fapTv'", TextView.class);
        target.hpTitleTv = Utils.findRequiredViewAsType(source, R.id.hp_title_tv, "field 'hpTitleTv'", TextView.class);
        target.cpTitleTv = Utils.findRequiredViewAsType(source, R.id.cp_title_tv, "field 'cpTitleTv'", TextView.class);
        target.apTitleTv = Utils.findRequiredViewAsType(source, R.id.ap_title_tv, "field 'apTitleTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OddsAdapter.ContentVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated unbind throws at the check above
        // instead of clearing the fields a second time.
        this.target = null;

        // Every field set in the constructor must also be cleared here, so a field added above
        // needs a matching line below.
        target.panTitleTv = null;
        target.hpTv = null;
        target.cpTv = null;
        target.apTv = null;
        target.nameTv = null;
        target.fhpTv = null;
        target.fcpTv = null;
        target.fapTv = null;
        target.hpTitleTv = null;
        target.cpTitleTv = null;
        target.apTitleTv = null;
    }
}
