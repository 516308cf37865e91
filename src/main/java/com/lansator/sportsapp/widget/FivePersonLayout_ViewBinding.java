/*
 * ButterKnife binding for FivePersonLayout. The constructor finds the five player views in source
 * and stores them in target.personIvs. unbind clears that array and the stored target. The
 * one-argument form uses the layout itself as the view source.
 */
package com.lansator.sportsapp.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class FivePersonLayout_ViewBinding implements Unbinder {
    private FivePersonLayout target;

    @UiThread
    public FivePersonLayout_ViewBinding(FivePersonLayout target) {
        this(target, target);
    }

    @UiThread
    public FivePersonLayout_ViewBinding(FivePersonLayout target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or is not a PlayerImageView, so all
        // five ids must exist in the source view.
        target.personIvs = Utils.arrayOf(
            Utils.findRequiredViewAsType(source, R.id.person_iv1, "field 'personIvs'", PlayerImageView.class),
            Utils.findRequiredViewAsType(source, R.id.person_iv2, "field 'personIvs'", PlayerImageView.class),
            Utils.findRequiredViewAsType(source, R.id.person_iv3, "field 'personIvs'", PlayerImageView.class),
            Utils.findRequiredViewAsType(source, R.id.person_iv4, "field 'personIvs'", PlayerImageView.class),
            Utils.findRequiredViewAsType(source, R.id.person_iv5, "field 'personIvs'", PlayerImageView.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        FivePersonLayout target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.personIvs = null;
    }
}
