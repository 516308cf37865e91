/*
 * Wires the actuary analysis fragment to its layout: thirteen views are looked up from the
 * fragment's root view into its fields, and the tab title array is read from resources. The
 * constructor runs once, on the UI thread, after the view exists. Unbind reverses only the view
 * part by nulling those fields, and it may be called only once. The string array is left in place
 * on unbind because it holds no view reference.
 */
package com.lansator.sportsapp.biz.matchscorepage.actuary;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.R;
import com.lansator.sportsapp.widget.PagerTitleStrip;
import com.lansator.sportsapp.widget.dataActuary.DataActuaryFeeLayout;

public class MatchActuaryAnalyzeFragment_ViewBinding implements Unbinder {
    private MatchActuaryAnalyzeFragment target;

    @UiThread
    public MatchActuaryAnalyzeFragment_ViewBinding(MatchActuaryAnalyzeFragment target, View source) {
        this.target = target;

        target.mAiTjInfoTv = Utils.findRequiredViewAsType(source, R.id.mAiTjInfoTv, "field 'mAiTjInfoTv'", TextView.class);
        target.mAiTjInfoLl = Utils.findRequiredViewAsType(source, R.id.mAiTjInfoLl, "field 'mAiTjInfoLl'", LinearLayout.class);
        target.mOddsLayout = Utils.findRequiredViewAsType(source, R.id.odds_layout, "field 'mOddsLayout'", LinearLayout.class);
        target.mTableLayout = Utils.findRequiredViewAsType(source, R.id.table_layout, "field 'mTableLayout'", LinearLayout.class);
        target.mLotteryLayout = Utils.findRequiredViewAsType(source, R.id.lottery_layout, "field 'mLotteryLayout'", LinearLayout.class);
        // Typed lookups also cover the app's own widgets: a view with this id that is not a
        // DataActuaryFeeLayout makes the call throw.
        target.mFeeLayout = Utils.findRequiredViewAsType(source, R.id.fee_layout, "field 'mFeeLayout'", DataActuaryFeeLayout.class);
        target.pagerTitle = Utils.findRequiredViewAsType(source, R.id.pagerTitle, "field 'pagerTitle'", PagerTitleStrip.class);
        target.mAiMatchRv = Utils.findRequiredViewAsType(source, R.id.mAiMatchRv, "field 'mAiMatchRv'", RecyclerView.class);
        target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
        target.promotion_view = Utils.findRequiredViewAsType(source, R.id.promotion_view, "field 'promotion_view'", LinearLayout.class);
        target.promotion_tv_one = Utils.findRequiredViewAsType(source, R.id.promotion_tv_one, "field 'promotion_tv_one'", TextView.class);
        target.promotion_tv_two = Utils.findRequiredViewAsType(source, R.id.promotion_tv_two, "field 'promotion_tv_two'", TextView.class);
        target.date_buy_view = Utils.findRequiredViewAsType(source, R.id.date_buy_view, "field 'date_buy_view'", LinearLayout.class);

        // The resources come from the source view's context, so the titles follow that context's
        // locale and configuration.
        Context context = source.getContext();
        Resources res = context.getResources();
        // tabTitles is filled on every bind, and unbind below leaves it set.
        target.tabTitles = res.getStringArray(R.array.new_char_room_titles);
    }

    @Override
    @CallSuper
    public void unbind() {
        MatchActuaryAnalyzeFragment target = this.target;
        // Without this guard, a second unbind would null fields that a later binding of the same
        // fragment may already have filled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAiTjInfoTv = null;
        target.mAiTjInfoLl = null;
        target.mOddsLayout = null;
        target.mTableLayout = null;
        target.mLotteryLayout = null;
        target.mFeeLayout = null;
        target.pagerTitle = null;
        target.mAiMatchRv = null;
        target.price_tv = null;
        target.promotion_view = null;
        target.promotion_tv_one = null;
        target.promotion_tv_two = null;
        target.date_buy_view = null;
    }
}
