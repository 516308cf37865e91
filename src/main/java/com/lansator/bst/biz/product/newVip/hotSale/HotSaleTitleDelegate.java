/*
 * Renders the group header rows of the hot-sale list. A TitleItem carries one image address, and
 * the delegate inflates a header layout and loads that image into it. isForViewType accepts only
 * TitleItem objects, and the two adapter hooks forward to the public createHolder and bindTitle.
 */
package com.lansator.bst.biz.product.newVip.hotSale;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bstapplib.R;

import java.util.List;

public class HotSaleTitleDelegate extends ItemViewDelegate<HotSaleTitleDelegate.TitleItem,HotSaleTitleDelegate.TitleHolder> {
    @Override
    public TitleHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int type) {
        return createHolder(inflater,parent,type);
    }

    @Override
    public void onBindViewHolder2(List<?> list, TitleItem titleItem, RecyclerView.Adapter adapter,
                                  TitleHolder holder, int position) {
        bindTitle(list,titleItem,adapter,holder,position);
    }

    public TitleHolder createHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        View view = inflater.inflate(R.layout.item_hot_sale_list_title,parent,false);
        return new TitleHolder(view);
    }

    public void bindTitle(List<?> list,TitleItem titleItem, RecyclerView.Adapter adapter,
                          TitleHolder holder, int position) {
        // The title field holds the group icon address passed in by the presenter, so it is loaded
        // as a picture rather than shown as text.
        ImageLoader.load(holder.itemView.getContext(),titleItem.title,holder.titleView);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof TitleItem;
    }

    static class TitleHolder extends RecyclerView.ViewHolder {

        /**
         * Looked up once per holder, so each bind reuses the same view.
         */
        ImageView titleView;

        public TitleHolder(View itemView) {
            super(itemView);
            titleView = (ImageView) itemView.findViewById(R.id.title_iv);
        }
    }

    public static   class TitleItem {
        private String title;

        public TitleItem(String title) {
            this.title = title;
        }
    }

}
