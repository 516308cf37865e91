/*
 * Connects WeekHotSpotActivity's bound fields to views found in a source view. It routes
 * back-button clicks through a debouncing listener to the activity's onClick. unbind undoes both
 * and can run only once.
 */
package com.lansator.sportsapp.biz.homemenupage.financial.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class WeekHotSpotActivity_ViewBinding implements Unbinder {
    private WeekHotSpotActivity target;

    /**
     * The back button has no field on the activity, so it is kept here only so unbind can detach
     * its listener.
     */
    private View backView;

    @UiThread
    public WeekHotSpotActivity_ViewBinding(WeekHotSpotActivity target) {
        // The one-argument form searches the window's decor view, which holds the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WeekHotSpotActivity_ViewBinding(final WeekHotSpotActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
        // Found as a required view, so the binding fails if the layout lacks back_iv.
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
        backView = view;
        // Debouncing drops repeated taps that arrive in quick succession before they reach
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WeekHotSpotActivity target = this.target;
        // Clearing target first makes a second unbind call fail here instead of touching the
        // nulled fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.rootLl = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
