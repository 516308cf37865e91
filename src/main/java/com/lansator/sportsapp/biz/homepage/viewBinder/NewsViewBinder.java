/*
 * Draws a news row on the home page: title, type label, time, optional tag and thumbnail, and
 * opens the article on click. bindItem fills the views, colors the type label by type code and
 * stores the bean in the holder, which is the row's click listener. A click converts the NewsBean
 * into a NewsItem, starts NewsDetailActivity with it, then saves the item's statistics through
 * HomeCacheManager. areContentsTheSame delegates to NewsBean.equals so the adapter can tell
 * whether a row must be redrawn.
 */
package com.lansator.sportsapp.biz.homepage.viewBinder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import com.bumptech.glide.Glide;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.base.ItemBinder;
import com.lansator.sportsapp.biz.homepage.NewsDetailActivity;
import com.lansator.sportsapp.biz.homepage.cache.HomeCacheManager;
import com.lansator.sportsapp.model.NewsItem;
import com.lansator.sportsapp.model.home.HomePageData;
import com.lansator.sportsapp.util.NumberUtil;

import java.util.Date;

public class NewsViewBinder extends ItemBinder {
    /**
     * The context given at construction, used by Glide to load thumbnails.
     */
    private Context context;

    @NonNull
    @Override
    public RecyclerView.ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflateViewHolder(inflater,parent);
    }

    @Override
    public void bind(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        bindItem((NewsVH)holder, (HomePageData.NewsBean) item);
    }

    @Override
    public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
        // Both casts assume NewsBean items; any other type throws ClassCastException.
        HomePageData.NewsBean oldCollection = (HomePageData.NewsBean) oldItem;
        HomePageData.NewsBean newCollection = (HomePageData.NewsBean) newItem;


        return areBeansEqual(oldCollection,newCollection);
    }

    public NewsViewBinder(Context context) {
        this.context = context;
    }

    @NonNull
    public NewsVH inflateViewHolder(@NonNull LayoutInflater inflater,
                                     @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_home_page_news, parent, false);

        NewsVH vh = new NewsVH(view);

        return vh;
    }

    public void bindItem(@NonNull NewsVH holder, @NonNull HomePageData.NewsBean item) {
        holder.titleTv.setText(item.getTitle());
        holder.typeNameTv.setText(item.getTypeName());
        setTypeColor(holder.typeNameTv,item.getType());

        holder.timeTv.setText(item.getTime());
        // TextUtils.isEmpty treats null as empty, so a missing tag hides the label.
        boolean showTagName = !TextUtils.isEmpty(item.getTag());
        holder.tagName.setVisibility(showTagName ? View.VISIBLE : View.GONE);
        holder.tagName.setText(item.getTag());
        // The gray shape shows while the image loads and stays if the load fails.
        Glide.with(context).load(item.getImg()).asBitmap().placeholder(R.drawable.shape_solid_gray).error(R
                .drawable.shape_solid_gray).into(holder.logoIv);

        holder.itemView.setOnClickListener(holder);
        holder.setNews(item);
    }


    public boolean areBeansEqual(@NonNull HomePageData.NewsBean oldNews, @NonNull HomePageData.NewsBean newNews) {
        // The result depends on how NewsBean defines equals.
        return oldNews.equals(newNews);
    }

    private void setTypeColor(TextView view,String type){
        // Type 1 gets the main color and an orange rounded stroke; any other value, e.g. 2, gets
        // red text and a red stroke.
        int typeInt= NumberUtil.toInt(type);
        int colorResId=typeInt==1?R.color.main_color:R.color.red_bounced;
        view.setTextColor(view.getContext().getResources().getColor(colorResId));
        view.setBackgroundResource(typeInt==1?R.drawable.shape_stroke_orange_corner2:R.drawable.shape_stroke_red_corner2);
    }

    @Override
    public int getViewType() {
        return 6;
    }

    static class NewsVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.logo_iv)
        ImageView logoIv;
        @BindView(R.id.typeName_tv)
        TextView typeNameTv;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.tag_name)
        TextView tagName;

        /**
         * Set in bindItem on every bind, so clicks act on the row's current item.
         */
        private HomePageData.NewsBean newsBean;

        public NewsVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        @Override
        public void onClick(View view) {
            // Clicks on a holder that was never bound are ignored.
            if (newsBean == null) return;

            NewsItem newsItem = new NewsItem();
            newsItem.setId(newsBean.getId());
            newsItem.setTitle(newsBean.getTitle());
            newsItem.setUrl(newsBean.getUrl());
            newsItem.setImg(newsBean.getImg());
            newsItem.setSource("示例体育");
            // The post time is the moment of the click, not a value from the bean; the type name
            // is used as the summary.
            newsItem.setPostTime(new Date());
            newsItem.setFSUMMARY(newsBean.getTypeName());

            openNewsDetail(view.getContext(), newsItem);

            HomeCacheManager.getInstance().save(view.getContext(),newsBean.getStatisticsType()
                    ,newsBean.getStatisticsDesc());
        }


        private void openNewsDetail(Context context, NewsItem entity) {
            Intent i = new Intent(context, NewsDetailActivity.class);
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the context is not an
            // Activity.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bu = new Bundle();
            // The NewsItem goes into a Bundle under "newsItem", and that Bundle is the extra under
            // the same key, so the receiver must unpack both levels.
            bu.putSerializable("newsItem", entity);
            i.putExtra("newsItem", bu);

            context.startActivity(i);
        }

        public void setNews(HomePageData.NewsBean newsBean) {
            this.newsBean = newsBean;
        }
    }
}
