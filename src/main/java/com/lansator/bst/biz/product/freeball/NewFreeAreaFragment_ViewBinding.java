/*
 * Binds the views of the NewFreeAreaFragment layout to the fragment's fields and routes taps on
 * new_free_tv to the fragment's onClick. The constructor looks up each required view in source.
 * unbind reverses this by nulling the same fields and detaching the listener. The two calls are
 * paired: unbind may run once, and afterwards the fragment holds no view references.
 */
package com.lansator.bst.biz.product.freeball;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.MultipleStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;

public class NewFreeAreaFragment_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value marks the binding as already released.
     */
    private NewFreeAreaFragment target;

    /**
     * Kept so unbind can still remove the click listener after the fragment's own field has been
     * nulled.
     */
    private View newFreeTvView;

    @UiThread
    public NewFreeAreaFragment_ViewBinding(final NewFreeAreaFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an exception naming the field if the id is missing from the
        // layout or has the wrong view type, so the layout and these fields must change together.
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
        target.mFreeRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_free_recycler_view, "field 'mFreeRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);

        target.new_free_info = Utils.findRequiredViewAsType(source, R.id.new_free_info, "field 'new_free_info'", TextView.class);

        target.new_free_img = Utils.findRequiredViewAsType(source, R.id.new_free_img, "field 'new_free_img'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.new_free_tv, "field 'new_free_tv' and method 'onClick'");
        target.new_free_tv = Utils.castView(view, R.id.new_free_tv, "field 'new_free_tv'", TextView.class);
        newFreeTvView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a quick double tap does not run onClick twice.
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
        NewFreeAreaFragment target = this.target;
        // A second call to unbind throws here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolBar = null;
        target.mFreeRecyclerView = null;
        target.mRefreshLayout = null;
        target.mMultipleStatusView = null;
        target.new_free_info = null;
        target.new_free_img = null;
        target.new_free_tv = null;

        // Removing the listener stops the view from keeping the fragment reachable through this
        // anonymous listener.
        newFreeTvView.setOnClickListener(null);
        newFreeTvView = null;
    }
}
