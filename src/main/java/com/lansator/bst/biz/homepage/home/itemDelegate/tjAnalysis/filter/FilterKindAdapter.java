/*
 * Supplies the chip views for one filter group inside a flow layout, binding each entry's name and
 * selected flag and toggling both on tap. It is backed directly by the group's entry list, so the
 * flag it toggles is the one AnalysisFilterPopWin.collectParams later reads.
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
import com.lansator.sportsapp.model.home.HomeAnalysisFilterInfo;
import com.lansator.widget.RecyclerFlowLayout;

import java.util.List;

/**
 * 首页筛选分类Adapter
 */
public class FilterKindAdapter extends ArrayAdapter<HomeAnalysisFilterInfo.ListEntity> implements RecyclerFlowLayout.FlowAdapter {

    public FilterKindAdapter(@NonNull Context context, @NonNull List<HomeAnalysisFilterInfo.ListEntity> objects) {
        super(context, 0, objects);
    }

    @Override
    public View newView(ViewGroup parent) {
        // Inflates the chip layout without binding any data; getView performs the binding and
        // click wiring.
        return LayoutInflater.from(getContext()).inflate(R.layout.item_home_tj_filter_kind, parent, false);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        if (convertView == null) {
            // convertView is reused when given, so the listener below is replaced on every call
            // and always refers to the current position's item.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_home_tj_filter_kind, parent, false);
        }

        final TextView tv = (TextView) convertView.findViewById(R.id.text_tv);
        final HomeAnalysisFilterInfo.ListEntity item = getItem(position);
        tv.setText(item.getName());
        tv.setSelected(item.isSelected());

        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view state and the model flag are flipped independently. They stay matched
                // only because getView first set the view from the model.
                tv.setSelected(!tv.isSelected());
                item.setSelected(!item.isSelected());

                StatisticHelper.trackEvent(v.getContext(), "", item.getId());
            }
        });

        return convertView;
    }
}
