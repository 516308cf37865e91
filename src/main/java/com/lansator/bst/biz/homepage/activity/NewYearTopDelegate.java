/*
 * Renders the top banner of the New Year activity list. For NewYearActInfo.TopEntity items it
 * builds a plain ImageView in code instead of inflating a layout. On bind it lets
 * NewYearImageHelper scale the image into that view. The returned scale factor is discarded
 * because this row has no button to size.
 */
package com.lansator.bst.biz.homepage.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.home.activity.NewYearActInfo;

import java.util.List;

public class NewYearTopDelegate extends ItemViewDelegate<NewYearActInfo.TopEntity, NewYearTopDelegate.TopViewHolder> {


    @Override
    public TopViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup viewGroup, int layoutId) {
        ImageView imageView = new ImageView(viewGroup.getContext());
        // Full width with wrap-content height, so the row's height follows the image content.
        imageView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new TopViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(List<?> list, NewYearActInfo.TopEntity top, RecyclerView.Adapter adapter, TopViewHolder topViewHolder, int position) {
        topViewHolder.bind(top);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof NewYearActInfo.TopEntity;
    }

    static class TopViewHolder extends RecyclerView.ViewHolder {
        NewYearActInfo.TopEntity entity;
        ImageView imageView;

        public TopViewHolder(ImageView view) {
            super(view);
            this.imageView = view;
        }

        public void bind(NewYearActInfo.TopEntity top) {
            // Skips rescaling when the same entity object is bound again; a different object, even
            // an equal one, rescales.
            if (entity != top) {
                this.entity = top;
                NewYearImageHelper.scaleBgImage(imageView, top);
            }
        }
    }
}
