/*
 * Connects PromotionTabFragment to its inflated view. The constructor looks up five required
 * views, assigns them to the fragment's fields, and sends taps on expert_tv and ball_tv to OnClick
 * through debouncing listeners. unbind clears those fields and listeners and may be called only
 * once.
 */
package com.lansator.sportsapp.biz.matchscorepage.promotion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.MultipleStatusView;

public class PromotionTabFragment_ViewBinding implements Unbinder {
    private PromotionTabFragment target;

    /**
     * These views are kept so unbind can remove their click listeners.
     */
    private View expertTvView;
    private View ballTvView;

    @UiThread
    public PromotionTabFragment_ViewBinding(final PromotionTabFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or has the wrong type. The quoted
        // text names the field in that error.
        target.mExpertRecyclerView = Utils.findRequiredViewAsType(source, R.id.expert_promotion_view, "field 'mExpertRecyclerView'", RecyclerView.class);
        target.mExpertMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.expert_MultipleStatusView, "field 'mExpertMultipleStatusView'", MultipleStatusView.class);
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.NestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
        target.mTalentRecyclerView = Utils.findRequiredViewAsType(source, R.id.talent_promotion_view, "field 'mTalentRecyclerView'", RecyclerView.class);
        target.mMasterMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.master_MultipleStatusView, "field 'mMasterMultipleStatusView'", MultipleStatusView.class);
        view = Utils.findRequiredView(source, R.id.expert_tv, "method 'OnClick'");
        expertTvView = view;
        // DebouncingOnClickListener suppresses rapid repeated taps before it forwards a tap to
        // OnClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ball_tv, "method 'OnClick'");
        ballTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

    }

    @CallSuper
    @Override
    public void unbind() {
        PromotionTabFragment target  = this.target;
        // target is nulled on the first call, so a second unbind throws here.
        if(target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.mExpertRecyclerView = null;
        target.mExpertMultipleStatusView = null;
        target.mNestedScrollView = null;
        target.mTalentRecyclerView = null;
        target.mMasterMultipleStatusView = null;

        // Removing the listeners stops these views from holding the fragment through the click
        // handlers.
        expertTvView.setOnClickListener(null);
        expertTvView = null;

        ballTvView.setOnClickListener(null);
        ballTvView = null;

    }
}
