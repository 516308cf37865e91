/*
 * Binds a RecyclerView of expert cards showing an avatar, a name, a description and either a
 * new-count or a win text. onCreateViewHolder and onBindViewHolder delegate to public create and
 * bind methods that look up the entry by position. Each card stores its entity in the item view's
 * tag; one shared click listener reads it back and starts the intent that
 * ExpertDetailActivity.start builds from the expert id.
 */
package com.lansator.sportsapp.biz.promotionpage.raiderstab.adapter;

import android.content.Context;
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
import com.lansator.bst.biz.expert.detail.ExpertDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.bst.image.ImageLoader;
import com.lansator.sportsapp.model.recommend.RecommendStrategyInfo;

import java.util.List;

public class StrategyExpertAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<RecommendStrategyInfo.ExpertsEntity> experts;

    public StrategyExpertAdapter(Context context, List<RecommendStrategyInfo.ExpertsEntity> experts) {
        this.context = context;
        this.experts = experts;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every position shares one layout, so viewType is not consulted.
        return createExpertHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns ExpertHolder.
        bindExpertHolder((ExpertHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return experts.size();
    }

    public ExpertHolder createExpertHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_strategy_expert, parent, false);
        return new ExpertHolder(view);
    }

    public void bindExpertHolder(ExpertHolder holder, int position) {
        RecommendStrategyInfo.ExpertsEntity expertTjEntity = experts.get(position);
        ImageLoader.getInstance().displayAutoSize(expertTjEntity.getImg(), holder.avatarIv);
        holder.nameTv.setText(expertTjEntity.getName());
        holder.descTv.setText(expertTjEntity.getDesc());
        // The tag must be current before a click can arrive, since the shared listener finds the
        // expert only through it.
        holder.itemView.setTag(expertTjEntity);
        holder.itemView.setOnClickListener(clickListener);
        // The two badges exclude each other: new items hide the win text, otherwise the win text
        // shows only when non-empty. Each branch sets both views because holders are recycled.
        if (expertTjEntity.hasNew()) {
            holder.winCountTv.setVisibility(View.GONE);
            holder.newLayout.setVisibility(View.VISIBLE);
            holder.newTv.setText(expertTjEntity.getNewCount());
        } else {
            holder.winCountTv.setVisibility(TextUtils.isEmpty(expertTjEntity.getWinInfo()) ? View.GONE : View.VISIBLE);
            // The text is set even when the view is hidden, so a recycled card never keeps an
            // earlier expert's win text.
            holder.winCountTv.setText(expertTjEntity.getWinInfo());
            holder.newLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor and stay null before it runs.
     */
    static class ExpertHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.avatarIv)
        RoundedImageView avatarIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.desc_tv)
        TextView descTv;
        @BindView(R.id.newLayout)
        LinearLayout newLayout;
        @BindView(R.id.newTv)
        TextView newTv;
        @BindView(R.id.winCountTv)
        TextView winCountTv;

        public ExpertHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clicks on views without an ExpertsEntity tag do nothing.
            if (v.getTag() == null || !(v.getTag() instanceof RecommendStrategyInfo.ExpertsEntity))
                return;
            RecommendStrategyInfo.ExpertsEntity entity = (RecommendStrategyInfo.ExpertsEntity) v.getTag();
            // The intent is built and launched from the adapter's context, so that context must be
            // able to start activities.
            context.startActivity(ExpertDetailActivity.start(context, entity.getExpertId()));
        }
    };

}
