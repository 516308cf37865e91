/*
 * Backs a list view of recommended news lines, each showing an optional win-rate label and a
 * message tinted by its own color value. Lists longer than two entries report Integer.MAX_VALUE
 * rows and getView wraps each position with a modulo, so the list can scroll on without end; two
 * or fewer entries are shown once each. Row views are recycled through a NewsViewHolder stored in
 * the view's tag.
 */
package com.lansator.sportsapp.biz.homepage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.recommend.HomeRecommendInfo;
import com.lansator.sportsapp.util.ColorUtil;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.List;

/**
 * 推荐新闻列表
 */
public class RecommendNewsAdapter extends BaseAdapter {

    private List<HomeRecommendInfo.NewTjListEntity> items;

    private int highlightColor;
    /**
     * Resolved once in the constructor and passed as the second argument to SpanUtil.parseColor
     * each time a message is tinted.
     */
    private int normalColor;
    private Context context;

    public RecommendNewsAdapter(Context context, List<HomeRecommendInfo.NewTjListEntity> items) {
        this.items = items;
        this.context = context;
        highlightColor = ColorUtil.getColor(context, R.color.home_recommend_red);
        normalColor = ColorUtil.getColor(context, R.color.text_color_2);
    }

    @Override
    public int getCount() {
        return items.size() > 2 ? Integer.MAX_VALUE : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Maps the virtual position back into the list, e.g. with 5 entries position 12 becomes 2.
        position = position % items.size();
        HomeRecommendInfo.NewTjListEntity item = items.get(position);
        NewsViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_recommend_news, parent, false);
            holder = new NewsViewHolder();
            holder.rateTv = (TextView) convertView.findViewById(R.id.home_recommend_news_rate_tv);
            holder.contentTv = (TextView) convertView.findViewById(R.id.home_recommend_news_content_tv);
            convertView.setTag(holder);
        } else {
            holder = (NewsViewHolder) convertView.getTag();
        }
        // Empty or null win text hides the label with GONE; the else branch makes it visible
        // again, which matters when a recycled row had it hidden.
        if (TextUtils.isEmpty(item.getWinInfo())) {
            holder.rateTv.setVisibility(View.GONE);
        } else {
            holder.rateTv.setVisibility(View.VISIBLE);
            holder.rateTv.setText(item.getWinInfo());
        }
        holder.contentTv.setTextColor(SpanUtil.parseColor(item.getColor(), normalColor));
        holder.contentTv.setText(item.getMsg());
        return convertView;
    }

    private static class NewsViewHolder {
        TextView rateTv;
        TextView contentTv;
    }

}
