/*
 * Draws section header rows from TitleItem objects, which the fragment's bindItems creates for
 * each section shown; the delegate inflates the title layout and sets its single text view.
 */
package com.lansator.bst.biz.user.partner;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.user.partner.TitleItemDelegate.TitleViewHolder;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * Description：合伙人首页-标题
 */

public class TitleItemDelegate extends ItemViewDelegate<TitleItemDelegate.TitleItem, TitleItemDelegate.TitleViewHolder> {


    @Override
    public TitleViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_partner_index_title, parent, false);
        return new TitleViewHolder(view);
    }

    @Override
    public void bindViewHolder(List<?> list, TitleItem item, RecyclerView.Adapter adapter, TitleViewHolder holder, int position) {
        // Reads the private field title directly, which works because TitleItem is nested in this
        // class and has no getter.
        holder.titleView.setText(item.title);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof TitleItem;
    }

    static class TitleViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.title_tv);
        }
    }

    /**
     * Holds only the header text; a new instance is created for each section on every data load.
     */
    public static class TitleItem {

        private String title;

        public TitleItem(String title) {
            this.title = title;
        }
    }
}
