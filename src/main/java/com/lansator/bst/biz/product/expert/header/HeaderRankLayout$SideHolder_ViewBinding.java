/*
 * Binds HeaderRankLayout.SideHolder's seven fields to views found by id in source: an ImageView, a
 * CircleImageView, four TextViews and a LinearLayout. The ids are the same R.id constants
 * MiddleHolder's binding uses for the same field names, so renaming one of them affects both
 * holders. Unbind clears all seven and can be called once.
 */
package com.lansator.bst.biz.product.expert.header;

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

public class HeaderRankLayout$SideHolder_ViewBinding implements Unbinder {
    private HeaderRankLayout.SideHolder target;

    @UiThread
    public HeaderRankLayout$SideHolder_ViewBinding(HeaderRankLayout.SideHolder target, View source) {
        this.target = target;

        target.mRankIv = Utils.findRequiredViewAsType(source, R.id.rank_iv, "field 'mRankIv'", ImageView.class);
        // mHeadIv is typed CircleImageView, so a plain ImageView at head_iv makes this lookup
        // throw.
        target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'mHeadIv'", CircleImageView.class);
        target.mExpertNameTv = Utils.findRequiredViewAsType(source, R.id.expert_name_tv, "field 'mExpertNameTv'", TextView.class);
        target.mWinInfoTv = Utils.findRequiredViewAsType(source, R.id.win_info_tv, "field 'mWinInfoTv'", TextView.class);
        target.mWinRateTv = Utils.findRequiredViewAsType(source, R.id.win_rate_tv, "field 'mWinRateTv'", TextView.class);
        target.mTagTv = Utils.findRequiredViewAsType(source, R.id.tag_tv, "field 'mTagTv'", TextView.class);
        target.mWinLayoutView = Utils.findRequiredViewAsType(source, R.id.win_layout_view, "field 'mWinLayoutView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HeaderRankLayout.SideHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target here is what makes a second unbind fail at the check above.
        this.target = null;

        target.mRankIv = null;
        target.mHeadIv = null;
        target.mExpertNameTv = null;
        target.mWinInfoTv = null;
        target.mWinRateTv = null;
        target.mTagTv = null;
        target.mWinLayoutView = null;
    }
}
