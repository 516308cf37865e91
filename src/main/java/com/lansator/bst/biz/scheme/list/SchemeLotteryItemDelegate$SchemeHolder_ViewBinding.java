/*
 * Looks up the 24 views of one scheme list row by resource ID and stores them into the
 * SchemeHolder's fields, then clears those fields again in unbind. The constructor must run with
 * the row's inflated root as source before the holder reads any of its fields. unbind may run only
 * once: it throws on a second call because the stored target has already been set to null. The
 * target reference is the only state shared between the two methods.
 */
package com.lansator.bst.biz.scheme.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class SchemeLotteryItemDelegate$SchemeHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. It is set in the constructor and nulled at the start of unbind, which
     * is how a repeated unbind is detected.
     */
    private SchemeLotteryItemDelegate.SchemeHolder target;

    /**
     * Each lookup searches the source's view tree for the ID and casts the view to the named
     * widget class. A missing view, or a view of another class, fails with an exception whose
     * message quotes the field text given here. A layout change that drops or retypes one of these
     * IDs therefore breaks holder creation at once, not on first use.
     */
    @UiThread
    public SchemeLotteryItemDelegate$SchemeHolder_ViewBinding(SchemeLotteryItemDelegate.SchemeHolder target, View source) {
        this.target = target;

        target.mExpertRedImgIv = Utils.findRequiredViewAsType(source, R.id.expert_red_img_iv, "field 'mExpertRedImgIv'", ImageView.class);
        target.mExpertBgFl = Utils.findRequiredViewAsType(source, R.id.expert_bg_fl, "field 'mExpertBgFl'", FrameLayout.class);
        target.mExpertImgIv = Utils.findRequiredViewAsType(source, R.id.expert_img_iv, "field 'mExpertImgIv'", ImageView.class);
        target.mExpertNameTv = Utils.findRequiredViewAsType(source, R.id.expert_name_tv, "field 'mExpertNameTv'", TextView.class);
        target.mExpertNameLayout = Utils.findRequiredViewAsType(source, R.id.expert_name_layout, "field 'mExpertNameLayout'", LinearLayoutCompat.class);
        target.mLabelKindTv = Utils.findRequiredViewAsType(source, R.id.label_kind_tv, "field 'mLabelKindTv'", TextView.class);
        target.mLabelWinTv = Utils.findRequiredViewAsType(source, R.id.label_win_tv, "field 'mLabelWinTv'", TextView.class);
        target.mInfoLayout = Utils.findRequiredViewAsType(source, R.id.info_layout, "field 'mInfoLayout'", LinearLayout.class);
        target.mFinishStatusTv = Utils.findRequiredViewAsType(source, R.id.finishStatusTv, "field 'mFinishStatusTv'", TextView.class);
        target.mReturnRateNameTv = Utils.findRequiredViewAsType(source, R.id.return_rate_name_tv, "field 'mReturnRateNameTv'", TextView.class);
        target.mReturnRateTv = Utils.findRequiredViewAsType(source, R.id.return_rate_tv, "field 'mReturnRateTv'", TextView.class);
        target.mFollowTv = Utils.findRequiredViewAsType(source, R.id.follow_tv, "field 'mFollowTv'", TextView.class);
        target.mHitRl = Utils.findRequiredViewAsType(source, R.id.hit_rl, "field 'mHitRl'", RelativeLayout.class);
        target.mStrategyTitleTv = Utils.findRequiredViewAsType(source, R.id.strategy_title_tv, "field 'mStrategyTitleTv'", TextView.class);
        target.mStrategyContentTv = Utils.findRequiredViewAsType(source, R.id.strategy_content_tv, "field 'mStrategyContentTv'", TextView.class);
        target.mCountInfoTv = Utils.findRequiredViewAsType(source, R.id.count_info_tv, "field 'mCountInfoTv'", TextView.class);
        target.mLotteryTimeTv = Utils.findRequiredViewAsType(source, R.id.lottery_time_tv, "field 'mLotteryTimeTv'", TextView.class);
        target.mShopTv = Utils.findRequiredViewAsType(source, R.id.shop_tv, "field 'mShopTv'", TextView.class);
        target.mExpertBetTv = Utils.findRequiredViewAsType(source, R.id.expert_bet_tv, "field 'mExpertBetTv'", TextView.class);
        target.mContentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'mContentLl'", LinearLayout.class);
        // wave_view and red_line are stored as plain View, so any widget type in the layout
        // satisfies them without a cast check.
        target.mWaveView = Utils.findRequiredView(source, R.id.wave_view, "field 'mWaveView'");
        target.mRedLine = Utils.findRequiredView(source, R.id.red_line, "field 'mRedLine'");
        target.mHistoryMoneyTv = Utils.findRequiredViewAsType(source, R.id.history_money_tv, "field 'mHistoryMoneyTv'", TextView.class);
        target.mHitBonusTv = Utils.findRequiredViewAsType(source, R.id.hit_bonus_tv, "field 'mHitBonusTv'", TextView.class);
    }

    /**
     * Reads and clears the stored target before touching the fields, so a second call finds null
     * and throws IllegalStateException instead of silently succeeding. CallSuper requires any
     * override to call through.
     */
    @Override
    @CallSuper
    public void unbind() {
        SchemeLotteryItemDelegate.SchemeHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is nulled here, so the holder no longer
        // references the row's views. A field added to one list must be added to the other.
        target.mExpertRedImgIv = null;
        target.mExpertBgFl = null;
        target.mExpertImgIv = null;
        target.mExpertNameTv = null;
        target.mExpertNameLayout = null;
        target.mLabelKindTv = null;
        target.mLabelWinTv = null;
        target.mInfoLayout = null;
        target.mFinishStatusTv = null;
        target.mReturnRateNameTv = null;
        target.mReturnRateTv = null;
        target.mFollowTv = null;
        target.mHitRl = null;
        target.mStrategyTitleTv = null;
        target.mStrategyContentTv = null;
        target.mCountInfoTv = null;
        target.mLotteryTimeTv = null;
        target.mShopTv = null;
        target.mExpertBetTv = null;
        target.mContentLl = null;
        target.mWaveView = null;
        target.mRedLine = null;
        target.mHistoryMoneyTv = null;
        target.mHitBonusTv = null;
    }
}
