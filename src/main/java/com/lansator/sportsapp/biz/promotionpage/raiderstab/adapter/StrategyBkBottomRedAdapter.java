/*
 * Lists RecommendBkInfo RedsEntity members in RecyclerView rows with a rounded image, name,
 * description and an optional "new" count block. onBindViewHolder stores the entity as the row tag
 * and attaches one shared listener. A click reads the tag back, compares the member id with
 * AppState's current user id, and opens that user's centre or another member's page through
 * IntentUtils.
 */
package com.lansator.sportsapp.biz.promotionpage.raiderstab.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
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

public class StrategyBkBottomRedAdapter extends RecyclerView.Adapter<StrategyBkBottomRedAdapter.RedHolder> {
    private Context context;
    private List<RecommendBkInfo.RedsEntity> items;

    public StrategyBkBottomRedAdapter(Context context, List<RecommendBkInfo.RedsEntity> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public RedHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_strategy_bk_red_bottom, parent, false);
        return new RedHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RedHolder holder, int position) {
        final RecommendBkInfo.RedsEntity entity = items.get(position);
        // The size passed is imgIv's layout-params width as declared in the item layout, so it is
        // a pixel size only when that layout gives the image a fixed width.
        ImageLoader.getInstance().displayRounded(entity.getIcon(), holder.imgIv, holder.imgIv.getLayoutParams().width, R.drawable.bg_default_header_small);
        holder.nameTv.setText(entity.getName());
        holder.descTv.setText(entity.getDesc());
        // Both branches set visibility because RedHolder instances are recycled across items and
        // would otherwise keep a stale count.
        if (entity.hasNew()) {
            holder.newLayout.setVisibility(View.VISIBLE);
            holder.newTv.setText(entity.getNewCount());
        } else {
            holder.newLayout.setVisibility(View.GONE);
        }

        holder.itemView.setTag(entity);
        holder.itemView.setOnClickListener(clickListener);
    }

    /**
     * Built once per adapter; it works only from the clicked view's tag, so it can serve every
     * row.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getTag() != null && v.getTag() instanceof RecommendBkInfo.RedsEntity) {
                RecommendBkInfo.RedsEntity entity = (RecommendBkInfo.RedsEntity) v.getTag();
                // Equal ids, including the case where both are null under TextUtils.equals, open
                // the own-user view.
                boolean isMine = TextUtils.equals(entity.getMemberId(), AppState.getCurrentUserId());
                IntentUtils.openUserCenterOrOther(context, isMine, entity.getMemberId());
            }
        }
    };

    @Override
    public int getItemCount() {
        return items.size();
    }

    class RedHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgIv)
        ImageView imgIv;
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

        public RedHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
