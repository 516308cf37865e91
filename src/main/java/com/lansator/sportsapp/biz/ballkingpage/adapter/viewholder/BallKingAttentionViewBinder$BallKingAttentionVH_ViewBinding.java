/*
 * Binds the seven views of one BallKingViewBinder.BallKingAttentionVH row from its item view and
 * clears them again in unbind. Each lookup throws IllegalStateException naming the field if the id
 * is missing or the view has a different type, so the row layout and this list must change
 * together.
 */
package com.lansator.sportsapp.biz.ballkingpage.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.WeightWrapTextView;

public class BallKingAttentionViewBinder$BallKingAttentionVH_ViewBinding implements Unbinder {
    private BallKingAttentionViewBinder.BallKingAttentionVH target;

    @UiThread
    public BallKingAttentionViewBinder$BallKingAttentionVH_ViewBinding(BallKingAttentionViewBinder.BallKingAttentionVH target, View source) {
        this.target = target;

        target.rankTv = Utils.findRequiredViewAsType(source, R.id.rank_tv, "field 'rankTv'", TextView.class);
        // nameTv must be a WeightWrapTextView; a plain TextView under name_tv fails the type
        // check.
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", WeightWrapTextView.class);
        target.gradeIv = Utils.findRequiredViewAsType(source, R.id.grade_iv, "field 'gradeIv'", ImageView.class);
        // headIconIv uses the shapeimageview library's CircularImageView.
        target.headIconIv = Utils.findRequiredViewAsType(source, R.id.head_icon_iv, "field 'headIconIv'", CircularImageView.class);
        target.newLayout = Utils.findRequiredViewAsType(source, R.id.new_layout, "field 'newLayout'", LinearLayout.class);
        target.newTv = Utils.findRequiredViewAsType(source, R.id.new_tv, "field 'newTv'", TextView.class);
        // topNameTv is read from desc_tv, so the field name and the id do not match; search for
        // desc_tv when changing the layout.
        target.topNameTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'topNameTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BallKingAttentionViewBinder.BallKingAttentionVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rankTv = null;
        target.nameTv = null;
        target.gradeIv = null;
        target.headIconIv = null;
        target.newLayout = null;
        target.newTv = null;
        target.topNameTv = null;
    }
}
