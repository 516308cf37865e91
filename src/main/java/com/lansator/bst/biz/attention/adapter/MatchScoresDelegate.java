/*
 * Binds a MatchScoresItem into a match row. It shows the league, a state label, the start date,
 * both teams with their logos, and a combined text built from three item fields. The same item is
 * set as the tag on the league and match views, and the caller's shared listener handles both. A
 * separate tap target opens MatchInfoActivity for that match.
 */
package com.lansator.bst.biz.attention.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.match.MatchInfoActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.model.MatchScoresItem;

import java.util.List;

/**
 * 展示比赛
 */

public class MatchScoresDelegate extends ItemViewDelegate<MatchScoresItem, ViewHolder> {
    /**
     * Every row shares one clickListener, and the tags tell it which item was tapped.
     */
    Context context;
    View.OnClickListener clickListener;

    public MatchScoresDelegate(Context context, View.OnClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_match_list, parent, false);

        ViewHolder viewHolder = new ViewHolder(context, view);
        return viewHolder;
    }

    @Override
    public void bindItem(@NonNull List<?> items, @NonNull final MatchScoresItem item, @NonNull RecyclerView.Adapter adapter, @NonNull ViewHolder holder, int position) {
        String matchState1;
        // Only two status values are recognised, "未" and "完". Any other value, including null, is
        // shown as "进行中". Using "未".equals(status) avoids calling a method on a null status.
        String status = item.getStatus();
        if ("未".equals(status)) {
            matchState1 = "未开赛";
        } else if ("完".equals(status)) {
            matchState1 = "已完赛";
        } else {
            matchState1 = "进行中";
        }

        // The attention icon is chosen by isAttentionLeague: true gives shoucang_2, false gives
        // shoucang_1. The ball text joins getFhp, getFconcededRemark and getFap with two spaces on
        // each side; values A, R and B give "A  R  B". The same item is set as the tag on both
        // match_view and league_view, because both share clickListener.
        holder.setImageResource(R.id.search_view, item.isAttentionLeague() ? R.drawable.btn_banner_shoucang_2 : R.drawable.btn_banner_shoucang_1)
                .setText(R.id.fleaguename_tv, item.getLeagueName())
                .setText(R.id.match_state_tv, matchState1)
                .setText(R.id.fstartdate_tv, item.getFstartdateShortStr())
                .setText(R.id.fteamhname_tv, item.getTeamHName())
                .setText(R.id.fteamaname_tv, item.getTeamAName())
                .setText(R.id.ball_tv, item.getFhp() + "  " + item.getFconcededRemark() + "  " + item.getFap())
                .setImageUrl(R.id.image_left, item.getFhlogo())
                .setImageUrl(R.id.image_right, item.getFalogo())
                .setTag(R.id.match_view, item)
                .setTag(R.id.league_view, item)
                .setOnClickListener(R.id.league_view, clickListener)
                .setOnClickListener(R.id.match_view, clickListener)
                .setOnClickListener(R.id.attention_match_view, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The match id is turned into a String by appending "". The third argument
                        // is "5" when isHasTJ is true and an empty string when it is false.
                        context.startActivity(MatchInfoActivity.createIntent(context, item.getMatchId() + "", item.isHasTJ() ? "5" : ""));
                    }
                });
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Claims every MatchScoresItem, whatever its status.
        return item instanceof MatchScoresItem;
    }
}
