/*
 * Connects NewReferralListFragment's annotated fields to views in its inflated layout and sends
 * header taps to its onClick. The constructor fills the eight view fields from source and puts a
 * DebouncingOnClickListener on the two floating header ids; unbind undoes both. Only
 * li_layout_fl_floating and li_layout_px_floating get a listener here.
 */
package com.lansator.sportsapp.biz.promotionpage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.pull.SpringView;

public class NewReferralListFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how a second unbind is detected.
     */
    private NewReferralListFragment target;

    /**
     * Kept so that unbind can remove the listeners from the same view instances.
     */
    private View flFloatingView;
    private View pxFloatingView;
    @UiThread
    public NewReferralListFragment_ViewBinding(NewReferralListFragment target, View source) {
        this.target = target;

        // Each required lookup throws when its id is missing from source or the view has another
        // type, so the layout must contain all eight ids.
        target.mPullView = Utils.findRequiredViewAsType(source, R.id.m_pull_view, "field 'mPullView'", RecyclerView.class);
        target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
        target.springview = Utils.findRequiredViewAsType(source, R.id.springview, "field 'springview'", SpringView.class);
        target.tvFlFloating = Utils.findRequiredViewAsType(source, R.id.tv_fl_floating, "field 'tvFlFloating'", TextView.class);
        target.tvPxFloating = Utils.findRequiredViewAsType(source, R.id.tv_px_floating, "field 'tvPxFloating'", TextView.class);
        target.ivFlFloating = Utils.findRequiredViewAsType(source, R.id.iv_fl_floating, "field 'ivFlFloating'", ImageView.class);
        target.ivPxFloating = Utils.findRequiredViewAsType(source, R.id.iv_px_floating, "field 'ivPxFloating'", ImageView.class);
        target.llOrderFloating = Utils.findRequiredViewAsType(source, R.id.ll_order_floating, "field 'llOrderFloating'", LinearLayout.class);
        flFloatingView = Utils.findRequiredView(source, R.id.li_layout_fl_floating, "method 'onClick'");
        // The debouncing listener ignores repeat clicks until it re-enables itself, so a quick
        // double tap reaches onClick once rather than opening and then closing the popup.
        flFloatingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        pxFloatingView = Utils.findRequiredView(source, R.id.li_layout_px_floating, "method 'onClick'");
        pxFloatingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewReferralListFragment target = this.target;
        // A repeat call throws IllegalStateException instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the fragment outlive its view without keeping the old views.
        target.mPullView = null;
        target.tvNodata = null;
        target.springview = null;
        target.tvFlFloating = null;
        target.tvPxFloating = null;
        target.ivFlFloating = null;
        target.ivPxFloating = null;
        target.llOrderFloating = null;

        // Removing the listeners stops the released views from calling back into the fragment.
        flFloatingView.setOnClickListener(null);
        flFloatingView = null;
        pxFloatingView.setOnClickListener(null);
        pxFloatingView = null;

    }

}
