/*
 * Finds a home menu row's logo, main title, subtitle and message count views in the row's root
 * view and stores them in the holder. unbind clears them, and a second unbind throws because the
 * target is already null.
 */
package com.lansator.sportsapp.biz.home.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class HomeMenuAdapter$HomeMenuVH_ViewBinding implements Unbinder {
    private HomeMenuAdapter.HomeMenuVH target;

    @UiThread
    public HomeMenuAdapter$HomeMenuVH_ViewBinding(HomeMenuAdapter.HomeMenuVH target, View source) {
        this.target = target;

        target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", ImageView.class);
        target.mainTitleTv = Utils.findRequiredViewAsType(source, R.id.main_title_tv, "field 'mainTitleTv'", TextView.class);
        target.subTitleTv = Utils.findRequiredViewAsType(source, R.id.sub_title_tv, "field 'subTitleTv'", TextView.class);
        // The count view is required in every row; a row layout without msg_count_tv fails to
        // bind.
        target.msgCountTv = Utils.findRequiredViewAsType(source, R.id.msg_count_tv, "field 'msgCountTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeMenuAdapter.HomeMenuVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.logoIv = null;
        target.mainTitleTv = null;
        target.subTitleTv = null;
        target.msgCountTv = null;
    }
}
