/*
 * Binds a section header of the home page, filling a name, a count text and an icon from a
 * HomePageTitle. Tapping the header row opens a fixed page through PageRouter, then saves the
 * title's statistics type and description with HomeCacheManager. The holder remembers the last
 * bound title for its click handler, which does nothing until bind has supplied one.
 */
package com.lansator.sportsapp.biz.homepage.viewBinder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.base.ItemBinder;
import com.lansator.sportsapp.biz.home.routing.PageRouter;
import com.lansator.sportsapp.biz.homepage.cache.HomeCacheManager;
import com.lansator.sportsapp.model.home.HomePageData;
import com.bumptech.glide.Glide;

public class HomeTitleViewBinder extends ItemBinder<HomePageData.HomePageTitle, HomeTitleViewBinder.HomePageTitleVH> {
    /**
     * The holder is also the click listener for titleRl, the header row.
     */
    static class HomePageTitleVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        private HomePageData.HomePageTitle title;

        @BindView(R.id.title_iv)
        ImageView titleIv;
        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.countTv)
        TextView countTv;
        @BindView(R.id.titleRl)
        RelativeLayout titleRl;

        public HomePageTitleVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View view) {
            // Before a title is bound, the tap is ignored: nothing is routed or logged.
            if (title == null)
                return;

            PageRouter.getInstance().openPage(12000, null);
            HomeCacheManager.getInstance().save(view.getContext(), title.getStatisticsType(), title.getStatisticsDesc());
        }

        public void setTitle(HomePageData.HomePageTitle title) {
            this.title = title;
        }
    }

    private Context context;

    public HomeTitleViewBinder(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public HomePageTitleVH createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.item_home_page_title, parent, false);
        HomePageTitleVH holder = new HomePageTitleVH(itemView);
        return holder;
    }

    @Override
    public void bind(@NonNull HomePageTitleVH holder, @NonNull HomePageData.HomePageTitle headTitle) {
        holder.titleTv.setText(headTitle.getName());
        holder.countTv.setText(headTitle.getNum());
        // The icon is loaded with the binder's Context rather than the holder's view context, and
        // without a placeholder.
        Glide.with(context).load(headTitle.getIcon()).into(holder.titleIv);
        // The listener is reattached on each bind; the holder handles the click using the title
        // stored just below.
        holder.titleRl.setOnClickListener(holder);
        holder.setTitle(headTitle);
    }

    @Override
    public int getViewType() {
        return 6;
    }
}
