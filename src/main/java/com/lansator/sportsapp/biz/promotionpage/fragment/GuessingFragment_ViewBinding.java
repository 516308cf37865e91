/*
 * Binds GuessingFragment's tab strip and CustomViewPager from its layout by id when constructed,
 * and nulls both fields on unbind so the fragment stops holding those views. Both views are
 * required: a missing id or a wrong type throws during construction.
 */
package com.lansator.sportsapp.biz.promotionpage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ab.view.viewpager.CustomViewPager;
import com.lansator.bstapplib.R;

public class GuessingFragment_ViewBinding implements Unbinder {
    private GuessingFragment target;

    @UiThread
    public GuessingFragment_ViewBinding(GuessingFragment target, View source) {
        this.target = target;

        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
        target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", CustomViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuessingFragment target = this.target;
        // A repeat unbind fails fast instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tablayout = null;
        target.viewpage = null;
    }
}
