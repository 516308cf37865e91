/*
 * Renders one day cell of the match calendar strip: the weekday and day-of-month text, a highlight
 * on the chosen day, and either an activity label or a today label. The highlight follows
 * selectedDay once it is set and the entity's today flag until then. Taps go to an optional
 * CalendarClickListener together with the adapter position.
 */
package com.lansator.bst.biz.home.match;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.home.match.HomeMatchCalendar;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * 赛事-日历item
 */
public class MatchCalendarItemDelegate extends ItemViewDelegate<HomeMatchCalendar.CalendarEntity, MatchCalendarItemDelegate.CalendarHolder> {
    /**
     * Compared with CalendarEntity.getDay(), so it holds the day-of-month text, not a full date.
     * The empty default means no day has been chosen yet.
     */
    private String selectedDay = "";
    private CalendarClickListener listener;

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof HomeMatchCalendar.CalendarEntity;
    }

    @Override
    public CalendarHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_match_calendar, parent, false);
        return new CalendarHolder(view);
    }

    @Override
    public void bindItem(final List<?> items, final HomeMatchCalendar.CalendarEntity entry, RecyclerView.Adapter adapter, CalendarHolder holder, final int position) {
        holder.mWeekDayTv.setText(entry.getWeek());
        holder.mMonthDayTv.setText(entry.getDay());
        // With nothing chosen, today's cell is highlighted. After setSelectedDay("15"), only cells
        // whose day text is "15" are selected and the today flag is ignored.
        if (TextUtils.isEmpty(selectedDay)) {
            holder.mMonthDayTv.setSelected(entry.isToday());
        } else {
            holder.mMonthDayTv.setSelected(TextUtils.equals(selectedDay, entry.getDay()));
        }

        // The activity label takes priority: when isAct or isChat is true, the today label is
        // hidden even on today's cell.
        if (entry.isAct() || entry.isChat()) {
            holder.mActLabelTv.setVisibility(View.VISIBLE);
            holder.mTodayLabelTv.setVisibility(View.GONE);
        } else {
            holder.mActLabelTv.setVisibility(View.GONE);
            holder.mTodayLabelTv.setVisibility(entry.isToday() ? View.VISIBLE : View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // position is the value captured when the cell was bound. A null listener
                    // simply swallows the tap.
                    listener.onItemClick(entry, position);
                }
            }
        });

    }

    /**
     * Only bindItem reads this value, so cells show the new choice only after the adapter rebinds
     * them.
     */
    public void setSelectedDay(String selectedDay) {
        this.selectedDay = selectedDay;
    }

    public void setListener(CalendarClickListener listener) {
        this.listener = listener;
    }


    interface CalendarClickListener {
        void onItemClick(HomeMatchCalendar.CalendarEntity entry, int position);
    }

    static class CalendarHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.week_day_tv)
        TextView mWeekDayTv;
        @BindView(R.id.act_label_tv)
        TextView mActLabelTv;
        @BindView(R.id.today_label_tv)
        TextView mTodayLabelTv;
        @BindView(R.id.month_day_tv)
        TextView mMonthDayTv;

        CalendarHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
