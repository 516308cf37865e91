/*
 * Binds the WeekMonthRankFragment list, two header texts and the user avatar from its layout, and
 * nulls them in unbind. Each id must exist with the declared class, or the constructor throws.
 */
package com.lansator.sportsapp.biz.ballkingpage.rankpage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

public class WeekMonthRankFragment_ViewBinding implements Unbinder {
    private WeekMonthRankFragment target;

    @UiThread
    public WeekMonthRankFragment_ViewBinding(WeekMonthRankFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.week_month_name_tv = Utils.findRequiredViewAsType(source, R.id.week_month_name_tv, "field 'week_month_name_tv'", TextView.class);
        target.week_month_info_tv = Utils.findRequiredViewAsType(source, R.id.week_month_info_tv, "field 'week_month_info_tv'", TextView.class);
        // The avatar is bound as the app's CircleImageView; the field and id both use the spelling
        // user_center_haed, so they must be renamed together.
        target.user_center_haed = Utils.findRequiredViewAsType(source, R.id.user_center_haed, "field 'user_center_haed'", CircleImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WeekMonthRankFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.week_month_name_tv = null;
        target.week_month_info_tv = null;
        target.user_center_haed = null;
    }
}
