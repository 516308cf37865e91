/*
 * Binds eight required views of an ExpertinfoAdapter.ViewHolderReview from its source row by id,
 * and clears all eight plus the stored holder on unbind. Compared with ViewHolderReviewMore in the
 * same adapter, it also binds tvType and tvMp4Mp3, so its layout must carry those two ids as well.
 * A missing id or a wrong view class throws during construction, with the field named in the
 * message.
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

public class ExpertinfoAdapter$ViewHolderReview_ViewBinding implements Unbinder {
    /**
     * Null only after unbind.
     */
    private ExpertinfoAdapter.ViewHolderReview target;

    @UiThread
    public ExpertinfoAdapter$ViewHolderReview_ViewBinding(ExpertinfoAdapter.ViewHolderReview target, View source) {
        this.target = target;

        // The icon lookup requires a CircleImageView at iv_expert_icon.
        target.ivExpertIcon = Utils.findRequiredViewAsType(source, R.id.iv_expert_icon, "field 'ivExpertIcon'", CircleImageView.class);
        target.tvExpertName = Utils.findRequiredViewAsType(source, R.id.tv_expert_name, "field 'tvExpertName'", TextView.class);
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
        // tvMp4Mp3 is read from the id tvMp4_Mp3.
        target.tvMp4Mp3 = Utils.findRequiredViewAsType(source, R.id.tvMp4_Mp3, "field 'tvMp4Mp3'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpertinfoAdapter.ViewHolderReview target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After this line, any further unbind call reaches the throw above.
        this.target = null;

        target.ivExpertIcon = null;
        target.tvExpertName = null;
        target.ivPic = null;
        target.tvDesc = null;
        target.tvNumber = null;
        target.tvType = null;
        target.ll_view = null;
        target.tvMp4Mp3 = null;
    }
}
