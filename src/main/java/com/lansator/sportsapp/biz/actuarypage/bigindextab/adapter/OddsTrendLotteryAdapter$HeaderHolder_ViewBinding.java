/*
 * Collects the thirteen views of an OddsTrendLotteryAdapter.HeaderHolder from source. They are a
 * top RelativeLayout with time, league and both team names, a type name with three column headers,
 * and an option LinearLayout with two options. All lookups happen in the constructor, which stops
 * at the first missing or mistyped id, and unbind nulls every field once and throws if called
 * again.
 */
package com.lansator.sportsapp.biz.actuarypage.bigindextab.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class OddsTrendLotteryAdapter$HeaderHolder_ViewBinding implements Unbinder {
    private OddsTrendLotteryAdapter.HeaderHolder target;

    @UiThread
    public OddsTrendLotteryAdapter$HeaderHolder_ViewBinding(OddsTrendLotteryAdapter.HeaderHolder target, View source) {
        this.target = target;

        target.topLayout = Utils.findRequiredViewAsType(source, R.id.odds_trend_top_layout, "field 'topLayout'", RelativeLayout.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.odds_trend_top_time_tv, "field 'timeTv'", TextView.class);
        // mLeftDivider uses the untyped lookup, so the layout may put any View subclass under this
        // id.
        target.mLeftDivider = Utils.findRequiredView(source, R.id.odds_trend_top_left_divider, "field 'mLeftDivider'");
        // The field is leagueTv but the id is odds_trend_top_label_tv, so a search by the field
        // name will not find the id.
        target.leagueTv = Utils.findRequiredViewAsType(source, R.id.odds_trend_top_label_tv, "field 'leagueTv'", TextView.class);
        target.hostTv = Utils.findRequiredViewAsType(source, R.id.odds_trend_top_host_tv, "field 'hostTv'", TextView.class);
        target.againstTv = Utils.findRequiredViewAsType(source, R.id.odds_trend_top_against_tv, "field 'againstTv'", TextView.class);
        target.topTypeNameTv = Utils.findRequiredViewAsType(source, R.id.odds_trend_top_type_tv, "field 'topTypeNameTv'", TextView.class);
        target.topColumn1Tv = Utils.findRequiredViewAsType(source, R.id.odds_trend_top_column1_tv, "field 'topColumn1Tv'", TextView.class);
        target.topColumn2Tv = Utils.findRequiredViewAsType(source, R.id.odds_trend_top_column2_tv, "field 'topColumn2Tv'", TextView.class);
        target.topColumn3Tv = Utils.findRequiredViewAsType(source, R.id.odds_trend_top_column3_tv, "field 'topColumn3Tv'", TextView.class);
        // The container and its two option text views are bound as separate fields, so the holder
        // can reach both without another lookup.
        target.optionLayout = Utils.findRequiredViewAsType(source, R.id.odds_trend_top_ll_option, "field 'optionLayout'", LinearLayout.class);
        target.option1Tv = Utils.findRequiredViewAsType(source, R.id.odds_trend_top_option1_tv, "field 'option1Tv'", TextView.class);
        target.option2Tv = Utils.findRequiredViewAsType(source, R.id.odds_trend_top_option2_tv, "field 'option2Tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OddsTrendLotteryAdapter.HeaderHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing order does not matter; after this block none of the holder's view fields point
        // into the old layout.
        target.topLayout = null;
        target.timeTv = null;
        target.mLeftDivider = null;
        target.leagueTv = null;
        target.hostTv = null;
        target.againstTv = null;
        target.topTypeNameTv = null;
        target.topColumn1Tv = null;
        target.topColumn2Tv = null;
        target.topColumn3Tv = null;
        target.optionLayout = null;
        target.option1Tv = null;
        target.option2Tv = null;
    }
}
