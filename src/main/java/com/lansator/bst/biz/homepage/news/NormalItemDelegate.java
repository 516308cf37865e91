/*
 * Renders news items of view type 1 as plain rows with a cropped image, title, source and at most
 * one label chosen by BoJingType. Each bind resets the labels, because holders are recycled. It
 * also stores the item in the row's tag, so the single onClick can hand it to the
 * NewsItemClickListener. It follows the same steps as CommentItemDelegate, minus the comment block
 * and expand state.
 */
package com.lansator.bst.biz.homepage.news;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.image.CircleBorderTransformation;
import com.lansator.sportsapp.model.NewsItem;

import java.util.List;

/**
 * 资讯
 */
public class NormalItemDelegate extends ItemViewDelegate<NewsItem, NormalItemDelegate.NormalHolder> implements View.OnClickListener {
    /**
     * Used for Glide requests in loadImage.
     */
    private Context context;

    /**
     * May be null, in which case row taps are ignored.
     */
    private NewsItemClickListener listener;

    public NormalItemDelegate(Context context, NewsItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public NormalHolder createItemHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_news_normal, parent, false);
        return new NormalHolder(view);
    }

    @Override
    public void bindItem(List<?> list, NewsItem item, RecyclerView.Adapter adapter, NormalHolder holder, int position) {
        loadImage(item.getImg(), holder.imgIv);

        holder.titleTv.setText(item.getTitle());
        holder.sourceTv.setText(item.getSource());
        // Hiding all three first stops a recycled row from keeping its previous item's label.
        holder.labelCommentTv.setVisibility(View.GONE);
        holder.labelHopeTv.setVisibility(View.GONE);
        holder.labelProspectTv.setVisibility(View.GONE);
        // Type 1 shows the prospect label, 2 the comment label and 3 the hope label. For example,
        // type 2 shows only labelCommentTv, and type 0 shows none.
        switch (item.getBoJingType()) {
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
        // The tag is how onClick finds the item behind a tapped row.
        holder.itemView.setTag(item);
        holder.itemView.setOnClickListener(this);
    }

    /**
     * Centre-crops the image, then applies CircleBorderTransformation with 4. The imgdefault
     * drawable is used while loading and if the load fails.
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
        // Claims only view type 1, leaving types 3 and 4 to the comment and special delegates.
        return item instanceof NewsItem && ((NewsItem) item).getViewType() == 1;
    }

    @Override
    public void onClick(View v) {
        // Drops taps when the tag is not a NewsItem or no listener was given.
        if (v.getTag() != null && v.getTag() instanceof NewsItem && listener != null)
            listener.onItemClick((NewsItem) v.getTag());
    }

    /**
     * Holds the row's views, which ButterKnife binds from item_news_normal in the constructor.
     */
    static class NormalHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.source_tv)
        TextView sourceTv;
        @BindView(R.id.img_iv)
        ImageView imgIv;
        @BindView(R.id.label_prospect_tv)
        TextView labelProspectTv;
        @BindView(R.id.label_comment_tv)
        TextView labelCommentTv;
        @BindView(R.id.label_hope_tv)
        TextView labelHopeTv;

        public NormalHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
