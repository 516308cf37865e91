/*
 * Renders one World Cup group as a card: a title built from the group name and a nested
 * four-column grid of its teams. Each GroupHolder owns its own inner DiffDelegateAdapter with a
 * TeamItemDelegate, and bindHolder pushes the group's team list into that adapter.
 */
package com.lansator.bst.biz.worldCup.team;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.worldCup.WorldCupTeamGroupItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ListUtil;

import java.util.List;

public class TeamGroupDelegate extends ItemViewDelegate<WorldCupTeamGroupItem, TeamGroupDelegate.GroupHolder> {
    @Override
    public void bindHolder(List<?> dataSet, WorldCupTeamGroupItem data, RecyclerView.Adapter adapter, TeamGroupDelegate.GroupHolder holder, int position) {
        // The group value is put into a fixed title pattern; for example, group "A" becomes "A组".
        holder.titleTv.setText(String.format("%s组", data.getGroup()));
        holder.setTeams(data.getTeam());
    }

    @Override
    public boolean isForViewType(@NonNull Object t) {
        return t instanceof WorldCupTeamGroupItem;
    }

    @Override
    public TeamGroupDelegate.GroupHolder createHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        View contentView = inflater.inflate(R.layout.item_world_cup_team_group, parent, false);
        return new GroupHolder(contentView);
    }

    static class GroupHolder extends RecyclerView.ViewHolder {

        TextView titleTv;
        RecyclerView teamRv;

        DiffDelegateAdapter teamAdapter;


        public GroupHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();

            titleTv = itemView.findViewById(R.id.group_tv);
            teamRv = itemView.findViewById(R.id.team_rv);

            // Four columns per row, so a group of four teams fills exactly one row and eight teams
            // would fill two.
            teamRv.setLayoutManager(new GridLayoutManager(context, 4));
            teamAdapter = new DiffDelegateAdapter(false, null);
            teamAdapter.delegateManager.addDelegate(new TeamItemDelegate());
            teamRv.setAdapter(teamAdapter);
        }

        /**
         * Last list given to the inner adapter. It is compared on the next bind so that a holder
         * rebinding the same group skips replaceItems.
         */
        private List<WorldCupTeamGroupItem.TeamItem> teams;

        void setTeams(List<WorldCupTeamGroupItem.TeamItem> items) {
            // When the lists are equal by ListUtil.equalsList, the inner grid keeps its current
            // items and receives no update.
            if (ListUtil.equalsList(items, teams)) {
                return;
            }

            teams = items;

            teamAdapter.replaceItems(teams);
        }
    }

}
