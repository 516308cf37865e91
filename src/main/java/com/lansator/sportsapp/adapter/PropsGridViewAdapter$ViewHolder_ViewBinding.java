/*
 * Attaches a PropsGridViewAdapter.ViewHolder to the root layout, background image, money text and
 * choose image of one grid cell, and detaches them on unbind. The holder must be constructed
 * before use, and unbind may be called no more than once.
 */
package com.lansator.sportsapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class PropsGridViewAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PropsGridViewAdapter.ViewHolder target;

    @UiThread
    public PropsGridViewAdapter$ViewHolder_ViewBinding(PropsGridViewAdapter.ViewHolder target, View source) {
        this.target = target;

        // re_root must be a RelativeLayout, and the others an ImageView or TextView as listed;
        // otherwise findRequiredViewAsType throws IllegalStateException naming the field.
        target.reRoot = Utils.findRequiredViewAsType(source, R.id.re_root, "field 'reRoot'", RelativeLayout.class);
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.ivChoose = Utils.findRequiredViewAsType(source, R.id.iv_choose, "field 'ivChoose'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PropsGridViewAdapter.ViewHolder target = this.target;
        // A second unbind throws here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.reRoot = null;
        target.ivBg = null;
        target.tvMoney = null;
        target.ivChoose = null;
    }
}
