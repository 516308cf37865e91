/*
 * Binds the team-record fragment's two LinearLayouts (history score and ten-match sections) and
 * its RecyclerView, then clears them in unbind. All three ids must exist with these types when the
 * fragment's view is bound. unbind works once per instance.
 */
package com.lansator.sportsapp.biz.virtualbet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class TeamRecordFragment_ViewBinding implements Unbinder {
    private TeamRecordFragment target;

    @UiThread
    public TeamRecordFragment_ViewBinding(TeamRecordFragment target, View source) {
        this.target = target;

        target.historyScoreLl = Utils.findRequiredViewAsType(source, R.id.history_score_ll, "field 'historyScoreLl'", LinearLayout.class);
        target.tenMatchLl = Utils.findRequiredViewAsType(source, R.id.ten_match_ll, "field 'tenMatchLl'", LinearLayout.class);
        // The id here is recyclerView in camel case, unlike the recycler_view id used by the
        // real-win fragments, so the two layouts are not interchangeable.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeamRecordFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.historyScoreLl = null;
        target.tenMatchLl = null;
        target.recyclerView = null;
    }
}
