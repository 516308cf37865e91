/*
 * Turns MatchTjListEntity matches into RecyclerView rows built from item_recommend_match. Each row
 * shows league, time, hot/read/today-focus flags, both teams with icons, the home, concede and
 * away odds, and a participant count. MatchHolder binds the views once and fixes the count's text
 * colour. onBindViewHolder refills everything for each row and attaches a listener that opens
 * TeamAgainstActivity for the match.
 */
package com.lansator.sportsapp.biz.promotionpage.raiderstab.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.promotionpage.famoustab.TeamAgainstActivity;
import com.lansator.bst.image.ImageLoader;
import com.lansator.sportsapp.model.recommend.RecommendBkInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class StrategyBkMatchAdapter
        extends RecyclerView.Adapter<StrategyBkMatchAdapter.MatchHolder> {

    private Context context;
    private List<RecommendBkInfo.MatchTjListEntity> items = new ArrayList<>();

    public StrategyBkMatchAdapter(Context context, List<RecommendBkInfo.MatchTjListEntity> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public MatchHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_recommend_match, parent, false);
        return new MatchHolder(itemView);
    }


    @Override
    public void onBindViewHolder(@NonNull MatchHolder holder, int position) {
        final RecommendBkInfo.MatchTjListEntity item = items.get(position);

        holder.leagueTv.setText(item.getLeagueName());
        holder.timeTv.setText(item.getMatchTime());

        // Each flag sets VISIBLE or GONE explicitly, because recycled holders still carry the
        // previous match's icons; buyIv follows isRead.
        holder.hotIv.setVisibility(item.isHot() ? View.VISIBLE : View.GONE);
        holder.buyIv.setVisibility(item.isRead() ? View.VISIBLE : View.GONE);
        holder.focusIv.setVisibility(item.isTodayFocus() ? View.VISIBLE : View.GONE);

        holder.leftTeamTv.setText(item.getTeamHomeName());
        holder.rightTeamTv.setText(item.getTeamAwayName());
        ImageLoader.getInstance().displayDefault(item.getTeamHomeIcon(), holder.leftImgIv);
        ImageLoader.getInstance().displayDefault(item.getTeamAwayIcon(), holder.rightImgIv);

        holder.leftOddTv.setText(item.getHomeOdd());
        // The concede value sits in the middle text, between the home and away odds.
        holder.middleOddTv.setText(item.getConcede());
        holder.rightOddTv.setText(item.getAwayOdd());

        // Zero or negative counts hide the label; otherwise a count of 12 formats as "12人参与", with
        // digits taken from the default locale.
        if (item.getProductCount() > 0) {
            holder.productCountTv.setVisibility(View.VISIBLE);
            holder.productCountTv.setText(String.format(Locale.getDefault(), "%d人参与", item.getProductCount()));
        } else {
            holder.productCountTv.setVisibility(View.GONE);
        }

        // A new listener on each bind captures the final item, so the click always refers to the
        // match this row currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins both team names around a literal VS with no spaces, so teams A and B give
                // the title AVSB.
                String title = item.getTeamHomeName() + "VS" + item.getTeamAwayName();
                // The match id and the constant 1 are passed to TeamAgainstActivity.newIntent, and
                // the activity is started from the adapter's context.
                context.startActivity(TeamAgainstActivity.newIntent(context,title,item.getMatchId(),1));
            }
        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    static class MatchHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.leagueTv)
        TextView leagueTv;
        @BindView(R.id.focusIv)
        ImageView focusIv;
        @BindView(R.id.hotIv)
        ImageView hotIv;
        @BindView(R.id.buyIv)
        ImageView buyIv;
        @BindView(R.id.timeTv)
        TextView timeTv;
        @BindView(R.id.leftImgIv)
        ImageView leftImgIv;
        @BindView(R.id.leftTeamTv)
        TextView leftTeamTv;
        @BindView(R.id.middleOddTv)
        TextView middleOddTv;
        @BindView(R.id.rightImgIv)
        ImageView rightImgIv;
        @BindView(R.id.rightTeamTv)
        TextView rightTeamTv;
        @BindView(R.id.productCountTv)
        TextView productCountTv;
        @BindView(R.id.leftOddTv)
        TextView leftOddTv;
        @BindView(R.id.rightOddTv)
        TextView rightOddTv;

        public MatchHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Set once here rather than in onBindViewHolder because the colour is the same for
            // every row.
            productCountTv.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.text_color_4));
        }
    }
}
