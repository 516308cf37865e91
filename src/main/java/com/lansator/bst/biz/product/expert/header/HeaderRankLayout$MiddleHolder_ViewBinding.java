/*
 * Binds HeaderRankLayout.MiddleHolder to twelve views looked up by id in the source view: a
 * FrameLayout, two ImageViews, a CircleImageView, seven TextViews and a LinearLayout. Compared
 * with SideHolder's binding it adds mHeaderFl, mNum1Iv, mDescTv, mCoreTv and mMatchTv, and shares
 * the same R.id constants for the other seven fields. Unbind nulls every field once and rejects a
 * second call.
 */
package com.lansator.bst.biz.product.expert.header;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

public class HeaderRankLayout$MiddleHolder_ViewBinding implements Unbinder {
    private HeaderRankLayout.MiddleHolder target;

    @UiThread
    public HeaderRankLayout$MiddleHolder_ViewBinding(HeaderRankLayout.MiddleHolder target, View source) {
        this.target = target;

        // The id head_fl feeds mHeaderFl, while head_iv feeds mHeadIv below; the two ids differ
        // only by suffix, so a layout change must keep both.
        target.mHeaderFl = Utils.findRequiredViewAsType(source, R.id.head_fl, "field 'mHeaderFl'", FrameLayout.class);
        target.mNum1Iv = Utils.findRequiredViewAsType(source, R.id.num1_iv, "field 'mNum1Iv'", ImageView.class);
        // CircleImageView comes from the sportsapp widget package; the view at head_iv must be of
        // that class for the typed lookup to pass.
        target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'mHeadIv'", CircleImageView.class);
        target.mExpertNameTv = Utils.findRequiredViewAsType(source, R.id.expert_name_tv, "field 'mExpertNameTv'", TextView.class);
        target.mWinInfoTv = Utils.findRequiredViewAsType(source, R.id.win_info_tv, "field 'mWinInfoTv'", TextView.class);
        target.mWinRateTv = Utils.findRequiredViewAsType(source, R.id.win_rate_tv, "field 'mWinRateTv'", TextView.class);
        target.mTagTv = Utils.findRequiredViewAsType(source, R.id.tag_tv, "field 'mTagTv'", TextView.class);
        target.mWinLayoutView = Utils.findRequiredViewAsType(source, R.id.win_layout_view, "field 'mWinLayoutView'", LinearLayout.class);
        target.mRankIv = Utils.findRequiredViewAsType(source, R.id.rank_iv, "field 'mRankIv'", ImageView.class);
        target.mDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv'", TextView.class);
        target.mCoreTv = Utils.findRequiredViewAsType(source, R.id.core_tv, "field 'mCoreTv'", TextView.class);
        target.mMatchTv = Utils.findRequiredViewAsType(source, R.id.match_tv, "field 'mMatchTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HeaderRankLayout.MiddleHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target here is what makes a later unbind fail at the check above.
        this.target = null;

        target.mHeaderFl = null;
        target.mNum1Iv = null;
        target.mHeadIv = null;
        target.mExpertNameTv = null;
        target.mWinInfoTv = null;
        target.mWinRateTv = null;
        target.mTagTv = null;
        target.mWinLayoutView = null;
        target.mRankIv = null;
        target.mDescTv = null;
        target.mCoreTv = null;
        target.mMatchTv = null;
    }
}
