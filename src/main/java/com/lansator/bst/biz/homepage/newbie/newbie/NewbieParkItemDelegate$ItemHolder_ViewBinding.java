/*
 * Attaches the nine views of one item layout to the fields of a NewbieParkItemDelegate.ItemHolder,
 * and later detaches them. The constructor looks up each view in source by its id, checks its type
 * and stores it on the holder. unbind then nulls the same fields. The holder reference in target
 * is the only state, and unbind may run only once after construction.
 */
package com.lansator.bst.biz.homepage.newbie.newbie;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

public class NewbieParkItemDelegate$ItemHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. The constructor sets it and the first unbind call clears it.
     */
    private NewbieParkItemDelegate.ItemHolder target;

    @UiThread
    public NewbieParkItemDelegate$ItemHolder_ViewBinding(NewbieParkItemDelegate.ItemHolder target, View source) {
        this.target = target;

        // If the id is absent from source, or the view there is not a CircleImageView, the lookup
        // throws an exception whose message carries the quoted field name.
        target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", CircleImageView.class);
        target.mExpertNameTv = Utils.findRequiredViewAsType(source, R.id.expert_name_tv, "field 'mExpertNameTv'", TextView.class);
        target.mDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv'", TextView.class);
        target.mWinInfoTv = Utils.findRequiredViewAsType(source, R.id.win_info_tv, "field 'mWinInfoTv'", TextView.class);
        target.mWinStreakTv = Utils.findRequiredViewAsType(source, R.id.win_streak_tv, "field 'mWinStreakTv'", TextView.class);
        target.mWinRateTv = Utils.findRequiredViewAsType(source, R.id.win_rate_tv, "field 'mWinRateTv'", TextView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
        target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewbieParkItemDelegate.ItemHolder target = this.target;
        // target is cleared before the fields, so a second unbind finds null and throws here
        // instead of nulling the holder's fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgIv = null;
        target.mExpertNameTv = null;
        target.mDescTv = null;
        target.mWinInfoTv = null;
        target.mWinStreakTv = null;
        target.mWinRateTv = null;
        target.mTitleTv = null;
        target.mPriceTv = null;
        target.mTimeTv = null;
    }
}
