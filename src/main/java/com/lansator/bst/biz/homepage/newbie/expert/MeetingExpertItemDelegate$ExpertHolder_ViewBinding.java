/*
 * Binds the fourteen views of an expert-meeting row to MeetingExpertItemDelegate.ExpertHolder.
 * These cover the avatar, attention icon, name, summary, win-trend chart, near_7 text, win-rate
 * title and value, recommendation title, VIP, current and original prices, deadline, and the
 * new_tj container. The constructor resolves them all from one row view. Unbind clears the target
 * reference and then each field, in the same order the fields were bound.
 */
package com.lansator.bst.biz.homepage.newbie.expert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bst.widget.product.RecommendWinTrendView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

public class MeetingExpertItemDelegate$ExpertHolder_ViewBinding implements Unbinder {
    /**
     * The holder receiving the views. It is null once unbind has run.
     */
    private MeetingExpertItemDelegate.ExpertHolder target;

    @UiThread
    public MeetingExpertItemDelegate$ExpertHolder_ViewBinding(MeetingExpertItemDelegate.ExpertHolder target, View source) {
        this.target = target;

        // The avatar must be the sportsapp CircleImageView, not the de.hdodenhof one used by the
        // hot-product match rows. A view of another class under head_iv throws here.
        target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'mHeadIv'", CircleImageView.class);
        target.mAttentionIv = Utils.findRequiredViewAsType(source, R.id.attention_iv, "field 'mAttentionIv'", ImageView.class);
        target.mExpertNameTv = Utils.findRequiredViewAsType(source, R.id.expert_name_tv, "field 'mExpertNameTv'", TextView.class);
        target.mSummaryTv = Utils.findRequiredViewAsType(source, R.id.summary_tv, "field 'mSummaryTv'", TextView.class);
        // win_trend_view must be a RecommendWinTrendView, so the layout has to declare that custom
        // class for this cast check to pass.
        target.mWinTrendView = Utils.findRequiredViewAsType(source, R.id.win_trend_view, "field 'mWinTrendView'", RecommendWinTrendView.class);
        target.mNear7Tv = Utils.findRequiredViewAsType(source, R.id.near_7_tv, "field 'mNear7Tv'", TextView.class);
        target.mWinRateTv = Utils.findRequiredViewAsType(source, R.id.win_rate_tv, "field 'mWinRateTv'", TextView.class);
        // Every lookup is required. If the row layout lacks any of these ids, creating the holder
        // throws with the field name given in the description string.
        target.mWinRateTitle = Utils.findRequiredViewAsType(source, R.id.win_rate_title, "field 'mWinRateTitle'", TextView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mVipPriceTv = Utils.findRequiredViewAsType(source, R.id.vip_price_tv, "field 'mVipPriceTv'", TextView.class);
        target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
        target.mOriPriceTv = Utils.findRequiredViewAsType(source, R.id.ori_price_tv, "field 'mOriPriceTv'", TextView.class);
        target.mDeadlineTv = Utils.findRequiredViewAsType(source, R.id.deadline_tv, "field 'mDeadlineTv'", TextView.class);
        // new_tj_ll is the only layout container among these fields; all the others are leaf
        // views.
        target.mNewTjLl = Utils.findRequiredViewAsType(source, R.id.new_tj_ll, "field 'mNewTjLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MeetingExpertItemDelegate.ExpertHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first makes unbind a one-time call. A second call hits the guard
        // above.
        this.target = null;

        target.mHeadIv = null;
        target.mAttentionIv = null;
        target.mExpertNameTv = null;
        target.mSummaryTv = null;
        target.mWinTrendView = null;
        target.mNear7Tv = null;
        target.mWinRateTv = null;
        target.mWinRateTitle = null;
        target.mTitleTv = null;
        target.mVipPriceTv = null;
        target.mPriceTv = null;
        target.mOriPriceTv = null;
        target.mDeadlineTv = null;
        target.mNewTjLl = null;
    }
}
