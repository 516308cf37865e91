/*
 * Binds a purchase record row's date, amount and name text views to the holder, and clears them on
 * unbind.
 */
package com.lansator.bst.biz.home.user.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class UserBuyRecordItemDelegate$LogHolder_ViewBinding implements Unbinder {
    private UserBuyRecordItemDelegate.LogHolder target;

    /**
     * All three views are TextViews looked up inside source; an absent date_tv, money_tv or
     * name_tv throws IllegalStateException at bind time, naming the field.
     */
    @UiThread
    public UserBuyRecordItemDelegate$LogHolder_ViewBinding(UserBuyRecordItemDelegate.LogHolder target, View source) {
        this.target = target;

        target.mDateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDateTv'", TextView.class);
        target.mMoneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'mMoneyTv'", TextView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    }

    /**
     * unbind is one-shot: the null check rejects repeats, and the three fields are nulled so the
     * holder drops its view references.
     */
    @Override
    @CallSuper
    public void unbind() {
        UserBuyRecordItemDelegate.LogHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDateTv = null;
        target.mMoneyTv = null;
        target.mNameTv = null;
    }
}
