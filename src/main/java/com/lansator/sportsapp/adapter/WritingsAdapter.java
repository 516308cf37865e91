/*
 * Shows articles from WritingsModel, each row with a "[league]title" heading, a formatted date and
 * the body text. getEntity gives callers typed access to the same entries by position.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.WritingsModel;

import java.util.List;

public class WritingsAdapter extends BaseListAdapter {
    private WritingViewHolder holder;

    public WritingsAdapter(Context context, List<WritingsModel.DataEntity> datas) {
        super(context);
        this.mDatas = datas;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows instead of failing.
        if (mDatas != null) {
            return mDatas.size();
        }
        return 0;
    }

    public WritingsModel.DataEntity getEntity(int position) {
        return (WritingsModel.DataEntity) mDatas.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new WritingViewHolder();
            convertView = mInflater.inflate(R.layout.writingslist_item, null);
            holder.leagueTitle = (TextView) convertView.findViewById(R.id.tv_league_title);
            holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
            holder.contentText = (TextView) convertView.findViewById(R.id.tv_content);
            convertView.setTag(holder);
        } else {
            holder = (WritingViewHolder) convertView.getTag();
        }
        WritingsModel.DataEntity entity = (WritingsModel.DataEntity) mDatas.get(position);

        // The league is bracketed and the title follows with no space, e.g. league A and title B
        // give "[A]B".
        holder.leagueTitle.setText("[" + entity.getFLEAGUE() + "]" + entity.getFTITLE());
        // Android's DateFormat with yyyy-MM-dd gives a four-digit year and a two-digit month and
        // day; a leading space is prepended before display.
        String time = DateFormat.format("yyyy-MM-dd", entity.getFDATE()).toString();
        holder.timeText.setText(" " + time);
        holder.contentText.setText(entity.getFCONTENT());

        return convertView;
    }

    private static final class WritingViewHolder {
        TextView leagueTitle;
        TextView timeText;
        TextView contentText;

    }
}
