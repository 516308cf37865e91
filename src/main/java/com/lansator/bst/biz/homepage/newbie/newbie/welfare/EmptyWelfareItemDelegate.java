/*
 * Supplies the placeholder row shown in the list when there are no welfare entries: it claims only
 * EmptyWelfareItem objects, inflates a fixed layout for them and binds nothing. The overridden
 * adapter callbacks hand creation and binding to public methods.
 */
package com.lansator.bst.biz.homepage.newbie.newbie.welfare;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * 空福利Item代理
 */

public class EmptyWelfareItemDelegate extends ItemViewDelegate<EmptyWelfareItemDelegate.EmptyWelfareItem, EmptyWelfareItemDelegate.EmptyWelfareHolder> {
    @Override
    public EmptyWelfareHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createEmptyHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder(List<?> items, EmptyWelfareItem item, RecyclerView.Adapter adapter, EmptyWelfareHolder holder, int position) {
        bindEmpty(items, item, adapter, holder, position);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // The instance check against the marker class maps every EmptyWelfareItem to this row
        // type, whichever instance it is.
        return item instanceof EmptyWelfareItem;
    }

    public EmptyWelfareHolder createEmptyHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_newbie_park_welfare_empty, parent, false);
        return new EmptyWelfareHolder(view);
    }

    /**
     * The placeholder item holds no fields, so nothing is copied into the view; everything shown
     * comes from the inflated layout.
     */
    public void bindEmpty(List<?> items, EmptyWelfareItem item, RecyclerView.Adapter adapter, EmptyWelfareHolder holder, int position) {

    }

    /**
     * A marker type with no state; the fragment adds one instance when the welfare list is missing
     * or empty.
     */
    public static class EmptyWelfareItem {
    }

    static class EmptyWelfareHolder extends RecyclerView.ViewHolder {
        public EmptyWelfareHolder(View itemView) {
            super(itemView);
        }
    }
}
