/*
 * Binds the toolbar, tab strip and view pager of a DkLiveMoreActivity layout to its fields,
 * looking each up by id under the source view with a type check. unbind must follow the
 * constructor and run once: it nulls those fields and the stored target, and a repeat call throws
 * IllegalStateException.
 */
package com.lansator.bst.biz.dk.dkOnline.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.R;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;

public class DkLiveMoreActivity_ViewBinding<T extends DkLiveMoreActivity> implements Unbinder {
    protected T target;

    @UiThread
    public DkLiveMoreActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has another type, and
        // the quoted field name goes into that error text.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", PagerSlidingTabStrip.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.tabLayout = null;
        target.viewPager = null;

        this.target = null;
    }
}
