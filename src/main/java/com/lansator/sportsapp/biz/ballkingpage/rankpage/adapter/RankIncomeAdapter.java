/*
 * Renders income-ranking rows for a load-more list. onCreateItemViewHolder inflates
 * item_rank_income into a ContentHolder. onBindItemViewHolder fills the row's texts, sets a click
 * that opens the row member's page, and styles the row by its rank. Ranks 1 to 3 show a medal
 * image and a gradient score background instead of the number text, and other ranks show the
 * number on a yellow background.
 */
package com.lansator.sportsapp.biz.ballkingpage.rankpage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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
 * Des:球王收益榜adapter
 */
public class RankIncomeAdapter extends LoadMoreAdapter<RankIncome.ListEntity, RecyclerView.ViewHolder> {

    public RankIncomeAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_rank_income, parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContentHolder contentHolder = (ContentHolder) holder;
        final RankIncome.ListEntity item = getItem(position);
        // The rank text is set on every row, even though it is hidden below for the top three.
        contentHolder.noTv.setText(item.getRank());
        contentHolder.scoreTv.setText(item.getScore());
        contentHolder.nameTv.setText(item.getName());
        contentHolder.historyTv.setText(item.getWinInfo());
        contentHolder.countTv.setText(item.getWinCount());


        contentHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String memberId = item.getMemberId();
                // The flag is true only when the row's member id equals the logged-in user's id.
                // That lets IntentUtils open the user's own center rather than another member's
                // page.
                IntentUtils.openUserCenterOrOther(context, TextUtils.equals(memberId, AppState.currentUser.getUserId()), memberId);

            }
        });
        // The rank string is converted once, and the result drives both the switch and the
        // visibility choice below.
        int i = NumberUtil.toInt(item.getRank());
        // For example, rank "2" sets the no2 icon with a blue gradient. Rank "7" falls to default
        // and only sets the yellow background.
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
        // Because the test is i <= 3, a value of 0 or below also takes this branch. The switch
        // sets a drawable only for 1 to 3.
        if (i <= 3) {
            contentHolder.rank_image.setVisibility(View.VISIBLE);
            contentHolder.noTv.setVisibility(View.GONE);
        } else {
            contentHolder.rank_image.setVisibility(View.GONE);
            contentHolder.noTv.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(item.getLs())) {
            // INVISIBLE keeps the view's space, so rows without a value keep the same layout. The
            // visibility is reset on every bind because holders are recycled.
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

        /**
         * ButterKnife.bind throws if the layout lacks any of the annotated ids, so
         * item_rank_income must contain them all.
         */
        public ContentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }
    }
}
