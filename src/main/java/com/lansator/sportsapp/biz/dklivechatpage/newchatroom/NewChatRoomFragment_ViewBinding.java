/*
 * Binds NewChatRoomFragment's PagerTitleStrip and ViewPager from a root view. It also loads the
 * fragment's tab titles from the odds_title_an string array, through the resources of the root
 * view's context.
 */
package com.lansator.sportsapp.biz.dklivechatpage.newchatroom;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.R;
import com.lansator.sportsapp.widget.PagerTitleStrip;

public class NewChatRoomFragment_ViewBinding implements Unbinder {
    private NewChatRoomFragment target;

    @UiThread
    public NewChatRoomFragment_ViewBinding(NewChatRoomFragment target, View source) {
        this.target = target;

        target.pagerTitle = Utils.findRequiredViewAsType(source, R.id.pager_title, "field 'pagerTitle'", PagerTitleStrip.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);

        Context context = source.getContext();
        Resources res = context.getResources();
        // tabTitles is a plain String array, not a view, so unbind leaves it set while clearing
        // the two view fields.
        target.tabTitles = res.getStringArray(R.array.odds_title_an);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewChatRoomFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind call throw.
        this.target = null;

        target.pagerTitle = null;
        target.mViewPager = null;
    }
}
