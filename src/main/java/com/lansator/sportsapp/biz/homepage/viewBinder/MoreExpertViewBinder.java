/*
 * Provides the home-list row that opens the expert list. createViewHolder inflates the row, and
 * bind stores the MoreExpert item in the holder, which is also the row's click listener. A click
 * opens a fixed page through PageRouter, then saves the item's statistics type and description
 * through HomeCacheManager. getViewType reports 2 to the ItemBinder framework.
 */
package com.lansator.sportsapp.biz.homepage.viewBinder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.base.ItemBinder;
import com.lansator.sportsapp.biz.home.routing.PageRouter;
import com.lansator.sportsapp.biz.homepage.cache.HomeCacheManager;
import com.lansator.sportsapp.model.home.HomePageData;

/**
 * 查看更多大神
 */
public class MoreExpertViewBinder extends ItemBinder {

    @NonNull
    @Override
    public RecyclerView.ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflateViewHolder(inflater,parent);
    }

    @Override
    public void bind(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // Both casts assume the adapter registered this binder for HomePageData.MoreExpert items;
        // any other type throws ClassCastException here.
        bindItem((MoreExpertVH)holder, (HomePageData.MoreExpert) item);
    }

    @NonNull
    public MoreExpertVH inflateViewHolder(@NonNull LayoutInflater inflater,
                                       @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_home_page_gold_more, parent, false);

        MoreExpertVH vh = new MoreExpertVH(view);

        return vh;
    }

    public void bindItem(@NonNull MoreExpertVH holder, @NonNull HomePageData.MoreExpert item) {
        // The holder handles its own click and reads whichever item setExpert stored last, so a
        // recycled row acts on its current item.
        holder.itemView.setOnClickListener(holder);
        holder.setExpert(item);
    }

    @Override
    public int getViewType() {
        return 2;
    }

    static class MoreExpertVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        private HomePageData.MoreExpert expert;

        public MoreExpertVH(View itemView) {
            super(itemView);
        }

        public void setExpert(HomePageData.MoreExpert expert) {
            this.expert = expert;
        }

        @Override
        public void onClick(View view) {
            // Ignores clicks on a row that has not been bound yet.
            if (expert == null) {
                return;
            }
            PageRouter.getInstance().openPage(21100,null);

            // Statistics are saved after navigation is requested, using the clicked view's
            // context.
            HomeCacheManager.getInstance().save(view.getContext(),expert.getStatisticsType()
                    ,expert.getStatisticsDesc());
        }
    }

}
