/*
 * Attaches the views of one before-change odds row to ChangeHandicapBeforeAdapter.BeforeVH. These
 * are date and time labels, a type container, a name, handicap text, home and away max and min
 * values, and two dividers. Every lookup throws if its id is missing or its view has the wrong
 * class, so a holder is either fully bound or not built. unbind nulls all eleven fields and throws
 * if called again.
 */
package com.lansator.sportsapp.adapter.dataActuary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ChangeHandicapBeforeAdapter$BeforeVH_ViewBinding implements Unbinder {
    private ChangeHandicapBeforeAdapter.BeforeVH target;

    @UiThread
    public ChangeHandicapBeforeAdapter$BeforeVH_ViewBinding(ChangeHandicapBeforeAdapter.BeforeVH target, View source) {
        this.target = target;

        // The date and time labels come first; this row has no score label, unlike the
        // after-change row.
        target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.typeLl = Utils.findRequiredViewAsType(source, R.id.type_ll, "field 'typeLl'", LinearLayout.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.panTv = Utils.findRequiredViewAsType(source, R.id.pan_tv, "field 'panTv'", TextView.class);
        // These ids use camelCase while the neighbouring ids use snake_case; each must match the
        // layout exactly.
        target.hMaxTv = Utils.findRequiredViewAsType(source, R.id.hMaxTv, "field 'hMaxTv'", TextView.class);
        target.aMaxTv = Utils.findRequiredViewAsType(source, R.id.aMaxTv, "field 'aMaxTv'", TextView.class);
        target.hMinTv = Utils.findRequiredViewAsType(source, R.id.hMinTv, "field 'hMinTv'", TextView.class);
        target.aMinTv = Utils.findRequiredViewAsType(source, R.id.aMinTv, "field 'aMinTv'", TextView.class);
        // Dividers are looked up as plain View with no cast, so their class in the layout does not
        // matter.
        target.hOddsDivider = Utils.findRequiredView(source, R.id.hOddsDivider, "field 'hOddsDivider'");
        target.aOddsDivider = Utils.findRequiredView(source, R.id.aOddsDivider, "field 'aOddsDivider'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeHandicapBeforeAdapter.BeforeVH target = this.target;
        // target is the only record of whether binding is still active; null means unbind already
        // ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each of the eleven fields assigned above is nulled, so none of the row's views remain
        // reachable through the holder.
        target.dateTv = null;
        target.timeTv = null;
        target.typeLl = null;
        target.nameTv = null;
        target.panTv = null;
        target.hMaxTv = null;
        target.aMaxTv = null;
        target.hMinTv = null;
        target.aMinTv = null;
        target.hOddsDivider = null;
        target.aOddsDivider = null;
    }
}
