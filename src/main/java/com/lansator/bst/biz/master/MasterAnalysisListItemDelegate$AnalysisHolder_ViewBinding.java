/*
 * Assigns the row views of an AnalysisHolder from its item view: a circular avatar, a linear
 * container and several text views. Unbind clears them all again. Every lookup is required, so a
 * row layout missing any of these ids fails when the holder is built, not later when the row is
 * first filled.
 */
package com.lansator.bst.biz.master;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

public class MasterAnalysisListItemDelegate$AnalysisHolder_ViewBinding implements Unbinder {
    private MasterAnalysisListItemDelegate.AnalysisHolder target;

    @UiThread
    public MasterAnalysisListItemDelegate$AnalysisHolder_ViewBinding(MasterAnalysisListItemDelegate.AnalysisHolder target, View source) {
        this.target = target;

        // The avatar must be a CircleImageView; a plain ImageView under img_iv fails the type
        // check with the field name in the message.
        target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", CircleImageView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
        target.mExpertLl = Utils.findRequiredViewAsType(source, R.id.expert_ll, "field 'mExpertLl'", LinearLayout.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
        target.mMatchTv = Utils.findRequiredViewAsType(source, R.id.match_tv, "field 'mMatchTv'", TextView.class);
        target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MasterAnalysisListItemDelegate.AnalysisHolder target = this.target;
        // Unbind is one-shot: the target is taken and nulled before the fields are cleared, so a
        // second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgIv = null;
        target.mNameTv = null;
        target.mExpertLl = null;
        target.mTitleTv = null;
        target.mTimeTv = null;
        target.mMatchTv = null;
        target.mPriceTv = null;
    }
}
