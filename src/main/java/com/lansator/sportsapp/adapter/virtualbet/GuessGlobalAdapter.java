/*
 * Plain RecyclerView adapter that fills each row of the item_game_guess layout with a team, its
 * score and a multiplier. The view holder's fields are wired by ButterKnife when the holder is
 * created, and bindItem reads the model at the given position from the list passed in.
 */
package com.lansator.sportsapp.adapter.virtualbet;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.virtualbet.GuessGlobal;

import java.util.List;

/**
 * The list is kept by reference, so changes made to it elsewhere show up after the caller notifies
 * the adapter.
 */
public class GuessGlobalAdapter extends RecyclerView.Adapter<GuessGlobalAdapter.GuessGlobalVH> {
    private Context  context;

    private List<GuessGlobal> items;

    public GuessGlobalAdapter(Context context, List<GuessGlobal> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public GuessGlobalVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_game_guess, parent,false);
        return new GuessGlobalVH(itemView);
    }

    @Override
    public void onBindViewHolder(GuessGlobalVH holder, int position) {
        bindItem(holder,position);
    }

    /**
     * The multiplier gets a "倍" suffix, e.g. times 3 renders as "3倍".
     */
    public void bindItem(GuessGlobalVH holder, int position) {
        GuessGlobal globalBean = getItem(position);
        holder.gpaTv.setText(globalBean.getScore());
        holder.teamTv.setText(globalBean.getTeam());
        holder.timesTv.setText(String.format("%s倍",globalBean.getTimes()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public GuessGlobal getItem(int position){
        return items.get(position);
    }

    public static class GuessGlobalVH extends RecyclerView.ViewHolder {
        @BindView(R.id.rChengTv)
        TextView timesTv;
        @BindView(R.id.rTeamTv)
        TextView teamTv;
        @BindView(R.id.rGpaTv)
        TextView gpaTv;
        @BindView(R.id.rRootRL)
        RelativeLayout rootRl;

        /**
         * ButterKnife.bind must run here, before any bind call reads the annotated views.
         */
        public GuessGlobalVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
