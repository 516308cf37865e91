/*
 * Fills the expert grid with one cell per expert, showing a round avatar, the name and a dot when
 * the expert has something new, followed by a final "more" cell. The count is the number of
 * experts plus one, capped at MAX_COUNT, so the last position is always the "more" cell. Tapping
 * an expert opens its detail page after a login check and records a statistics event. Tapping
 * "more" opens the full list and records its own event.
 */
package com.lansator.bst.biz.product.expert;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.Glide;
import com.lansator.bst.biz.expert.detail.ExpertDetailActivity;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.model.product.expert.ProductExpertModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.image.CircleBorderTransformation;
import com.lansator.sportsapp.biz.promotionpage.famoustab.moreExpert.BstProductMoreActivity;
import com.lansator.sportsapp.core.LoginChecker;

import java.util.List;

public class ExpertHeaderAdapter2 extends RecyclerView.Adapter {
    /**
     * Cap that includes the "more" cell, so at most nine experts are shown.
     */
    private static final int MAX_COUNT = 10;

    private Context context;

    private List<ProductExpertModel.ExpertListEntity> experts;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHeaderViewHolder((ExpertItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHeaderViewHolder(parent, viewType);
    }

    public ExpertHeaderAdapter2(Context context, List<ProductExpertModel.ExpertListEntity> experts) {
        this.context = context;
        this.experts = experts;
    }

    public ExpertItemViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_product_expert_header,parent,false);
        return new ExpertItemViewHolder(view);
    }

    public void bindHeaderViewHolder(ExpertItemViewHolder viewHolder, int position) {
        // the last cell is the "more" entry
        if (position == getItemCount() - 1) {
            // Holders are recycled between the "more" cell and the expert cells, so both branches
            // set the text colour, text, avatar, dot visibility and click listener.
            viewHolder.nameView.setTextColor(ContextCompat.getColor(context, R.color.text_color_2));
            viewHolder.avatarView.setImageResource(R.drawable.icon_recommend_expert_more);
            viewHolder.nameView.setText("更多");
            viewHolder.dotView.setVisibility(View.GONE);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This opens with no login check, unlike the expert cells.
                    context.startActivity(new Intent(context, BstProductMoreActivity.class));

                    StatisticsManager.recordDefault(context, "20100","名家推介-名家推介-名家-点击专家-更多");
                }
            });

        } else {
            viewHolder.nameView.setTextColor(ContextCompat.getColor(context, R.color.text_color_3));
            // The position is always below experts.size() here. With 12 experts the count is 10
            // and positions 0–8 reach this branch; with 3 experts the count is 4 and positions 0–2
            // do.
            final ProductExpertModel.ExpertListEntity expert = experts.get(position);
            viewHolder.nameView.setText(expert.getExpertName());
            viewHolder.dotView.setVisibility(expert.hasNew() ? View.VISIBLE : View.GONE);
            // The same drawable serves as the placeholder while the image loads and as the
            // fallback when the load fails.
            Glide.with(context).load(expert.getHeadImg()).bitmapTransform(new Transformation[]{new CircleBorderTransformation(context, 40)})
                    .error(R.drawable.bg_default_header_small).placeholder(R.drawable.bg_default_header_small).crossFade().into(viewHolder.avatarView);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The login check needs an Activity context. With any other context, or when
                    // ensureLoggedIn returns false, the tap does nothing.
                    if (context instanceof Activity && LoginChecker.ensureLoggedIn((Activity) context)) {
                        context.startActivity(ExpertDetailActivity.start(context, String.valueOf(expert.getExpertId())));
                        // Adding the expert's name to the event label keeps clicks apart for each
                        // expert.
                        String track = "名家推介-名家推介-名家-点击专家-" + expert.getExpertName();
                        StatisticsManager.recordDefault(context, "20101", track);
                    }

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        int count = experts.size() + 1;
        // Examples: 0 experts give 1 cell (only "more"), 5 give 6, 9 give 10, and 20 give 10.
        return count > MAX_COUNT ? MAX_COUNT : count;
    }


    static class ExpertItemViewHolder extends RecyclerView.ViewHolder {

        ImageView avatarView;

        TextView nameView;

        View dotView;

        ExpertItemViewHolder(View itemView) {
            super(itemView);
            this.avatarView = (ImageView) itemView.findViewById(R.id.img_iv);
            this.nameView = (TextView) itemView.findViewById(R.id.name_tv);
            this.dotView = itemView.findViewById(R.id.dot_view);
        }
    }
}
