/*
 * Renders featured strategy entries as rows with a title, a summary, an icon, an optional new-item
 * badge and a strip of expert avatars. onBindViewHolder fills each recycled holder from the entry
 * at its position, rebuilds the avatar strip from scratch and stores the entry as the row's tag.
 * The shared itemClickListener reads that tag and passes it to the CoolClickListener the owner
 * registered. The list given to the constructor is used as is for both counting and binding.
 */
package com.lansator.sportsapp.biz.promotionpage.raiderstab.adapter;

import android.content.Context;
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
import com.ab.util.AbViewUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.recommend.RecommendStrategyInfo;

import java.util.ArrayList;
import java.util.List;

public class RecommendStrategyCoolAdapter extends RecyclerView.Adapter<RecommendStrategyCoolAdapter.CoolHolder> {
    private Context context;
    /**
     * The constructor replaces this empty list with its argument, which must not be null because
     * getItemCount calls size on it.
     */
    private List<RecommendStrategyInfo.CoolEntity> coolItems = new ArrayList<>();
    /**
     * Avatar edge length in pixels, converted from 18 dp and used for every expert icon.
     */
    private int iconSize;

    public RecommendStrategyCoolAdapter(Context context, List<RecommendStrategyInfo.CoolEntity> coolItems) {
        this.context = context;
        this.coolItems = coolItems;

        this.iconSize = AbViewUtil.dip2px(context, 18);
    }

    public void setClickListener(CoolClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface CoolClickListener {
        void onCoolClick(RecommendStrategyInfo.CoolEntity item);
    }

    private CoolClickListener clickListener;

    @Override
    public CoolHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recommend_strategy_cool, parent, false);
        return new CoolHolder(view);
    }

    @Override
    public void onBindViewHolder(CoolHolder holder, int position) {
        RecommendStrategyInfo.CoolEntity item = coolItems.get(position);
        holder.nameTv.setText(item.getTitle());
        holder.descTv.setText(item.getSummary());
        // The badge shows getNewCount only when hasNew is true; otherwise the whole badge layout
        // is hidden so a recycled row drops an earlier count.
        if (item.hasNew()) {
            holder.newLayout.setVisibility(View.VISIBLE);
            holder.newTv.setText(item.getNewCount());
        } else {
            holder.newLayout.setVisibility(View.GONE);
        }

        // No override size is given here, so Glide sizes the load from the icon view.
        Glide.with(context)
                .load(item.getIcon())
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(R.drawable.imgdefault)
                .error(R.drawable.imgdefault)
                .dontAnimate()
                .into(holder.iconIv);

        // The entry is kept as the tag so the shared listener can recover it without knowing the
        // position.
        holder.itemView.setTag(item);
        holder.itemView.setOnClickListener(itemClickListener);

        // Add expert icon view
        List<RecommendStrategyInfo.ExpertEntity> expertList = item.getExpert();
        // getExpert must return a non-null list; an empty list hides the avatar strip.
        if (expertList.size() > 0) {
            holder.expertLayout.setVisibility(View.VISIBLE);
            // Clearing first is needed because holders are reused; without it, avatars of the
            // previously bound entry would stay and new ones would pile up after them.
            holder.expertLayout.removeAllViews();
            for (RecommendStrategyInfo.ExpertEntity expert : expertList) {
                ImageView iconView = new ImageView(context);
                // Each avatar is iconSize square, which at density 2 is 36 px.
                ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(iconSize, iconSize);
                iconView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(context)
                        .load(expert.getImg())
                        .error(R.drawable.bg_default_header_small)
                        .placeholder(R.drawable.bg_default_header_small)
                        .crossFade()
                        .into(iconView);
                holder.expertLayout.addView(iconView, layoutParams);

                // A spacer follows every avatar, the last one included, so n experts add 2n
                // children: 3 experts give 6 views.
                View divider = new View(context);
                // The spacer width is 4 dp converted to pixels, while its height of 8 is in raw
                // pixels.
                ViewGroup.LayoutParams dividerLayoutParams = new ViewGroup.LayoutParams(AbViewUtil.dip2px(context, 4), 8);
                divider.setLayoutParams(dividerLayoutParams);
                holder.expertLayout.addView(divider);
            }
        } else {
            holder.expertLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return coolItems.size();
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Returns early only for a non-null tag of another type.
            if (v.getTag() != null && !(v.getTag() instanceof RecommendStrategyInfo.CoolEntity)) {
                return;
            }

            // Nothing is forwarded until the owner has set a listener.
            if (clickListener != null) {
                clickListener.onCoolClick((RecommendStrategyInfo.CoolEntity) v.getTag());
            }
        }
    };

    static class CoolHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_iv)
        ImageView iconIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.new_tv)
        TextView newTv;
        @BindView(R.id.new_layout)
        LinearLayout newLayout;
        @BindView(R.id.desc_tv)
        TextView descTv;
        @BindView(R.id.expert_layout)
        LinearLayout expertLayout;

        /**
         * Binds the row's icon, texts, badge and avatar strip once per holder.
         */
        CoolHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
