/*
 * Adapts a list of FilterItem both as an ArrayAdapter and, through createView, as a
 * RecyclerFlowLayout adapter. Each item appears as a text chip that toggles on click. The selected
 * flag is written back onto the FilterItem itself, so the caller reads the user's choices from the
 * list it passed in.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.tjAnalysis.filter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lansator.bst.common.StatisticHelper;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.HomeTjFilterData;
import com.lansator.sportsapp.widget.RecyclerFlowLayout;

import java.util.List;

public class FilterKindAdapter2 extends ArrayAdapter<HomeTjFilterData.FilterItem> implements RecyclerFlowLayout.FlowAdapter {

    public FilterKindAdapter2(@NonNull Context context, @NonNull List<HomeTjFilterData.FilterItem> objects) {
        // Resource 0 is passed because getView inflates its own layout and never uses the base
        // class's default view.
        super(context, 0, objects);
    }

    @Override
    public View createView(ViewGroup parent) {
        // Returns an empty cell of the same layout; the text and state are filled in later by
        // getView.
        return LayoutInflater.from(getContext()).inflate(R.layout.item_home_tj_filter_kind, parent, false);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // A supplied convertView is reused as is and only its contents are rebound below.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_home_tj_filter_kind, parent, false);
        }

        final TextView kindTv = convertView.findViewById(R.id.text_tv);

        final HomeTjFilterData.FilterItem item = getItem(position);
        kindTv.setText(item.getName());

        // The state is taken from the model, so a recycled view shows this item's choice and not
        // the previous item's.
        kindTv.setSelected(item.isSelected());

        kindTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view and the model are flipped separately; they stay in step only because
                // both were set from item.isSelected() at bind time.
                kindTv.setSelected(!kindTv.isSelected());

                item.setSelected(!item.isSelected());

                StatisticHelper.trackEvent(v.getContext(), "", item.getId());
            }
        });

        return convertView;
    }
}
