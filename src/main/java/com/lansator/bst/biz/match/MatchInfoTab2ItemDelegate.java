/*
 * Binds each tab of the lower tab row to an item showing an icon and a name. The tab whose id
 * equals selectedId is marked selected and coloured main_color, the others text_color_2. The
 * holder handles clicks and calls the ChatCallback's onTabSelected with the tab it was last bound
 * to. selectedId is only set from outside, so the owner must call setSelectedId and rebind the
 * list to move the highlight.
 */
package com.lansator.bst.biz.match;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.home.match.MatchInfoTab;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * 赛事详情下排页签：图标加文字；选中的页签高亮，点击交给 ChatCallback
 */
public class MatchInfoTab2ItemDelegate extends ItemViewDelegate<MatchInfoTab.TabEntity, MatchInfoTab2ItemDelegate.TabHolder> {

    private ChatCallback listener;
    /**
     * Matched with TextUtils.equals, so null here matches a tab whose id is null.
     */
    private String selectedId;

    public void setListener(ChatCallback listener) {
        this.listener = listener;
    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }

    @Override
    public TabHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new TabHolder(inflater.inflate(R.layout.item_match_info_tab2, parent, false));
    }

    @Override
    public void onBindViewHolder(List<?> items, MatchInfoTab.TabEntity item, RecyclerView.Adapter adapter, TabHolder holder, int position) {
        // The holder is reused across positions, so tab and listener are reassigned on every bind
        // so that a click reports the tab now shown.
        holder.tab = item;
        holder.listener = listener;
        holder.nameTv.setText(item.getName());
        // The icon is loaded on every bind, so a reused view does not keep the previous tab's
        // image.
        ImageLoader.loadImage(holder.iconIv.getContext(), item.getIcon(), holder.iconIv);
        // Example: with selectedId "5", only the tab with id "5" is selected; if no id matches, no
        // tab is.
        boolean selected = TextUtils.equals(item.getId(), selectedId);
        holder.itemView.setSelected(selected);
        holder.nameTv.setTextColor(ContextCompat.getColor(holder.nameTv.getContext(),
                selected ? R.color.main_color : R.color.text_color_2));
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof MatchInfoTab.TabEntity;
    }

    static class TabHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView nameTv;
        final ImageView iconIv;
        MatchInfoTab.TabEntity tab;
        ChatCallback listener;

        TabHolder(View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.name_tv);
            iconIv = itemView.findViewById(R.id.icon_iv);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Does nothing if the holder was never bound or no listener was set.
            if (tab != null && listener != null) {
                listener.onTabSelected(tab);
            }
        }
    }
}
