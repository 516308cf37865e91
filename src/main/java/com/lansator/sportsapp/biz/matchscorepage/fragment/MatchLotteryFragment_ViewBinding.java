/*
 * Binds the lottery fragment's odds trend page: the top table and option layouts, two top option
 * texts, three column headers, a loading text, a buy layout, a chart, three option texts, three
 * odds texts and a more layout. Seven of these views get debouncing click listeners that all call
 * the fragment's single onClick, which must tell them apart by the clicked view. Each clickable
 * view is also kept in a private field so unbind can remove its listener. Unbind nulls the
 * fragment's fields first, then detaches and forgets the seven listeners; a second unbind throws.
 */
package com.lansator.sportsapp.biz.matchscorepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.BuyDataActuaryLayout;
import com.lansator.sportsapp.widget.chart.ScoreLineChartView;

public class MatchLotteryFragment_ViewBinding implements Unbinder {
    private MatchLotteryFragment target;

    /**
     * There is one field per clickable view, used only in unbind to clear listeners; the more
     * layout has no fragment field, so this is its only reference here.
     */
    private View oddsTrendTopOption1TvView;
    private View oddsTrendTopOption2TvView;
    private View matchLotteryLoadingTvView;
    private View matchLotteryOption1TvView;
    private View matchLotteryOption2TvView;
    private View matchLotteryOption3TvView;
    private View matchLotteryMoreLayoutView;

    @UiThread
    public MatchLotteryFragment_ViewBinding(final MatchLotteryFragment target, View source) {
        this.target = target;

        View view;
        target.mTopTableLayout = Utils.findRequiredViewAsType(source, R.id.odds_trend_top_table_layout, "field 'mTopTableLayout'", LinearLayout.class);
        target.mTopOptionLayout = Utils.findRequiredViewAsType(source, R.id.odds_trend_top_option_layout, "field 'mTopOptionLayout'", LinearLayout.class);
        // The description covers both the field and the click binding, so a missing id is reported
        // for both uses.
        view = Utils.findRequiredView(source, R.id.odds_trend_top_option1_tv, "field 'mTopOption1Tv' and method 'onClick'");
        target.mTopOption1Tv = Utils.castView(view, R.id.odds_trend_top_option1_tv, "field 'mTopOption1Tv'", TextView.class);
        oddsTrendTopOption1TvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.odds_trend_top_option2_tv, "field 'mTopOption2Tv' and method 'onClick'");
        target.mTopOption2Tv = Utils.castView(view, R.id.odds_trend_top_option2_tv, "field 'mTopOption2Tv'", TextView.class);
        oddsTrendTopOption2TvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTopColumn1Tv = Utils.findRequiredViewAsType(source, R.id.odds_trend_top_column1_tv, "field 'mTopColumn1Tv'", TextView.class);
        target.mTopColumn2Tv = Utils.findRequiredViewAsType(source, R.id.odds_trend_top_column2_tv, "field 'mTopColumn2Tv'", TextView.class);
        target.mTopColumn3Tv = Utils.findRequiredViewAsType(source, R.id.odds_trend_top_column3_tv, "field 'mTopColumn3Tv'", TextView.class);
        // The loading text is clickable too, so taps on it reach onClick just like taps on the
        // option texts.
        view = Utils.findRequiredView(source, R.id.match_lottery_loading_tv, "field 'mLoadingTv' and method 'onClick'");
        target.mLoadingTv = Utils.castView(view, R.id.match_lottery_loading_tv, "field 'mLoadingTv'", TextView.class);
        matchLotteryLoadingTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mBuyDataActuaryLayout = Utils.findRequiredViewAsType(source, R.id.match_lottery_buy_layout, "field 'mBuyDataActuaryLayout'", BuyDataActuaryLayout.class);
        // The same id names the row title in TableRowHolder; here it is searched for within the
        // fragment's source view.
        target.mTopTypeNameTv = Utils.findRequiredViewAsType(source, R.id.odds_trend_top_type_name, "field 'mTopTypeNameTv'", TextView.class);
        target.mShowDataLayout = Utils.findRequiredViewAsType(source, R.id.match_lottery_show_data_layout, "field 'mShowDataLayout'", LinearLayout.class);
        target.mChartView = Utils.findRequiredViewAsType(source, R.id.match_lottery_chart_view, "field 'mChartView'", ScoreLineChartView.class);
        view = Utils.findRequiredView(source, R.id.match_lottery_option1_tv, "field 'mOption1Tv' and method 'onClick'");
        target.mOption1Tv = Utils.castView(view, R.id.match_lottery_option1_tv, "field 'mOption1Tv'", TextView.class);
        matchLotteryOption1TvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.match_lottery_option2_tv, "field 'mOption2Tv' and method 'onClick'");
        target.mOption2Tv = Utils.castView(view, R.id.match_lottery_option2_tv, "field 'mOption2Tv'", TextView.class);
        matchLotteryOption2TvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.match_lottery_option3_tv, "field 'mOption3Tv' and method 'onClick'");
        target.mOption3Tv = Utils.castView(view, R.id.match_lottery_option3_tv, "field 'mOption3Tv'", TextView.class);
        matchLotteryOption3TvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mOdds1Tv = Utils.findRequiredViewAsType(source, R.id.match_lottery_odds1_tv, "field 'mOdds1Tv'", TextView.class);
        target.mOdds2Tv = Utils.findRequiredViewAsType(source, R.id.match_lottery_odds2_tv, "field 'mOdds2Tv'", TextView.class);
        target.mOdds3Tv = Utils.findRequiredViewAsType(source, R.id.match_lottery_odds3_tv, "field 'mOdds3Tv'", TextView.class);
        // The more layout is bound only for its click, so no cast is done and any view type with
        // this id works.
        view = Utils.findRequiredView(source, R.id.match_lottery_more_layout, "method 'onClick'");
        matchLotteryMoreLayoutView = view;
        // As with the other listeners, repeated taps before the debounce resets reach onClick only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MatchLotteryFragment target = this.target;
        // The guard throws before anything is released if this binding was already unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopTableLayout = null;
        target.mTopOptionLayout = null;
        target.mTopOption1Tv = null;
        target.mTopOption2Tv = null;
        target.mTopColumn1Tv = null;
        target.mTopColumn2Tv = null;
        target.mTopColumn3Tv = null;
        target.mLoadingTv = null;
        target.mBuyDataActuaryLayout = null;
        target.mTopTypeNameTv = null;
        target.mShowDataLayout = null;
        target.mChartView = null;
        target.mOption1Tv = null;
        target.mOption2Tv = null;
        target.mOption3Tv = null;
        target.mOdds1Tv = null;
        target.mOdds2Tv = null;
        target.mOdds3Tv = null;

        // Listeners are removed after the fragment fields are nulled; this order works because the
        // private view fields here still hold the views.
        oddsTrendTopOption1TvView.setOnClickListener(null);
        oddsTrendTopOption1TvView = null;
        oddsTrendTopOption2TvView.setOnClickListener(null);
        oddsTrendTopOption2TvView = null;
        matchLotteryLoadingTvView.setOnClickListener(null);
        matchLotteryLoadingTvView = null;
        matchLotteryOption1TvView.setOnClickListener(null);
        matchLotteryOption1TvView = null;
        matchLotteryOption2TvView.setOnClickListener(null);
        matchLotteryOption2TvView = null;
        matchLotteryOption3TvView.setOnClickListener(null);
        matchLotteryOption3TvView = null;
        matchLotteryMoreLayoutView.setOnClickListener(null);
        matchLotteryMoreLayoutView = null;
    }
}
