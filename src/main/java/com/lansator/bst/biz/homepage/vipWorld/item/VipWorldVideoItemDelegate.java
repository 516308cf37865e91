/*
 * Displays a ColumnListInfo.ListEntity that has a non-empty video URL as a full-width banner with
 * an image and a title. isForViewType rejects entities whose video URL is empty. Bind stores the
 * entity and the current listener on the holder. A tap goes to the listener when one is set;
 * otherwise it opens ColumnDetailActivity with the entity's id.
 */
package com.lansator.bst.biz.homepage.vipWorld.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.homepage.column.detail.ColumnDetailActivity;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ScreenUtil;

import java.util.List;

public class VipWorldVideoItemDelegate extends ItemViewDelegate<ColumnListInfo.ListEntity, VipWorldVideoItemDelegate
        .VideoHolder> {

    /**
     * Optional. When null, taps fall back to opening the detail screen.
     */
    private AudioClickListener listener;

    public void setListener(AudioClickListener listener) {
        this.listener = listener;
    }

    @Override
    public VideoHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    public VideoHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_vip_world_video, parent, false);
        return new VideoHolder(itemView);
    }

    @Override
    public void bind(List<?> items, ColumnListInfo.ListEntity item,
                     RecyclerView.Adapter adapter, VideoHolder holder, int position) {

        ImageLoader.loadImage(item.getImage(), holder.mImgIv);
        holder.mTitleTv.setText(item.getTitle());

        holder.entity = item;
        // Copied on every bind, so the holder acts on whatever listener the delegate held at its
        // last bind.
        holder.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Entities of this class with a null or empty video URL return false here and are left to
        // other delegates.
        return item instanceof ColumnListInfo.ListEntity &&
                !TextUtils.isEmpty(((ColumnListInfo.ListEntity) item).getVideourl());
    }

    static class VideoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * The banner's height-to-width ratio is 350:750.
         */
        private static final int WIDTH_RATIO = 750;
        private static final int HEIGHT_RATIO = 350;

        ColumnListInfo.ListEntity entity;

        AudioClickListener listener;

        @BindView(R.id.img_iv)
        ImageView mImgIv;
        @BindView(R.id.title_tv)
        TextView mTitleTv;

        VideoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            Context context = itemView.getContext();

            ViewGroup.LayoutParams lp = itemView.getLayoutParams();
            // The width is forced to the full screen width, whatever the parent's size.
            lp.width = ScreenUtil.getScreenWidth(context);
            // For example, a 1080px-wide screen gives a height of 1080 * 350 / 750 = 504px.
            lp.height = lp.width * HEIGHT_RATIO / WIDTH_RATIO;
            itemView.setLayoutParams(lp);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (entity != null) {
                // A set listener fully replaces the built-in navigation; without one, the holder
                // opens the detail screen itself.
                if (listener == null) {
                    Context context = v.getContext();
                    context.startActivity(ColumnDetailActivity.createIntent(context, entity.getId()));
                } else {
                    listener.onItemClick(entity);
                }
            }
        }
    }
}
