/*
 * Lists score values in a popup, one text row each, with a divider under every row but the last.
 * Rows are built by hand with a view holder on this package's BaseListAdapter.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.niuBstScoreModel;

import java.util.List;

public class NiuBstScoreAdapter extends BaseListAdapter {
    private ScoreViewHolder holder;

    public NiuBstScoreAdapter(Context context, List<niuBstScoreModel.DataEntity> dataList) {
        super(context);
        this.dataList = dataList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new ScoreViewHolder();
            convertView = inflater.inflate(R.layout.launchbst_popwind_score, null);
            holder.tvScore = (TextView) convertView.findViewById(R.id.tv_score);
            holder.viewLine = convertView.findViewById(R.id.view_line);
            convertView.setTag(holder);
        } else {
            holder = (ScoreViewHolder) convertView.getTag();
        }
        niuBstScoreModel.DataEntity item = (niuBstScoreModel.DataEntity) dataList.get(position);
        // Only the last row hides its divider; other rows show it again, since a recycled view may
        // have been last before. With 4 items, only position 3 has no line.
        if (position == dataList.size() - 1) {
            holder.viewLine.setVisibility(View.GONE);
        } else {
            holder.viewLine.setVisibility(View.VISIBLE);
        }
        // Appending "" makes setText receive a CharSequence, whatever type getFSCORE returns.
        holder.tvScore.setText(item.getFSCORE()+"");
        return convertView;
    }

    private class ScoreViewHolder {
        TextView tvScore;
        View viewLine;
    }
}
