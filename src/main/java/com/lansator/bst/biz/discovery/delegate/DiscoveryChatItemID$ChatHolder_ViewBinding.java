/*
 * Binds a ChatHolder to seven views of one chat item: two image and name pairs, a date, a time and
 * a RecyclerFlowLayout. The holder can read these fields only between the constructor and unbind.
 * After unbind they are null, and a second unbind throws IllegalStateException.
 */
package com.lansator.bst.biz.discovery.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RecyclerFlowLayout;

public class DiscoveryChatItemID$ChatHolder_ViewBinding implements Unbinder {
    private DiscoveryChatItemID.ChatHolder target;

    @UiThread
    public DiscoveryChatItemID$ChatHolder_ViewBinding(DiscoveryChatItemID.ChatHolder target, View source) {
        this.target = target;

        // Lookups run in field order. For example, if away_name_tv is missing, the exception fires
        // after mHostImgIv, mHostNameTv and mAwayImgIv are already set, and the remaining fields
        // stay unassigned.
        target.mHostImgIv = Utils.findRequiredViewAsType(source, R.id.host_img_iv, "field 'mHostImgIv'", ImageView.class);
        target.mHostNameTv = Utils.findRequiredViewAsType(source, R.id.host_name_tv, "field 'mHostNameTv'", TextView.class);
        target.mAwayImgIv = Utils.findRequiredViewAsType(source, R.id.away_img_iv, "field 'mAwayImgIv'", ImageView.class);
        target.mAwayNameTv = Utils.findRequiredViewAsType(source, R.id.away_name_tv, "field 'mAwayNameTv'", TextView.class);
        target.mDateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDateTv'", TextView.class);
        target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
        target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'mFlowLayout'", RecyclerFlowLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscoveryChatItemID.ChatHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored target before the fields makes any later unbind fail at the null
        // check.
        this.target = null;

        target.mHostImgIv = null;
        target.mHostNameTv = null;
        target.mAwayImgIv = null;
        target.mAwayNameTv = null;
        target.mDateTv = null;
        target.mTimeTv = null;
        target.mFlowLayout = null;
    }
}
