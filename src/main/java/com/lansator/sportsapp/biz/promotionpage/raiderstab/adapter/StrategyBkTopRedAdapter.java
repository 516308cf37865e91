/*
 * Binds a RecyclerView of member cards showing a description, a win rate, a rounded avatar, a
 * name, specialty text and an optional new-count. Holders get their views from ButterKnife
 * annotations. A single click listener reads the bound entity back from the item view's tag,
 * compares its member id with AppState's current user id, and passes that result and the member id
 * to IntentUtils.openUserCenterOrOther.
 */
package com.lansator.sportsapp.biz.promotionpage.raiderstab.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppState;
import com.lansator.bst.image.ImageLoader;
import com.lansator.sportsapp.model.recommend.RecommendBkInfo;
import com.lansator.sportsapp.util.IntentUtils;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class StrategyBkTopRedAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<RecommendBkInfo.RedsEntity> reds;

    public StrategyBkTopRedAdapter(Context context, List<RecommendBkInfo.RedsEntity> reds) {
        this.context = context;
        this.reds = reds;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout serves every position; viewType is not consulted.
        return createRedHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns RedHolder.
        bindRedHolder((RedHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return reds.size();
    }

    public RedHolder createRedHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_strategy_bk_red_top, parent, false);
        return new RedHolder(view);
    }

    public void bindRedHolder(RedHolder holder, int position) {
        RecommendBkInfo.RedsEntity redsEntity = reds.get(position);
        holder.winCountTv.setText(redsEntity.getDesc());
        holder.winRateTv.setText(redsEntity.getWinRate());

        // The size comes from the image view's layout params, so the layout must give it a fixed
        // width; a match_parent or wrap_content width would pass a negative value.
        ImageLoader.getInstance().displayRounded(redsEntity.getIcon(), holder.imgIv, holder.imgIv.getLayoutParams().width, R.drawable.bg_default_header_small);
        holder.nameTv.setText(redsEntity.getName());
        // Unlike the other getters, the specialty text needs the context.
        holder.goodAtTv.setText(redsEntity.getSpecialtyTx(context));

        // GONE collapses the new-count area when there is nothing new, so the row shrinks instead
        // of leaving a gap.
        if (redsEntity.hasNew()) {
            holder.newLayout.setVisibility(View.VISIBLE);
            holder.newTv.setText(redsEntity.getNewCount());
        } else {
            holder.newLayout.setVisibility(View.GONE);
        }
        // Tag and listener are set on every bind so a recycled card reports its current entity,
        // not the one it last showed.
        holder.itemView.setTag(redsEntity);
        holder.itemView.setOnClickListener(clickListener);
    }

    static class RedHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.winCountTv)
        TextView winCountTv;
        @BindView(R.id.winRateTv)
        TextView winRateTv;
        @BindView(R.id.imgIv)
        ImageView imgIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.goodAtTv)
        TextView goodAtTv;
        @BindView(R.id.newLayout)
        LinearLayout newLayout;
        @BindView(R.id.newIv)
        GifImageView newIv;
        @BindView(R.id.newTv)
        TextView newTv;

        /**
         * ButterKnife.bind fills the annotated fields from itemView; they are null until this
         * runs.
         */
        public RedHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Views lacking a RedsEntity tag are ignored.
            if (v.getTag() == null || !(v.getTag() instanceof RecommendBkInfo.RedsEntity))
                return;
            RecommendBkInfo.RedsEntity entity = (RecommendBkInfo.RedsEntity) v.getTag();
            // TextUtils.equals counts two nulls as equal, so if both the member id and the current
            // user id are null the card is treated as the user's own.
            boolean self = TextUtils.equals(entity.getMemberId(), AppState.getCurrentUserId());
            IntentUtils.openUserCenterOrOther(context, self, entity.getMemberId());
        }
    };
}
