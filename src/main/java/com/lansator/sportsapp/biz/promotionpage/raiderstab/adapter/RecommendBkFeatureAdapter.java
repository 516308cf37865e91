/*
 * Renders basketball feature entries as list rows showing a name, a description, a square icon and
 * a badge for new items. Each row keeps its entry as the view tag, and one shared click listener
 * reads that tag back and hands the entry to the FeatureClickListener set by the owner. The
 * constructor stores the given list reference as is, so changes to that list show only after the
 * owner notifies the adapter.
 */
package com.lansator.sportsapp.biz.promotionpage.raiderstab.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.ab.util.AbViewUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.recommend.RecommendBkInfo;
import com.lansator.sportsapp.util.NumberUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐-篮球-子项列表适配器
 */

public class RecommendBkFeatureAdapter extends RecyclerView.Adapter<RecommendBkFeatureAdapter.FeatureHolder> {
    private Context context;
    /**
     * The empty list is replaced by the constructor argument, which must not be null because
     * getItemCount calls size on it.
     */
    private List<RecommendBkInfo.FeaturesEntity> features = new ArrayList<>();
    private int iconSize;

    public RecommendBkFeatureAdapter(Context context, List<RecommendBkInfo.FeaturesEntity> features) {
        this.context = context;
        this.features = features;

        // Icon target edge in pixels, converted once from 60 dp; at density 2 this is 120 px.
        this.iconSize = AbViewUtil.dip2px(context, 60);
    }

    @Override
    public FeatureHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recommend_strategy_gold, parent, false);
        return new FeatureHolder(view);
    }

    public void setClickListener(FeatureClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface FeatureClickListener {
        void onFeatureClick(RecommendBkInfo.FeaturesEntity item);
    }

    private FeatureClickListener clickListener;

    @Override
    public void onBindViewHolder(FeatureHolder holder, int position) {
        RecommendBkInfo.FeaturesEntity item = features.get(position);
        holder.nameTv.setText(item.getName());
        holder.descTv.setText(item.getDesc());

        // Each icon is decoded at iconSize square, with the default image shown while loading and
        // on failure. DiskCacheStrategy.SOURCE caches the downloaded original, and dontAnimate
        // stops a fade when recycled rows are rebound.
        Glide.with(context)
                .load(item.getIcon())
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .fitCenter()
                .placeholder(R.drawable.imgdefault)
                .error(R.drawable.imgdefault)
                .override(iconSize, iconSize)
                .dontAnimate()
                .into(holder.iconIv);

        // newCount is a string: it is parsed only to decide visibility and is shown as the raw
        // text, so "5" shows the badge reading "5" while "0" hides it.
        if (NumberUtil.toInt(item.getNewCount()) > 0) {
            holder.msgCountTv.setVisibility(View.VISIBLE);
            holder.msgCountTv.setText(item.getNewCount());
        } else {
            holder.msgCountTv.setVisibility(View.GONE);
        }

        // Tag and listener are set on every bind, so a recycled row always reports its current
        // entry.
        holder.itemView.setTag(item);
        holder.itemView.setOnClickListener(itemClickListener);
    }

    @Override
    public int getItemCount() {
        return features.size();
    }

    /**
     * One instance serves all rows; it ignores views without a FeaturesEntity tag and does nothing
     * until a listener is set.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getTag() != null) {
                if (v.getTag() instanceof RecommendBkInfo.FeaturesEntity) {
                    if (clickListener != null) {
                        clickListener.onFeatureClick((RecommendBkInfo.FeaturesEntity) v.getTag());
                    }
                }
            }
        }
    };

    /**
     * Both text views, the icon and the badge are looked up once per holder and reused across
     * binds.
     */
    static class FeatureHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.msg_count_tv)
        TextView msgCountTv;
        @BindView(R.id.icon_iv)
        ImageView iconIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.desc_tv)
        TextView descTv;

        public FeatureHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
