/*
 * Binds one hot-match row for matches that have analysis. The row shows team icons and names,
 * league, raw match time, an analysis count and a strip of overlapping expert avatars built during
 * each bind. isForViewType accepts exactly the HotMatchBeans that
 * HotMatchListChildNoTjItemDelegate rejects, so the two delegates split matches by hasAnalysis.
 * The holder keeps the bound bean, and its click handler uses it to open MatchInfoActivity and
 * record a statistics event.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.biz.match.MatchInfoActivity;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.widget.CircleImageView;

import java.util.List;

public class HotMatchListChildItemDelegate extends ItemViewDelegate<HomePageBean.HotMatchBean, HotMatchListChildItemDelegate.MatchHolder> {

    @NonNull
    @Override
    public MatchHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_home_page_hot_match_child, parent, false);
        return new MatchHolder(itemView);
    }

    @Override
    public void bindData(List<?> items, @NonNull HomePageBean.HotMatchBean data, RecyclerView.Adapter adapter, @NonNull MatchHolder holder, int position) {
        Context context = holder.itemView.getContext();
        ImageLoader.getInstance().load(data.getTeamHomeIcon(), holder.mHostImgIv);
        ImageLoader.getInstance().load(data.getTeamAwayIcon(), holder.mAwayImgIv);
        // The bean is stored on the holder so a later click opens the match currently shown, not
        // one from an earlier bind of the recycled holder.
        holder.match = data;
        holder.mHostNameTv.setText(data.getTeamHomeName());
        holder.mAwayNameTv.setText(data.getTeamAwayName());
        holder.mLeagueTv.setText(data.getLeagueName());
        holder.mTimeTv.setText(data.getMatchTime());
        // isForViewType admits only beans whose hasAnalysis is true, so for a bean still in that
        // state the label is visible. Its text is the product count plus a fixed suffix.
        holder.mCountTv.setVisibility(data.hasAnalysis() ? View.VISIBLE : View.GONE);
        holder.mCountTv.setText(String.format("%s条分析", data.getProductCount()));
        // A recycled holder still carries the avatars from its previous match, so the container is
        // cleared before the early return. An empty head-image list therefore leaves the container
        // empty.
        holder.mExpertFl.removeAllViews();
        List<String> headImg = data.getHeadImg();
        if (headImg.size() == 0)
            return;
        // These convert to pixels a 24dp avatar size, a 16dp horizontal step between avatars and a
        // 1dp white border.
        int dp24 = AbViewUtil.dip2px(context, 24);
        int dp16 = AbViewUtil.dip2px(context, 16);
        int borderWidth = AbViewUtil.dip2px(context, 1f);
        // overlapping expert avatars, added from last to first
        for (int i = headImg.size() - 1; i >= 0; i--) {
            String img = headImg.get(i);
            CircleImageView civ = new CircleImageView(context);
            civ.setBorderColor(Color.WHITE);
            civ.setBorderWidth(borderWidth);
            ImageLoader.displayAvatar(img, civ);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(dp24, dp24);
            params.leftMargin = dp16 * i;
            civ.setLayoutParams(params);
            holder.mExpertFl.addView(civ);
        }
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof HomePageBean.HotMatchBean && ((HomePageBean.HotMatchBean) item).hasAnalysis();
    }

    /**
     * The click listener is set once in the constructor, and onClick reads whichever match the
     * latest bind stored.
     */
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
        @BindView(R.id.count_tv)
        TextView mCountTv;
        @BindView(R.id.expert_fl)
        FrameLayout mExpertFl;
        HomePageBean.HotMatchBean match;

        MatchHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (match != null) {
                String matchType = match.hasAnalysis() ? "5" : "";
                // This five-argument createIntent overload passes two extra false flags and uses
                // the same "5"-or-empty match type as the card delegate.
                Intent intent = MatchInfoActivity.createIntent(view.getContext(), match.getMatchId(), matchType, false, false);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                view.getContext().startActivity(intent);
                String suffix = "-" + getAdapterPosition();
                String be = "首页-热点-热门比赛" + suffix;
                // The event id and label prefix match HotMatchChildItemDelegate's, so both views
                // report under the same statistics entry, differing only in the position suffix.
                StatisticsManager.recordDefault(view.getContext(), "10103", be);
            }
        }
    }
}
