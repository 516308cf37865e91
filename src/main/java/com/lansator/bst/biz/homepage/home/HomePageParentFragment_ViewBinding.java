/*
 * Binds the fragment's view fields by id and routes taps on chat_room_tv through a debouncing
 * listener to the fragment's onClick. The constructor fills each field and fails if a required
 * view is missing or has another type; unbind sets the fields to null, detaches the click
 * listener, and throws if called a second time.
 */
package com.lansator.bst.biz.homepage.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;

public class HomePageParentFragment_ViewBinding implements Unbinder {
    private HomePageParentFragment target;

    /**
     * Kept so that unbind can remove the listener after target.chatRoomTv has been cleared.
     */
    private View chatRoomTvView;

    @UiThread
    public HomePageParentFragment_ViewBinding(final HomePageParentFragment target, View source) {
        this.target = target;

        View view;
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", PagerSlidingTabStrip.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.rootFl = Utils.findRequiredViewAsType(source, R.id.root_fl, "field 'rootFl'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.chat_room_tv, "field 'chatRoomTv' and method 'onClick'");
        target.chatRoomTv = Utils.castView(view, R.id.chat_room_tv, "field 'chatRoomTv'", TextView.class);
        chatRoomTvView = view;
        // The debouncing listener drops taps that arrive too close together before calling
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomePageParentFragment target = this.target;
        // target is set to null by the first unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
        target.rootFl = null;
        target.chatRoomTv = null;

        chatRoomTvView.setOnClickListener(null);
        chatRoomTvView = null;
    }
}
