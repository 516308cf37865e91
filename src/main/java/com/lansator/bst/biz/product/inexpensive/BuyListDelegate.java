/*
 * Renders each BuyListEntity as one centred TextView row and reports taps to a BuyListListener.
 * createViewHolder builds the TextView in code with a fixed 28dp height, the holder adds 8dp of
 * horizontal padding, and bindItem fills the text and sets a click handler on every bind.
 * isForViewType makes the adapter route only BuyListEntity items to this delegate.
 */
package com.lansator.bst.biz.product.inexpensive;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.product.star.ProductStarInfo;
import com.lansator.util.ScreenUtils;

import java.util.List;

public class BuyListDelegate extends ItemViewDelegate<ProductStarInfo.BuyListEntity, BuyListDelegate.BuyCountHolder> {

    /**
     * May stay null, in which case taps on rows do nothing.
     */
    private BuyListListener listener;

    public void setListener(BuyListListener listener) {
        this.listener = listener;
    }

    @Override
    public BuyCountHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int klass) {
        TextView textView = new TextView(parent.getContext());

        int height = ScreenUtils.dpToPx(parent.getContext(), 28.0F);

        textView.setGravity(Gravity.CENTER);

        // RecyclerView.LayoutParams is used because the row is attached straight to the
        // RecyclerView; BuyListPopup assumes this 28dp height when it works out its vertical
        // offset.
        textView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, height));

        return new BuyCountHolder(textView);
    }

    @Override
    public void bindItem(List<?> items, ProductStarInfo.BuyListEntity item, RecyclerView.Adapter adapter, BuyCountHolder holder, int position) {
        holder.countView.setText(item.getCount());

        // The handler is replaced on every bind so that a recycled row reports the entity it shows
        // now, not the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is read at click time, so a listener set after binding still receives
                // taps.
                if (listener != null) {
                    listener.onItemSelected(item);
                }
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof ProductStarInfo.BuyListEntity;
    }

    static class BuyCountHolder extends RecyclerView.ViewHolder {
        private TextView countView;

        public BuyCountHolder(@NonNull View itemView) {
            super(itemView);
            Context context = itemView.getContext();
            // The cast holds only because createViewHolder passes a bare TextView as the item
            // view.
            countView = (TextView) itemView;
            int padding = ScreenUtils.dpToPx(context, 8.0F);
            countView.setPadding(padding, 0, padding, 0);
        }
    }
}
