/*
 * Shows one column entry as a card with an image and a title inside a RecyclerView, and opens that
 * column's detail screen when tapped. Each holder sizes its card once, when it is created, from
 * the screen width. Binding loads the image, sets the title and stores the entity on the holder.
 * The click handler later reads the stored entity's id.
 */
package com.lansator.bst.biz.homepage.newsInfo;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.homepage.column.detail.ColumnDetailActivity;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ScreenUtil;

import java.util.List;

/**
 * 图集专栏适配器
 */

public class BallNewsRollImgItemDelegate extends ItemViewDelegate<ColumnListInfo.ListEntity, BallNewsRollImgItemDelegate.RollImgViewHolder> {


    /**
     * Matches any ListEntity, whatever its fields hold.
     */
    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof ColumnListInfo.ListEntity;
    }

    @Override
    public RollImgViewHolder createImgViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_ball_news_roll_img, parent, false);
        return new RollImgViewHolder(view);
    }

    @Override
    public void bindImgItem(List<?> items, ColumnListInfo.ListEntity item, RecyclerView.Adapter adapter, RollImgViewHolder holder, int position) {
        ImageLoader.loadImage(item.getImage(), holder.imageView, 4, R.drawable.shape_solid_gray);
        holder.titleView.setText(item.getTitle());
        // Stored last so that a tap opens the entity now shown. When a recycled holder is bound
        // again, this replaces the earlier entity.
        holder.item = item;
    }

    static class RollImgViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ColumnListInfo.ListEntity item;

        private ImageView imageView;
        private TextView titleView;

        /**
         * These ratios make the card half as tall as it is wide.
         */
        private static final int ASPECT_WIDTH = 1, ASPECT_HEIGHT = 2;

        public RollImgViewHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();
            imageView = (ImageView) itemView.findViewById(R.id.img_iv);
            titleView = (TextView) itemView.findViewById(R.id.title_tv);

            ViewGroup.LayoutParams lp = itemView.getLayoutParams();
            // The width is the screen width minus 52dp. For example, on a 1080px screen at density
            // 3, 52dp is 156px, so the width is 924px and the height is 924 * 1 / 2 = 462px.
            int width = ScreenUtil.getScreenWidth(context) - AbViewUtil.dip2px(context, 52.0F);

            int height = width * ASPECT_WIDTH / ASPECT_HEIGHT;
            lp.width = width;
            lp.height = height;
            itemView.setLayoutParams(lp);
            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            // The item is null until the first bind, so a tap before then is ignored.
            if (item != null) {
                Intent intent = ColumnDetailActivity.newIntent(v.getContext(), item.getId());
                v.getContext().startActivity(intent);
            }
        }
    }
}
