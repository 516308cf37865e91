/*
 * Supplies rows to a list-style widget from strategy entries and makes the rows loop endlessly
 * once there are more than two of them. getCount reports Integer.MAX_VALUE in that case, and
 * getView folds each position back into the real list with a modulo. Each row shows the entry's
 * win info, hidden when it is empty, and the message text in the entry's own color. Row views are
 * reused through a holder kept in the view's tag.
 */
package com.lansator.bst.biz.product.strategy;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lansator.bst.model.product.StrategyInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.List;

public class NewTjAdapter extends BaseAdapter {

    private Context context;
    private List<StrategyInfo.NewTjEntity> items;
    private int textColor;
    private int redColor;

    public NewTjAdapter(Context context, List<StrategyInfo.NewTjEntity> items){
        this.items = items;
        this.context = context;
        // Both colors are resolved once at construction; textColor is passed to
        // SpanUtil.parseColor as the second argument for every row.
        redColor = ContextCompat.getColor(context, R.color.home_recommend_red);
        textColor = ContextCompat.getColor(context, R.color.text_color_2);
    }

    // more than two items are repeated endlessly
    @Override
    public int getCount() {
        // With zero, one or two items the count is the real size, so no looping happens; with 3
        // items the widget sees Integer.MAX_VALUE rows.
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
        // Maps the virtual position onto a real index: with 3 items, position 7 becomes 7 % 3 = 1.
        // An empty list reports a count of 0, so this is not reached with zero items.
        position = position % items.size();
        StrategyInfo.NewTjEntity item = items.get(position);

        NewsViewHolder viewHolder;
        // Inflates and looks up the two TextViews only when no recycled view is offered; later
        // calls reuse the holder stored as the view's tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_recommend_news, parent, false);
            viewHolder = new NewsViewHolder();
            viewHolder.rateTv = (TextView) convertView.findViewById(R.id.home_recommend_news_rate_tv);
            viewHolder.contentTv = (TextView) convertView.findViewById(R.id.home_recommend_news_content_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (NewsViewHolder) convertView.getTag();
        }

        // Visibility is set in both branches because a recycled row may still be hidden from an
        // earlier entry.
        if (TextUtils.isEmpty(item.getWinInfo())) {
            viewHolder.rateTv.setVisibility(View.GONE);
        } else {
            viewHolder.rateTv.setVisibility(View.VISIBLE);
            viewHolder.rateTv.setText(item.getWinInfo());
        }

        // The color is set on every bind so a recycled row does not keep the previous entry's
        // color.
        viewHolder.contentTv.setTextColor(SpanUtil.parseColor(item.getColor(), textColor));
        viewHolder.contentTv.setText(item.getMsg());
        return convertView;
    }

    private static class NewsViewHolder {
        TextView rateTv;
        TextView contentTv;
    }


}
