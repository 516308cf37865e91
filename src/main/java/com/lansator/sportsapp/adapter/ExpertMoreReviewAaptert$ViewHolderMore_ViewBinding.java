/*
 * Binds twelve required views of an ExpertMoreReviewAaptert.ViewHolderMore from its source row by
 * id and, on unbind, nulls the same twelve fields plus the stored holder. Every id must exist in
 * the row layout with a matching view class, or the constructor throws an exception naming the
 * field. A field bound here must also be cleared in unbind.
 */
package com.lansator.sportsapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

public class ExpertMoreReviewAaptert$ViewHolderMore_ViewBinding implements Unbinder {
    /**
     * Set once by the constructor. Unbind reads it, refuses when it is already null, then clears
     * it.
     */
    private ExpertMoreReviewAaptert.ViewHolderMore target;

    @UiThread
    public ExpertMoreReviewAaptert$ViewHolderMore_ViewBinding(ExpertMoreReviewAaptert.ViewHolderMore target, View source) {
        this.target = target;

        target.looknumber = Utils.findRequiredViewAsType(source, R.id.looknumber, "field 'looknumber'", TextView.class);
        // llViews (ll_views) and llView (ll_view) are two distinct layout elements, both
        // LinearLayout.
        target.llViews = Utils.findRequiredViewAsType(source, R.id.ll_views, "field 'llViews'", LinearLayout.class);
        target.ivExpertIcon = Utils.findRequiredViewAsType(source, R.id.iv_expertIcon, "field 'ivExpertIcon'", CircleImageView.class);
        target.tvExpertName = Utils.findRequiredViewAsType(source, R.id.tv_expertName, "field 'tvExpertName'", TextView.class);
        // tvTetle is looked up under the id tv_title.
        target.tvTetle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTetle'", TextView.class);
        target.imgV = Utils.findRequiredViewAsType(source, R.id.img_v, "field 'imgV'", ImageView.class);
        target.imgReview = Utils.findRequiredViewAsType(source, R.id.img_review, "field 'imgReview'", ImageView.class);
        target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", LinearLayout.class);
        target.tvMp4Mp3 = Utils.findRequiredViewAsType(source, R.id.tv_mp4or_mp3, "field 'tvMp4Mp3'", TextView.class);
        // imgLeft and imgRight come from img_left and img_right, and both must be ImageViews.
        target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
        target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the fields can still be nulled after the stored reference is
        // cleared.
        ExpertMoreReviewAaptert.ViewHolderMore target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.looknumber = null;
        target.llViews = null;
        target.ivExpertIcon = null;
        target.tvExpertName = null;
        target.tvTetle = null;
        target.imgV = null;
        target.imgReview = null;
        target.llView = null;
        target.rlBack = null;
        target.tvMp4Mp3 = null;
        target.imgLeft = null;
        target.imgRight = null;
    }
}
