/*
 * Renders section header rows in the adapter list. isForViewType claims CutTitleItem objects, and
 * the create step inflates the header layout and keeps its TextView in a holder. The bind step
 * then copies the item's title into that view. The overridden adapter hooks only pass their
 * arguments on to the public create and bind methods.
 */
package com.lansator.bst.biz.product.free.pin;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bstapplib.R;

import java.util.List;

public class CutTitleDelegate extends ItemViewDelegate<CutTitleDelegate.CutTitleItem, CutTitleDelegate.CutTitleHolder> {
    @Override
    public CutTitleHolder onCreateViewHolder2(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
        return createCutTitleHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(@NonNull List<?> items, @NonNull CutTitleItem item, @NonNull RecyclerView.Adapter adapter, @NonNull CutTitleHolder holder, int position) {
        bindCutTitle(items, item, adapter, holder, position);
    }

    public CutTitleHolder createCutTitleHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView can attach the row itself, while passing the
        // parent still lets the row's layout params be resolved.
        View view = inflater.inflate(R.layout.item_product_cut_title, parent, false);
        return new CutTitleHolder(view);
    }

    public void bindCutTitle(@NonNull List<?> items, @NonNull CutTitleItem item, @NonNull RecyclerView.Adapter<?> adapter, @NonNull CutTitleHolder holder, int position) {
        holder.titleTv.setText(item.getTitle());
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof CutTitleItem;
    }

    static class CutTitleHolder extends RecyclerView.ViewHolder {
        TextView titleTv;

        public CutTitleHolder(View itemView) {
            super(itemView);

            // Looked up once per holder, so each later bind only sets text.
            titleTv = itemView.findViewById(R.id.title_tv);
        }
    }

    /**
     * Plain holder for header text; the presenter builds one with a fixed label just before the
     * bargain items.
     */
    static class CutTitleItem {
        String title;

        public CutTitleItem(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }
    }
}
