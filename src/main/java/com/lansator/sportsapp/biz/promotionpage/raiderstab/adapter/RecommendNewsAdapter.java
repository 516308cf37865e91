/*
 * Feeds a list widget with one-line news entries, each showing an optional win text and a message
 * tinted by a per-entry color. When there are more than two entries, getCount reports a huge
 * count, and getItem and getView fold every position back into the real list with a modulo, so the
 * same entries repeat as the widget advances. Rows are recycled through a holder kept in the
 * view's tag.
 */
package com.lansator.sportsapp.biz.promotionpage.raiderstab.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.recommend.RecommendStrategyInfo;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.List;

public class RecommendNewsAdapter extends BaseAdapter {

    private Context context;
    private List<RecommendStrategyInfo.NewTjEntity> newsList;
    private int redColor;
    private int textColor;

    /**
     * Both colors are resolved once here, so binds do not look them up on every row; textColor is
     * handed to SpanUtil.parseColor together with each entry's own color.
     */
    public RecommendNewsAdapter(Context context, List<RecommendStrategyInfo.NewTjEntity> newsList) {
        this.newsList = newsList;
        this.context = context;
        redColor = ContextCompat.getColor(context, R.color.home_recommend_red);
        textColor = ContextCompat.getColor(context, R.color.text_color_2);
    }

    // More than two items: report an endless count so the list can scroll around in a loop
    @Override
    public int getCount() {
        // With five entries the widget is told Integer.MAX_VALUE rows; with zero, one or two it
        // gets the true size and does not loop.
        return newsList.size() > 2 ? Integer.MAX_VALUE : newsList.size();
    }

    @Override
    public Object getItem(int position) {
        // Three entries and position 7 give index 1. An empty list reports a count of zero, so the
        // widget never asks; a direct call with an empty list would divide by zero.
        return newsList.get(position % newsList.size());
    }

    @Override
    public long getItemId(int position) {
        // The raw, unfolded position is returned, so ids differ across repeated passes over the
        // same entry.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The folding must come before the list lookup, because positions above the real size
        // would otherwise be out of range.
        position = position % newsList.size();
        RecommendStrategyInfo.NewTjEntity news = newsList.get(position);
        NewsHolder holder;
        // A new row inflates the layout and caches its two text views in a holder; a recycled row
        // reads that holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_recommend_news, parent, false);
            holder = new NewsHolder();
            holder.rateTv = (TextView) convertView.findViewById(R.id.home_recommend_news_rate_tv);
            holder.contentTv = (TextView) convertView.findViewById(R.id.home_recommend_news_content_tv);
            convertView.setTag(holder);
        } else {
            holder = (NewsHolder) convertView.getTag();
        }
        // Visibility is set in both branches because a recycled row may still carry the previous
        // entry's state.
        if (TextUtils.isEmpty(news.getWinInfo())) {
            holder.rateTv.setVisibility(View.GONE);
        } else {
            holder.rateTv.setVisibility(View.VISIBLE);
            holder.rateTv.setText(news.getWinInfo());
        }
        holder.contentTv.setTextColor(SpanUtil.parseColor(news.getColor(),textColor));
        holder.contentTv.setText(news.getMsg());
        return convertView;
    }

    private static class NewsHolder {
        TextView rateTv;
        TextView contentTv;
    }
}
