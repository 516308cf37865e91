/*
 * Binds the eleven text views of an OddsTrendLotteryAdapter.HandicapHolder: a title and three
 * option cells for the start row, the same set for the now row, and three title-option headers.
 * The constructor resolves every id in one pass against source, and the holder reads the fields
 * directly afterwards. unbind clears them in the same order and can run only once.
 */
package com.lansator.sportsapp.biz.actuarypage.bigindextab.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class OddsTrendLotteryAdapter$HandicapHolder_ViewBinding implements Unbinder {
    private OddsTrendLotteryAdapter.HandicapHolder target;

    @UiThread
    public OddsTrendLotteryAdapter$HandicapHolder_ViewBinding(OddsTrendLotteryAdapter.HandicapHolder target, View source) {
        this.target = target;

        // The ids say first while the fields say start, so layout ids and field names differ; keep
        // both in step when renaming either side.
        target.startTitleTv = Utils.findRequiredViewAsType(source, R.id.odds_trend_detail_first_title_tv, "field 'startTitleTv'", TextView.class);
        target.startOption1Tv = Utils.findRequiredViewAsType(source, R.id.odds_trend_detail_first_option1_tv, "field 'startOption1Tv'", TextView.class);
        target.startOption2Tv = Utils.findRequiredViewAsType(source, R.id.odds_trend_detail_first_option2_tv, "field 'startOption2Tv'", TextView.class);
        target.startOption3Tv = Utils.findRequiredViewAsType(source, R.id.odds_trend_detail_first_option3_tv, "field 'startOption3Tv'", TextView.class);
        target.nowTitleTv = Utils.findRequiredViewAsType(source, R.id.odds_trend_detail_now_title_tv, "field 'nowTitleTv'", TextView.class);
        target.nowOption1Tv = Utils.findRequiredViewAsType(source, R.id.odds_trend_detail_now_option1_tv, "field 'nowOption1Tv'", TextView.class);
        target.nowOption2Tv = Utils.findRequiredViewAsType(source, R.id.odds_trend_detail_now_option2_tv, "field 'nowOption2Tv'", TextView.class);
        target.nowOption3Tv = Utils.findRequiredViewAsType(source, R.id.odds_trend_detail_now_option3_tv, "field 'nowOption3Tv'", TextView.class);
        // These title-option lookups do not depend on the row cells above; the order only decides
        // which missing id is reported first.
        target.titleOption1Tv = Utils.findRequiredViewAsType(source, R.id.odds_trend_detail_title_option1_tv, "field 'titleOption1Tv'", TextView.class);
        target.titleOption2Tv = Utils.findRequiredViewAsType(source, R.id.odds_trend_detail_title_option2_tv, "field 'titleOption2Tv'", TextView.class);
        target.titleOption3Tv = Utils.findRequiredViewAsType(source, R.id.odds_trend_detail_title_option3_tv, "field 'titleOption3Tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is read into a local before the field is nulled, so the holder stays reachable
        // for the clearing below while this binding is marked as spent.
        OddsTrendLotteryAdapter.HandicapHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.startTitleTv = null;
        target.startOption1Tv = null;
        target.startOption2Tv = null;
        target.startOption3Tv = null;
        target.nowTitleTv = null;
        target.nowOption1Tv = null;
        target.nowOption2Tv = null;
        target.nowOption3Tv = null;
        target.titleOption1Tv = null;
        target.titleOption2Tv = null;
        target.titleOption3Tv = null;
    }
}
