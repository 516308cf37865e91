/*
 * Binds NewbieParkListFragment's annotated fields to views found under a given root, wires its
 * click method, and undoes both on unbind. The constructor looks up each required view and casts
 * it into the target's field. For the two sort buttons and the filter frame it also keeps the view
 * and attaches a debouncing listener that forwards to onViewClicked. unbind clears the target's
 * fields and those listeners, and it may run only once.
 */
package com.lansator.bst.biz.homepage.newbie.newbie;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bst.widget.scheme.OrderFilterView;
import com.lansator.bstapplib.R;

public class NewbieParkListFragment_ViewBinding implements Unbinder {
    private NewbieParkListFragment target;

    private View viewWinRate;
    private View viewPrice;
    private View viewFilter;

    @UiThread
    public NewbieParkListFragment_ViewBinding(final NewbieParkListFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is missing under source. The description string names
        // the field and method in that failure message.
        view = Utils.findRequiredView(source, R.id.win_rate_fv, "field 'mWinRateFv' and method 'onViewClicked'");
        target.mWinRateFv = Utils.castView(view, R.id.win_rate_fv, "field 'mWinRateFv'", OrderFilterView.class);
        viewWinRate = view;
        // The debouncing listener is there so a rapid double tap reaches onViewClicked once rather
        // than starting two reloads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.price_fv, "field 'mPriceFv' and method 'onViewClicked'");
        target.mPriceFv = Utils.castView(view, R.id.price_fv, "field 'mPriceFv'", OrderFilterView.class);
        viewPrice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The label and the list get no listener, so only three views are kept for unbind.
        target.mFilterTv = Utils.findRequiredViewAsType(source, R.id.filter_tv, "field 'mFilterTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.filter_fl, "field 'mFilterFl' and method 'onViewClicked'");
        target.mFilterFl = Utils.castView(view, R.id.filter_fl, "field 'mFilterFl'", FrameLayout.class);
        viewFilter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mListRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'mListRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewbieParkListFragment target = this.target;
        // A second call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWinRateFv = null;
        target.mPriceFv = null;
        target.mFilterTv = null;
        target.mFilterFl = null;
        target.mListRv = null;

        // Listeners are removed from the kept views so they no longer reference the fragment.
        viewWinRate.setOnClickListener(null);
        viewWinRate = null;
        viewPrice.setOnClickListener(null);
        viewPrice = null;
        viewFilter.setOnClickListener(null);
        viewFilter = null;
    }
}
