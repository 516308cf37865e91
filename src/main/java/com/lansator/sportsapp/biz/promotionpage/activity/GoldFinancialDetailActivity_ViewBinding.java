/*
 * Binds the detail activity's title and list fields and sends taps on the back view to its
 * onClick; unbind clears the fields and the listener. The back view has no field in the activity,
 * so backView here is the only reference to it.
 */
package com.lansator.sportsapp.biz.promotionpage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class GoldFinancialDetailActivity_ViewBinding implements Unbinder {
    private GoldFinancialDetailActivity target;

    private View backView;

    @UiThread
    public GoldFinancialDetailActivity_ViewBinding(GoldFinancialDetailActivity target) {
        // Looks up views from the window's decor view, so setContentView must have run before this
        // constructor.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoldFinancialDetailActivity_ViewBinding(final GoldFinancialDetailActivity target, View source) {
        this.target = target;

        View view;
        target.toolBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tool_bar_title_tv, "field 'toolBarTitleTv'", TextView.class);
        target.gradeRecyclerView = Utils.findRequiredViewAsType(source, R.id.grade_recycler_view, "field 'gradeRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
        backView = view;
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
        GoldFinancialDetailActivity target = this.target;
        // A repeated unbind throws here, since target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBarTitleTv = null;
        target.gradeRecyclerView = null;

        // The listener captures the activity, so removing it drops that hold from the back view.
        backView.setOnClickListener(null);
        backView = null;
    }
}
