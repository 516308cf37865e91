/*
 * Connects a RecommendPacketAdapter.PacketHolder to the icon, name, description and win views
 * inside its row, keeping a reference to the holder so unbind can later null those four fields.
 * Calls must come in order: the constructor once, then unbind at most once.
 */
package com.lansator.sportsapp.biz.homepage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class RecommendPacketAdapter$PacketHolder_ViewBinding implements Unbinder {
    private RecommendPacketAdapter.PacketHolder target;

    @UiThread
    public RecommendPacketAdapter$PacketHolder_ViewBinding(RecommendPacketAdapter.PacketHolder target, View source) {
        this.target = target;

        target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
        // win_tv is bound as a plain TextView; changing its class in the layout to something that
        // is not a TextView makes this lookup throw.
        target.winTv = Utils.findRequiredViewAsType(source, R.id.win_tv, "field 'winTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendPacketAdapter.PacketHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iconIv = null;
        target.nameTv = null;
        target.descTv = null;
        target.winTv = null;
    }
}
