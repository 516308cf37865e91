/*
 * Binds thirteen views of a MatchRecommendAdapter.ContentHolder from its item view, a header with
 * league, time and three icons, a left and a right team each with name, image and odds, a middle
 * odds text and a product count, and clears all thirteen on unbind. Each lookup is required, so
 * the item layout must hold every ID with the declared type.
 */
package com.lansator.sportsapp.biz.promotionpage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class MatchRecommendAdapter$ContentHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled; kept so unbind can null its fields and then reject any later call.
     */
    private MatchRecommendAdapter.ContentHolder target;

    @UiThread
    public MatchRecommendAdapter$ContentHolder_ViewBinding(MatchRecommendAdapter.ContentHolder target, View source) {
        this.target = target;

        target.leagueTv = Utils.findRequiredViewAsType(source, R.id.league_tv, "field 'leagueTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.hotIv = Utils.findRequiredViewAsType(source, R.id.hot_iv, "field 'hotIv'", ImageView.class);
        target.buyIv = Utils.findRequiredViewAsType(source, R.id.buy_iv, "field 'buyIv'", ImageView.class);
        target.focusIv = Utils.findRequiredViewAsType(source, R.id.focus_iv, "field 'focusIv'", ImageView.class);
        target.leftTeamTv = Utils.findRequiredViewAsType(source, R.id.left_team_tv, "field 'leftTeamTv'", TextView.class);
        // The image IDs drop the Img part of the field names: leftImgIv comes from R.id.left_iv
        // and rightImgIv from R.id.right_iv.
        target.leftImgIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftImgIv'", ImageView.class);
        target.leftOddTv = Utils.findRequiredViewAsType(source, R.id.left_odd_tv, "field 'leftOddTv'", TextView.class);
        // Only one view is bound for the middle position, unlike the three per side.
        target.middleOddTv = Utils.findRequiredViewAsType(source, R.id.middle_odd_tv, "field 'middleOddTv'", TextView.class);
        target.rightTeamTv = Utils.findRequiredViewAsType(source, R.id.right_team_tv, "field 'rightTeamTv'", TextView.class);
        target.rightImgIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightImgIv'", ImageView.class);
        target.rightOddTv = Utils.findRequiredViewAsType(source, R.id.right_odd_tv, "field 'rightOddTv'", TextView.class);
        target.productCountTv = Utils.findRequiredViewAsType(source, R.id.product_count_tv, "field 'productCountTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MatchRecommendAdapter.ContentHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a repeat call fails at the check above.
        this.target = null;

        target.leagueTv = null;
        target.timeTv = null;
        target.hotIv = null;
        target.buyIv = null;
        target.focusIv = null;
        target.leftTeamTv = null;
        target.leftImgIv = null;
        target.leftOddTv = null;
        target.middleOddTv = null;
        target.rightTeamTv = null;
        target.rightImgIv = null;
        target.rightOddTv = null;
        target.productCountTv = null;
    }
}
