/*
 * Binds two text views and a top menu image of a BoleLiveFragment by id, and clears them on
 * unbind. No listeners are attached here. All three ids are required, and a missing one throws
 * IllegalStateException at construction.
 */
package com.lansator.sportsapp.biz.ask.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class BoleLiveFragment_ViewBinding implements Unbinder {
    private BoleLiveFragment target;

    @UiThread
    public BoleLiveFragment_ViewBinding(BoleLiveFragment target, View source) {
        this.target = target;

        target.mAskTv = Utils.findRequiredViewAsType(source, R.id.bole_live_ask_tv, "field 'mAskTv'", TextView.class);
        target.mDkTv = Utils.findRequiredViewAsType(source, R.id.bole_live_dk_tv, "field 'mDkTv'", TextView.class);
        target.mTopMenuIv = Utils.findRequiredViewAsType(source, R.id.bole_live_top_menu_iv, "field 'mTopMenuIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // unbind may run only once; the null target left by an earlier call makes it throw.
        BoleLiveFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAskTv = null;
        target.mDkTv = null;
        target.mTopMenuIv = null;
    }
}
