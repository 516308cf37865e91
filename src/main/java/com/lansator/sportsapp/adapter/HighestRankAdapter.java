/*
 * Fills each row of a ranking list from one entry: the rank number, icon, name, popularity and a
 * vote button. The rank text colour depends on the row's position in the list, not on the rank
 * value. Tapping vote passes the entry's id to the Callback given through setListener.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.core.Callback;
import com.lansator.sportsapp.model.HighestRatedModel;

import java.util.List;

public class HighestRankAdapter extends SimpleRecyclerAdapter<HighestRatedModel.DataEntity.ListEntity> {

    /**
     * Must be set before any vote tap, since the click handler calls it with no null check.
     */
    Callback listener;

    public void setListener(Callback listener) {
        this.listener = listener;
    }

    public HighestRankAdapter(Context context, int layoutId, List<HighestRatedModel.DataEntity.ListEntity> mDatas) {
        super(context, layoutId, mDatas);
    }

    @Override
    public void bindItem(ViewHolder viewHolder, final HighestRatedModel.DataEntity.ListEntity listEntity) {

        // The colour follows list order, not the rank: positions 0, 1 and 2 get the three
        // highlight colours, and position 5 gets grey even if its rank value is 1.
        int id = viewHolder.getPosition();
        // Adding an empty string turns the numeric rank into text for setText.
        viewHolder.setText(R.id.tv_higherank, listEntity.getRank() + "");

        // the top three ranks get highlight colours
        switch (id) {
            case 0:
                viewHolder.setTextColor(R.id.tv_higherank, Color.parseColor("#F36D13"));
                break;
            case 1:
                viewHolder.setTextColor(R.id.tv_higherank, Color.parseColor("#FA9200"));
                break;
            case 2:
                viewHolder.setTextColor(R.id.tv_higherank, Color.parseColor("#FAC125"));
                break;
            default:
                viewHolder.setTextColor(R.id.tv_higherank, Color.parseColor("#999999"));
                break;
        }
        // Each setter returns the holder, so the remaining fields are set in one chain.
        viewHolder.setImage(R.id.imag_rankhead, listEntity.getIcon(), R.drawable.icon)
                .setText(R.id.tv_livename, listEntity.getName())
                .setText(R.id.tv_popularity, listEntity.getPopularity() + "")
                .setOnClickListener(R.id.tv_vote, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // listEntity is final, so the listener keeps the entry bound at this
                        // moment and reports that entry's id.
                        HighestRankAdapter.this.listener.onCallback(listEntity.getId());
                    }
                });

    }
}
