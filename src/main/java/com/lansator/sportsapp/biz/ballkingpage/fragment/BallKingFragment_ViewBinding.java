/*
 * Assigns eight views of the fragment's layout to its fields by resource id and clears them again
 * in unbind. No listeners are attached, so unbind only nulls fields. Library types such as the
 * pull layout, the view pager and the sliding play view must match the views in the layout, or the
 * cast fails.
 */
package com.lansator.sportsapp.biz.ballkingpage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ab.view.sliding.AbSlidingPlayView;
import com.ab.view.viewpager.CustomViewPager;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.pull.MyPtrFrameLayout;

public class BallKingFragment_ViewBinding implements Unbinder {
    private BallKingFragment target;

    @UiThread
    public BallKingFragment_ViewBinding(BallKingFragment target, View source) {
        this.target = target;

        target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.mPtrLayout, "field 'mPtrLayout'", MyPtrFrameLayout.class);
        target.mBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mBarLayout'", AppBarLayout.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
        target.mContentPager = Utils.findRequiredViewAsType(source, R.id.mContentPager, "field 'mContentPager'", CustomViewPager.class);
        target.mPlayView = Utils.findRequiredViewAsType(source, R.id.mPlayView, "field 'mPlayView'", AbSlidingPlayView.class);
        target.mPlayDivider = Utils.findRequiredView(source, R.id.mPlayDivider, "field 'mPlayDivider'");
        target.mNewsLv = Utils.findRequiredViewAsType(source, R.id.mNewsLv, "field 'mNewsLv'", ListView.class);
        target.mReleaseTv = Utils.findRequiredViewAsType(source, R.id.mReleaseTv, "field 'mReleaseTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target doubles as the bound flag: it is nulled before the fields, so a second unbind
        // throws.
        BallKingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPtrLayout = null;
        target.mBarLayout = null;
        target.mTabLayout = null;
        target.mContentPager = null;
        target.mPlayView = null;
        target.mPlayDivider = null;
        target.mNewsLv = null;
        target.mReleaseTv = null;
    }
}
