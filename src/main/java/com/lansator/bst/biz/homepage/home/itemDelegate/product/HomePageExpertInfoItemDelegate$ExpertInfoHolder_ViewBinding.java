/*
 * Connects an ExpertInfoHolder to the views inside its row layout and later disconnects it. The
 * constructor looks up each view by id, casts it to the field's type and stores it on the holder.
 * Four of these views (football tab, basketball tab, more link, review link) also get a click
 * listener that forwards to the holder's onViewClicked. Those four views are also kept here so
 * unbind can detach their listeners after the holder's fields are cleared. unbind may run only
 * once after construction.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

public class HomePageExpertInfoItemDelegate$ExpertInfoHolder_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value marks the bindings as already
     * released.
     */
    private HomePageExpertInfoItemDelegate.ExpertInfoHolder target;

    private View footballFlView;
    private View basketballFlView;
    private View moreTvView;
    private View expertReviewTvView;

    @UiThread
    public HomePageExpertInfoItemDelegate$ExpertInfoHolder_ViewBinding(final HomePageExpertInfoItemDelegate.ExpertInfoHolder target, View source) {
        this.target = target;

        // A required lookup throws an exception naming the field when the id is missing or the
        // view has the wrong type, so a layout change shows up when the holder is created rather
        // than as a later null.
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.football_fl, "field 'mFootballFl' and method 'onViewClicked'");
        target.mFootballFl = Utils.castView(view, R.id.football_fl, "field 'mFootballFl'", FrameLayout.class);
        footballFlView = view;
        // The debouncing listener filters rapid repeated taps, so a quick double tap on a tab or
        // link reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.basketball_fl, "field 'mBasketballFl' and method 'onViewClicked'");
        target.mBasketballFl = Utils.castView(view, R.id.basketball_fl, "field 'mBasketballFl'", FrameLayout.class);
        basketballFlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.more_tv, "field 'mMoreTv' and method 'onViewClicked'");
        target.mMoreTv = Utils.castView(view, R.id.more_tv, "field 'mMoreTv'", TextView.class);
        moreTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mExpertRv = Utils.findRequiredViewAsType(source, R.id.expert_rv, "field 'mExpertRv'", RecyclerView.class);
        target.mScrollProductRv = Utils.findRequiredViewAsType(source, R.id.scroll_product_rv, "field 'mScrollProductRv'", LooperPageRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.expert_review_tv, "field 'mExpertReviewTv' and method 'onViewClicked'");
        target.mExpertReviewTv = Utils.castView(view, R.id.expert_review_tv, "field 'mExpertReviewTv'", TextView.class);
        expertReviewTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRollLl = Utils.findRequiredViewAsType(source, R.id.roll_ll, "field 'mRollLl'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HomePageExpertInfoItemDelegate.ExpertInfoHolder target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the holder's fields drops its references to the row's views.
        target.mTitleTv = null;
        target.mFootballFl = null;
        target.mBasketballFl = null;
        target.mMoreTv = null;
        target.mExpertRv = null;
        target.mScrollProductRv = null;
        target.mExpertReviewTv = null;
        target.mRollLl = null;

        // Each anonymous listener captures the holder, so clearing the listeners removes that path
        // from the views back to it. The saved view fields are used here because the holder's own
        // fields were already cleared above.
        footballFlView.setOnClickListener(null);
        footballFlView = null;
        basketballFlView.setOnClickListener(null);
        basketballFlView = null;
        moreTvView.setOnClickListener(null);
        moreTvView = null;
        expertReviewTvView.setOnClickListener(null);
        expertReviewTvView = null;
    }
}
