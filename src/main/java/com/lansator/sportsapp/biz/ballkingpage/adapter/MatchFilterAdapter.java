/*
 * Lists league filter chips from the caller's FilterEntity list and lets the user toggle each one
 * on or off on its own. The selection lives in the entities themselves, so the caller reads the
 * choices back from the same list it passed in.
 */
package com.lansator.sportsapp.biz.ballkingpage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.ballKing.MatchGuessMenu;

import java.util.ArrayList;
import java.util.List;

public class MatchFilterAdapter extends RecyclerView.Adapter<MatchFilterAdapter.FilterViewHolder> {

    private Context context;
    private List<MatchGuessMenu.FilterEntity> filters = new ArrayList<>();

    public MatchFilterAdapter(Context context, List<MatchGuessMenu.FilterEntity> filters) {
        this.context = context;
        this.filters = filters;
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_match_guess_filter, viewGroup, false);
        return new FilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MatchFilterAdapter.FilterViewHolder holder, int i) {
        // The listener is rebound on each bind so that a recycled holder toggles the entity it now
        // shows.
        final MatchGuessMenu.FilterEntity filter = filters.get(i);
        holder.leagueText.setSelected(filter.isSelected());
        holder.leagueText.setText(filter.getName());
        holder.leagueText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the model flag and then updates only this view, without notifying the
                // adapter. The row stays consistent because the next bind reads the same flag.
                filter.setSelected(!filter.isSelected());
                holder.leagueText.setSelected(filter.isSelected());
            }
        });
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    static class FilterViewHolder extends RecyclerView.ViewHolder {
        TextView leagueText;

        public FilterViewHolder(View itemView) {
            super(itemView);
            leagueText = (TextView) itemView.findViewById(R.id.match_guess_filter_league_tv);
        }
    }
}
