/*
 * Renders net-win ranking rows for a load-more list. It uses the same item_rank_income layout and
 * RankIncome.ListEntity model as the income list. The score slot shows the win count under the
 * label "净胜场次", the plain count view is hidden, and a second count view shows the win log as HTML.
 * Rank styling follows the same rule: ranks 1 to 3 show a medal and a gradient background instead
 * of the number, and the rest show the number on yellow.
 */
package com.lansator.sportsapp.biz.ballkingpage.rankpage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.LoadMoreAdapter;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.model.ballKing.RankIncome;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.NumberUtil;

/**
 * Des:球王净胜榜adapter
 */
public class RankWinAdapter extends LoadMoreAdapter<RankIncome.ListEntity, RecyclerView.ViewHolder> {

    public RankWinAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Reusing this layout means it must also contain rank_count_tv_two and rank_desc_tv,
        // because ButterKnife requires every bound id.
        View view = inflater.inflate(R.layout.item_rank_income, parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContentHolder contentHolder = (ContentHolder) holder;
        final RankIncome.ListEntity item = getItem(position);
        contentHolder.noTv.setText(item.getRank());
        // The score slot holds the win count here, not the score as in the income list.
        contentHolder.scoreTv.setText(item.getWinCount());
        contentHolder.descTv.setText("净胜场次");
        contentHolder.nameTv.setText(item.getName());
        contentHolder.historyTv.setText(item.getWinInfo());
        // The plain count view is hidden on every bind, and countTvtwo below takes its place.
        contentHolder.countTv.setVisibility(View.GONE);
        contentHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String memberId = item.getMemberId();
                // The flag is true only when the row's member is the logged-in user.
                IntentUtils.openUserCenterOrOther(context, TextUtils.equals(memberId, AppState.getCurrentUserId()), memberId);

            }
        });
        // For example, rank "1" gets the no1 icon on an orange gradient, and rank "12" gets only
        // the yellow background.
        int i = NumberUtil.toInt(item.getRank());
        switch (i) {
            case 1:
                contentHolder.rank_image.setImageResource(R.drawable.icon_bk_rank_list_no1);
                contentHolder.scoreLayout.setBackgroundResource(R.drawable.shape_solid_orange_gradient_r2);
                break;
            case 2:
                contentHolder.rank_image.setImageResource(R.drawable.icon_bk_rank_list_no2);
                contentHolder.scoreLayout.setBackgroundResource(R.drawable.shape_solid_blue_gradient_r2);
                break;
            case 3:
                contentHolder.rank_image.setImageResource(R.drawable.icon_bk_rank_list_no3);
                contentHolder.scoreLayout.setBackgroundResource(R.drawable.shape_solid_cyan_gradient_r2);
                break;
            default:
                contentHolder.scoreLayout.setBackgroundResource(R.drawable.shape_solid_yellow_r2);
                break;
        }
        // A value of 0 or below also passes this test and shows the image. The switch sets a
        // drawable only for 1 to 3.
        if (i <= 3) {
            contentHolder.rank_image.setVisibility(View.VISIBLE);
            contentHolder.noTv.setVisibility(View.GONE);
        } else {
            contentHolder.rank_image.setVisibility(View.GONE);
            contentHolder.noTv.setVisibility(View.VISIBLE);
        }

        // The win log is HTML markup, and fromHtml turns it into styled text.
        contentHolder.countTvtwo.setText(Html.fromHtml(item.getWinLog()));
        if (TextUtils.isEmpty(item.getLs())) {
            // INVISIBLE keeps the view's space when there is no value, and the reset on each bind
            // handles recycled rows.
            contentHolder.tank_win_tv.setVisibility(View.INVISIBLE);
        } else {
            contentHolder.tank_win_tv.setVisibility(View.VISIBLE);
            contentHolder.tank_win_tv.setText(item.getLs());
        }
    }

    /**
     * Holds the row's views, bound by id. Its own itemView field is set to the same view that is
     * passed to super.
     */
    static class ContentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rank_count_tv)
        TextView countTv;
        @BindView(R.id.rank_count_tv_two)
        TextView countTvtwo;
        @BindView(R.id.rank_desc_tv)
        TextView descTv;
        @BindView(R.id.rank_history_tv)
        TextView historyTv;
        @BindView(R.id.rank_name_tv)
        TextView nameTv;
        @BindView(R.id.rank_no_tv)
        TextView noTv;
        @BindView(R.id.rank_win_image)
        ImageView rank_image;
        @BindView(R.id.rank_score_layout)
        LinearLayout scoreLayout;
        @BindView(R.id.rank_score_tv)
        TextView scoreTv;
        @BindView(R.id.tank_win_tv)
        TextView tank_win_tv;
        View itemView;

        public ContentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }
    }
}
