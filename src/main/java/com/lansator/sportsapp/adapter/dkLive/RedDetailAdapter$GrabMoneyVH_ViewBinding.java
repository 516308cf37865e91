/*
 * Binds two TextViews and one ImageView of a GrabMoneyVH item view into the holder and clears them
 * on unbind. Unbind may be called only once, after construction.
 */
package com.lansator.sportsapp.adapter.dkLive;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class RedDetailAdapter$GrabMoneyVH_ViewBinding implements Unbinder {
    private RedDetailAdapter.GrabMoneyVH target;

    @UiThread
    public RedDetailAdapter$GrabMoneyVH_ViewBinding(RedDetailAdapter.GrabMoneyVH target, View source) {
        this.target = target;

        target.grabMoneyTv = Utils.findRequiredViewAsType(source, R.id.grab_money_tv, "field 'grabMoneyTv'", TextView.class);
        target.lookRedPackageTv = Utils.findRequiredViewAsType(source, R.id.look_red_package_tv, "field 'lookRedPackageTv'", TextView.class);
        // logoIv is looked up last, so if either TextView lookup throws, logoIv is never assigned.
        target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RedDetailAdapter.GrabMoneyVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target here stops this binding from holding the holder and makes any later
        // unbind throw.
        this.target = null;

        target.grabMoneyTv = null;
        target.lookRedPackageTv = null;
        target.logoIv = null;
    }
}
