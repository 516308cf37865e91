/*
 * Shows RecommendBkInfo feature entries in a RecyclerView whose rows come in two sizes.
 * getItemViewType takes the type straight from each entity, and onCreateViewHolder inflates the
 * big or small layout from it. A bound row shows a name, a description, a Glide-loaded logo and an
 * optional new-count block. A click sends the entity's type to PageRouter in a Bundle.
 */
package com.lansator.sportsapp.biz.promotionpage.raiderstab.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.home.routing.PageRouter;
import com.lansator.sportsapp.model.recommend.RecommendBkInfo;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class StrategyBkFeatureAdapter extends RecyclerView.Adapter<StrategyBkFeatureAdapter.FeatureHolder> {
    public static final int VIEW_TYPE_BIG = 1;
    public static final int VIEW_TYPE_SMALL = 2;
    private List<RecommendBkInfo.FeaturesEntity> items = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;

    public StrategyBkFeatureAdapter(Context context, List<RecommendBkInfo.FeaturesEntity> items) {
        this.context = context;
        this.items = items;
        // Created once here and reused for every inflate in onCreateViewHolder.
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @NonNull
    @Override
    public FeatureHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        // Only VIEW_TYPE_BIG selects the big layout; VIEW_TYPE_SMALL and any other value an entity
        // reports fall through to the small one.
        if (viewType == VIEW_TYPE_BIG) {
            itemView = inflater.inflate(R.layout.item_strategy_bk_feature_big, parent, false);
        } else {
            itemView = inflater.inflate(R.layout.item_strategy_bk_feature_small, parent, false);
        }

        return new FeatureHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull FeatureHolder featureHolder, int position) {
        final RecommendBkInfo.FeaturesEntity entity = items.get(position);
        featureHolder.nameTv.setText(entity.getName());
        featureHolder.descTv.setText(entity.getDesc());
        // Shown or hidden on every bind so a recycled holder never keeps another entity's count.
        if (entity.hasNew()) {
            featureHolder.newLayout.setVisibility(View.VISIBLE);
            featureHolder.newTv.setText(entity.getNewCount());
        } else {
            featureHolder.newLayout.setVisibility(View.GONE);
        }

        // SOURCE caches the original download on disk, and crossFade fades the logo in once it has
        // loaded.
        Glide.with(context).load(entity.getIcon()).diskCacheStrategy(DiskCacheStrategy.SOURCE).fitCenter().crossFade().into(featureHolder.logoIv);

        featureHolder.itemView.setTag(entity);
        featureHolder.itemView.setOnClickListener(clickListener);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getTag() != null && v.getTag() instanceof RecommendBkInfo.FeaturesEntity) {
                RecommendBkInfo.FeaturesEntity entity = (RecommendBkInfo.FeaturesEntity) v.getTag();
                // The entity's type is the only entry in this Bundle, stored under the key
                // params_lottery_type before it is handed to openDefaultPage.
                Bundle mBundle = new Bundle();
                mBundle.putString("params_lottery_type", entity.getType());
                PageRouter.getInstance().openDefaultPage(mBundle);
            }
        }
    };

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class FeatureHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.logoIv)
        ImageView logoIv;
        @BindView(R.id.newIv)
        GifImageView newIv;
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.descTv)
        TextView descTv;
        @BindView(R.id.newTv)
        TextView newTv;
        @BindView(R.id.newLayout)
        LinearLayout newLayout;

        FeatureHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
