/*
 * Connects FilterTimeActivity to its layout: the constructor looks up recyclerView and rootLl in
 * the source view and routes clicks on the back and confirm views to target.onClick through
 * debouncing listeners. The one-argument constructor uses the window's decor view as the source.
 * unbind undoes all of this and may run only once, because target is cleared at its start and a
 * second call then throws IllegalStateException.
 */
package com.lansator.sportsapp.biz.actuarypage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class FilterTimeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; a null value here marks the binding as already cleared.
     */
    private FilterTimeActivity target;

    /**
     * Kept so unbind can detach the click listeners it set.
     */
    private View navigatorBackView;
    private View positiveView;

    @UiThread
    public FilterTimeActivity_ViewBinding(FilterTimeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FilterTimeActivity_ViewBinding(final FilterTimeActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups fail with an exception naming the field rather than leaving it null
        // when the id is missing from the layout.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.navigator_back_tv, "method 'onClick'");
        navigatorBackView = view;
        // Both views share target.onClick, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.positive_tv, "method 'onClick'");
        positiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FilterTimeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.rootLl = null;

        // Detaching the listeners drops the views' references to the activity.
        navigatorBackView.setOnClickListener(null);
        navigatorBackView = null;
        positiveView.setOnClickListener(null);
        positiveView = null;
    }
}
