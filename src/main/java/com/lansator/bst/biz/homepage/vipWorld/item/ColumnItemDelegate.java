/*
 * Renders one column entry as a bare, fixed-size ImageView with a shared item background, and
 * loads its icon on bind. The holder keeps the bound item and the listener handed over at bind
 * time. Its own click handler reports that item, so ColumnListDelegate's nested list learns which
 * entry was tapped.
 */
package com.lansator.bst.biz.homepage.vipWorld.item;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.vipWorld.VipWorldColumnItem;
import com.lansator.sportsapp.util.ScreenUtil;

import java.util.List;

/**
 * Description :会长世界-栏目入口
 */
public class ColumnItemDelegate extends ItemViewDelegate<VipWorldColumnItem, ColumnItemDelegate.ColumnItemViewHolder> {
    /**
     * Cell size in dp, converted to pixels per device in createViewHolder, so every entry gets the
     * same 108 by 138 box whatever the image size.
     */
    private static final int itemWidth = 108;
    private static final int itemHeight = 138;

    /**
     * Copied into holders only during bindItem, so a listener set after a holder was bound reaches
     * that holder on its next bind.
     */
    private ColumnListDelegate.ColumnItemClickListener clickListener;

    public void setClickListener(ColumnListDelegate.ColumnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public ColumnItemViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // The ImageView is the whole item view, and the holder casts itemView back to ImageView,
        // so no wrapper layout may be added here.
        ImageView imageView = new ImageView(parent.getContext());
        int width = AbViewUtil.dip2px(context, itemWidth);
        int height = AbViewUtil.dip2px(context, itemHeight);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        // FIT_CENTER keeps the icon's aspect ratio inside the fixed box, leaving empty bands
        // instead of cropping.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

        // setBackground exists only from API 16; older devices need the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            imageView.setBackground(ScreenUtil.getItemBackground(context));
        } else {
            imageView.setBackgroundDrawable(ScreenUtil.getItemBackground(context));
        }

        return new ColumnItemViewHolder(imageView);
    }

    @Override
    public void bindItem(List<?> items, VipWorldColumnItem item, RecyclerView.Adapter adapter, ColumnItemViewHolder holder, int position) {
        ImageLoader.load(item.getIcon(), holder.imageView);
        // Holders are recycled, so item and listener are overwritten on every bind to keep a click
        // tied to the entry now shown.
        holder.item = item;
        holder.clickListener = clickListener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof VipWorldColumnItem;
    }


    static class ColumnItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imageView;
        VipWorldColumnItem item;
        private ColumnListDelegate.ColumnItemClickListener clickListener;

        public ColumnItemViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps are ignored before the first bind or when no listener was handed over.
            if (item != null && clickListener != null) {
                clickListener.onItemClick(item);
            }
        }
    }
}
