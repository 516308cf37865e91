/*
 * Binds one team cell in a group grid with its logo and name, and opens the team detail screen on
 * tap. The holder keeps the bound TeamItem, so the single click listener set in the constructor
 * acts on whichever team was bound last after recycling.
 */
package com.lansator.bst.biz.worldCup.team;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.worldCup.team.detail.TeamDetailActivity;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.worldCup.WorldCupTeamGroupItem;
import com.lansator.bstapplib.R;

import java.util.List;

public class TeamItemDelegate extends ItemViewDelegate<WorldCupTeamGroupItem.TeamItem, TeamItemDelegate.TeamItemHolder> {
    @Override
    public void bindHolder(List<?> dataSet, WorldCupTeamGroupItem.TeamItem data, RecyclerView.Adapter adapter, TeamItemDelegate.TeamItemHolder holder, int position) {
        ImageLoader.load(data.getImg(), holder.iconIv);
        holder.nameTv.setText(data.getName());

        // Stored on every bind so that a recycled holder's click targets the newly bound team, not
        // the one it showed before.
        holder.item = data;
    }

    @Override
    public boolean isForViewType(@NonNull Object t) {
        return t instanceof WorldCupTeamGroupItem.TeamItem;
    }

    @Override
    public TeamItemDelegate.TeamItemHolder createHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        View contentView = inflater.inflate(R.layout.item_world_cup_team_item, parent, false);
        return new TeamItemHolder(contentView);
    }

    static class TeamItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        WorldCupTeamGroupItem.TeamItem item;

        private ImageView iconIv;
        private TextView nameTv;

        public TeamItemHolder(View itemView) {
            super(itemView);
            iconIv = itemView.findViewById(R.id.team_iv);
            nameTv = itemView.findViewById(R.id.name_tv);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A holder clicked before any bind has no team, so the tap is ignored.
            if (item == null) {
                return;
            }

            Context context = v.getContext();
            // Passes the id and name, which the detail activity reads back under the same extra
            // keys.
            context.startActivity(TeamDetailActivity.newIntent(context, item.getId(), item.getName()));
        }
    }
}
