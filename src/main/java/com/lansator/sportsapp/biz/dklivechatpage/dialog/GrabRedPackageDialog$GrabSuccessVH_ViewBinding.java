/*
 * Binds the grab-success view of the red-packet dialog: main title, open-packet image and
 * subtitle, all cleared by unbind.
 */
package com.lansator.sportsapp.biz.dklivechatpage.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class GrabRedPackageDialog$GrabSuccessVH_ViewBinding implements Unbinder {
    private GrabRedPackageDialog.GrabSuccessVH target;

    @UiThread
    public GrabRedPackageDialog$GrabSuccessVH_ViewBinding(GrabRedPackageDialog.GrabSuccessVH target, View source) {
        this.target = target;

        target.mainTitleTv = Utils.findRequiredViewAsType(source, R.id.main_title_tv, "field 'mainTitleTv'", TextView.class);
        // The open-packet view is bound as an ImageView. Lookups are required, so a missing id
        // throws with the quoted field name.
        target.openRedPackageIv = Utils.findRequiredViewAsType(source, R.id.open_red_package_iv, "field 'openRedPackageIv'", ImageView.class);
        target.subTitleTv = Utils.findRequiredViewAsType(source, R.id.sub_title_tv, "field 'subTitleTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GrabRedPackageDialog.GrabSuccessVH target = this.target;
        // The binding forgets the holder before nulling its fields, so calling unbind again throws
        // rather than clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainTitleTv = null;
        target.openRedPackageIv = null;
        target.subTitleTv = null;
    }
}
