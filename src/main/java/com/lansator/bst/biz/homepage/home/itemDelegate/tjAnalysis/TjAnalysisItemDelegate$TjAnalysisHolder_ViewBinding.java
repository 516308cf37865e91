/*
 * Binds the holder's three views from an inflated item view and sends the filter text view's
 * clicks to the holder's onViewClick, then undoes all of it on unbind. The constructor looks each
 * view up by id and fails with the quoted field description when a required view is missing or has
 * the wrong type. Unbind clears the fields and the click listener. An instance can be unbound only
 * once, because a second call finds the target already cleared and throws.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.tjAnalysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerTitleStrip;

public class TjAnalysisItemDelegate$TjAnalysisHolder_ViewBinding implements Unbinder {
    private TjAnalysisItemDelegate.TjAnalysisHolder target;

    /**
     * Keeps the filter view after binding so unbind can detach its click listener; unbind then
     * drops the reference.
     */
    private View view2131428676;

    @UiThread
    public TjAnalysisItemDelegate$TjAnalysisHolder_ViewBinding(final TjAnalysisItemDelegate.TjAnalysisHolder target, View source) {
        this.target = target;

        View view;
        target.mPagerTitle = Utils.findRequiredViewAsType(source, R.id.pager_title, "field 'mPagerTitle'", PagerTitleStrip.class);
        target.mListRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'mListRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.filter_tv, "field 'mFilterTv' and method 'onViewClick'");
        target.mFilterTv = Utils.castView(view, R.id.filter_tv, "field 'mFilterTv'", TextView.class);
        view2131428676 = view;
        // Clicks go through a debouncing listener, which filters out repeated taps in quick
        // succession before they reach onViewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TjAnalysisItemDelegate.TjAnalysisHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPagerTitle = null;
        target.mListRv = null;
        target.mFilterTv = null;

        view2131428676.setOnClickListener(null);
        view2131428676 = null;
    }
}
