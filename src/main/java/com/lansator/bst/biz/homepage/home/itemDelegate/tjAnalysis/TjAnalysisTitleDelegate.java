/*
 * Renders plain section-title rows inside the analysis list. The delegate claims every TitleItem.
 * createHolder builds a single TextView in code instead of inflating a layout, and bindTitle only
 * copies the item's text into it, so all appearance settings live in createHolder.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.tjAnalysis;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bstapplib.R;

import java.util.List;

public class TjAnalysisTitleDelegate extends ItemViewDelegate {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater,parent,viewType);
    }

    @Override
    public void onBindViewHolder(List items, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        bindTitle(items, (TitleItem) item, adapter, (TitleViewHolder) holder, position);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof TitleItem;
    }

    public TitleViewHolder createHolder(LayoutInflater inflater, ViewGroup viewGroup, int viewType) {
        Context context = viewGroup.getContext();
        TextView mTitleView = new TextView(context);
        // setTextSize with a plain number uses scaled pixels, while the height, margin and padding
        // below go through dip2px to convert dp into pixels.
        mTitleView.setTextSize(14);
        mTitleView.setTextColor(ContextCompat.getColor(context, R.color.text_color_2));

        // The row fills the parent's width at a fixed 28dp height, with an 8dp gap above it.
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, AbViewUtil.dip2px(context, 28));
        lp.topMargin = AbViewUtil.dip2px(context, 8);

        mTitleView.setGravity(Gravity.CENTER_VERTICAL);
        mTitleView.setPadding(AbViewUtil.dip2px(context, 12), 0, 0, 0);
        mTitleView.setBackgroundColor(ContextCompat.getColor(context, R.color.normal_bg));
        mTitleView.setLayoutParams(lp);

        return new TitleViewHolder(mTitleView);
    }

    public void bindTitle(List<?> items, TitleItem item, RecyclerView.Adapter adapter, TitleViewHolder holder, int position) {
        holder.titleView.setText(item.text);
    }

    static class TitleViewHolder extends RecyclerView.ViewHolder{

        TextView titleView;

        public TitleViewHolder(View itemView) {
            super(itemView);
            // The cast works because createHolder passes the TextView itself as the item view.
            titleView = (TextView) itemView;
        }
    }

    public static class TitleItem{
        /**
         * bindTitle reads this field directly; a null text shows an empty title.
         */
        String text;

        public TitleItem(String text) {
            this.text = text;
        }
    }
}
