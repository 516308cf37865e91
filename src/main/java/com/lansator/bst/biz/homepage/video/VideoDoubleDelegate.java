/*
 * Draws a row of two column entities side by side, each with a cover image, an optional video
 * badge and a title. The adapter uses it for non-empty lists whose first element is a ListEntity,
 * which are the two-item rows built by the column list. The row holder splits the list between two
 * half-width item holders. Each item holder opens the detail screen for its own entity when
 * tapped.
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
import com.lansator.sportsapp.util.ListUtil;
import com.lansator.util.ScreenUtils;

import java.util.List;

/**
 * <p><b>Package:</b> com.lansator.bst.biz.homepage.video </p>
 * <p><b>ClassName:</b> VideoDoubleDelegate </p>
 * <p><b>Description:
 * 视频列表
 * </b> </p>
 */
public class VideoDoubleDelegate extends ItemViewDelegate {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List items, Object data, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        bindDouble(items, (List<ColumnListInfo.ListEntity>) data, adapter, (VideoDoubleHolder) holder, position);
    }

    public VideoDoubleHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_home_video_double, parent, false);
        return new VideoDoubleHolder(itemView);
    }

    public void bindDouble(List<?> items, List<ColumnListInfo.ListEntity> data, RecyclerView.Adapter adapter, VideoDoubleHolder holder, int position) {
        holder.bindItems(data);
    }

    @Override
    public boolean isForViewType(@NonNull Object data) {
        // Matches only non-empty lists of ListEntity, so an empty list or a list of other objects
        // falls to another delegate.
        if (data instanceof List) {
            List rows = (List) data;

            return rows.size() > 0 && rows.get(0) instanceof ColumnListInfo.ListEntity;
        }
        return false;
    }

    static class VideoDoubleHolder extends RecyclerView.ViewHolder {

        NewsItemHolder leftItem, rightItem;

        /**
         * The list last bound, used to skip rebinding the same row.
         */
        private List<ColumnListInfo.ListEntity> items;

        public VideoDoubleHolder(@NonNull View itemView) {
            super(itemView);

            View leftView = itemView.findViewById(R.id.news1_view);
            View rightView = itemView.findViewById(R.id.news2_view);

            leftItem = new NewsItemHolder(leftView);

            rightItem = new NewsItemHolder(rightView);
        }

        private void bindItems(List<ColumnListInfo.ListEntity> data) {
            // Rebinds only when ListUtil.isSame reports a different list from the one shown. The
            // data must hold at least one entity, since the first is read unconditionally.
            if (!ListUtil.isSame(items, data)) {
                items = data;

                leftItem.bindEntity(data.get(0));

                // A one-item row leaves the right half INVISIBLE rather than GONE, so it keeps its
                // space and the left item stays half width.
                if (data.size() > 1) {
                    rightItem.setVisible(true);

                    rightItem.bindEntity(data.get(1));
                } else {
                    rightItem.setVisible(false);
                }
            }
        }
    }

    /**
     * Holder for one half of the row; it is not a RecyclerView holder and only keeps the views and
     * entity of one item.
     */
    static class NewsItemHolder implements View.OnClickListener {

        private View itemView;

        private ImageView image, videoIcon;
        private TextView title;

        private ColumnListInfo.ListEntity entity;

        /**
         * Half the screen width after an 8dp gap; at 1080px and density 3, (1080 - 24) / 2 gives
         * 528.
         */
        private int itemWidth;

        NewsItemHolder(View itemView) {

            Context context = itemView.getContext();

            // Computed once per item holder, when the row is created.
            itemWidth = (ScreenUtils.getScreenWidth(context)
                    - ScreenUtils.dpToPx(context, 8.0F)) / 2;

            this.itemView = itemView;

            image = (ImageView) itemView.findViewById(R.id.img_iv);

            videoIcon = (ImageView) itemView.findViewById(R.id.video_iv);

            title = (TextView) itemView.findViewById(R.id.title_tv);

            this.itemView.setOnClickListener(this);
        }

        private void setVisible(boolean visible) {
            this.itemView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }

        private void bindEntity(ColumnListInfo.ListEntity data) {
            // Set first, so a tap always opens the entity currently shown in this half.
            this.entity = data;

            Context context = itemView.getContext();

            // Falls back to the full screen width if the half-width computation gave zero.
            if (itemWidth == 0) {
                itemWidth = ScreenUtils.getScreenWidth(context);
            }

            int imgWidth = data.getImgWidth();
            int imgHeight = data.getImgHeight();

            // Scaling only when both dimensions are nonzero avoids dividing by zero.
            if (imgWidth != 0 && imgHeight != 0) {
                ViewGroup.LayoutParams params = image.getLayoutParams();

                // Keeps the aspect ratio at item width: a 640x360 image at 528px wide gets
                // 360*528/640 = 297.
                params.height = imgHeight * itemWidth / imgWidth;

                image.setLayoutParams(params);

                ImageLoader.loadSizedImage(data.getImage(), image, R.drawable.shape_solid_gray,
                        itemWidth, params.height);
            } else {
                ImageLoader.load(data.getImage(), image, R.drawable.shape_solid_gray);
            }

            // The badge shows only for entities with a video URL.
            videoIcon.setVisibility(TextUtils.isEmpty(data.getVideourl()) ? View.GONE : View.VISIBLE);

            title.setText(data.getTitle());
        }

        @Override
        public void onClick(View v) {
            // Taps before the first bind are ignored.
            if (entity != null) {
                Context context = v.getContext();

                context.startActivity(HotNewsDetailActivity.newIntent(
                        context, entity.getId()));
            }
        }
    }
}
