/*
 * Attaches the views of one after-change odds row to ChangeHandicapAfterAdapter.AfterVH. These are
 * a type container, a name, handicap text, the home and away max and min values, two dividers and
 * a score label. Each lookup fails at once if the layout lacks the id or the view is of another
 * class. unbind nulls all ten fields and refuses a second call.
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

public class ChangeHandicapAfterAdapter$AfterVH_ViewBinding implements Unbinder {
    private ChangeHandicapAfterAdapter.AfterVH target;

    @UiThread
    public ChangeHandicapAfterAdapter$AfterVH_ViewBinding(ChangeHandicapAfterAdapter.AfterVH target, View source) {
        this.target = target;

        target.typeLl = Utils.findRequiredViewAsType(source, R.id.type_ll, "field 'typeLl'", LinearLayout.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.panTv = Utils.findRequiredViewAsType(source, R.id.pan_tv, "field 'panTv'", TextView.class);
        // These four ids are written in camelCase rather than snake_case, so the layout must
        // declare them exactly as spelled.
        target.hMaxTv = Utils.findRequiredViewAsType(source, R.id.hMaxTv, "field 'hMaxTv'", TextView.class);
        target.aMaxTv = Utils.findRequiredViewAsType(source, R.id.aMaxTv, "field 'aMaxTv'", TextView.class);
        target.hMinTv = Utils.findRequiredViewAsType(source, R.id.hMinTv, "field 'hMinTv'", TextView.class);
        target.aMinTv = Utils.findRequiredViewAsType(source, R.id.aMinTv, "field 'aMinTv'", TextView.class);
        // The two dividers are bound as plain View without a cast, so any view type is accepted.
        target.hOddsDivider = Utils.findRequiredView(source, R.id.hOddsDivider, "field 'hOddsDivider'");
        target.aOddsDivider = Utils.findRequiredView(source, R.id.aOddsDivider, "field 'aOddsDivider'");
        // Unlike the before-change row, this row has a score label and no date or time labels.
        target.scoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'scoreTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeHandicapAfterAdapter.AfterVH target = this.target;
        // A null target means the views were already released, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All ten fields set in the constructor are nulled, in the same order, so the two lists
        // are easy to keep in step.
        target.typeLl = null;
        target.nameTv = null;
        target.panTv = null;
        target.hMaxTv = null;
        target.aMaxTv = null;
        target.hMinTv = null;
        target.aMinTv = null;
        target.hOddsDivider = null;
        target.aOddsDivider = null;
        target.scoreTv = null;
    }
}
