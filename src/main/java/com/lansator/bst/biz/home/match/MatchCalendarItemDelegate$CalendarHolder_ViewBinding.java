/*
 * Binds the weekday, activity label, today label and month-day text views of
 * MatchCalendarItemDelegate.CalendarHolder from a calendar cell, and clears them on unbind.
 */
package com.lansator.bst.biz.home.match;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class MatchCalendarItemDelegate$CalendarHolder_ViewBinding implements Unbinder {
    private MatchCalendarItemDelegate.CalendarHolder target;

    /**
     * Main thread only, once per holder.
     */
    @UiThread
    public MatchCalendarItemDelegate$CalendarHolder_ViewBinding(MatchCalendarItemDelegate.CalendarHolder target, View source) {
        this.target = target;

        // All four views are required, so a cell layout that hides a label must still contain it,
        // and a missing id throws when the holder is bound.
        target.mWeekDayTv = Utils.findRequiredViewAsType(source, R.id.week_day_tv, "field 'mWeekDayTv'", TextView.class);
        target.mActLabelTv = Utils.findRequiredViewAsType(source, R.id.act_label_tv, "field 'mActLabelTv'", TextView.class);
        target.mTodayLabelTv = Utils.findRequiredViewAsType(source, R.id.today_label_tv, "field 'mTodayLabelTv'", TextView.class);
        target.mMonthDayTv = Utils.findRequiredViewAsType(source, R.id.month_day_tv, "field 'mMonthDayTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MatchCalendarItemDelegate.CalendarHolder target = this.target;
        // Unbinding a second time throws because target was nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWeekDayTv = null;
        target.mActLabelTv = null;
        target.mTodayLabelTv = null;
        target.mMonthDayTv = null;
    }
}
