/*
 * Binds RewardFragment's views and colours to the inflated layout. The constructor looks up each
 * required view by id and stores it in the fragment's package-private fields. It routes cancel and
 * positive taps to RewardFragment.onClick. unbind clears those fields and listeners, and works
 * only once per binding.
 */
package com.lansator.sportsapp.biz.bstpage.redpkgpool;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class RewardFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses it to detect a second call.
     */
    private RewardFragment target;

    /**
     * The clickable views are kept here so unbind can remove their listeners after the fragment
     * fields are set to null.
     */
    private View cancelTvView;
    private View positiveTvView;

    @UiThread
    public RewardFragment_ViewBinding(final RewardFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description when the id is missing from the
        // layout.
        target.msgTv = Utils.findRequiredViewAsType(source, R.id.msg_tv, "field 'msgTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onClick'");
        target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
        cancelTvView = view;
        // DebouncingOnClickListener ignores a tap that arrives while a previous click is still
        // being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.positive_tv, "field 'positiveTv' and method 'onClick'");
        target.positiveTv = Utils.castView(view, R.id.positive_tv, "field 'positiveTv'", TextView.class);
        positiveTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);

        // Colours are resolved from the layout's context through ContextCompat, filling the
        // fragment's @BindColor fields.
        Context context = source.getContext();
        target.colorRed = ContextCompat.getColor(context, R.color.red1);
        target.colorOrange = ContextCompat.getColor(context, R.color.orange_timeselect);
    }

    @Override
    @CallSuper
    public void unbind() {
        RewardFragment target = this.target;
        // A second unbind throws instead of running silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.msgTv = null;
        target.cancelTv = null;
        target.positiveTv = null;
        target.recyclerView = null;
        target.titleTv = null;
        target.contentTv = null;

        // Removing the listeners stops the views from keeping the unbound fragment reachable
        // through the click callbacks.
        cancelTvView.setOnClickListener(null);
        cancelTvView = null;
        positiveTvView.setOnClickListener(null);
        positiveTvView = null;
    }
}
