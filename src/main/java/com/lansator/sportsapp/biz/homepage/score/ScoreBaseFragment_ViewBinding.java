/*
 * Binds a score fragment's container, load-more recycler, refresh layout and status view from its
 * root, and unbind drops all four. The fragment must bind before using these fields and unbind
 * only once.
 */
package com.lansator.sportsapp.biz.homepage.score;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.LoadMoreRecyclerView;
import com.lansator.sportsapp.widget.MultipleStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;

public class ScoreBaseFragment_ViewBinding implements Unbinder {
    private ScoreBaseFragment target;

    @UiThread
    public ScoreBaseFragment_ViewBinding(ScoreBaseFragment target, View source) {
        this.target = target;

        // Each call throws IllegalStateException if the id is missing or the view is not the
        // requested class. A layout without any one of these four ids therefore fails on binding.
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
        target.mScoreRecycler = Utils.findRequiredViewAsType(source, R.id.score_recycler, "field 'mScoreRecycler'", LoadMoreRecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScoreBaseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the fragment outlive its views without keeping them referenced.
        target.container = null;
        target.mScoreRecycler = null;
        target.mRefreshLayout = null;
        target.mMultipleStatusView = null;
    }
}
