/*
 * Binds each hot match entry to a list row and routes taps on the row body and on the follow area
 * to a listener. bindItem fills the row and stores the entity and the listener on the holder. The
 * holder's click handler reads them back, so a tap refers to the item last bound to that row.
 * isForViewType lets the adapter choose this delegate for ListEntity items.
 */
package com.lansator.bst.biz.match.hotList;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.home.match.HomeMatchListInfo;
import com.lansator.bstapplib.R;

import java.util.List;

public class HotMatchListItemDelegate extends ItemViewDelegate<HomeMatchListInfo.ListEntity, HotMatchListItemDelegate.MatchHolder> {

    /**
     * Copied into each holder at bind time, so rows that are already bound keep the old listener
     * until they are rebound.
     */
    private OnMatchItemActionListener listener;

    public void setOnMatchItemActionListener(OnMatchItemActionListener listener){
        this.listener = listener;
    }

    @Override
    public MatchHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_hot_match_list, parent, false);
        return new MatchHolder(view);
    }

    @Override
    public void bindItem(List<?> items, HomeMatchListInfo.ListEntity item, RecyclerView.Adapter adapter, MatchHolder holder, int position) {
        // Every bind sets the selected state again, because recycled holders carry the previous
        // item's state.
        holder.mAttentionIv.setSelected(item.isIsAttention());
        holder.mLeagueTv.setText(item.getFleaguename());
        holder.mTimeTv.setText(item.getFstartdateShortStr());
        ImageLoader.getInstance().load(item.getHTeamImg(), holder.mHostIconIv);
        ImageLoader.getInstance().load(item.getATeamImg(), holder.mAwayIconIv);
        holder.mHostNameTv.setText(item.getFteamhname());
        holder.mAwayNameTv.setText(item.getFteamaname());
        if (TextUtils.equals(item.getFstatename(), "")){
            holder.mScoreTv.setText("");
        }else {
            String scoreText = String.format("", item.getFhscore(), item.getFascore());
            holder.mScoreTv.setText(scoreText);
        }
        holder.mStatusTv.setText(item.getGameTime());

        // Visibility is reset first because a recycled holder may have been hidden by an earlier
        // item. The TJ image wins over the analysis image. With neither, or with an empty URL, the
        // slot keeps its space but stays invisible.
        holder.mTjIv.setVisibility(View.VISIBLE);
        if (item.isHasTJ() && !TextUtils.isEmpty(item.getImgTJ())){
            ImageLoader.getInstance().load(item.getImgTJ(), holder.mTjIv);
        }else if (item.isHasAnalysis() && !TextUtils.isEmpty(item.getImgAnalysis())){
            ImageLoader.getInstance().load(item.getImgAnalysis(), holder.mTjIv);
        }else {
            holder.mTjIv.setVisibility(View.INVISIBLE);
        }

        // Kept for onClick, since the holder has no other record of which item it shows.
        holder.entity = item;
        holder.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof HomeMatchListInfo.ListEntity;
    }

    public interface OnMatchItemActionListener{
        void onMatchClick(HomeMatchListInfo.ListEntity entity);
        void onAttentionClick(HomeMatchListInfo.ListEntity entity, int position);
    }

    /**
     * Views are bound with ButterKnife, and the row body and the follow frame share one click
     * handler.
     */
    static class MatchHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.league_tv)
        TextView mLeagueTv;

        @BindView(R.id.attention_iv)
        ImageView mAttentionIv;

        @BindView(R.id.time_tv)
        TextView mTimeTv;
        @BindView(R.id.host_icon_iv)
        ImageView mHostIconIv;
        @BindView(R.id.host_name_tv)
        TextView mHostNameTv;
        @BindView(R.id.score_tv)
        TextView mScoreTv;
        @BindView(R.id.status_tv)
        TextView mStatusTv;
        @BindView(R.id.away_icon_iv)
        ImageView mAwayIconIv;
        @BindView(R.id.away_name_tv)
        TextView mAwayNameTv;
        @BindView(R.id.content_ll)
        LinearLayout mContentLl;
        @BindView(R.id.tj_iv)
        ImageView mTjIv;
        @BindView(R.id.attention_fl)
        FrameLayout mAttentionFl;

        HomeMatchListInfo.ListEntity entity;
        OnMatchItemActionListener listener;

        MatchHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mContentLl.setOnClickListener(this);
            mAttentionFl.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps that come before the first bind, or when no listener is set, are ignored.
            if (entity == null) {
                return;
            }

            if (listener == null){
                return;
            }

            int id = v.getId();
            if (id == R.id.content_ll) {
                listener.onMatchClick(entity);
            } else if (id == R.id.attention_fl) {
                // getAdapterPosition gives the row's current position, which showAttentionResult
                // uses to refresh just this row. It is RecyclerView.NO_POSITION, -1, while the
                // item is being removed.
                listener.onAttentionClick(entity, getAdapterPosition());
            }
        }
    }
}
