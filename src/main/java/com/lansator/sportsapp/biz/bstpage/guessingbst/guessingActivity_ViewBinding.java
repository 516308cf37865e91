/*
 * Binds guessingActivity's tab layout and view pager from a root view and clears them on unbind,
 * which throws if called a second time.
 */
package com.lansator.sportsapp.biz.bstpage.guessingbst;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ab.view.viewpager.CustomViewPager;
import com.lansator.bstapplib.R;

public class guessingActivity_ViewBinding implements Unbinder {
    private guessingActivity target;

    @UiThread
    public guessingActivity_ViewBinding(guessingActivity target) {
        // With no root given, the lookup searches the activity window's whole decor view, so
        // setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public guessingActivity_ViewBinding(guessingActivity target, View source) {
        this.target = target;

        // Throws if either view is missing or is of another type.
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
        target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", CustomViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        guessingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tablayout = null;
        target.viewpage = null;
    }
}
