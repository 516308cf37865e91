/*
 * Connects the product row holder's fields to views in its layout and routes clicks to it. The
 * constructor looks up six views by id, casts them to their field types, and attaches debounced
 * click listeners to the receive text and to the row container, both forwarding to the holder's
 * onClick. unbind reverses this by clearing the fields and listeners, and it may be called only
 * once per binding.
 */
package com.lansator.bst.biz.homepage.vipWorld.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class VipReportProductItemDelegate$ProductHolder_ViewBinding implements Unbinder {
    private VipReportProductItemDelegate.ProductHolder target;

    private View viewReceiveTv;
    private View viewItemLl;

    @UiThread
    public VipReportProductItemDelegate$ProductHolder_ViewBinding(final VipReportProductItemDelegate.ProductHolder target, View source) {
        this.target = target;

        View view;
        // ButterKnife throws if the id is missing or the view has the wrong type; the quoted text
        // names the field in that error.
        target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
        target.mWinInfoTv = Utils.findRequiredViewAsType(source, R.id.win_info_tv, "field 'mWinInfoTv'", TextView.class);
        target.mWinTitleTv = Utils.findRequiredViewAsType(source, R.id.win_title_tv, "field 'mWinTitleTv'", TextView.class);
        target.mDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.receive_tv, "field 'mReceiveTv' and method 'onClick'");
        target.mReceiveTv = Utils.castView(view, R.id.receive_tv, "field 'mReceiveTv'", TextView.class);
        // Kept so unbind can remove the listener later.
        viewReceiveTv = view;
        // The debouncing listener keeps rapid repeated taps from each reaching onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The container has no field of its own; it is looked up only to attach the click
        // listener.
        view = Utils.findRequiredView(source, R.id.item_ll, "method 'onClick'");
        viewItemLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VipReportProductItemDelegate.ProductHolder target = this.target;
        // A second unbind fails here because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgIv = null;
        target.mNameTv = null;
        target.mWinInfoTv = null;
        target.mWinTitleTv = null;
        target.mDescTv = null;
        target.mReceiveTv = null;

        // Removing the listeners drops the anonymous classes that still reference the holder.
        viewReceiveTv.setOnClickListener(null);
        viewReceiveTv = null;
        viewItemLl.setOnClickListener(null);
        viewItemLl = null;
    }
}
