/*
 * Renders the TjTitle rows that buildList places before each recommendation group. isForViewType
 * claims TjTitle objects, createViewHolder inflates the title layout and caches its icon and
 * description views, and bindTitle loads the icon through ImageLoader and sets the description.
 * The group's title text is copied into TjTitle but is not bound here. TitleInfo is a plain title
 * and subtitle holder that this delegate's own code does not use.
 */
package com.lansator.bst.biz.product.newVip.newbie;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.vip.ProductUserParkInfo;
import com.lansator.bstapplib.R;

import java.util.List;

public class TjTitleDelegate extends ItemViewDelegate<ProductUserParkInfo.TjTitle, TjTitleDelegate.TjTitleHolder> {

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Matches every TjTitle in the list, one for each non-empty recommendation group.
        return item instanceof ProductUserParkInfo.TjTitle;
    }

    @Override
    public TjTitleHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        View view = inflater.inflate(R.layout.item_product_newbie_title, parent, false);
        return new TjTitleHolder(view);
    }

    @Override
    public void bindTitle(List<?> items, ProductUserParkInfo.TjTitle item, RecyclerView.Adapter adapter, TjTitleHolder holder, int position) {
        // Binds only the icon and description. The title set by buildList is not shown.
        ImageLoader.load(item.getIcon(), holder.icon);
        holder.desc.setText(item.getDesc());
    }

    /**
     * Two mutable strings with getters and setters and no other behaviour.
     */
    public static class TitleInfo{
        private String title;
        private String subtitle;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }
    }

    static class TjTitleHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView desc;

        public TjTitleHolder(View itemView) {
            super(itemView);
            // The views are found once when the holder is created, and bindTitle reuses them for
            // each row it binds.
            icon = (ImageView) itemView.findViewById(R.id.icon_iv);
            desc = (TextView) itemView.findViewById(R.id.desc_tv);
        }
    }

}
