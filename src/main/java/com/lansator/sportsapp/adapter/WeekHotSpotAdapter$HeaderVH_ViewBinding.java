/*
 * ButterKnife view binding for WeekHotSpotAdapter.HeaderVH. It resolves the title and content
 * texts into the holder, and unbind clears them once.
 */
package com.lansator.sportsapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class WeekHotSpotAdapter$HeaderVH_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run; a second unbind then throws.
     */
    private WeekHotSpotAdapter.HeaderVH target;

    @UiThread
    public WeekHotSpotAdapter$HeaderVH_ViewBinding(WeekHotSpotAdapter.HeaderVH target, View source) {
        this.target = target;

        // Both views are required TextViews; a missing id or other type throws.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WeekHotSpotAdapter.HeaderVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so repeats are caught.
        this.target = null;

        target.titleTv = null;
        target.contentTv = null;
    }
}
