/*
 * Shows one VideoEntity as a module with a header (icon and name) above a vertical list of its
 * videos, using the same layout as the sale module. Each holder builds its DiffDelegateAdapter
 * with a DiscoveryVideoItemID delegate once. bindVideo then replaces only the data when a
 * different entity arrives. Tapping the header starts DiscoveryVideoActivity; tapping a video row
 * is handled by DiscoveryVideoItemID. Only ColumnListInfo.ListEntity items in the entity's list
 * match that inner delegate.
 */
package com.lansator.bst.biz.discovery.delegate;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.discovery.video.DiscoveryVideoActivity;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.discovery.DiscoveryIndexInfo;
import com.lansator.bstapplib.R;

import java.util.List;

public class DiscoveryVideoID extends ItemViewDelegate<DiscoveryIndexInfo.VideoEntity, DiscoveryVideoID.VideoHolder> {

    @Override
    public VideoHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater,parent,viewType);
    }

    @Override
    public void bindViewHolder(List<?> data, DiscoveryIndexInfo.VideoEntity item, RecyclerView.Adapter adapter, VideoHolder holder, int position) {
        bindItem(data,item,adapter,holder,position);
    }

    public VideoHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Uses the same layout as DiscoveryHotSaleID; the two differ only in list orientation,
        // inner delegate and header action.
        View itemView = inflater.inflate(R.layout.item_discovery_list_module, parent, false);
        return new VideoHolder(itemView);
    }

    public void bindItem(List<?> data, DiscoveryIndexInfo.VideoEntity item, RecyclerView.Adapter adapter, VideoHolder holder, int position) {
        holder.bindVideo(item);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof DiscoveryIndexInfo.VideoEntity;
    }

    static class VideoHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.icon_iv)
        ImageView mIconIv;
        @BindView(R.id.name_tv)
        TextView mNameTv;
        @BindView(R.id.list_rv)
        RecyclerView mListRv;

        private DiffDelegateAdapter adapter;
        /**
         * Holds the entity last bound; bindVideo compares against it by reference.
         */
        private DiscoveryIndexInfo.VideoEntity video;

        public VideoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Context context = itemView.getContext();
            // The default LinearLayoutManager is vertical, unlike the horizontal sale list.
            mListRv.setLayoutManager(new LinearLayoutManager(context));
            adapter = new DiffDelegateAdapter(false, null);
            adapter.delegateManager.addDelegate(new DiscoveryVideoItemID());
            // Lets rows scroll through the list's padding instead of being clipped at it.
            mListRv.setClipToPadding(false);
            mListRv.setAdapter(adapter);
        }

        private void bindVideo(DiscoveryIndexInfo.VideoEntity entity) {
            // A null entity keeps whatever was shown before.
            if (entity == null) return;
            // Rebinding the same object skips the image reload and list replacement; a different
            // object, even with equal content, is fully rebound.
            if (video != entity) {
                video = entity;
                bindContent();
            }
        }

        private void bindContent() {
            ImageLoader.loadImage(video.getIcon(), mIconIv);
            mNameTv.setText(video.getName());
            // The whole inner list is handed to the DiffDelegateAdapter at once.
            adapter.replaceItems(video.getList());
        }

        @OnClick(R.id.title_ll)
        public void onViewClicked(View v) {
            // The view parameter only supplies the Context; no data from video is sent to the new
            // screen.
            Context context = v.getContext();
            Intent intent = new Intent(context, DiscoveryVideoActivity.class);
            context.startActivity(intent);
        }
    }
}
