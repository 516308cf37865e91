/*
 * Wires an AI list row holder to its row view. The constructor fills the holder's six view fields
 * from required ids and sends taps on the root layout to the holder's onViewClick through a
 * debounced listener. unbind nulls those fields and detaches the listener, and a second call
 * throws.
 */
package com.lansator.bst.biz.homepage.ai;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class HomeAIListItemDelegate$AIHolder_ViewBinding implements Unbinder {
    private HomeAIListItemDelegate.AIHolder holder;

    /**
     * Kept only so unbind can detach the click listener from the row root.
     */
    private View rootLlView;

    @UiThread
    public HomeAIListItemDelegate$AIHolder_ViewBinding(final HomeAIListItemDelegate.AIHolder holder, View source) {
        this.holder = holder;

        // Each lookup throws, naming the field in the quoted text, if the row layout lacks the id
        // or the view is not the expected type.
        holder.mDateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDateTv'", TextView.class);
        holder.mLeagueTv = Utils.findRequiredViewAsType(source, R.id.league_tv, "field 'mLeagueTv'", TextView.class);
        holder.mMatchTv = Utils.findRequiredViewAsType(source, R.id.match_tv, "field 'mMatchTv'", TextView.class);
        holder.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
        holder.mPayTv = Utils.findRequiredViewAsType(source, R.id.pay_tv, "field 'mPayTv'", TextView.class);
        holder.mPriceFl = Utils.findRequiredViewAsType(source, R.id.price_fl, "field 'mPriceFl'", FrameLayout.class);
        View view;
        // The click target is the row root, not a field, so it is looked up without a type and
        // stored only for unbind.
        view = Utils.findRequiredView(source, R.id.root_ll, "method 'onViewClick'");
        rootLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                holder.onViewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeAIListItemDelegate.AIHolder holder = this.holder;
        // Once holder is null the binding is spent, so a repeat call fails here instead of nulling
        // fields twice.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        holder.mDateTv = null;
        holder.mLeagueTv = null;
        holder.mMatchTv = null;
        holder.mPriceTv = null;
        holder.mPayTv = null;
        holder.mPriceFl = null;

        // Detaching the listener drops its captured reference to the holder.
        rootLlView.setOnClickListener(null);
        rootLlView = null;
    }
}
