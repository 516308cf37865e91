/*
 * Binds one followed expert into a list row, filling the avatar, name and description from an
 * ExpertAttentionModel.ListEntity. Two kinds of click come out of the row. The cancel view gets
 * the listener supplied by the caller, and the tag on that view holds the entity. A tap on the row
 * body opens ExpertDetailActivity for that expert.
 */
package com.lansator.bst.biz.attention.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.expert.detail.ExpertDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.model.attention.ExpertAttentionModel;

import java.util.List;

public class ExpertAttentionDelegate extends ItemViewDelegate<ExpertAttentionModel.ListEntity, ViewHolder> {
    /**
     * The context inflates layouts, builds view holders and starts the detail screen.
     * clickListener is shared by every row and set only on the cancel view.
     */
    Context context;
    View.OnClickListener clickListener;

    public ExpertAttentionDelegate(Context context, View.OnClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
        // Uses the stored context's inflater instead of the one passed in. Passing parent with
        // attachToRoot false gives the layout its parent's layout params and leaves attaching to
        // the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_new_expert_attention, parent, false);
        return new ViewHolder(context, view);
    }

    @Override
    public void bindItem(@NonNull List<?> items, @NonNull final ExpertAttentionModel.ListEntity entity, @NonNull RecyclerView.Adapter adapter, @NonNull ViewHolder holder, int position) {
        // The chain runs on the holder's builder-style setters. The entity is put as the cancel
        // view's tag, so the single shared clickListener can tell which row was tapped from the
        // view it receives.
        holder.setImageUrl(R.id.expert_attention_img_iv,
                entity.getExpertHeadImg())
                .setText(R.id.expert_attention_name_tv,
                        entity.getExpertName())
                .setTag(R.id.expert_cancel_tv,
                        entity)
                .setText(R.id.expert_desc,
                        entity.getDesc())
                .setOnClickListener(R.id.expert_cancel_tv,
                        clickListener)
                .setOnClickListener(R.id.expert_attention_view,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The expert id is turned into a String because
                                // ExpertDetailActivity.start takes the id as text. The entity is
                                // final, so it is captured by the anonymous listener.
                                context.startActivity(ExpertDetailActivity.start(context, String.valueOf(entity.getExpertId())));

                            }
                        });
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Claims every ListEntity item, whatever its fields hold.
        return item instanceof ExpertAttentionModel.ListEntity;
    }

}
