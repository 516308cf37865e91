/*
 * Connects the nine views of the newbie-park content screen to NewbieParkContentFragment's fields.
 * These are the app bar, column list, pager title strip, title and more texts, group list, group
 * container, content list and refresh layout. The constructor runs over the fragment's root view.
 * Unbind nulls every field again.
 */
package com.lansator.bst.biz.homepage.newbie.content;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerTitleStrip;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.widget.looperRecyclerView.LooperPageRecyclerView;

public class NewbieParkContentFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It is null after unbind.
     */
    private NewbieParkContentFragment target;

    @UiThread
    public NewbieParkContentFragment_ViewBinding(NewbieParkContentFragment target, View source) {
        this.target = target;

        // Every view is required, so the fragment's layout must contain all nine ids with these
        // exact classes. Any gap throws here, before the fragment can use the fields.
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mColumnRv = Utils.findRequiredViewAsType(source, R.id.column_rv, "field 'mColumnRv'", RecyclerView.class);
        target.mPagerTitle = Utils.findRequiredViewAsType(source, R.id.pager_title, "field 'mPagerTitle'", PagerTitleStrip.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mMoreTv = Utils.findRequiredViewAsType(source, R.id.more_tv, "field 'mMoreTv'", TextView.class);
        // group_rv must be a LooperPageRecyclerView, and refresh_layout must be the sportsapp
        // RefreshLayout. Plain RecyclerView or other refresh classes would fail this cast check.
        target.mGroupRv = Utils.findRequiredViewAsType(source, R.id.group_rv, "field 'mGroupRv'", LooperPageRecyclerView.class);
        target.mContentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'mContentRv'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.mGroupLl = Utils.findRequiredViewAsType(source, R.id.group_ll, "field 'mGroupLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewbieParkContentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // A repeated unbind finds null here and throws.
        this.target = null;

        // From this point the fields are null, so fragment code that touches these views must run
        // only while the binding is in place.
        target.mAppBarLayout = null;
        target.mColumnRv = null;
        target.mPagerTitle = null;
        target.mTitleTv = null;
        target.mMoreTv = null;
        target.mGroupRv = null;
        target.mContentRv = null;
        target.mRefreshLayout = null;
        target.mGroupLl = null;
    }
}
