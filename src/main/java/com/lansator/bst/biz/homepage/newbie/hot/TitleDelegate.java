/*
 * Renders a numbered section header from a TitleItem, showing number, title and optional
 * description. NewbieHotFragment creates these items while it builds its list.
 */
package com.lansator.bst.biz.homepage.newbie.hot;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * 标题展示
 */
public class TitleDelegate extends ItemViewDelegate<TitleDelegate.TitleItem, TitleDelegate.TitleViewHolder> {

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof TitleItem;
    }

    @Override
    public TitleViewHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_newbie_hot_title, parent, false);
        return new TitleViewHolder(itemView);
    }

    @Override
    public void bindItem(List<?> items, TitleItem item, RecyclerView.Adapter adapter, TitleDelegate.TitleViewHolder holder, int position) {
        // The number string is shown as given, for example "2" for the second section.
        holder.numView.setText(item.num);
        holder.titleView.setText(item.getTitle());
        holder.descView.setText(item.getDesc());
        // Visibility is reset on every bind because holders are recycled; a description hidden for
        // one title must be shown again for the next.
        holder.descView.setVisibility(TextUtils.isEmpty(item.getDesc()) ? View.GONE : View.VISIBLE);
    }

    static class TitleViewHolder extends RecyclerView.ViewHolder {
        private TextView numView, titleView, descView;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            numView = itemView.findViewById(R.id.num_tv);
            titleView = itemView.findViewById(R.id.title_tv);
            descView = itemView.findViewById(R.id.desc_tv);
        }
    }

    /**
     * An immutable value set only through the constructor. Note the constructor takes num first,
     * then title and desc, unlike the field order.
     */
    static class TitleItem {
        private String title, desc, num;

        public TitleItem(String num, String title, String desc) {
            this.num = num;
            this.title = title;
            this.desc = desc;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getNum() {
            return num;
        }
    }
}
