/*
 * Fills HotProductFragment's view fields from its root view and nulls them again in unbind, so the
 * fragment keeps no views once its layout is gone. The fields are a ViewPager with its TabLayout,
 * plus an advertisement area made of a looping RecyclerView, its circle indicator and a
 * FrameLayout.
 */
package com.lansator.bst.biz.product.hot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

public class HotProductFragment_ViewBinding implements Unbinder {
    private HotProductFragment target;

    @UiThread
    public HotProductFragment_ViewBinding(HotProductFragment target, View source) {
        this.target = target;

        // Field names differ from the ids here (mViewPager from vp_content, mTabLayout from
        // tl_tab), so rename the id and the lookup together; a missing or mistyped view throws at
        // bind time.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mViewPager'", ViewPager.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'mTabLayout'", TabLayout.class);
        target.mAdRv = Utils.findRequiredViewAsType(source, R.id.rv_advertise, "field 'mAdRv'", LooperPageRecyclerView.class);
        target.mAdIndicatorRv = Utils.findRequiredViewAsType(source, R.id.rv_ad_indicator, "field 'mAdIndicatorRv'", RecyclerViewCircleIndicator.class);
        target.mAdLayout = Utils.findRequiredViewAsType(source, R.id.fl_advertise, "field 'mAdLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HotProductFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first lets a second unbind fail fast at the guard above.
        this.target = null;

        target.mViewPager = null;
        target.mTabLayout = null;
        target.mAdRv = null;
        target.mAdIndicatorRv = null;
        target.mAdLayout = null;
    }
}
