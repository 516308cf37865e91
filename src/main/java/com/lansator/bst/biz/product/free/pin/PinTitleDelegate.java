/*
 * Renders the header row placed before the time-limited items. isForViewType matches PinTitleItem,
 * createTitleHolder inflates the pin title layout and keeps its title TextView, and bindTitle sets
 * that view's text from the item. The adapter overrides only hand their arguments on to these two
 * public methods.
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

public class PinTitleDelegate extends ItemViewDelegate<PinTitleDelegate.PinTitleItem, PinTitleDelegate.PinTitleHolder> {
    @Override
    public PinTitleHolder onCreateViewHolder2(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
        return createTitleHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(@NonNull List<?> items, @NonNull PinTitleItem item, @NonNull RecyclerView.Adapter adapter, @NonNull PinTitleHolder holder, int position) {
        bindTitle(items, item, adapter, holder, position);
    }

    public PinTitleHolder createTitleHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the row root's layout params are honored; attachToRoot stays
        // false because RecyclerView adds the row itself.
        View view = inflater.inflate(R.layout.item_product_pin_title, parent, false);
        return new PinTitleHolder(view);
    }

    public void bindTitle(@NonNull List<?> items, @NonNull PinTitleItem item, @NonNull RecyclerView.Adapter adapter, @NonNull PinTitleHolder holder, int position) {
        // Only the item and holder are read here; a null text from the item leaves the view empty.
        holder.titleTv.setText(item.getText());
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof PinTitleItem;
    }

    static class PinTitleHolder extends RecyclerView.ViewHolder {
        TextView titleTv;

        public PinTitleHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.title_tv);
        }
    }

    /**
     * Value holder; the presenter creates one with a fixed label whenever the limit list is
     * non-empty.
     */
    static class PinTitleItem {
        String text;

        public PinTitleItem(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }
}
