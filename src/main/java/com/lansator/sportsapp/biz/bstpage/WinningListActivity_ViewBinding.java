/*
 * Binds the three views WinningListActivity uses for its banner, tabs and pager, and clears them
 * again on unbind. The constructor fills the fields from source, and unbind nulls them along with
 * the target. A second unbind call throws IllegalStateException.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ab.view.sliding.AbSlidingPlayView;
import com.ab.view.viewpager.CustomViewPager;
import com.lansator.R;

public class WinningListActivity_ViewBinding<T extends WinningListActivity> implements Unbinder {
    protected T target;

    @UiThread
    public WinningListActivity_ViewBinding(T target, View source) {
        this.target = target;
        // A missing id, or a view of another class under that id, fails here at bind time instead
        // of on first use.
        target.abSliddingPlayview = Utils.findRequiredViewAsType(source, R.id.ab_slidding_playview, "field 'abSliddingPlayview'", AbSlidingPlayView.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
        target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", CustomViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.abSliddingPlayview = null;
        target.tablayout = null;
        target.viewpage = null;


        // Nulling the target last is what makes a repeated unbind fail the check above.
        this.target = null;
    }
}
