/*
 * Connects each view field of an AnalysisHolder to the view with the matching id inside an item
 * layout, and later releases those fields. The constructor looks up every id in source with
 * Utils.findRequiredViewAsType. That lookup fails when a view is missing or has another type, and
 * the string passed with each id names the field in the failure message. unbind() nulls the same
 * fields. The two steps must run in that order, and unbind only once, because a second call finds
 * target already null and throws.
 */
package com.lansator.bst.biz.product.analysis.list2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bst.widget.product.RecommendStarView;
import com.lansator.bstapplib.R;

/**
 * Implements Unbinder, so whoever holds this object can release the holder's views through
 * unbind().
 */
public class AnalysisListItemDelegate$AnalysisHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields are filled here; it is kept so unbind can clear it, and it becomes
     * null there to mark the bindings as cleared.
     */
    private AnalysisListItemDelegate.AnalysisHolder target;

    /**
     * Runs on the UI thread. source is the item's root view, and each lookup searches inside it by
     * id and casts the result to the given class, so the layout must contain every one of these
     * ids with a compatible view type.
     */
    @UiThread
    public AnalysisListItemDelegate$AnalysisHolder_ViewBinding(AnalysisListItemDelegate.AnalysisHolder target, View source) {
        this.target = target;

        // The quoted text names the holder field; it is used only in the error raised when the id
        // is absent or has the wrong type.
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
        target.mDeadlineTv = Utils.findRequiredViewAsType(source, R.id.deadline_tv, "field 'mDeadlineTv'", TextView.class);
        target.mExpertIv = Utils.findRequiredViewAsType(source, R.id.expert_iv, "field 'mExpertIv'", ImageView.class);
        target.mExpertTv = Utils.findRequiredViewAsType(source, R.id.expert_tv, "field 'mExpertTv'", TextView.class);
        target.mHitIv = Utils.findRequiredViewAsType(source, R.id.hit_iv, "field 'mHitIv'", ImageView.class);
        target.mExpertLl = Utils.findRequiredViewAsType(source, R.id.expert_ll, "field 'mExpertLl'", LinearLayout.class);
        target.mNewIv = Utils.findRequiredViewAsType(source, R.id.new_iv, "field 'mNewIv'", ImageView.class);
        target.mHotIv = Utils.findRequiredViewAsType(source, R.id.hot_iv, "field 'mHotIv'", ImageView.class);
        target.mCartIv = Utils.findRequiredViewAsType(source, R.id.cart_iv, "field 'mCartIv'", ImageView.class);
        target.mOriPriceTv = Utils.findRequiredViewAsType(source, R.id.ori_price_tv, "field 'mOriPriceTv'", TextView.class);
        target.mVipPriceTv = Utils.findRequiredViewAsType(source, R.id.vip_price_tv, "field 'mVipPriceTv'", TextView.class);
        target.mStarView = Utils.findRequiredViewAsType(source, R.id.star_view, "field 'mStarView'", RecommendStarView.class);
        target.mRecommendTitleTv = Utils.findRequiredViewAsType(source, R.id.recommend_title_tv, "field 'mRecommendTitleTv'", TextView.class);
        target.mRankStarLl = Utils.findRequiredViewAsType(source, R.id.rank_star_ll, "field 'mRankStarLl'", LinearLayout.class);
        target.mWinRateTv = Utils.findRequiredViewAsType(source, R.id.win_rate_tv, "field 'mWinRateTv'", TextView.class);
        target.gradeIv = Utils.findRequiredViewAsType(source, R.id.grade_iv, "field 'gradeIv'", ImageView.class);
        target.mUseRateTv = Utils.findRequiredViewAsType(source, R.id.use_rate_tv, "field 'mUseRateTv'", TextView.class);
        target.mExpertRecommendLl = Utils.findRequiredViewAsType(source, R.id.expert_recommend_ll, "field 'mExpertRecommendLl'", LinearLayout.class);
        target.mExpertRecommendTitleTv = Utils.findRequiredViewAsType(source, R.id.expert_recommend_title_tv, "field 'mExpertRecommendTitleTv'", TextView.class);
        target.mExpertRecommendStarTv = Utils.findRequiredViewAsType(source, R.id.expert_recommend_star_tv, "field 'mExpertRecommendStarTv'", TextView.class);
        target.mCpTv = Utils.findRequiredViewAsType(source, R.id.cp_tv, "field 'mCpTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be cleared before the holder's own references are
        // nulled.
        AnalysisListItemDelegate.AnalysisHolder target = this.target;
        // Target is null only after an earlier unbind, so a second unbind throws here instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the holder's references to the view hierarchy; code that
        // touches these fields after unbind would get NullPointerException.
        target.mTitleTv = null;
        target.mPriceTv = null;
        target.mDeadlineTv = null;
        target.mExpertIv = null;
        target.mExpertTv = null;
        target.mHitIv = null;
        target.mExpertLl = null;
        target.mNewIv = null;
        target.mHotIv = null;
        target.mCartIv = null;
        target.mOriPriceTv = null;
        target.mVipPriceTv = null;
        target.mStarView = null;
        target.mRecommendTitleTv = null;
        target.mRankStarLl = null;
        target.mWinRateTv = null;
        target.gradeIv = null;
        target.mUseRateTv = null;
        target.mExpertRecommendLl = null;
        target.mExpertRecommendTitleTv = null;
        target.mExpertRecommendStarTv = null;
        target.mCpTv = null;
    }
}
