/*
 * Renders one ball-king match row in a delegated RecyclerView list. isForViewType claims
 * MatchListEntity items, inflateViewHolder builds a ViewDataHolder bound through ButterKnife, and
 * bindMatchData fills the row from the match and its first odds entry. The two odds views carry
 * BallKingItem tags and share the listener passed to the constructor, which reads the tag to know
 * which side was picked.
 */
package com.lansator.bst.biz.product.guess;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.ballKing.BallKingItem;
import com.lansator.sportsapp.model.LaunchBstModel;

import java.util.List;

public class CompeteGuessBallKingAdapter extends ItemViewDelegate<LaunchBstModel.MatchListEntity, CompeteGuessBallKingAdapter.ViewDataHolder> {
    /**
     * Shared by both odds views; the clicked view's tag is the BallKingItem for that side.
     */
    View.OnClickListener clickListener;

    public CompeteGuessBallKingAdapter(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public ViewDataHolder inflateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_compete_guess_ballking, parent, false);
        return new ViewDataHolder(view);
    }

    @Override
    public void bindMatchData(List<?> items, LaunchBstModel.MatchListEntity item, RecyclerView.Adapter adapter, ViewDataHolder vh, int position) {
        vh.team_tv.setText(item.getTeamAName() + "VS" + item.getTeamHName());
        // Keeps the close-time string from its first space to the end, so the date part is dropped
        // and the leading space stays in the text.
        vh.time_tv.setText("截止时间：" + item.getSaleCloseTimeStr().substring(item.getSaleCloseTimeStr().indexOf(" "), item.getSaleCloseTimeStr().length()));
        // Only the first company and its first odds entry are shown, so both lists must hold at
        // least one element or get(0) throws.
        LaunchBstModel.CompanysData companys = item.getCompanys().get(0);
        LaunchBstModel.CompanysData.OddsListEntity ood = companys.getOddsList().get(0);
        vh.guess_a_tv.setText("主队\t" + ood.getHOdds());
        vh.guess_h_tv.setText("客队" + "\t" + ood.getAOdds());
        vh.tj_count_tv.setText(item.getTjCount() + "人参与");
        vh.compete_guess_odds_tv.setText(ood.getConcede());
        // Position 1 marks the home side and 2 the away side; the fragment's bet code sends side 1
        // with the home odds for position 1, otherwise -1 with the away odds.
        BallKingItem hItem = new BallKingItem(item, companys, ood, 1);
        BallKingItem aItem = new BallKingItem(item, companys, ood, 2);
        hItem.setNote("主" + ood.getHOdds());
        aItem.setNote("客" + ood.getAOdds());
        // The label is sent unchanged as the bet type when the fragment posts this bet.
        hItem.setLabel("6");
        aItem.setLabel("6");
        vh.guess_a_tv.setTag(hItem);
        vh.guess_h_tv.setTag(aItem);
        vh.guess_a_tv.setOnClickListener(clickListener);
        vh.guess_h_tv.setOnClickListener(clickListener);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof LaunchBstModel.MatchListEntity;
    }

    public class ViewDataHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.team_tv)
        TextView team_tv;
        @BindView(R.id.time_tv)
        TextView time_tv;
        @BindView(R.id.guess_a_tv)
        TextView guess_a_tv;
        @BindView(R.id.guess_h_tv)
        TextView guess_h_tv;
        @BindView(R.id.tj_count_tv)
        TextView tj_count_tv;
        @BindView(R.id.compete_guess_odds_tv)
        TextView compete_guess_odds_tv;

        public ViewDataHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
