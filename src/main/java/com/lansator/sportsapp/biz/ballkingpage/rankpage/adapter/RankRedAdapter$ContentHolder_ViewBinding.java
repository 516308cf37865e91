package com.lansator.sportsapp.biz.ballkingpage.rankpage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RankRedAdapter$ContentHolder_ViewBinding implements Unbinder {
    private RankRedAdapter.ContentHolder target;

    @UiThread
    public RankRedAdapter$ContentHolder_ViewBinding(RankRedAdapter.ContentHolder target, View source) {
        this.target = target;

        target.countTv = Utils.findRequiredViewAsType(source, 2131430945, "field 'countTv'", TextView.class);
        target.historyTv = Utils.findRequiredViewAsType(source, 2131430946, "field 'historyTv'", TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, 2131430947, "field 'nameTv'", TextView.class);
        target.noTv = Utils.findRequiredViewAsType(source, 2131430948, "field 'noTv'", TextView.class);
        target.rank_image = Utils.findRequiredViewAsType(source, 2131430918, "field 'rank_image'", ImageView.class);
        target.rank_imagetwo = Utils.findRequiredViewAsType(source, 2131430919, "field 'rank_imagetwo'", TextView.class);
        target.tank_win_tv = Utils.findRequiredViewAsType(source, 2131431765, "field 'tank_win_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RankRedAdapter.ContentHolder target = this.target;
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
