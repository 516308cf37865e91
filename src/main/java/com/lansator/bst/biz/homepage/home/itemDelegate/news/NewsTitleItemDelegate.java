/*
 * Renders the home-feed header row for items whose type id is 7. The adapter picks this delegate
 * through isForViewType and creates a HomePageTitleVH from item_home_page_title. bindTitle then
 * fills the holder's name, title, count and icon from the DataBean. The holder keeps the bound
 * item and acts as the click listener for the title row, which opens the news list with a fixed id
 * and title. The Context given at construction is kept and used for Glide image loads.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.news;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.homepage.news.NewsListActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.HomePageBean;

import java.util.List;

public class NewsTitleItemDelegate extends ItemViewDelegate<HomePageBean.DataBean, RecyclerView.ViewHolder> {

    /**
     * Held for the delegate's lifetime and used only as Glide's loading context in bindTitle.
     */
    private Context context;

    public NewsTitleItemDelegate(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List<?> items, HomePageBean.DataBean item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder2 always returns the HomePageTitleVH built by
        // createHolder.
        bindTitle(items, item, adapter, (HomePageTitleVH) holder, position);
    }

    public HomePageTitleVH createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_home_page_title, parent, false);
        return new HomePageTitleVH(itemView);
    }

    public void bindTitle(List<?> items, HomePageBean.DataBean<Object> data, RecyclerView.Adapter adapter, HomePageTitleVH holder, int position) {
        holder.nameTv.setText(data.getName());
        holder.titleTv.setText(data.getTitle());
        // An empty or null title collapses the title view with GONE so it takes no space, and any
        // non-empty title makes it visible again; both branches are needed because recycled
        // holders carry the previous row's visibility.
        holder.titleTv.setVisibility(TextUtils.isEmpty(data.getTitle()) ? View.GONE : View.VISIBLE);
        holder.countTv.setText(data.getNum());
        Glide.with(context).load(data.getIcon()).into(holder.titleIv);
        // Listener and data are set on every bind so a recycled holder points at the current item
        // rather than the one it showed before.
        holder.titleRl.setOnClickListener(holder);
        holder.setData(data);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Only DataBean items with type id 7 use this delegate; any other item is left for the
        // other delegates.
        return item instanceof HomePageBean.DataBean && ((HomePageBean.DataBean) item).getTypeId() == 7;
    }

    static
    class HomePageTitleVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        private HomePageBean.DataBean data;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.count_tv)
        TextView countTv;
        @BindView(R.id.title_iv)
        ImageView titleIv;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.title_rl)
        RelativeLayout titleRl;

        public HomePageTitleVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(HomePageBean.DataBean data) {
            this.data = data;
        }

        @Override
        public void onClick(View v) {
            // Clicks that arrive before the first bind, while data is still null, are ignored.
            if (this.data == null) {
                return;
            }
            Context context = v.getContext();
            Intent intent = NewsListActivity.createIntent(context, "1003", "热点");
            // Lets startActivity succeed even when the view's context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

}
