/*
 * Adapts a list of LeagueFilter objects for both ArrayAdapter and RecyclerFlowLayout. Each chip
 * shows the league name, takes its selected look from the model, and on tap flips both the view
 * and the model flag that the filter popup later reads.
 */
package com.lansator.bst.biz.homepage.hotProduct.match;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lansator.bst.model.home.hot.HomeHotProductMatchList;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RecyclerFlowLayout;

import java.util.List;

public class HomeHotMatchLeagueAdapter extends ArrayAdapter<HomeHotProductMatchList.LeagueFilter> implements RecyclerFlowLayout.FlowAdapter {
    public HomeHotMatchLeagueAdapter(@NonNull Context context, @NonNull List<HomeHotProductMatchList.LeagueFilter> objects) {
        // Resource 0 is passed because both view methods inflate the row layout themselves.
        super(context, 0, objects);
    }

    @Override
    public View createView(ViewGroup parent) {
        // Inflates the same row layout that getView uses.
        return LayoutInflater.from(getContext()).inflate(R.layout.item_home_tj_filter_kind, parent, false);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View view;
        // Reuses convertView when given, so the selected state must be reset on every bind below.
        if (convertView == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_home_tj_filter_kind, parent, false);
        } else {
            view = convertView;
        }

        final TextView textTv = view.findViewById(R.id.text_tv);
        final HomeHotProductMatchList.LeagueFilter filter = getItem(position);
        textTv.setText(filter.getLeague());
        // Taken from the model on every bind so a reused view does not keep another league's
        // state.
        textTv.setSelected(filter.isSelected());

        // Replaced on each bind, so the listener always acts on the filter at this position.
        textTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // View and model are flipped together; the model flag is what buildLeagueParams
                // reads on confirm.
                textTv.setSelected(!textTv.isSelected());
                filter.setSelected(!filter.isSelected());
            }
        });

        return view;
    }
}
