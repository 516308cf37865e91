/*
 * Binds a MatchResultEventAdapter.TitleVH row's title text and its top view, and releases both on
 * unbind().
 */
package com.lansator.sportsapp.adapter.score;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class MatchResultEventAdapter$TitleVH_ViewBinding implements Unbinder {
    private MatchResultEventAdapter.TitleVH target;

    @UiThread
    public MatchResultEventAdapter$TitleVH_ViewBinding(MatchResultEventAdapter.TitleVH target, View source) {
        this.target = target;

        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        // top_view uses the untyped lookup, so any View subclass is accepted here; only its
        // presence is checked.
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        MatchResultEventAdapter.TitleVH target = this.target;
        // Guard against a repeated unbind(): the first call nulls target, so a second throws
        // instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.topView = null;
    }
}
