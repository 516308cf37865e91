/*
 * Renders a leaderboard whose rows depend only on their position and the current rank type. The
 * item strings are never read.
 */
package com.lansator.sportsapp.adapter.virtualbet;

import android.content.Context;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;

import java.util.List;

public class RankAdapter2 extends SimpleRecyclerAdapter<String> {

    /**
     * 0 selects cumulative profit with the number column shown, and 1 selects best winning streak
     * with it hidden. Other values leave the header as it was.
     */
    int rankType;

    public RankAdapter2(Context context, int layoutResId, List<String> items) {
        super(context, layoutResId, items);
    }

    /**
     * Every row is rebound, so the header text changes on screen right away.
     */
    public void setRankType(int rankType) {
        this.rankType = rankType;
        notifyDataSetChanged();
    }

    @Override
    public void bindItem(ViewHolder holder, String item) {
        switch (rankType){
            case 0:
                holder.setText(R.id.tv_topname,"累计盈利")
                .setVisible(R.id.tv_number,true);

                break;
            case 1:
                holder.setText(R.id.tv_topname,"历史最高连中")
                        .setVisible(R.id.tv_number,false);

                break;
        }

        // Only the first row shows the top header and divider. Rows 0 to 2 get medal images, and
        // later rows show a one-based rank number, e.g. position 3 shows "4".
        switch (holder.getItemPosition()){
            case 0:
                holder.setVisible(R.id.ll_topranklist,true)
                        .setVisible(R.id.ll_lineview,true)
                        .setVisible(R.id.img_rank,true)
                        .setVisible(R.id.tv_rank,false)
                        .setImageResource(R.id.img_rank,R.drawable.ranking1);
                break;
            case 1:
                holder.setVisible(R.id.ll_topranklist,false)
                        .setVisible(R.id.ll_lineview,false)
                        .setVisible(R.id.img_rank,true)
                        .setVisible(R.id.tv_rank,false)
                        .setImageResource(R.id.img_rank,R.drawable.ranking2);
                break;
            case 2:
                holder.setVisible(R.id.ll_topranklist,false)
                        .setVisible(R.id.ll_lineview,false)
                        .setVisible(R.id.img_rank,true)
                        .setVisible(R.id.tv_rank,false)
                        .setImageResource(R.id.img_rank,R.drawable.ranking3);
                break;
            default:
                holder.setVisible(R.id.ll_topranklist,false)
                        .setVisible(R.id.ll_lineview,false)
                        .setVisible(R.id.img_rank,false)
                        .setVisible(R.id.tv_rank,true)
                        .setText(R.id.tv_rank,String.valueOf(holder.getItemPosition()+1));
                break;
        }
    }
}
