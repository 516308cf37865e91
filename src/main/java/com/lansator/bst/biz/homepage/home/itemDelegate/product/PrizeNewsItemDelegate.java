/*
 * Renders one prize-news line inside the scrolling prize-news list: isForViewType claims any
 * String item, and the holder shows it in a TextView with color spans built by SpanUtil from a
 * single red color taken from resources.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.product;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.List;

public class PrizeNewsItemDelegate extends ItemViewDelegate {

    @Override
    public void onBindViewHolder2(List items, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        bindPrizeNews(items, (String) item, adapter, (PrizeNewsVH) holder, position);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Matches every String with no further check; the list that registers this delegate, in
        // ScrollPrizeNewsItemDelegate, is fed plain strings, so a type check is enough.
        return item instanceof String;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater layoutInflater, ViewGroup viewGroup, int position) {
        return createPrizeNewsVH(layoutInflater, viewGroup, position);
    }

    public PrizeNewsVH createPrizeNewsVH(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup, int position) {
        View view = layoutInflater.inflate(R.layout.item_home_page_scroll_prize_news_child, viewGroup, false);
        return new PrizeNewsVH(view);
    }

    public void bindPrizeNews(@NonNull List<?> items, @NonNull String item, RecyclerView.Adapter adapter, @NonNull PrizeNewsVH holder, int position) {
        // The color is resolved from the item view's own context on each bind and is passed to
        // SpanUtil as a one-element array.
        Spanned spanned = SpanUtil.getColorText(item
                , new int[]{ContextCompat.getColor(holder.itemView.getContext(), R.color.red_bounced)});
        holder.infoTv.setText(spanned);
    }

    static class PrizeNewsVH extends RecyclerView.ViewHolder {

        TextView infoTv;

        public PrizeNewsVH(View itemView) {
            super(itemView);
            // The text view is looked up once, when the holder is created, so each bind only sets
            // text.
            infoTv = (TextView) itemView.findViewById(R.id.info_tv);
        }
    }
}
