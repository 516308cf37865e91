/*
 * Renders the spacer rows that NewsListPresenter inserts around grouped news: any NewsItem with
 * view type 5 becomes a plain full-width gray strip.
 */
package com.lansator.bst.biz.homepage.news;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.NewsItem;

import java.util.List;

public class NewsDividerDelegate extends ItemViewDelegate<NewsItem, NewsDividerDelegate.DividerViewHolder> {
    private Context context;

    public NewsDividerDelegate(Context context) {
        this.context = context;
    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        // View type 5 is the value the presenter sets on the divider items it creates, so the two
        // numbers must stay in step.
        return o instanceof NewsItem && ((NewsItem) o).getViewType() == 5;
    }

    @Override
    public DividerViewHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = new View(context);
        // The height is 8dp converted to pixels, so the gap looks the same at every screen
        // density.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AbViewUtil.dip2px(context, 8.0F));
        itemView.setLayoutParams(params);
        itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.light_gray));
        return new DividerViewHolder(itemView);
    }

    @Override
    public void bindHolder(List<?> datas, NewsItem newsItem, RecyclerView.Adapter adapter, DividerViewHolder holder, int position) {

    }

    static class DividerViewHolder extends RecyclerView.ViewHolder{

        public DividerViewHolder(View itemView) {
            super(itemView);
        }
    }
}
