/*
 * Binds seventeen views of an OddsTrendLotteryAdapter2.HeaderHolder. They are two column groups,
 * prefixed ep and an and each with its own LinearLayoutCompat, plus time, league, score, both team
 * names, a divider and a top RelativeLayout. The constructor does every lookup against source
 * before the holder is used. unbind nulls all of them and throws if the binding was already
 * cleared.
 */
package com.lansator.sportsapp.biz.actuarypage.bigindextab.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class OddsTrendLotteryAdapter2$HeaderHolder_ViewBinding implements Unbinder {
    private OddsTrendLotteryAdapter2.HeaderHolder target;

    @UiThread
    public OddsTrendLotteryAdapter2$HeaderHolder_ViewBinding(OddsTrendLotteryAdapter2.HeaderHolder target, View source) {
        this.target = target;

        // The name text views are bound before their containers, so this order does not follow the
        // visual nesting; it only decides which missing id is reported first.
        target.anNameTv = Utils.findRequiredViewAsType(source, R.id.an_name_tv, "field 'anNameTv'", TextView.class);
        target.epTypeNameTv = Utils.findRequiredViewAsType(source, R.id.ep_type_name_tv, "field 'epTypeNameTv'", TextView.class);
        target.epLayout = Utils.findRequiredViewAsType(source, R.id.ep_layout, "field 'epLayout'", LinearLayoutCompat.class);
        target.epColumn1Tv = Utils.findRequiredViewAsType(source, R.id.ep_column1_tv, "field 'epColumn1Tv'", TextView.class);
        target.epColumn2Tv = Utils.findRequiredViewAsType(source, R.id.ep_column2_tv, "field 'epColumn2Tv'", TextView.class);
        target.epColumn3Tv = Utils.findRequiredViewAsType(source, R.id.ep_column3_tv, "field 'epColumn3Tv'", TextView.class);
        // The an group binds two columns plus a handicap text view, while the ep group binds three
        // columns, so the two groups are not interchangeable.
        target.anLayout = Utils.findRequiredViewAsType(source, R.id.an_layout, "field 'anLayout'", LinearLayoutCompat.class);
        target.anColumn1Tv = Utils.findRequiredViewAsType(source, R.id.an_column1_tv, "field 'anColumn1Tv'", TextView.class);
        target.anColumn2Tv = Utils.findRequiredViewAsType(source, R.id.an_column2_tv, "field 'anColumn2Tv'", TextView.class);
        target.anHandicapTv = Utils.findRequiredViewAsType(source, R.id.an_handicap_tv, "field 'anHandicapTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.leagueTv = Utils.findRequiredViewAsType(source, R.id.league_tv, "field 'leagueTv'", TextView.class);
        target.scoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'scoreTv'", TextView.class);
        target.hostTv = Utils.findRequiredViewAsType(source, R.id.host_tv, "field 'hostTv'", TextView.class);
        target.againstTv = Utils.findRequiredViewAsType(source, R.id.against_tv, "field 'againstTv'", TextView.class);
        // Only mLeftDivider uses the untyped lookup, so any View is accepted under m_left_divider.
        target.mLeftDivider = Utils.findRequiredView(source, R.id.m_left_divider, "field 'mLeftDivider'");
        // topLayout shares the odds_trend_top_layout id with the first adapter's header, but each
        // lookup stays inside its own source view.
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.odds_trend_top_layout, "field 'topLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulling this.target first turns the null check above into the guard against a double
        // unbind.
        OddsTrendLotteryAdapter2.HeaderHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.anNameTv = null;
        target.epTypeNameTv = null;
        target.epLayout = null;
        target.epColumn1Tv = null;
        target.epColumn2Tv = null;
        target.epColumn3Tv = null;
        target.anLayout = null;
        target.anColumn1Tv = null;
        target.anColumn2Tv = null;
        target.anHandicapTv = null;
        target.timeTv = null;
        target.leagueTv = null;
        target.scoreTv = null;
        target.hostTv = null;
        target.againstTv = null;
        target.mLeftDivider = null;
        target.topLayout = null;
    }
}
