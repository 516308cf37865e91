/*
 * Fills the nineteen view fields of a NewGuessAdapter.ContentHolder from one row view and clears
 * them again on unbind. The constructor looks up each id under source, so every id listed must
 * exist in the row layout. A missing or wrongly typed view throws IllegalStateException naming the
 * field, and the fields assigned before it stay set. unbind may run only once per binding.
 */
package com.lansator.sportsapp.biz.ballkingpage.adapter;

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

public class NewGuessAdapter$ContentHolder_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can reach the holder; it is null once unbind has run.
     */
    private NewGuessAdapter.ContentHolder target;

    @UiThread
    public NewGuessAdapter$ContentHolder_ViewBinding(NewGuessAdapter.ContentHolder target, View source) {
        this.target = target;

        // imgIv must be the project's CircleImageView, not the CircularImageView used by other row
        // bindings; a plain ImageView in the layout would fail the type check.
        target.imgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'imgIv'", CircleImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.levelIv = Utils.findRequiredViewAsType(source, R.id.level_iv, "field 'levelIv'", ImageView.class);
        target.lotteryTv = Utils.findRequiredViewAsType(source, R.id.lottery_tv, "field 'lotteryTv'", TextView.class);
        target.winCountTv = Utils.findRequiredViewAsType(source, R.id.win_count_tv, "field 'winCountTv'", TextView.class);
        target.winRateTv = Utils.findRequiredViewAsType(source, R.id.win_rate_tv, "field 'winRateTv'", TextView.class);
        target.buyTv = Utils.findRequiredViewAsType(source, R.id.buy_tv, "field 'buyTv'", TextView.class);
        // The layouts are bound as LinearLayout, so changing them to another ViewGroup in the XML
        // needs the class here changed too.
        target.buyLayout = Utils.findRequiredViewAsType(source, R.id.buy_layout, "field 'buyLayout'", LinearLayout.class);
        target.matchTv = Utils.findRequiredViewAsType(source, R.id.match_tv, "field 'matchTv'", TextView.class);
        target.specialityTv = Utils.findRequiredViewAsType(source, R.id.speciality_tv, "field 'specialityTv'", TextView.class);
        target.newCountTv = Utils.findRequiredViewAsType(source, R.id.new_count_tv, "field 'newCountTv'", TextView.class);
        target.newCountLayout = Utils.findRequiredViewAsType(source, R.id.new_count_layout, "field 'newCountLayout'", LinearLayout.class);
        target.medalIv = Utils.findRequiredViewAsType(source, R.id.medal_iv, "field 'medalIv'", ImageView.class);
        target.redRankIv = Utils.findRequiredViewAsType(source, R.id.red_rank_iv, "field 'redRankIv'", ImageView.class);
        target.winRankIv = Utils.findRequiredViewAsType(source, R.id.win_rank_iv, "field 'winRankIv'", ImageView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
        target.gradeIv = Utils.findRequiredViewAsType(source, R.id.grade_iv, "field 'gradeIv'", ImageView.class);
        target.positionTv = Utils.findRequiredViewAsType(source, R.id.position_tv, "field 'positionTv'", TextView.class);
        target.priceStatusTv = Utils.findRequiredViewAsType(source, R.id.price_status_tv, "field 'priceStatusTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewGuessAdapter.ContentHolder target = this.target;
        // A second unbind throws here rather than nulling the fields twice, so callers must keep
        // track of whether they have already unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is cleared here. A field added to one list must be
        // added to the other, or the holder keeps a stale view after unbind.
        target.imgIv = null;
        target.nameTv = null;
        target.levelIv = null;
        target.lotteryTv = null;
        target.winCountTv = null;
        target.winRateTv = null;
        target.buyTv = null;
        target.buyLayout = null;
        target.matchTv = null;
        target.specialityTv = null;
        target.newCountTv = null;
        target.newCountLayout = null;
        target.medalIv = null;
        target.redRankIv = null;
        target.winRankIv = null;
        target.priceTv = null;
        target.gradeIv = null;
        target.positionTv = null;
        target.priceStatusTv = null;
    }
}
