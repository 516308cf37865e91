/*
 * Shows a load-more list of news items with title, source and image, and opens NewsDetailActivity
 * for the tapped item. The item is stored in a Bundle under "newsItem", and that Bundle is added
 * to the Intent under the same key, so the detail screen must read the Bundle first and then the
 * item inside it.
 */
package com.lansator.sportsapp.adapter.ballTeam;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.LoadMoreAdapter;
import com.lansator.sportsapp.biz.homepage.NewsDetailActivity;
import com.lansator.sportsapp.model.NewsItem;

public class dynamicAdapter extends LoadMoreAdapter<NewsItem, RecyclerView.ViewHolder> {
    public dynamicAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        final View view = inflater.inflate(R.layout.activity_news_list_single_left_iamge_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder vh = (ViewHolder) holder;
        final NewsItem news = getItem(position);
        vh.tvTitle.setText(news.getTitle());
        // The title color is set on every bind, so a recycled row always shows black text.
        vh.tvTitle.setTextColor(context.getResources().getColor(R.color.black));

        vh.tvSource.setText( news.getSource());

        // Passes both the parent adapter's imageOptions and displayOptions to the image loader.
        imageLoader.displayImage(news.getImg(), vh.ivImage, imageOptions, displayOptions);

        // The click listener is replaced on every bind, so a recycled row opens the item it now
        // shows.
        vh.newsContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NewsDetailActivity.class);
                Bundle bundle = new Bundle();
                // putSerializable requires NewsItem to be Serializable.
                bundle.putSerializable("newsItem", news);
                intent.putExtra("newsItem", bundle);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Views of one news row, injected by ButterKnife from the row layout in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_intro)
        TextView tvIntro;
        @BindView(R.id.tv_source)
        TextView tvSource;
        @BindView(R.id.tv_source_old)
        TextView tvSourceOld;
        @BindView(R.id.tv_pl_number)
        TextView tvPlNumber;
        @BindView(R.id.news_container)
        LinearLayout newsContainer;
        @BindView(R.id.re_root)
        LinearLayout reRoot;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
