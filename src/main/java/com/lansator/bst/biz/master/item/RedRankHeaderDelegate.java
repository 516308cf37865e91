/*
 * Renders MasterIndexInfo.RedRankEntity items in a delegated RecyclerView adapter. The holder
 * looks up the avatar and marker views once, and each bind loads the avatar with a padding derived
 * from 2 dp. Whether the marker shows depends only on the adapter position passed into the bind.
 */
package com.lansator.bst.biz.master.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.master.MasterIndexInfo;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * 红单榜头像，第一项显示获胜标记
 */

public class RedRankHeaderDelegate extends ItemViewDelegate {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List lst, Object o, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        // The casts are valid only because isForViewType routes RedRankEntity items here and
        // createHolder builds the holder.
        bindRedRank(lst, (MasterIndexInfo.RedRankEntity) o, adapter, (RedRankHeaderHolder) holder, position);
    }

    public RedRankHeaderHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_bk_index_header_img, parent, false);
        return new RedRankHeaderHolder(view);
    }

    public void bindRedRank(List<?> lst, MasterIndexInfo.RedRankEntity m, RecyclerView.Adapter adapter, RedRankHeaderHolder holder, int position) {
        // The padding is computed per bind from the item view's context by AbViewUtil.dip2px, so
        // it follows the current screen density.
        int padding = AbViewUtil.dip2px(holder.itemView.getContext(), 2.0F);
        ImageLoader.load(m.getImg(), holder.headerImageView, padding, 0);
        // Set on both branches because holders are recycled; the check uses the position passed
        // in, so only the entity sitting at list position 0 gets the marker, and none does if
        // another item type is first.
        holder.winImageView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof MasterIndexInfo.RedRankEntity;
    }

    static class RedRankHeaderHolder extends RecyclerView.ViewHolder {
        /**
         * Both views are looked up once here, so the inflated layout must contain img_iv and
         * win_iv.
         */
        ImageView headerImageView;
        ImageView winImageView;

        public RedRankHeaderHolder(View itemView) {
            super(itemView);
            headerImageView = (ImageView) itemView.findViewById(R.id.img_iv);
            winImageView = (ImageView) itemView.findViewById(R.id.win_iv);
        }
    }
}
