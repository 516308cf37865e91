/*
 * Renders news items whose display model is 1 as a compact row with a thumbnail, title, type
 * label, time and optional tag, for a delegate-based RecyclerView adapter. onBindViewHolder2 fills
 * the texts, styles the type label by type and loads the thumbnail, then stores the item on the
 * holder. A tap opens the column detail screen for the item's id. It also records a statistics
 * event whose name ends with the news title.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.news;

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

import com.image.loader.ImageRequestManager;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.homepage.column.detail.ColumnDetailActivity;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.home.HomePageBean;

import java.util.List;

public class NewsItemDelegate extends ItemViewDelegate<HomePageBean.NewsBean, NewsItemDelegate.NewsVH> {
    private Context context;


    public NewsItemDelegate(Context context) {
        this.context = context;
    }

    @Override
    public NewsVH onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createNewsViewHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List<?> payloads, HomePageBean.NewsBean item, RecyclerView.Adapter adapter, NewsVH holder, int position) {
        bindNews(payloads, item, adapter, holder, position);
    }

    public NewsVH createNewsViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_page_news, parent, false);
        // Logs the view type on each holder creation.
        Logger.info("TAG", "NewsVH"+viewType);
        return new NewsVH(view);
    }

    public void bindNews(List<?> payloads, HomePageBean.NewsBean item, RecyclerView.Adapter adapter, NewsVH holder, int position) {
        holder.titleTv.setText(item.getTitle());
        holder.typeNameTv.setText(item.getTypeName());
        // Type 1 styles the label in the main color with an orange outline; any other type uses
        // red.
        setTypeStyle(holder.typeNameTv, item.getType());
        holder.timeTv.setText(item.getTime());
        // An empty or null tag hides the tag view. The text is set either way, so a reused row
        // drops its old tag.
        boolean isVisible = !TextUtils.isEmpty(item.getTag());
        holder.tagName.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        holder.tagName.setText(item.getTag());

        // The default drawable stands in while loading and on failure.
        ImageRequestManager.with(context).load(item.getImg()).centerCrop().placeholder(R.drawable.imgdefault).error(R.drawable.imgdefault).into(holder.logoIv);
        // The listener and item are reset on each bind because rows are recycled.
        holder.itemView.setOnClickListener(holder);
        holder.setNews(item);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Claims only display model 1.
        return item instanceof HomePageBean.NewsBean && ((HomePageBean.NewsBean) item).getDisplayModel() == 1;
    }

    /**
     * Same rule as the other news delegates: type 1 gets an orange-outlined main color, and
     * everything else is red.
     */
    private void setTypeStyle(TextView typeNameTv, int type) {
        int color = type == 1 ? R.color.main_color : R.color.red_bounced;
        typeNameTv.setTextColor(typeNameTv.getContext().getResources().getColor(color));
        typeNameTv.setBackgroundResource(type == 1 ? R.drawable.shape_stroke_orange_corner2 : R.drawable.shape_stroke_red_corner2);
    }

    @Override
    public int getPrefetchCount() {
        return 6;
    }

    @Override
    public int getMaxRecycledViews() {
        return 10;
    }

    static class NewsVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.typeNameTv)
        TextView  typeNameTv;
        @BindView(R.id.logoIv)
        ImageView logoIv;
        @BindView(R.id.titleTv)
        TextView  titleTv;
        @BindView(R.id.tagName)
        TextView  tagName;
        @BindView(R.id.timeTv)
        TextView  timeTv;

        /**
         * The last bound item, read when the row is tapped.
         */
        private HomePageBean.NewsBean news;


        public NewsVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setNews(HomePageBean.NewsBean news) {
            this.news = news;
        }

        @Override
        public void onClick(View view) {

            // A tap before any bind does nothing.
            if (news == null) {
                return;
            }
            Context context = view.getContext();
            context.startActivity(ColumnDetailActivity.newIntent(context, news.getId()));

            // This row records a fixed event id with the title appended, unlike the position-keyed
            // codes of the other news cards. A null title becomes the text "null" through string
            // concatenation.
            String againName = "首页-热点-热点-波经资讯-" + news.getTitle();
            StatisticsManager.recordDefault(view.getContext(), "10107", againName);
        }
    }
}
