/*
 * Connects the roll variant's ExpertInfoHolder to its row views and disconnects it again. The
 * constructor stores five required views on the holder. It attaches click forwarding to
 * onViewClicked for the review link and the more link. The more link gets no holder field, only a
 * listener. unbind clears the holder fields and detaches both listeners, and may be called only
 * once.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

public class HomePageExpertRollItemDelegate$ExpertInfoHolder_ViewBinding implements Unbinder {
    private HomePageExpertRollItemDelegate.ExpertInfoHolder target;

    private View moreTvView;
    private View expertReviewTvView;

    @UiThread
    public HomePageExpertRollItemDelegate$ExpertInfoHolder_ViewBinding(final HomePageExpertRollItemDelegate.ExpertInfoHolder target, View source) {
        this.target = target;

        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mExpertRv = Utils.findRequiredViewAsType(source, R.id.expert_rv, "field 'mExpertRv'", RecyclerView.class);
        target.mScrollProductRv = Utils.findRequiredViewAsType(source, R.id.scroll_product_rv, "field 'mScrollProductRv'", LooperPageRecyclerView.class);
        View view;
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
        // The more link is looked up only for its click. The holder has no field for it, so this
        // binding holds the only reference kept for it.
        view = Utils.findRequiredView(source, R.id.more_tv, "method 'onViewClicked'");
        moreTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        HomePageExpertRollItemDelegate.ExpertInfoHolder target = this.target;
        // Throws on a second call, since the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTv = null;
        target.mExpertRv = null;
        target.mScrollProductRv = null;
        target.mExpertReviewTv = null;
        target.mRollLl = null;

        // Detaching the listeners removes the path from these views back to the holder through the
        // captured target.
        expertReviewTvView.setOnClickListener(null);
        expertReviewTvView = null;
        moreTvView.setOnClickListener(null);
        moreTvView = null;
    }
}
