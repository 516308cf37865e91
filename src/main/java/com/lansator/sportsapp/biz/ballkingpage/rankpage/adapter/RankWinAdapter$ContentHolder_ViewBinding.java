/*
 * Looks up the ten views of one RankWinAdapter row holder and nulls them in unbind. Eight of them
 * use the same ids and types as the RankIncomeAdapter holder binding. Two extra views, the second
 * count text and the description text, are also required, so the item layout used with this holder
 * must contain all ten.
 */
package com.lansator.sportsapp.biz.ballkingpage.rankpage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class RankWinAdapter$ContentHolder_ViewBinding implements Unbinder {
    private RankWinAdapter.ContentHolder target;

    @UiThread
    public RankWinAdapter$ContentHolder_ViewBinding(RankWinAdapter.ContentHolder target, View source) {
        this.target = target;

        target.countTv = Utils.findRequiredViewAsType(source, R.id.rank_count_tv, "field 'countTv'", TextView.class);
        // The second count text comes from rank_count_tv_two, a separate id from rank_count_tv
        // above.
        target.countTvtwo = Utils.findRequiredViewAsType(source, R.id.rank_count_tv_two, "field 'countTvtwo'", TextView.class);
        target.descTv = Utils.findRequiredViewAsType(source, R.id.rank_desc_tv, "field 'descTv'", TextView.class);
        target.historyTv = Utils.findRequiredViewAsType(source, R.id.rank_history_tv, "field 'historyTv'", TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.rank_name_tv, "field 'nameTv'", TextView.class);
        target.noTv = Utils.findRequiredViewAsType(source, R.id.rank_no_tv, "field 'noTv'", TextView.class);
        // As in the income binding, the field rank_image is read from R.id.rank_win_image rather
        // than an id of the same name.
        target.rank_image = Utils.findRequiredViewAsType(source, R.id.rank_win_image, "field 'rank_image'", ImageView.class);
        target.scoreLayout = Utils.findRequiredViewAsType(source, R.id.rank_score_layout, "field 'scoreLayout'", LinearLayout.class);
        target.scoreTv = Utils.findRequiredViewAsType(source, R.id.rank_score_tv, "field 'scoreTv'", TextView.class);
        target.tank_win_tv = Utils.findRequiredViewAsType(source, R.id.tank_win_tv, "field 'tank_win_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RankWinAdapter.ContentHolder target = this.target;
        // unbind can run only once; the cleared target makes a repeat call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.countTv = null;
        target.countTvtwo = null;
        target.descTv = null;
        target.historyTv = null;
        target.nameTv = null;
        target.noTv = null;
        target.rank_image = null;
        target.scoreLayout = null;
        target.scoreTv = null;
        target.tank_win_tv = null;
    }
}
