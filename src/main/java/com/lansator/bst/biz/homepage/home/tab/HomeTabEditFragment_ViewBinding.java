/*
 * Binds two RecyclerViews, rv_selected and rv_unselected, from a view into HomeTabEditFragment and
 * nulls them on unbind. Here the target is the fragment itself, and source is the view searched
 * for both ids; unbind may run only once.
 */
package com.lansator.bst.biz.homepage.home.tab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class HomeTabEditFragment_ViewBinding implements Unbinder {
    private HomeTabEditFragment target;

    @UiThread
    public HomeTabEditFragment_ViewBinding(HomeTabEditFragment target, View source) {
        this.target = target;

        target.mSelectedRv = Utils.findRequiredViewAsType(source, R.id.rv_selected, "field 'mSelectedRv'", RecyclerView.class);
        // Lookups run in order, so a missing rv_unselected throws after mSelectedRv has already
        // been set.
        target.mUnselectedRv = Utils.findRequiredViewAsType(source, R.id.rv_unselected, "field 'mUnselectedRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeTabEditFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSelectedRv = null;
        target.mUnselectedRv = null;
    }
}
