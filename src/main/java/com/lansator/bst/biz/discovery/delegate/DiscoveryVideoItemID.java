/*
 * Draws one ColumnListInfo.ListEntity as a video card with an image and title. It serves as the
 * row type inside DiscoveryVideoID's nested list, and a tap opens ColumnDetailActivity for the
 * entity's id. The card height is fixed once, in the holder constructor, from the screen width, so
 * every card has the same size regardless of its image.
 */
package com.lansator.bst.biz.discovery.delegate;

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

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.homepage.column.detail.ColumnDetailActivity;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ScreenUtil;

import java.util.List;

public class DiscoveryVideoItemID extends ItemViewDelegate<ColumnListInfo.ListEntity, DiscoveryVideoItemID.VideoHolder> {

    @Override
    public VideoHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater,parent,viewType);
    }

    @Override
    public void bindViewHolder(List<?> data, ColumnListInfo.ListEntity item, RecyclerView.Adapter adapter, VideoHolder holder, int position) {
        bindItem(data,item,adapter,holder,position);
    }

    public VideoHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_discovery_index_video, parent, false);
        return new VideoHolder(itemView);
    }

    public void bindItem(List<?> data, ColumnListInfo.ListEntity item, RecyclerView.Adapter adapter, VideoHolder holder, int position) {
        // imgdefaultb is given to ImageLoader along with the URL and the view.
        ImageLoader.loadImage(item.getImage(), holder.mImgIv, 2, R.drawable.imgdefaultb);
        holder.mTitleTv.setText(item.getTitle());
        // Stored after the views are filled so that onClick opens the item this recycled view
        // currently shows.
        holder.item = item;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof ColumnListInfo.ListEntity;
    }

    static class VideoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * These two constants form the ratio applied in the constructor: height = (screen width −
         * 32dp) × 400 / 690.
         */
        private final static int ASPECT_WIDTH = 400;
        private final static int ASPECT_HEIGHT = 690;

        @BindView(R.id.img_iv)
        ImageView mImgIv;
        @BindView(R.id.title_tv)
        TextView mTitleTv;

        private ColumnListInfo.ListEntity item;

        public VideoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Context context = itemView.getContext();
            // Layout params are present here because createHolder inflates with the parent passed
            // in, which builds params from the layout.
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            // Worked example: with a 1080 px screen at density 3, 32dp is 96 px, so 1080 − 96 =
            // 984, and 984 × 400 / 690 = 570 after integer division. Multiplying before dividing
            // keeps the fraction from being truncated early.
            params.height = (ScreenUtil.getScreenWidth(context) - AbViewUtil.dip2px(context, 32.0F)) * ASPECT_WIDTH / ASPECT_HEIGHT;
            itemView.setLayoutParams(params);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // item is null until the first bind, so an early tap does nothing.
            if (item == null) return;
            Context context = v.getContext();
            context.startActivity(ColumnDetailActivity.newIntent(context,item.getId()));
        }
    }
}
