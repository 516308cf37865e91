/*
 * Binds a DkChatBannerChildVH to a rounded cover image and two text views of one banner item, and
 * clears them in unbind. Construction resolves all three at once on the UI thread, and unbind must
 * run at most once.
 */
package com.lansator.bst.biz.dk.activityChat.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.lansator.bstapplib.R;

public class DkChatBannerChildItemDelegate$DkChatBannerChildVH_ViewBinding implements Unbinder {
    private DkChatBannerChildItemDelegate.DkChatBannerChildVH target;

    @UiThread
    public DkChatBannerChildItemDelegate$DkChatBannerChildVH_ViewBinding(DkChatBannerChildItemDelegate.DkChatBannerChildVH target, View source) {
        this.target = target;

        // The cover must be a RoundedImageView. A plain ImageView under this id would fail the
        // typed lookup with an error naming coverIv.
        target.coverIv = Utils.findRequiredViewAsType(source, R.id.iv_dk_act_chat_banner_cover, "field 'coverIv'", RoundedImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_dk_act_chat_banner_title, "field 'titleTv'", TextView.class);
        target.playIconTv = Utils.findRequiredViewAsType(source, R.id.tv_dk_act_chat_banner_play, "field 'playIconTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DkChatBannerChildItemDelegate.DkChatBannerChildVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields causes any later call to fail at the null check.
        this.target = null;

        target.coverIv = null;
        target.titleTv = null;
        target.playIconTv = null;
    }
}
