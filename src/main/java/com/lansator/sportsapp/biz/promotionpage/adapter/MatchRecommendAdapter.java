/*
 * Renders match recommendation rows using context, imageLoader and getItem from LoadMoreAdapter.
 * onCreateItemViewHolder inflates one row layout for every view type. onBindItemViewHolder fills
 * league, time, three flag icons, team names and logos, odds and the expert count. It also
 * attaches a click that opens TeamAgainstActivity. The type field, set through setType, picks
 * which intent factory that click uses.
 */
package com.lansator.sportsapp.biz.promotionpage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.LoadMoreAdapter;
import com.lansator.sportsapp.biz.promotionpage.famoustab.TeamAgainstActivity;
import com.lansator.sportsapp.model.recommend.RecommendMatchModel;

public class MatchRecommendAdapter extends LoadMoreAdapter<RecommendMatchModel.DataEntity,RecyclerView.ViewHolder> {

    /**
     * The listener reads this field at click time, so a change also affects rows that are already
     * bound.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Defaults to 0, which selects the plain newIntent path.
     */
    int type;

    public MatchRecommendAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int itemViewType) {
        // itemViewType is ignored, so every item row uses the same layout.
        View v= LayoutInflater.from(context).inflate(R.layout.item_recommend_match,parent,false);
        return new ContentHolder(v);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast assumes the holder came from onCreateItemViewHolder above.
        final ContentHolder viewHolder= (ContentHolder) holder;
        // Final so the click listener can capture this row's item.
        final RecommendMatchModel.DataEntity item=getItem(position);
        viewHolder.leagueTv.setText(item.getLeagueName());
        viewHolder.timeTv.setText(item.getMatchTime());
        // GONE rather than INVISIBLE, so a hidden flag leaves no gap in the row.
        viewHolder.hotIv.setVisibility(item.isHot()?View.VISIBLE:View.GONE);
        viewHolder.buyIv.setVisibility(item.isRead()?View.VISIBLE:View.GONE);
        viewHolder.focusIv.setVisibility(item.isTodayFocus()?View.VISIBLE:View.GONE);
        viewHolder.leftTeamTv.setText(item.getTeamHomeName());
        viewHolder.rightTeamTv.setText(item.getTeamAwayName());
        imageLoader.displayImage(item.getTeamHomeIcon(), viewHolder.leftImgIv);
        imageLoader.displayImage(item.getTeamAwayIcon(), viewHolder.rightImgIv);
        viewHolder.leftOddTv.setText(item.getHomeOdd());
        viewHolder.middleOddTv.setText(item.getConcede());
        viewHolder.rightOddTv.setText(item.getAwayOdd());
       // For example, a count of 3 fills the count into the text. Zero or less hides the view, and
       // the else branch is needed because recycled holders keep their last visibility.
       if (item.getProductCount()>0){
           viewHolder.productCountTv.setVisibility(View.VISIBLE);
           viewHolder.productCountTv.setText(String.format("已有 %d 位专家推荐",item.getProductCount()));
       }else {
           viewHolder.productCountTv.setVisibility(View.GONE);
       }

        // Each bind sets a fresh listener, replacing the one left by the row's previous item.
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No spaces are added. For example, home "A" and away "B" give the title "AVSB".
                String title = item.getTeamHomeName() + "VS" + item.getTeamAwayName();
                // 0 uses newIntent. Any other type goes through newIntentWithFree, which also
                // receives that type.
                if (type==0){
                    context.startActivity(TeamAgainstActivity.newIntent(context, title, item.getMatchId(), 0));
                }else {
                    context.startActivity(TeamAgainstActivity.newIntentWithFree(context, title, item.getMatchId(), 0,type));
                }
            }
        });

    }

    /**
     * Static, so it holds no reference to the adapter. Its fields are filled by ButterKnife from
     * the row view.
     */
    static class ContentHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.league_tv)
        TextView leagueTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.hot_iv)
        ImageView hotIv;
        @BindView(R.id.buy_iv)
        ImageView buyIv;
        @BindView(R.id.focus_iv)
        ImageView focusIv;
        @BindView(R.id.left_team_tv)
        TextView leftTeamTv;
        @BindView(R.id.left_iv)
        ImageView leftImgIv;
        @BindView(R.id.left_odd_tv)
        TextView leftOddTv;
        @BindView(R.id.middle_odd_tv)
        TextView middleOddTv;
        @BindView(R.id.right_team_tv)
        TextView rightTeamTv;
        @BindView(R.id.right_iv)
        ImageView rightImgIv;
        @BindView(R.id.right_odd_tv)
        TextView rightOddTv;
        @BindView(R.id.product_count_tv)
        TextView productCountTv;

        /**
         * The whole row is the click target, not just one child view.
         */
        View rootView;

        public ContentHolder(View itemView) {
            super(itemView);
            rootView=itemView;
            // Binding after super keeps itemView in place, and all the fields above are found
            // within it.
            ButterKnife.bind(this,itemView);
        }
    }
}
