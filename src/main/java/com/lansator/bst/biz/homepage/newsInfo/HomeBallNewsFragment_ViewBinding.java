/*
 * Connects HomeBallNewsFragment's fields to the views in its layout by id. Clicks on the search
 * row reach onViewClicked through a debouncing listener. unbind clears those fields and the
 * listener, and it may run only once.
 */
package com.lansator.bst.biz.homepage.newsInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RefreshLayout;

public class HomeBallNewsFragment_ViewBinding implements Unbinder {
    private HomeBallNewsFragment target;

    private View searchView;

    @UiThread
    public HomeBallNewsFragment_ViewBinding(final HomeBallNewsFragment target, View source) {
        this.target = target;

        View view;
        // ButterKnife's required lookups throw if the id is absent from the layout or the view has
        // a different type.
        target.mListRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'mListRv'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.mKeyTv = Utils.findRequiredViewAsType(source, R.id.key_tv, "field 'mKeyTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.search_ll, "method 'onViewClicked'");
        // The search row is kept so unbind can remove its click listener.
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeBallNewsFragment target = this.target;
        // A second call finds the target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListRv = null;
        target.mRefreshLayout = null;
        target.mKeyTv = null;

        searchView.setOnClickListener(null);
        searchView = null;
    }
}
