/*
 * Binds BallRankActivity's tab strip and pager by id, and clears both on unbind. The one-argument
 * constructor searches the window's decor view, and the two-argument one searches a given root.
 * ButterKnife's findRequiredViewAsType throws when the id is absent or the view has another type.
 */
package com.lansator.sportsapp.biz.ballkingpage.rankpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;

public class BallRankActivity_ViewBinding implements Unbinder {
    private BallRankActivity target;

    @UiThread
    public BallRankActivity_ViewBinding(BallRankActivity target) {
        // The decor view is the root of the whole window, so ids are searched across the
        // activity's entire layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BallRankActivity_ViewBinding(BallRankActivity target, View source) {
        this.target = target;

        target.mTabStrip = Utils.findRequiredViewAsType(source, R.id.tab_strip, "field 'mTabStrip'", PagerSlidingTabStrip.class);
        target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BallRankActivity target = this.target;
        // Target is nulled before the fields are cleared, so a second unbind call reaches this
        // check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabStrip = null;
        target.viewpage = null;
    }
}
