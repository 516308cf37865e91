/*
 * Renders news items of view type 3 as rows with an image, title, source, at most one label and a
 * collapsible expert comment. bindItem resets every optional view before setting it, because
 * holders are recycled. It keeps the expand state on the NewsItem itself, so the state survives
 * rebinding; the expand and fold buttons flip that flag and ask the adapter to rebind the same
 * position. Row taps go through the shared onClick, which reads the item back from the view's tag
 * and hands it to the NewsItemClickListener.
 */
package com.lansator.bst.biz.homepage.news;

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

import com.bumptech.glide.Glide;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.image.CircleBorderTransformation;
import com.lansator.sportsapp.model.NewsItem;

import java.util.List;

public class CommentItemDelegate extends ItemViewDelegate<NewsItem, CommentItemDelegate.ItemHolder> implements View.OnClickListener {
    /**
     * Used both for Glide requests and for building the comment text.
     */
    private Context context;

    /**
     * May be null, in which case onClick ignores row taps.
     */
    private NewsItemClickListener listener;

    public CommentItemDelegate(Context context, NewsItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public ItemHolder createItemHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_news_list_expert_comment, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void bindItem(List<?> list, final NewsItem item, final RecyclerView.Adapter adapter, ItemHolder holder, final int position) {
        loadImage(item.getImg(), holder.imgIv);
        holder.titleTv.setText(item.getTitle());
        holder.sourceTv.setText(item.getSource());
        // All three labels are hidden first so a recycled holder never keeps a label from its
        // previous item.
        holder.labelCommentTv.setVisibility(View.GONE);
        holder.labelHopeTv.setVisibility(View.GONE);
        holder.labelProspectTv.setVisibility(View.GONE);

        // A value of 1 shows the prospect label, 2 the comment label and 3 the hope label. Any
        // other value leaves all three hidden.
        switch (item.getBoJingType()){
            case 1:
                holder.labelProspectTv.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.labelCommentTv.setVisibility(View.VISIBLE);
                break;
            case 3:
                holder.labelHopeTv.setVisibility(View.VISIBLE);
                break;
        }


        // Expanded rows show the fold button and allow up to 10 comment lines. Collapsed rows show
        // the expand button and clip the comment to 1 line.
        if (item.isExpanded()) {
            holder.foldTv.setVisibility(View.VISIBLE);
            holder.expandTv.setVisibility(View.GONE);
            holder.commentTv.setMaxLines(10);
        } else {
            holder.foldTv.setVisibility(View.GONE);
            holder.expandTv.setVisibility(View.VISIBLE);
            holder.commentTv.setMaxLines(1);
        }

        // An empty expert comment hides the whole comment block. Otherwise the text comes from
        // getCommendText, not from getFEXPERTCOMMENT directly.
        if (TextUtils.isEmpty(item.getFEXPERTCOMMENT()))
            holder.commentLayout.setVisibility(View.GONE);
        else {
            holder.commentLayout.setVisibility(View.VISIBLE);
            holder.commentTv.setText(item.getCommendText(context));
        }

        // The tag carries the item to onClick, letting one listener instance serve every row.
        holder.itemView.setTag(item);
        holder.itemView.setOnClickListener(this);

        holder.expandTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag lives on the item, so the rebind triggered by notifyItemChanged takes
                // the 10-line branch above. The refreshed position is the one captured when this
                // row was bound.
                item.setExpanded(true);
                adapter.notifyItemChanged(position);
            }
        });

        holder.foldTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setExpanded(false);
                adapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * Centre-crops the image, then applies CircleBorderTransformation with 4. The imgdefault
     * drawable is shown while loading and if the load fails.
     */
    private void loadImage(String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{
                        new com.bumptech.glide.load.resource.bitmap.CenterCrop(context),
                        new CircleBorderTransformation(context, 4)
                })
                .error(R.drawable.imgdefault)
                .placeholder(R.drawable.imgdefault)
                .crossFade()
                .into(imageView);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Claims only NewsItems with view type 3. In this package NormalItemDelegate takes type 1
        // and SpecialItemDelegate type 4.
        return item instanceof NewsItem && ((NewsItem) item).getViewType() == 3;
    }

    @Override
    public void onClick(View v) {
        // Taps are dropped when the tag is not a NewsItem or no listener was supplied.
        if (v.getTag() != null && v.getTag() instanceof NewsItem && listener != null)
            listener.onItemClick((NewsItem) v.getTag());
    }

    /**
     * Holds the row's views, which ButterKnife binds from item_news_list_expert_comment in the
     * constructor.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.img_iv)
        ImageView imgIv;
        @BindView(R.id.source_tv)
        TextView sourceTv;
        @BindView(R.id.expand_tv)
        TextView expandTv;
        @BindView(R.id.fold_tv)
        TextView foldTv;
        @BindView(R.id.comment_tv)
        TextView commentTv;
        @BindView(R.id.comment_layout)
        LinearLayout commentLayout;
        @BindView(R.id.label_prospect_tv)
        TextView labelProspectTv;
        @BindView(R.id.label_comment_tv)
        TextView labelCommentTv;
        @BindView(R.id.label_hope_tv)
        TextView labelHopeTv;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
