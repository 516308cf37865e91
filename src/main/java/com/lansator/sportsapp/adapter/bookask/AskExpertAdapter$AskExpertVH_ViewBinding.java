/*
 * Binds eight views of an AskExpertAdapter.AskExpertVH by id from its item view: a
 * CircularImageView from the shapeimageview library, another ImageView, a RelativeLayout and five
 * TextViews. unbind clears all of them. The lookups all happen once in the constructor, and unbind
 * is valid exactly once per instance.
 */
package com.lansator.sportsapp.adapter.bookask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.lansator.bstapplib.R;

public class AskExpertAdapter$AskExpertVH_ViewBinding implements Unbinder {
    private AskExpertAdapter.AskExpertVH target;

    @UiThread
    public AskExpertAdapter$AskExpertVH_ViewBinding(AskExpertAdapter.AskExpertVH target, View source) {
        this.target = target;

        // logoIv is cast to CircularImageView, so the logo_iv view must be that class or a
        // subclass. Otherwise the lookup throws IllegalStateException naming field 'logoIv'.
        target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", CircularImageView.class);
        target.bigvIv = Utils.findRequiredViewAsType(source, R.id.bigv_iv, "field 'bigvIv'", ImageView.class);
        target.headerLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'headerLayout'", RelativeLayout.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
        target.lookCountTv = Utils.findRequiredViewAsType(source, R.id.look_count_tv, "field 'lookCountTv'", TextView.class);
        target.messageCountTv = Utils.findRequiredViewAsType(source, R.id.message_count_tv, "field 'messageCountTv'", TextView.class);
        target.selectTv = Utils.findRequiredViewAsType(source, R.id.select_tv, "field 'selectTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AskExpertAdapter.AskExpertVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // unbind nulls every field the constructor set, in the same order, so no bound view stays
        // reachable through the holder.
        this.target = null;

        target.logoIv = null;
        target.bigvIv = null;
        target.headerLayout = null;
        target.nameTv = null;
        target.descTv = null;
        target.lookCountTv = null;
        target.messageCountTv = null;
        target.selectTv = null;
    }
}
