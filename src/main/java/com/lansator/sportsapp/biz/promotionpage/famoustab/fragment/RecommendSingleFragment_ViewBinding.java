/*
 * Binds a RecommendSingleFragment's view fields to an inflated layout and releases them again. The
 * constructor looks up the count label, the notice-status label and the recycler view inside
 * source, and fails if any is missing. Clicks on the notice-status label go to target.onClick()
 * through a debounced listener. unbind() is meant to run once per binding; it clears the target's
 * view fields and detaches the stored click listener.
 */
package com.lansator.sportsapp.biz.promotionpage.famoustab.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.lansator.bstapplib.R;

public class RecommendSingleFragment_ViewBinding implements Unbinder {
    private RecommendSingleFragment target;
    private View noticeStatusView;

    @UiThread
    public RecommendSingleFragment_ViewBinding(final RecommendSingleFragment target, View source) {
        this.target = target;
        target.mSetNoticeTv = Utils.findRequiredViewAsType(source, R.id.recommend_single_count_tv, "field 'mSetNoticeTv'", TextView.class);
        // The notice-status view is looked up once and kept in noticeStatusView so that unbind()
        // can remove the same listener it gets here.
        View view = Utils.findRequiredView(source, R.id.recommend_single_notice_status_tv, "field 'mNoticeStatusTv' and method 'onClick'");
        target.mNoticeStatusTv = Utils.castView(view, R.id.recommend_single_notice_status_tv, "field 'mNoticeStatusTv'", TextView.class);
        this.noticeStatusView = view;
        // DebouncingOnClickListener ignores taps that come before the last one has been handled,
        // so fast repeated taps reach onClick() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recommend_recycler_view, "field 'mRecyclerView'", IRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendSingleFragment target = this.target;
        // A second unbind() finds target already null and throws, so each binding needs exactly
        // one unbind().
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mSetNoticeTv = null;
        target.mNoticeStatusTv = null;
        target.mRecyclerView = null;
        // The listener is removed from the stored view because the anonymous listener holds a
        // reference to target.
        this.noticeStatusView.setOnClickListener(null);
        this.noticeStatusView = null;
    }
}
