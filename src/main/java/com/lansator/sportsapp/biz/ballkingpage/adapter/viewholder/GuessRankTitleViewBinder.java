/*
 * Renders plain title rows in a delegated RecyclerView list. isForViewType claims any
 * BKGuessRankTitle item. onCreateViewHolder2 inflates item_guess_content_title into a
 * GuessRankTitleViewHolder, and onBindViewHolder2 casts the item and holder and writes the title
 * text. Both casts depend on the delegate framework only passing items and holders that this class
 * claimed and created.
 */
package com.lansator.sportsapp.biz.ballkingpage.adapter.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.guess.BKGuessRankTitle;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * 标题
 */
public class GuessRankTitleViewBinder extends ItemViewDelegate {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return newViewHolder(inflater,parent,viewType);
    }

    @Override
    public void onBindViewHolder2(List items, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        // A non-BKGuessRankTitle item, or a holder made by another delegate, would throw
        // ClassCastException at these casts.
        bindTitle(items,(BKGuessRankTitle) item,adapter,(GuessRankTitleViewHolder) holder,position);
    }

    static class GuessRankTitleViewHolder extends RecyclerView.ViewHolder {
        TextView titleTv;

        public GuessRankTitleViewHolder(View itemView) {
            super(itemView);

            // title_tv is looked up once per holder, so a later bind only sets text.
            titleTv = (TextView) itemView.findViewById(R.id.title_tv);
        }
    }

    public GuessRankTitleViewHolder newViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View rootView = inflater.inflate(R.layout.item_guess_content_title, parent, false);
        return new GuessRankTitleViewHolder(rootView);
    }

    public void bindTitle(List<?> items, BKGuessRankTitle item, RecyclerView.Adapter adapter, GuessRankTitleViewHolder holder, int position) {
        holder.titleTv.setText(item.getTitle());
        // The tag is written with Boolean false on every bind, so a recycled view never keeps a
        // tag left by an earlier row.
        holder.itemView.setTag(false);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof BKGuessRankTitle;
    }
}
