/*
 * Binds one hot-match row for matches without analysis, showing team icons and names, league and
 * raw match time, with no count or avatar strip. Its type check is the complement of
 * HotMatchListChildItemDelegate's, so each HotMatchBean suits exactly one of the two. The holder
 * stores the bound bean. Its click handler opens MatchInfoActivity and records the same statistics
 * event as the other hot-match views.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.biz.match.MatchInfoActivity;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.HomePageBean;

import java.util.List;

public class HotMatchListChildNoTjItemDelegate extends ItemViewDelegate<HomePageBean.HotMatchBean, HotMatchListChildNoTjItemDelegate.MatchHolder> {

    @NonNull
    @Override
    public MatchHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_home_page_hot_match_child_no_tj, parent, false);
        return new MatchHolder(itemView);
    }

    @Override
    public void bindData(List<?> items, @NonNull HomePageBean.HotMatchBean data, RecyclerView.Adapter adapter, @NonNull MatchHolder holder, int position) {
        Context context = holder.itemView.getContext();
        ImageLoader.getInstance().load(data.getTeamHomeIcon(), holder.mHostImgIv);
        ImageLoader.getInstance().load(data.getTeamAwayIcon(), holder.mAwayImgIv);
        // The bean is stored so that onClick, which was wired once in the constructor, opens the
        // match this recycled holder currently shows.
        holder.match = data;
        holder.mHostNameTv.setText(data.getTeamHomeName());
        holder.mAwayNameTv.setText(data.getTeamAwayName());
        holder.mLeagueTv.setText(data.getLeagueName());
        holder.mTimeTv.setText(data.getMatchTime());
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // A bean is accepted only when hasAnalysis is false. For example, a bean with analysis is
        // matched by HotMatchListChildItemDelegate instead.
        return item instanceof HomePageBean.HotMatchBean && !((HomePageBean.HotMatchBean) item).hasAnalysis();
    }

    static class MatchHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.host_img_iv)
        ImageView mHostImgIv;
        @BindView(R.id.host_name_tv)
        TextView mHostNameTv;
        @BindView(R.id.away_img_iv)
        ImageView mAwayImgIv;
        @BindView(R.id.away_name_tv)
        TextView mAwayNameTv;
        @BindView(R.id.league_tv)
        TextView mLeagueTv;
        @BindView(R.id.time_tv)
        TextView mTimeTv;
        HomePageBean.HotMatchBean match;

        MatchHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is attached once at creation rather than on every bind. The match field
            // it reads is what changes between binds.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (match != null) {
                // Beans reach this holder only when hasAnalysis is false, so for a bean still in
                // that state the match type passed is the empty string.
                String matchType = match.hasAnalysis() ? "5" : "";
                Intent intent = MatchInfoActivity.createIntent(view.getContext(), match.getMatchId(), matchType, false, false);
                // FLAG_ACTIVITY_NEW_TASK lets the start succeed even if the view's context is not
                // an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                view.getContext().startActivity(intent);
                // The suffix is the current adapter position, for example "-3", or "-1" when the
                // holder has no position.
                String suffix = "-" + getAdapterPosition();
                String be = "首页-热点-热门比赛" + suffix;
                StatisticsManager.recordDefault(view.getContext(), "10103", be);
            }
        }
    }
}
