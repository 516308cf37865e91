/*
 * Binds a text view and an indicator view into a RecommendFilterAdapter.ContentHolder from its row
 * view, and clears them on unbind.
 */
package com.lansator.sportsapp.biz.ballkingpage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class RecommendFilterAdapter$ContentHolder_ViewBinding implements Unbinder {
    private RecommendFilterAdapter.ContentHolder target;

    @UiThread
    public RecommendFilterAdapter$ContentHolder_ViewBinding(RecommendFilterAdapter.ContentHolder target, View source) {
        this.target = target;

        target.textTv = Utils.findRequiredViewAsType(source, R.id.text_tv, "field 'textTv'", TextView.class);
        // indicator is fetched with findRequiredView, which checks only that the id exists, so the
        // layout may use any View type there.
        target.indicator = Utils.findRequiredView(source, R.id.indicator, "field 'indicator'");
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendFilterAdapter.ContentHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this first makes a repeated call fail loudly.
        this.target = null;

        target.textTv = null;
        target.indicator = null;
    }
}
