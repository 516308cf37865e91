/*
 * Wires a HomeAIListFragment to its inflated layout. The constructor looks up four required views
 * into the fragment's fields and attaches debounced click listeners to the league and date filter
 * frames. Both listeners route to the same onViewClicked, which receives the clicked View so it
 * can tell them apart. unbind reverses all of that, nulling the fields and detaching the
 * listeners, and it may run once per binding.
 */
package com.lansator.bst.biz.homepage.ai;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class HomeAIListFragment_ViewBinding implements Unbinder {
    private HomeAIListFragment target;

    /**
     * Kept only so unbind can remove the click listener set on this view.
     */
    private View leagueFlView;
    private View dateFlView;

    @UiThread
    public HomeAIListFragment_ViewBinding(final HomeAIListFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing from the layout or the view has
        // another type. The quoted text names the field in that error.
        target.mLeagueFilterTv = Utils.findRequiredViewAsType(source, R.id.league_filter_tv, "field 'mLeagueFilterTv'", TextView.class);
        target.mDateFilterTv = Utils.findRequiredViewAsType(source, R.id.date_filter_tv, "field 'mDateFilterTv'", TextView.class);
        target.mListRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'mListRv'", RecyclerView.class);
        target.mFilterLl = Utils.findRequiredViewAsType(source, R.id.filter_ll, "field 'mFilterLl'", LinearLayoutCompat.class);
        view = Utils.findRequiredView(source, R.id.league_fl, "method 'onViewClicked'");
        leagueFlView = view;
        // DebouncingOnClickListener drops a repeat click that comes before the previous one has
        // been handled, so a quick double tap fires onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.date_fl, "method 'onViewClicked'");
        dateFlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeAIListFragment target = this.target;
        // A second unbind finds the target already null and throws rather than touching the
        // fragment again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLeagueFilterTv = null;
        target.mDateFilterTv = null;
        target.mListRv = null;
        target.mFilterLl = null;

        // Removing the listeners drops their captured reference to the fragment, so the views no
        // longer hold it.
        leagueFlView.setOnClickListener(null);
        leagueFlView = null;
        dateFlView.setOnClickListener(null);
        dateFlView = null;
    }
}
