/*
 * Binds the single month heading view of a red packet log month row to its holder and releases it
 * on unbind. A second unbind throws because target is already cleared.
 */
package com.lansator.sportsapp.adapter.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class RedPkgLogAdapter$MonthVH_ViewBinding implements Unbinder {
    private RedPkgLogAdapter.MonthVH target;

    @UiThread
    public RedPkgLogAdapter$MonthVH_ViewBinding(RedPkgLogAdapter.MonthVH target, View source) {
        this.target = target;

        // Throws at bind time if the row has no month_tv TextView, so a broken layout shows up as
        // soon as the holder is created.
        target.monthTv = Utils.findRequiredViewAsType(source, R.id.month_tv, "field 'monthTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RedPkgLogAdapter.MonthVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.monthTv = null;
    }
}
