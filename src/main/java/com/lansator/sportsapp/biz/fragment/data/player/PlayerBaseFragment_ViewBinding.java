/*
 * Connects the player fragment's profile fields (the age, height, weight, nationality, birthday
 * and position texts and the transfer layout) to views found by id in the fragment's root view,
 * and drops them again on unbind. The fragment's code must not touch these fields after unbind,
 * because they are null from then on.
 */
package com.lansator.sportsapp.biz.fragment.data.player;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class PlayerBaseFragment_ViewBinding implements Unbinder {
    private PlayerBaseFragment target;

    @UiThread
    public PlayerBaseFragment_ViewBinding(PlayerBaseFragment target, View source) {
        this.target = target;

        target.mAgeTv = Utils.findRequiredViewAsType(source, R.id.ageTv, "field 'mAgeTv'", TextView.class);
        target.mHeightTv = Utils.findRequiredViewAsType(source, R.id.heightTv, "field 'mHeightTv'", TextView.class);
        target.mWeightTv = Utils.findRequiredViewAsType(source, R.id.weightTv, "field 'mWeightTv'", TextView.class);
        target.mNationalityTv = Utils.findRequiredViewAsType(source, R.id.nationalityTv, "field 'mNationalityTv'", TextView.class);
        target.mBirthdayTv = Utils.findRequiredViewAsType(source, R.id.birthdayTv, "field 'mBirthdayTv'", TextView.class);
        target.mPositionTv = Utils.findRequiredViewAsType(source, R.id.positionTv, "field 'mPositionTv'", TextView.class);
        // The transfer area is checked as a LinearLayout, so the transferLayout element in the
        // layout must be a LinearLayout or a subclass of it.
        target.mTransferLayout = Utils.findRequiredViewAsType(source, R.id.transferLayout, "field 'mTransferLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlayerBaseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the fields so that a second unbind throws instead of running
        // twice.
        this.target = null;

        target.mAgeTv = null;
        target.mHeightTv = null;
        target.mWeightTv = null;
        target.mNationalityTv = null;
        target.mBirthdayTv = null;
        target.mPositionTv = null;
        target.mTransferLayout = null;
    }
}
