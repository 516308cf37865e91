/*
 * Shows each league as a toggle button whose selected state lives on the FilterLeague item itself,
 * so the caller reads the choices back from the same list it passed in. A tap flips that flag and
 * redraws the list.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.FilterLeague;

import java.util.List;

public class LeagueFilterAdapter extends BaseListAdapter {

    public LeagueFilterAdapter(Context context, List<FilterLeague> dataList) {
        super(context);
        this.dataList = dataList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final FilterLeague filterLeague = (FilterLeague) this.getItem(position);
        LeagueViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_leaguefilter_item, null);
            holder = new LeagueViewHolder();
            holder.button = (Button) convertView.findViewById(R.id.btn_filter_item);
            convertView.setTag(holder);
        } else {
            holder = (LeagueViewHolder) convertView.getTag();
        }
        // The selected state is reapplied from the model on every bind, so a recycled button never
        // keeps another league's state.
        holder.button.setSelected(filterLeague.getIsSelected());
        holder.button.setText(filterLeague.getName());
        // The listener is replaced on each bind so it flips the league now at this position,
        // captured as final.
        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterLeague.setIsSelected(!filterLeague.getIsSelected());
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    private static class LeagueViewHolder {
        Button button;
    }

}
