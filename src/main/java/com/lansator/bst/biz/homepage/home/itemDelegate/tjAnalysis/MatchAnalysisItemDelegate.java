/*
 * Renders a match-analysis row on the home page: kick-off time, league, both teams with their
 * logos, a count text and a fanned-out stack of expert avatars. bindData fills the views and
 * stores the item and the delegate's current listener on the holder. The holder's own click
 * handler then uses those stored values. With a listener set, taps go to that listener. Otherwise
 * a tap opens either one analysis detail page or the match page and records a statistics event.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.tjAnalysis;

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
import com.lansator.bst.common.StatisticHelper;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.biz.match.MatchInfoActivity;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.AnalysisListItem;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.widget.CircleImageView;

import java.util.List;

/**
 * 首页-赛事解析
 */

public class MatchAnalysisItemDelegate extends ItemViewDelegate<AnalysisListItem, MatchAnalysisItemDelegate.MatchHolder> {
    /**
     * Copied onto each holder in bindData, so changing it affects only rows bound afterwards.
     */
    private AnalysisClickListener listener;

    @Override
    public MatchHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List items, AnalysisListItem item, RecyclerView.Adapter adapter, MatchHolder holder, int position) {
        bindData(items, item, adapter, holder, position);
    }

    public void setListener(AnalysisClickListener listener) {
        this.listener = listener;
    }

    public MatchHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_match_analysis_list, parent, false);
        MatchHolder holder = new MatchHolder(view);
        return holder;
    }

    public void bindData(List<?> items, AnalysisListItem item, RecyclerView.Adapter adapter, MatchHolder holder, int position) {
        // The row's Context is used to convert dp to pixels and to create the avatar views.
        Context context = holder.itemView.getContext();

        holder.mTimeTv.setText(item.getMatchTime());
        holder.mLeagueTv.setText(item.getLeague());
        holder.mHostNameTv.setText(item.getHTeam());
        holder.mAwayNameTv.setText(item.getATeam());
        ImageLoader.getInstance().loadImage(item.getHTeamImg(), holder.mHostImgIv);
        ImageLoader.getInstance().loadImage(item.getATeamImg(), holder.mAwayImgIv);

        holder.mCountTv.setText(String.format("", item.getTjCount()));

        List<String> headImg = item.getHeadImg();
        // Each avatar is a 30dp square with a 1dp white border.
        int len = AbViewUtil.dip2px(context, 30);
        int border = AbViewUtil.dip2px(context, 1);
        // Old avatars are removed first, because a recycled holder still contains the ones added
        // for its previous item.
        holder.mExpertFl.removeAllViews();
        // Avatars are added from last to first. A FrameLayout draws later children over earlier
        // ones, so the first URL ends up on top.
        for (int i = headImg.size() - 1; i >= 0; i--) {
            String url = headImg.get(i);
            CircleImageView imageView = new CircleImageView(context);
            imageView.setBorderColor(Color.WHITE);
            imageView.setBorderWidth(border);

            ImageLoader.displayAvatar(url, imageView);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(len, len);
            // Each avatar is shifted 16dp right per index while being 30dp wide, so neighbours
            // overlap by 14dp. For example, index 2 starts at 32dp and covers 32 to 62dp.
            lp.leftMargin = AbViewUtil.dip2px(context, 16) * i;
            imageView.setLayoutParams(lp);
            holder.mExpertFl.addView(imageView);
        }

        // Stored on the holder because the click handler, set once in the constructor, must act on
        // whichever item is bound now.
        holder.item = item;
        holder.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Claims every AnalysisListItem, with no further field check.
        return item instanceof AnalysisListItem;
    }

    static class MatchHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.time_tv)
        TextView mTimeTv;
        @BindView(R.id.league_tv)
        TextView mLeagueTv;
        @BindView(R.id.host_img_iv)
        ImageView mHostImgIv;
        @BindView(R.id.host_name_tv)
        TextView mHostNameTv;
        @BindView(R.id.away_img_iv)
        ImageView mAwayImgIv;
        @BindView(R.id.away_name_tv)
        TextView mAwayNameTv;
        @BindView(R.id.expert_fl)
        FrameLayout mExpertFl;
        @BindView(R.id.expert_container)
        FrameLayout mExpertContainer;
        @BindView(R.id.count_tv)
        TextView mCountTv;

        AnalysisListItem item;
        AnalysisClickListener listener;

        MatchHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The click listener is set once per holder, not on each bind. It reads item and
            // listener from the holder at click time.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A holder that has not been bound yet has no item, so the tap is ignored.
            if (this.item == null) {
                return;
            }

            if (listener == null) {
                Context context = v.getContext();
                List<String> ids = item.getWebId();
                //跳转
                if (NumberUtil.toInt(item.getTjCount()) == 1 && ids.size() > 0) {
                    context.startActivity(AnalysisDetailActivity.createIntent(v.getContext(), ids.get(0)));
                } else {
                    Intent intent = MatchInfoActivity.createIntent(v.getContext(), item.getMatchId(), "5");
                    v.getContext().startActivity(intent);
                }
                // The event is recorded on both branches, after the new activity has been started.
                StatisticHelper.trackEvent(context, "", item.getMatchId());


            } else {
                // A set listener takes over the tap completely: no activity is started and no
                // event is recorded.
                listener.onAnalysisClick(this.item);
            }
        }
    }

    public interface AnalysisClickListener {
        void onAnalysisClick(AnalysisListItem item);
    }
}
