/*
 * Looks up the buy fragment's three views in the inflated layout and wires the go button to
 * onViewClicked; unbind reverses all of it.
 */
package com.lansator.bst.biz.home.plus.buy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class VipPlusBuyFragment_ViewBinding implements Unbinder {
    private VipPlusBuyFragment target;

    private View goBtn;

    @UiThread
    public VipPlusBuyFragment_ViewBinding(final VipPlusBuyFragment target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or if the view has another type, so a
        // layout change fails at bind time.
        target.mDayRv = Utils.findRequiredViewAsType(source, R.id.day_rv, "field 'mDayRv'", RecyclerView.class);
        target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
        target.mPrivilegesRv = Utils.findRequiredViewAsType(source, R.id.privileges_rv, "field 'mPrivilegesRv'", RecyclerView.class);

        // The button is kept only so that unbind can remove its listener.
        View view = Utils.findRequiredView(source, R.id.go_btn, "method 'onViewClicked'");
        goBtn = view;
        // The debouncing listener drops rapid repeat taps, so a double tap opens one pay dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VipPlusBuyFragment target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDayRv = null;
        target.mPriceTv = null;
        target.mPrivilegesRv = null;

        goBtn.setOnClickListener(null);
        goBtn = null;
    }
}
