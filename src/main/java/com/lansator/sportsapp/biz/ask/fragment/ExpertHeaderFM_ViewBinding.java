/*
 * Attaches the pager and its dot indicator, found under an inflated view, to an ExpertHeaderFM,
 * and detaches them again. The constructor fills the fields and unbind nulls them, so each view
 * should have one construction and one unbind.
 */
package com.lansator.sportsapp.biz.ask.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleIndicator;

public class ExpertHeaderFM_ViewBinding implements Unbinder {
    private ExpertHeaderFM target;

    @UiThread
    public ExpertHeaderFM_ViewBinding(ExpertHeaderFM target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpertHeaderFM target = this.target;
        // Clearing this.target first makes a second unbind throw instead of quietly nulling fields
        // that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.indicator = null;
    }
}
