/*
 * Draws one column entity as a card with a cover image and a title, sized for a card about half
 * the screen wide. The adapter can pick it for any single ListEntity. Binding scales the image
 * height from the entity's dimensions, and the holder opens the detail screen for the bound entity
 * when tapped.
 */
package com.lansator.bst.biz.homepage.video;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.homepage.hot.detail.HotNewsDetailActivity;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bstapplib.R;
import com.lansator.util.ScreenUtils;

import java.util.List;

/**
 * <p><b>Package:</b> com.lansator.bst.biz.homepage.video </p>
 * <p><b>ClassName:</b> VideoListDelegate </p>
 * <p><b>Description:
 * 视频列表布局
 * </b> </p>
 */
public class VideoListDelegate extends ItemViewDelegate {

    /**
     * Holds the card width rather than the screen width: half of the screen width minus 36dp,
     * computed on the first bind and cached per delegate.
     */
    private int screenWidth = 0;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List items, Object data, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        bindVideoList(items, (ColumnListInfo.ListEntity) data, adapter, (VideoListHolder) holder, position);
    }

    public VideoListHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_home_video_list, parent, false);
        return new VideoListHolder(itemView);
    }

    public void bindVideoList(List<?> items, ColumnListInfo.ListEntity data, RecyclerView.Adapter adapter, VideoListHolder holder, int position) {
        Context context = holder.itemView.getContext();

        if (screenWidth == 0) {
            // At 1080px and density 3, 36dp is 108px, so (1080 - 108) / 2 gives 486.
            screenWidth = (ScreenUtils.getScreenWidth(context) - ScreenUtils.dpToPx(context, 36.0F)) / 2;
        }

        int imgWidth = data.getImgWidth();
        int imgHeight = data.getImgHeight();

        // Scaling needs both dimensions to avoid dividing by zero; otherwise the image loads
        // without a target size.
        if (imgWidth != 0 && imgHeight != 0) {
            ViewGroup.LayoutParams params = holder.image.getLayoutParams();

            // Keeps the aspect ratio at card width: a 640x360 image gets 360*486/640 = 273.
            params.height = imgHeight * screenWidth / imgWidth;

            holder.image.setLayoutParams(params);

            ImageLoader.loadSizedImage(data.getImage(), holder.image, R.drawable.shape_solid_gray,
                    screenWidth, params.height);
        } else {
            ImageLoader.load(data.getImage(), holder.image, R.drawable.shape_solid_gray);
        }

        holder.title.setText(data.getTitle());

        // Stored so a tap opens the detail of the entity currently bound.
        holder.entity = data;
    }

    @Override
    public boolean isForViewType(@NonNull Object data) {
        return data instanceof ColumnListInfo.ListEntity;
    }

    static class VideoListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private CardView cardView;

        private ImageView image;
        private TextView title;

        /**
         * Null until the first bind, so taps before then do nothing.
         */
        private ColumnListInfo.ListEntity entity;

        public VideoListHolder(View itemView) {
            super(itemView);

            cardView = (CardView) itemView.findViewById(R.id.group_cv);

            image = (ImageView) itemView.findViewById(R.id.img_iv);

            title = (TextView) itemView.findViewById(R.id.title_tv);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (entity != null) {
                Context context = v.getContext();

                // Opens the detail screen by entity id.
                context.startActivity(HotNewsDetailActivity.newIntent(
                        context, entity.getId()));
            }
        }
    }
}
