/*
 * Binds one analysis row: the constructor looks up four views in source and stores them in the
 * holder's fields, and unbind later nulls those fields and drops the holder, so the binding works
 * once per construction.
 */
package com.lansator.bst.biz.dk.liveroom.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ChatAnalysisListItemDelegate$AnalysisHolder_ViewBinding implements Unbinder {
    private ChatAnalysisListItemDelegate.AnalysisHolder target;

    @UiThread
    public ChatAnalysisListItemDelegate$AnalysisHolder_ViewBinding(ChatAnalysisListItemDelegate.AnalysisHolder target, View source) {
        this.target = target;

        // Each lookup throws if source has no view with that id or the view is not of the given
        // class, and the quoted field name goes into that error message.
        target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'mHeadIv'", ImageView.class);
        target.mExpertNameTv = Utils.findRequiredViewAsType(source, R.id.expert_name_tv, "field 'mExpertNameTv'", TextView.class);
        target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatAnalysisListItemDelegate.AnalysisHolder target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeadIv = null;
        target.mExpertNameTv = null;
        target.mPriceTv = null;
        target.mTitleTv = null;
    }
}
