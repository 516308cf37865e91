/*
 * Time separator rows are drawn from TimeValue items, using DateUtil.formatTime on the stored
 * timestamp. Wrapping the long in its own type lets isForViewType tell these rows apart from
 * message items purely by class.
 */
package com.lansator.bst.biz.message.chat.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.DateUtil;

import java.util.List;

/**
 * 时间分割线
 */

public class TimeDelegate extends ItemViewDelegate<TimeDelegate.TimeValue, TimeDelegate.TimeHolder> {

    public TimeDelegate() {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    public TimeHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_message_chat_time, parent, false);
        return new TimeHolder(view);
    }

    @Override
    public void onBindViewHolder2(@NonNull List<?> items, @NonNull TimeValue item,
                                  @NonNull RecyclerView.Adapter adapter, @NonNull TimeHolder holder, int position) {
        // The raw timestamp is formatted on each bind; any unit or locale handling belongs to
        // DateUtil.formatTime.
        holder.timeText.setText(DateUtil.formatTime(item.timestamp));
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof TimeValue;
    }

    static class TimeHolder extends RecyclerView.ViewHolder {

        TextView timeText;

        TimeHolder(View itemView) {
            super(itemView);
            timeText = (TextView) itemView.findViewById(R.id.time_tv);

        }
    }

    /**
     * This is the only item type this delegate accepts. The timestamp is set once in the
     * constructor and is only read here, at bind time.
     */
    public static class TimeValue {
        long timestamp;

        public TimeValue(long timestamp) {
            this.timestamp = timestamp;
        }
    }
}
