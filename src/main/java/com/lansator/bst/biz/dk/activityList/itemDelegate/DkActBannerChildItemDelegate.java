/*
 * Draws one advertisement tile in the grid of DkActBannerNewItemDelegate. Each bind sizes the top
 * container from the screen width, loads the item's image with Glide, and makes the holder the
 * tile's click listener. The holder keeps the bound item, so a tap always opens a web page for the
 * link of the item last bound to that holder.
 */
package com.lansator.bst.biz.dk.activityList.itemDelegate;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.MyWebViewActivity;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.util.ScreenUtil;

import java.util.List;

public class DkActBannerChildItemDelegate extends ItemViewDelegate<AdvertiseItem, DkActBannerChildItemDelegate.DkActBannerChildVH> {

    private int bannerHeight;
    private Context context;
    int width;

    public DkActBannerChildItemDelegate(Context context) {
        this.context = context;
        // Screen width divided by 3.75, rounded; a 1080-pixel-wide screen gives 288.
        bannerHeight = Math.round(ScreenUtil.getScreenWidth(context)/3.75f);
    }

    @Override
    public DkActBannerChildVH createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
       View view = inflater.inflate(R.layout.item_dk_act_list_new_banner_child,parent,false);
        return  new DkActBannerChildVH(view);
    }

    @Override
    public void onBindViewHolder(List<?> dataList, AdvertiseItem itme, RecyclerView.Adapter adapter, DkActBannerChildVH holder, int position) {

        // Edits the existing layout params in place; every tile gets the same height.
        holder.view_top.getLayoutParams().height = bannerHeight;

        // asBitmap makes Glide load the image as a still bitmap.
        Glide.with(context).load(itme.getFIMG()).asBitmap().into(holder.imageView);

        holder.setItem(itme);

        holder.itemView.setOnClickListener(holder);


    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof AdvertiseItem;
    }

    static class DkActBannerChildVH extends RecyclerView.ViewHolder implements View.OnClickListener{

        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.view_top)
        LinearLayout view_top;
        private AdvertiseItem item;

        public DkActBannerChildVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View v) {
            // Nothing happens while the holder has not been bound.
            if (null == item) {
                return;
            }
            Context context = v.getContext();
            Intent intent = MyWebViewActivity.createIntent(context, "大咖活动", item.getFURL());
            // NEW_TASK is added because Android needs it to start an activity from a context that
            // is not an Activity, and the context here comes from the view.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

        public void setItem(AdvertiseItem item) {
            this.item = item;
        }
    }
}
