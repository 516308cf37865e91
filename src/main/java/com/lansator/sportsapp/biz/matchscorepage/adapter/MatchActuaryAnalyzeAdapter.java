/*
 * Adapter that lists table rows, each showing a name, a home text and, only when present, an away
 * text with a divider before it. It has a single row type: onCreateViewHolder inflates the row
 * through createContentHolder, and onBindViewHolder fills it through bindContent from the entity
 * at that position. The list given to the constructor is kept by reference and is not copied.
 */
package com.lansator.sportsapp.biz.matchscorepage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.dataActuary.MatchActuaryAnalyzeInfoTwo;

import java.util.ArrayList;
import java.util.List;

/**
 * Program Name: MatchActuaryAnalyzeAdapter
 */
public class MatchActuaryAnalyzeAdapter extends RecyclerView.Adapter {

    /**
     * The constructor replaces this empty list with the caller's list. If a caller passes null,
     * getItemCount throws a NullPointerException on size().
     */
    private List<MatchActuaryAnalyzeInfoTwo.DisplayTableEntity> entities = new ArrayList<>();
    private Context context;

    public MatchActuaryAnalyzeAdapter(Context context, List<MatchActuaryAnalyzeInfoTwo.DisplayTableEntity> entities) {
        this.context = context;
        this.entities = entities;
    }

    public ContentHolder createContentHolder(ViewGroup parent, int position) {
        View root = LayoutInflater.from(context).inflate(R.layout.item_match_actuary_analyze_content, parent, false);
        return new ContentHolder(root);
    }

    /**
     * Reads the entity at the adapter position. The position must be below entities.size(), which
     * RecyclerView ensures by using getItemCount.
     */
    public void bindContent(ContentHolder holder, final int position) {
        MatchActuaryAnalyzeInfoTwo.DisplayTableEntity entity = entities.get(position);
        holder.option1Tv.setText(entity.getName());
        holder.option2Tv.setText(entity.getHomeText());

        // Both branches set the visibility of the divider and the third column because holders are
        // recycled. A row that first showed away text and is later rebound to an entity without it
        // must hide the column again.
        if (TextUtils.isEmpty(entity.getAwayText())) {
            holder.dividerView.setVisibility(View.GONE);
            holder.option3Tv.setVisibility(View.GONE);
        } else {
            holder.dividerView.setVisibility(View.VISIBLE);
            holder.option3Tv.setVisibility(View.VISIBLE);
            holder.option3Tv.setText(entity.getAwayText());
        }

    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a ContentHolder.
        bindContent((ContentHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int pos) {
        return createContentHolder(parent, pos);
    }

    static class ContentHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.option1_tv)
        TextView option1Tv;
        @BindView(R.id.option2_tv)
        TextView option2Tv;
        @BindView(R.id.divider_view)
        View dividerView;
        @BindView(R.id.option3_tv)
        TextView option3Tv;

        /**
         * ButterKnife.bind fills the annotated view fields from itemView, so they are ready before
         * bindContent runs.
         */
        public ContentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
