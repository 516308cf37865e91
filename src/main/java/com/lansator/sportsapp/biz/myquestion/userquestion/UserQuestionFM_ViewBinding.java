/*
 * Binds three views of a UserQuestionFM, a start TextView, its question list and a no-data
 * TextView, and clears the same three in unbind.
 */
package com.lansator.sportsapp.biz.myquestion.userquestion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.LoadMoreRecyclerView;

public class UserQuestionFM_ViewBinding implements Unbinder {
    private UserQuestionFM target;

    @UiThread
    public UserQuestionFM_ViewBinding(UserQuestionFM target, View source) {
        this.target = target;

        // Lookups run in field order; if one ID is missing the constructor throws there and the
        // fields after it stay unset, leaving the fragment half bound.
        target.tv_question_start = Utils.findRequiredViewAsType(source, R.id.tv_question_start, "field 'tv_question_start'", TextView.class);
        target.userquestion_recyclerview = Utils.findRequiredViewAsType(source, R.id.userquestion_recyclerview, "field 'userquestion_recyclerview'", LoadMoreRecyclerView.class);
        target.mNoData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'mNoData'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserQuestionFM target = this.target;
        // Guards against a repeated unbind, which would otherwise go unnoticed because the fields
        // are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_question_start = null;
        target.userquestion_recyclerview = null;
        target.mNoData = null;
    }
}
