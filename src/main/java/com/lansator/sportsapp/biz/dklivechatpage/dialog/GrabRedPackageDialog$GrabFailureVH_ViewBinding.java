/*
 * Binds the grab-failure view of the red-packet dialog: main title, free recommendation text and
 * close text, all released again by unbind.
 */
package com.lansator.sportsapp.biz.dklivechatpage.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class GrabRedPackageDialog$GrabFailureVH_ViewBinding implements Unbinder {
    private GrabRedPackageDialog.GrabFailureVH target;

    @UiThread
    public GrabRedPackageDialog$GrabFailureVH_ViewBinding(GrabRedPackageDialog.GrabFailureVH target, View source) {
        this.target = target;

        // main_title_tv is also the success holder's title id; each binding looks it up only
        // inside the view passed as source.
        target.mainTitleTv = Utils.findRequiredViewAsType(source, R.id.main_title_tv, "field 'mainTitleTv'", TextView.class);
        target.freeRecommendTv = Utils.findRequiredViewAsType(source, R.id.free_recommend_tv, "field 'freeRecommendTv'", TextView.class);
        // closeTv is a TextView, not a button; a view of another type with this id fails the type
        // check.
        target.closeTv = Utils.findRequiredViewAsType(source, R.id.close_tv, "field 'closeTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GrabRedPackageDialog.GrabFailureVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainTitleTv = null;
        target.freeRecommendTv = null;
        target.closeTv = null;
    }
}
