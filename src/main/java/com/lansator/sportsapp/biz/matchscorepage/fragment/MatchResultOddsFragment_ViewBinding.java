/*
 * Finds the recycler list, root frame and refresh layout of a MatchResultOddsFragment by ID inside
 * its inflated view and writes them straight into the fragment's fields; unbind later sets the
 * same fields back to null. Binding happens once per view, and unbind can succeed only once.
 */
package com.lansator.sportsapp.biz.matchscorepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RefreshLayout;

public class MatchResultOddsFragment_ViewBinding implements Unbinder {
    private MatchResultOddsFragment target;

    @UiThread
    public MatchResultOddsFragment_ViewBinding(MatchResultOddsFragment target, View source) {
        this.target = target;

        // Each lookup searches only under source and throws, naming the quoted field, if the ID is
        // missing or the view has another type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", IRecyclerView.class);
        target.rootFl = Utils.findRequiredViewAsType(source, R.id.root_fl, "field 'rootFl'", FrameLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", RefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MatchResultOddsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.rootFl = null;
        target.refreshLayout = null;
    }
}
