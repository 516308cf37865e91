/*
 * Binds a header image, a RecyclerView and a refresh layout of the expert-meeting screen to
 * MeetingExpertFragment's fields, and clears them in unbind.
 */
package com.lansator.bst.biz.homepage.newbie.expert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RefreshLayout;

public class MeetingExpertFragment_ViewBinding implements Unbinder {
    /**
     * Set until unbind, then null.
     */
    private MeetingExpertFragment target;

    @UiThread
    public MeetingExpertFragment_ViewBinding(MeetingExpertFragment target, View source) {
        this.target = target;

        // The field mBgIv is filled from the header_cover id, so renaming the field or the id
        // means changing this mapping. A missing id throws.
        target.mBgIv = Utils.findRequiredViewAsType(source, R.id.header_cover, "field 'mBgIv'", ImageView.class);
        target.mListRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'mListRv'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MeetingExpertFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After this line, any second unbind throws instead of running again.
        this.target = null;

        target.mBgIv = null;
        target.mListRv = null;
        target.mRefreshLayout = null;
    }
}
