/*
 * Each row is built in code the first time and then reused: a weighted topic label at child 0 and
 * a count label at child 1, both rewritten on every bind. The adapter holds no listener; the
 * hosting page turns a clicked position into a topic through getItem.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.sportsapp.model.TopicModel;

import java.util.List;

/**
 * 直播话题列表：每行 "#话题#" 和该话题下的直播数；getItem 返回话题条目（页面据此返回或打开话题）
 */
public class LiveTopicAdapter extends BaseAdapter {

    private final Context context;
    private final List<TopicModel.DataEntity.ListEntity> topics;

    public LiveTopicAdapter(Context context, List<TopicModel.DataEntity.ListEntity> topics) {
        this.context = context;
        this.topics = topics;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so getItem is never asked for one.
        return topics == null ? 0 : topics.size();
    }

    @Override
    public TopicModel.DataEntity.ListEntity getItem(int position) {
        return topics.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            // 14 dp; at density 2 this is 28 px on every side.
            int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
            row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding, padding);
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView topicTv = new TextView(context);
            topicTv.setTextSize(15);
            topicTv.setTextColor(0xFF333333);
            // Width 0 with weight 1 pushes the count label to the right edge.
            row.addView(topicTv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            TextView countTv = new TextView(context);
            countTv.setTextSize(12);
            countTv.setTextColor(0xFF999999);
            row.addView(countTv);
        }
        TopicModel.DataEntity.ListEntity topic = getItem(position);
        ((TextView) row.getChildAt(0)).setText("#" + topic.getTopic() + "#");
        ((TextView) row.getChildAt(1)).setText(topic.getLiveCount() + "个直播");
        return row;
    }
}
