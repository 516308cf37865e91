package com.lansator.sportsapp.biz.promotionpage.raiderstab.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.droidsonroids.gif.GifImageView;

public class StrategyBkTopRedAdapter$RedHolder_ViewBinding implements Unbinder {
    private StrategyBkTopRedAdapter.RedHolder target;

    @UiThread
    public StrategyBkTopRedAdapter$RedHolder_ViewBinding(StrategyBkTopRedAdapter.RedHolder target, View source) {
        this.target = target;

        target.winCountTv = Utils.findRequiredViewAsType(source, 2131432834, "field 'winCountTv'", TextView.class);
        target.winRateTv = Utils.findRequiredViewAsType(source, 2131432858, "field 'winRateTv'", TextView.class);
        target.imgIv = Utils.findRequiredViewAsType(source, 2131429286, "field 'imgIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, 2131430253, "field 'nameTv'", TextView.class);
        target.goodAtTv = Utils.findRequiredViewAsType(source, 2131428848, "field 'goodAtTv'", TextView.class);
        target.newLayout = Utils.findRequiredViewAsType(source, 2131430309, "field 'newLayout'", LinearLayout.class);
        target.newIv = Utils.findRequiredViewAsType(source, 2131430308, "field 'newIv'", GifImageView.class);
        target.newTv = Utils.findRequiredViewAsType(source, 2131430322, "field 'newTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StrategyBkTopRedAdapter.RedHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.winCountTv = null;
        target.winRateTv = null;
        target.imgIv = null;
        target.nameTv = null;
        target.goodAtTv = null;
        target.newLayout = null;
        target.newIv = null;
        target.newTv = null;
    }
}
