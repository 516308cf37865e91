/*
 * Looks up the seven views of one RankRedAdapter row holder, using ids with the red_ prefix for
 * the text fields, and nulls them again in unbind. Each lookup fails if the id is missing or holds
 * a different view class.
 */
package com.lansator.sportsapp.biz.ballkingpage.rankpage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class RankRedAdapter$ContentHolder_ViewBinding implements Unbinder {
    private RankRedAdapter.ContentHolder target;

    @UiThread
    public RankRedAdapter$ContentHolder_ViewBinding(RankRedAdapter.ContentHolder target, View source) {
        this.target = target;

        target.countTv = Utils.findRequiredViewAsType(source, R.id.red_count_tv, "field 'countTv'", TextView.class);
        target.historyTv = Utils.findRequiredViewAsType(source, R.id.red_history_tv, "field 'historyTv'", TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.red_name_tv, "field 'nameTv'", TextView.class);
        target.noTv = Utils.findRequiredViewAsType(source, R.id.red_no_tv, "field 'noTv'", TextView.class);
        target.rank_image = Utils.findRequiredViewAsType(source, R.id.rank_image, "field 'rank_image'", ImageView.class);
        // Although its name resembles the image field above, rank_imagetwo is bound as a TextView,
        // so the layout must declare a TextView at this id.
        target.rank_imagetwo = Utils.findRequiredViewAsType(source, R.id.rank_imagetwo, "field 'rank_imagetwo'", TextView.class);
        target.tank_win_tv = Utils.findRequiredViewAsType(source, R.id.tank_win_tv, "field 'tank_win_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RankRedAdapter.ContentHolder target = this.target;
        // A second unbind call fails here, because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.countTv = null;
        target.historyTv = null;
        target.nameTv = null;
        target.noTv = null;
        target.rank_image = null;
        target.rank_imagetwo = null;
        target.tank_win_tv = null;
    }
}
