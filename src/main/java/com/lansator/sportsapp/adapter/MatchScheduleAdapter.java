/*
 * Shows a selectable list of scheduled matches. Each row gives a bracketed start time and a
 * "league: home VS away" line. At most one match is selected at a time: the adapter holds the
 * selection, every getView compares it by match id, and a tap on the row toggles it and redraws
 * the whole list. Callers can read or preset the selection with getSelected and setSelected.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.MatchSchedulesModel;

import java.util.List;

public class MatchScheduleAdapter extends SimpleListAdapter {

    /**
     * The chosen match, or null when nothing is chosen. It is compared by match id rather than by
     * reference, so an entity with the same id from a reloaded list still shows as selected.
     */
    private MatchSchedulesModel.ListEntity selected = null;
    private Context context;

    public MatchScheduleAdapter(Context context,
                                List<MatchSchedulesModel.ListEntity> models) {
        super(context);
        this.context = context;
        list = models;
    }

    public MatchSchedulesModel.ListEntity getSelected() {
        return selected;
    }

    /**
     * Stores the selection only and does not redraw rows; the highlight follows on the next
     * getView.
     */
    public void setSelected(MatchSchedulesModel.ListEntity selected) {
        this.selected = selected;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows are reused. A new convertView is inflated and its child views cached in an
        // ItemHolder kept as the view's tag, while a reused view returns its cached holder.
        ItemHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_against_item, null);
            holder = new ItemHolder();
            holder.root = (LinearLayout) convertView.findViewById(R.id.ll_root);
            holder.chooseIcon = (ImageView) convertView.findViewById(R.id.iv_choose);
            holder.timeTv = (TextView) convertView.findViewById(R.id.tv_time);
            holder.againstTv = (TextView) convertView.findViewById(R.id.tv_against);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }

        final MatchSchedulesModel.ListEntity item = (MatchSchedulesModel.ListEntity) getList().get(position);
        // Formats as month, day and 24-hour time with the Chinese month and day markers, for
        // example [03月05日 19:30].
        String time = DateFormat.format("MM月dd日 HH:mm", item.getMatchTime()).toString();
        holder.timeTv.setText("[" + time + "]");
        holder.againstTv.setText(item.getLeagueName() + ":" + item.getTeamHName() + " VS "
                + item.getTeamAName());
        // Icon and both text colors are set in each branch, so a reused row loses the look of its
        // previous item.
        if (null != selected && selected.getMatchId().equals(item.getMatchId())) {
            holder.chooseIcon.setBackgroundResource(R.drawable.icon_choose_ring);
            holder.timeTv.setTextColor(context.getResources().getColor(R.color.tongyonggreen));
            holder.againstTv.setTextColor(context.getResources().getColor(R.color.tongyonggreen));
        } else {
            holder.chooseIcon.setBackgroundResource(R.drawable.icon_ring_yellow);
            holder.timeTv.setTextColor(context.getResources().getColor(R.color.white));
            holder.againstTv.setTextColor(context.getResources().getColor(R.color.white));
        }
        holder.root.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Tapping the selected match clears the selection, and tapping any other match
                // replaces it. notifyDataSetChanged then rebinds every row so the old row drops
                // its highlight.
                if (null != selected && selected.getMatchId().equals(item.getMatchId())) {
                    selected = null;
                } else {
                    selected = item;
                }
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    private static class ItemHolder {
        LinearLayout root;
        ImageView chooseIcon;
        TextView timeTv;
        TextView againstTv;

    }

}
