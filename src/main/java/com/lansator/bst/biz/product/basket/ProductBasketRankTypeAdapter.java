/*
 * Renders ProductBasketRankInfo.ItemInfo rows as selectable name tabs inside a delegate-based
 * RecyclerView adapter and reports a tapped row to a listener. The host adapter routes items here
 * through isForViewType, then creates holders through onCreateViewHolder2 and binds them through
 * onBindViewHolder2. Selection is held as a name, not a position. The first row bound while
 * nothing is selected becomes the selection. A tap replaces it, rebinds all rows and then notifies
 * the listener.
 */
package com.lansator.bst.biz.product.basket;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.product.basket.ProductBasketRankInfo;
import com.lansator.bstapplib.R;

import java.util.List;

public class ProductBasketRankTypeAdapter extends ItemViewDelegate {

    private ProductBasketRankTypeAdapter.OnTypeSelectedListener listener;

    /**
     * Compared with TextUtils.equals, so two rows sharing a name would both show as selected.
     */
    private String selectedName;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createItemHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List items, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        // The casts hold because isForViewType accepts only ItemInfo and createItemHolder only
        // builds TypeViewHolder.
        bindItem(items, (ProductBasketRankInfo.ItemInfo) item, adapter, (TypeViewHolder) holder, position);
    }

    public void setListener(ProductBasketRankTypeAdapter.OnTypeSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof ProductBasketRankInfo.ItemInfo;
    }

    public ProductBasketRankTypeAdapter.TypeViewHolder createItemHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_product_basket_rank_type, parent, false);
        return new ProductBasketRankTypeAdapter.TypeViewHolder(itemView);
    }

    public void bindItem(List<?> items, final ProductBasketRankInfo.ItemInfo item, final RecyclerView.Adapter adapter, ProductBasketRankTypeAdapter.TypeViewHolder holder, int position) {
        holder.nameView.setText(item.getName());
        // E.g. rows A and B with nothing selected yet: binding A sets the selection to A, so A is
        // marked and B is not.
        if (TextUtils.isEmpty(selectedName)) {
            selectedName = item.getName();
        }
        holder.typeLayout.setSelected(TextUtils.equals(selectedName, item.getName()));
        // A new listener is set on each bind, capturing this row's item, so a recycled holder
        // reports the item it shows now.
        holder.typeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedName = item.getName();
                // A full rebind is needed so the previously selected row, wherever it is, clears
                // its selected state.
                adapter.notifyDataSetChanged();
                // The listener is optional; without one a tap only changes the highlight.
                if (listener != null) {
                    listener.onTypeSelected(item);
                }
            }
        });
    }


    public interface OnTypeSelectedListener {
        void onTypeSelected(ProductBasketRankInfo.ItemInfo itemInfo);
    }

    static class TypeViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;

        FrameLayout typeLayout;

        TypeViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.name_tv);
            typeLayout = view.findViewById(R.id.type_fl);
        }
    }
}
