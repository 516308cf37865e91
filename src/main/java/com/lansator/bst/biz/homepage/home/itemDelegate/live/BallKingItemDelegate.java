/*
 * Binds the home-page card for a LaunchBstModel, showing only the first entry of its match list.
 * The card shows the live flag, time, league, both teams with their logos, and two odds rows taken
 * from the first company's odds list. The odds list is scanned once for an "ou" entry and an "an"
 * entry. Each entry found fills its row; a missing one leaves its row blank. Tapping the card
 * opens a routed page and records a position-based key and label in HomeCacheManager.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.live;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.home.routing.PageRouter;
import com.lansator.sportsapp.biz.homepage.cache.HomeCacheManager;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.LaunchBstModel;
import com.lansator.sportsapp.widget.CircleImageView;

import java.util.List;
import java.util.Locale;

/**
 * <p>首页  球王争霸</p>
 */
public class BallKingItemDelegate extends ItemViewDelegate {

    /**
     * Context passed at construction, used by loadImage for Glide instead of each view's own
     * context.
     */
    private Context context;

    public BallKingItemDelegate(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List items, Object datas, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        bindModel(items, ((LaunchBstModel) datas), adapter, ((BallKingVH) holder), position);
    }

    public BallKingVH createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_page_ball_king, parent, false);
        Logger.info("TAG", "BallKingVH");
        return new BallKingVH(view);
    }

    public void bindModel(List<?> items, LaunchBstModel model, RecyclerView.Adapter adapter, BallKingVH holder, int position) {
        List<LaunchBstModel.MatchListEntity> matchList = model.getMatchList();
        // With no match, the holder's views stay as they were and this call attaches no click
        // listener.
        if (matchList == null || matchList.isEmpty()) {
            return;
        }
        LaunchBstModel.MatchListEntity data = matchList.get(0);
        holder.liveTv.setVisibility(data.isHasLiv() ? View.VISIBLE : View.GONE);
        holder.timeTv.setText(data.getStartDateStr());
        holder.leagueTv.setText(data.getLeagueName());

        holder.hostTeamTv.setText(data.getTeamHName());
        holder.againstTeamTv.setText(data.getTeamAName());
        loadImage(holder.hostTeamIv, data.gethTeamImg());
        loadImage(holder.againstTeamIv, data.getaTeamImg());

        // The six odds views are cleared before the company and odds checks. Any early return
        // below therefore leaves both rows empty rather than showing odds from a previously bound
        // match.
        holder.bsConcedeTv.setText("");
        holder.bsBigOddsTv.setText("");
        holder.bsSmallOddsTv.setText("");
        holder.asiaConcedeTv.setText("");
        holder.asiaHostOddsTv.setText("");
        holder.asiaAgainstOddsTv.setText("");
        List<LaunchBstModel.CompanysData> companys = data.getCompanys();
        if (companys == null || companys.isEmpty()) {
            return;
        }
        List<LaunchBstModel.CompanysData.OddsListEntity> oddList = companys.get(0).getOddsList();
        if (oddList == null || oddList.isEmpty()) {
            return;
        }

        LaunchBstModel.CompanysData.OddsListEntity ouEntity = null;
        LaunchBstModel.CompanysData.OddsListEntity anEntity = null;
        // Scans every odds entry. If a type appears more than once, the last one wins, and entries
        // of any other type are ignored.
        for (LaunchBstModel.CompanysData.OddsListEntity entity : oddList) {
            switch (entity.getType()) {
                case OU_TYPE:
                    ouEntity = entity;
                    break;
                case AN_TYPE:
                    anEntity = entity;
                    break;
            }
        }

        if (ouEntity != null) {
            holder.bsConcedeTv.setText(ouEntity.getConcedeVal());
            // The "ou" row prefixes the H odds with 大 and the A odds with 小. For example, odds
            // 0.95 and 0.85 read "大0.95" and "小0.85".
            holder.bsBigOddsTv.setText("大" + ouEntity.getHOdds());
            holder.bsSmallOddsTv.setText("小" + ouEntity.getAOdds());
        }

        if (anEntity != null) {
            holder.asiaConcedeTv.setText(anEntity.getConcedeVal());
            holder.asiaHostOddsTv.setText(anEntity.getHOdds());
            holder.asiaAgainstOddsTv.setText(anEntity.getAOdds());
        }


        // Reached only when the first company has a non-empty odds list, since every earlier
        // return skips this line.
        holder.itemView.setOnClickListener(holder);

    }

    private void loadImage(ImageView iv, String url) {
        Glide.with(context).load(url).asBitmap().into(iv);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof LaunchBstModel;
    }

    @Override
    public int getPrefetchCount() {
        return 1;
    }

    /**
     * Type strings compared with getType() in bindModel's switch to pick the two odds entries.
     */
    private static final String OU_TYPE = "ou";
    private static final String AN_TYPE = "an";

    static class BallKingVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.live_tv)
        TextView liveTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.league_tv)
        TextView leagueTv;
        @BindView(R.id.host_team_iv)
        CircleImageView hostTeamIv;
        @BindView(R.id.host_team_tv)
        TextView hostTeamTv;
        @BindView(R.id.bs_concede_tv)
        TextView bsConcedeTv;
        @BindView(R.id.bs_big_odds_tv)
        TextView bsBigOddsTv;
        @BindView(R.id.bs_small_odds_tv)
        TextView bsSmallOddsTv;
        @BindView(R.id.against_team_iv)
        CircleImageView againstTeamIv;
        @BindView(R.id.against_team_tv)
        TextView againstTeamTv;
        @BindView(R.id.asia_concede_tv)
        TextView asiaConcedeTv;
        @BindView(R.id.asia_host_odds_tv)
        TextView asiaHostOddsTv;
        @BindView(R.id.asia_against_odds_tv)
        TextView asiaAgainstOddsTv;

        public BallKingVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View v) {
            PageRouter.getInstance().openPage(61100, null);
            // The key is 6, then a literal 00, then the adapter position right-aligned in two
            // characters. For example, position 3 gives "600 3" and position 12 gives "60012". The
            // value carries the same position after the label.
            String key = String.format(Locale.CHINESE, "%d00%2d", 6, getAdapterPosition());
            String value = String.format(Locale.CHINESE, "首页-球王争霸-%d", getAdapterPosition());
            HomeCacheManager.getInstance().save(v.getContext(), key, value);
        }
    }
}
