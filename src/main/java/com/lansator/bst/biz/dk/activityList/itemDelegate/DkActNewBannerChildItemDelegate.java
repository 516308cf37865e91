/*
 * Renders one page of the looping banner carousel and opens the banner in the in-app web view when
 * it is tapped. DkActNewBannerItemDelegate registers this delegate with its carousel adapter.
 * bindItem loads the banner image and stores the bean in the holder, which serves as its own click
 * listener.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.MyWebViewActivity;
import com.lansator.sportsapp.model.dklive.DkActivity;

import java.util.List;

public class DkActNewBannerChildItemDelegate extends ItemViewDelegate<DkActivity.BannerBean, DkActNewBannerChildItemDelegate.DkActBannerChildVH> {
    private Context context;

    public DkActNewBannerChildItemDelegate(Context context) {
        this.context = context;
    }

    @Override
    public DkActBannerChildVH createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new DkActBannerChildVH(inflater.inflate(R.layout.item_dk_act_list_banner_child, parent, false));
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof DkActivity.BannerBean;
    }

    @Override
    public void bindItem(List<?> items, DkActivity.BannerBean item, RecyclerView.Adapter adapter, DkActBannerChildVH holder, int position) {
        // The same getUrl value serves here as the image source and in onClick as the page to
        // open.
        Glide.with(context)
                .load(item.getUrl())
                .asBitmap()
                .into(holder.imageView);
        // Rebinding the bean and listener on every bind keep recycled pages tied to their current
        // banner.
        holder.setBean(item);
        holder.itemView.setOnClickListener(holder);
    }


    static class DkActBannerChildVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.image_view)
        ImageView imageView;

        DkActivity.BannerBean bean;


        public DkActBannerChildVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View view) {
            // A tap before the first bind does nothing.
            if (bean == null) {
                return;
            }
            Context context = view.getContext();
            // Opens the web view with a fixed title and the banner's URL; NEW_TASK allows starting
            // it from a context that is not an Activity.
            Intent intent = MyWebViewActivity.createIntent(context, "大咖活动", bean.getUrl());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

        public void setBean(DkActivity.BannerBean bean) {
            this.bean = bean;
        }
    }
}
