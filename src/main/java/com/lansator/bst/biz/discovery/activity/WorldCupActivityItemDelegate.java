/*
 * Adapter delegate for WorldCupActivityItem rows. It claims items of that type, inflates
 * item_world_cup_activity into an ActivityHolder, and binds the item's list image, title and
 * status. createHolder and bindItem hold the real work and are public, so they can also be called
 * directly. onCreateViewHolder2 and bindViewHolder only forward to them with casts.
 */
package com.lansator.bst.biz.discovery.activity;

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
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.worldCup.WorldCupActivityItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ScreenUtil;

import java.util.List;

public class WorldCupActivityItemDelegate extends ItemViewDelegate {

    @Override
    public boolean isForViewType(@NonNull Object o) {
        return o instanceof WorldCupActivityItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int type) {
        return createHolder(inflater, parent, type);
    }

    @Override
    public void bindViewHolder(List items, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        // The casts require that the item is a WorldCupActivityItem, as isForViewType checks, and
        // that the holder was made by createHolder.
        bindItem(items, (WorldCupActivityItem) item,adapter,(ActivityHolder) holder,position);
    }

    public ActivityHolder createHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        View view = inflater.inflate(R.layout.item_world_cup_activity, parent,false);
        return new ActivityHolder(view);
    }

    public void bindItem(List<?> items, WorldCupActivityItem item, RecyclerView.Adapter adapter, ActivityHolder holder, int position) {
        ImageLoader.display(item.getListImg(), holder.mImgIv);
        holder.mTitleTv.setText(item.getTitle());
        // 活动状态
        holder.mStatusTv.setText(item.getStatus());
    }

    /**
     * Sizes the image to the screen width minus 32dp, keeping a 690:220 aspect ratio.
     */
    static class ActivityHolder extends RecyclerView.ViewHolder {
        private static final int IMAGE_WIDTH = 690;
        private static final int IMAGE_HEIGHT = 220;

        @BindView(R.id.img_iv)
        ImageView mImgIv;
        @BindView(R.id.status_tv)
        TextView mStatusTv;
        @BindView(R.id.time_tv)
        TextView mTimeTv;
        @BindView(R.id.title_tv)
        TextView mTitleTv;

        ActivityHolder(View itemView) {
            super(itemView);
            // The views are bound before the layout params are read, because mImgIv is null until
            // this call.
            ButterKnife.bind(this, itemView);

            Context context = itemView.getContext();
            int w = ScreenUtil.getScreenWidth(context) - AbViewUtil.dip2px(context, 32.0F);
            // Example: a 1080 px screen at density 3 gives w = 1080 − 96 = 984, so h = 984 × 220 /
            // 690 = 313 after integer division. Multiplying before dividing keeps the fraction
            // from being lost early.
            int h = (w * IMAGE_HEIGHT) / IMAGE_WIDTH;
            ViewGroup.LayoutParams lp = mImgIv.getLayoutParams();
            lp.height = h;
            mImgIv.setLayoutParams(lp);
        }
    }
}
