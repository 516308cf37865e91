/*
 * Draws one column entity as a full-width card with a cover image, an optional video badge and a
 * title shown either above or below. The adapter picks this delegate for any single ListEntity.
 * Binding sizes the image from the entity's reported dimensions, and the holder opens the detail
 * screen for the bound entity when tapped.
 */
package com.lansator.bst.biz.homepage.video;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
 * <p><b>ClassName:</b> VideoBigDelegate </p>
 * <p><b>Description:
 * 视频大布局
 * </b> </p>
 */
public class VideoBigDelegate extends ItemViewDelegate {

    /**
     * Screen width in pixels, read on the first bind and cached for the lifetime of this delegate.
     */
    private int screenWidth = 0;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List items, Object data, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        bindVideo(items, (ColumnListInfo.ListEntity) data, adapter, (VideoBigHolder) holder, position);
    }

    public VideoBigHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_home_video_big, parent, false);
        return new VideoBigHolder(itemView);
    }

    public void bindVideo(List<?> items, ColumnListInfo.ListEntity data, RecyclerView.Adapter adapter, VideoBigHolder holder, int position) {
        Context context = holder.itemView.getContext();

        if (screenWidth == 0) {
            screenWidth = ScreenUtils.getScreenWidth(context);
        }

        int imgWidth = data.getImgWidth();
        int imgHeight = data.getImgHeight();

        // The image height is scaled to keep the aspect ratio only when both dimensions are known,
        // which also avoids dividing by zero.
        if (imgWidth != 0 && imgHeight != 0) {
            ViewGroup.LayoutParams params = holder.image.getLayoutParams();

            // Multiplies before dividing to keep integer precision; for a 1080px screen and a
            // 640x360 image, 360*1080/640 gives 607.
            params.height = imgHeight * screenWidth / imgWidth;

            holder.image.setLayoutParams(params);

            // Requests the image at the computed display size.
            ImageLoader.loadSizedImage(data.getImage(), holder.image, R.drawable.shape_solid_gray,
                    screenWidth, params.height);
        } else {
            ImageLoader.load(data.getImage(), holder.image, R.drawable.shape_solid_gray);
        }

        // The badge shows only for entities with a video URL.
        holder.videoIcon.setVisibility(TextUtils.isEmpty(data.getVideourl()) ? View.GONE : View.VISIBLE);

        // Exactly one of the two title views is visible, chosen per entity.
        if (data.showTitleTop()) {
            holder.bottomTitle.setVisibility(View.GONE);

            holder.topTitle.setVisibility(View.VISIBLE);

            holder.topTitle.setText(data.getTitle());
        } else {
            holder.topTitle.setVisibility(View.GONE);

            holder.bottomTitle.setVisibility(View.VISIBLE);

            holder.bottomTitle.setText(data.getTitle());
        }

        // Stored last so a tap opens the detail for whatever entity is currently bound.
        holder.entity = data;
    }

    @Override
    public boolean isForViewType(@NonNull Object data) {
        return data instanceof ColumnListInfo.ListEntity;
    }

    static class VideoBigHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView image,videoIcon;
        private TextView topTitle,bottomTitle;

        /**
         * Null until the first bind, and taps are ignored until then.
         */
        private ColumnListInfo.ListEntity entity;

        public VideoBigHolder(@NonNull View itemView) {
            super(itemView);

            image = (ImageView) itemView.findViewById(R.id.img_iv);

            topTitle = (TextView) itemView.findViewById(R.id.top_title_tv);

            videoIcon = (ImageView) itemView.findViewById(R.id.video_iv);

            bottomTitle = (TextView) itemView.findViewById(R.id.bottom_title_tv);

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
