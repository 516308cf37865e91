/*
 * Renders NiusEntitiy users as RecyclerView rows with an avatar, a name, a description and a "new"
 * block that shows a count. Each bind attaches a fresh click listener that captures the row's
 * entity. On a click it compares the member id with the logged-in user's id and opens either the
 * user's own centre or another member's page through IntentUtils.
 */
package com.lansator.sportsapp.biz.promotionpage.raiderstab.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppState;
import com.lansator.bst.image.ImageLoader;
import com.lansator.sportsapp.model.recommend.RecommendStrategyInfo;
import com.lansator.sportsapp.util.IntentUtils;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class RecommendStrategyNiuAdapter extends RecyclerView.Adapter<RecommendStrategyNiuAdapter.NiuHolder> {

    private Context context;
    private List<RecommendStrategyInfo.NiusEntitiy> items;

    public RecommendStrategyNiuAdapter(Context context, List<RecommendStrategyInfo.NiusEntitiy> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public NiuHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_recommend_strategy_niu, parent, false);
        return new NiuHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull NiuHolder holder, int position) {
        final RecommendStrategyInfo.NiusEntitiy entity = items.get(position);
        ImageLoader.getInstance().displayAvatar(entity.getIcon(), holder.avatarIv);

        holder.nameTv.setText(entity.getName());
        holder.descTv.setText(entity.getDesc());

        // hasNew decides visibility, and the else branch hides the block again; this matters
        // because a recycled holder may still show an earlier row's count.
        if (entity.hasNew()) {
            holder.newLayout.setVisibility(View.VISIBLE);
            holder.newTv.setText(entity.getNewCount());
        } else {
            holder.newLayout.setVisibility(View.GONE);
        }

        // A new listener per bind captures the final entity, so no tag is needed; the cost is one
        // allocation each time a row is bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.equals handles nulls and treats two nulls as equal, so if both ids are
                // null the row counts as the user's own.
                boolean isMine = TextUtils.equals(entity.getMemberId(), AppState.getCurrentUserId());
                IntentUtils.openUserCenterOrOther(context, isMine, entity.getMemberId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class NiuHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.avatarIv)
        RoundedImageView avatarIv;
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.descTv)
        TextView descTv;
        @BindView(R.id.newIv)
        GifImageView newIv;
        @BindView(R.id.newTv)
        TextView newTv;
        @BindView(R.id.newLayout)
        LinearLayout newLayout;

        public NiuHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
