/*
 * Renders filter labels for FilterBean items and remembers which filter type was tapped last. The
 * delegate instance holds selectedType, and every row it binds shares it, so each bind compares
 * the row's type with it to set the selected state. A tap stores the row's type, asks the adapter
 * to rebind every row so the old choice is cleared, then tells the optional listener.
 */
package com.lansator.bst.biz.lotteryStore.itemDelegate;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.guess.LotteryHome;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * Desc 产品过滤
 */

public class ProductFilterID extends ItemViewDelegate {

    /**
     * Type of the last tapped filter. It starts with no filter tapped and only a row click changes
     * it.
     */
    private String selectedType = "";

    private OnFilterSelectedListener listener;

    public void setListener(OnFilterSelectedListener l) {
        this.listener = l;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createViewHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List items, Object data, RecyclerView.Adapter adapter, RecyclerView.ViewHolder vh, int position) {
        // The casts rely on isForViewType having matched a FilterBean.
        bindFilter(items, (LotteryHome.FilterBean) data, adapter, (FilterVH) vh, position);
    }

    public FilterVH createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.item_lottery_store_product_filter, parent, false);
        return new FilterVH(root);
    }

    public void bindFilter(List<?> items, final LotteryHome.FilterBean data, final RecyclerView.Adapter adapter, FilterVH vh, int position) {
        vh.nameTv.setSelected(TextUtils.equals(data.getType(), selectedType));
        vh.nameTv.setText(data.getName());

        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is updated before notifyDataSetChanged so the full rebind sees the new
                // choice. Without the full rebind, the previously selected row would keep its
                // highlight.
                selectedType = data.getType();
                adapter.notifyDataSetChanged();

                // The listener is optional; with none set, taps still move the highlight.
                if (listener != null) {
                    listener.onFilterSelected(v, data.getType());
                }
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object data) {
        return data instanceof LotteryHome.FilterBean;
    }

    static class FilterVH extends RecyclerView.ViewHolder{
        TextView nameTv;

        FilterVH(View itemView) {
            super(itemView);
            nameTv = (TextView) itemView.findViewById(R.id.filter_name_tv);
        }
    }

    public interface OnFilterSelectedListener {
        void onFilterSelected(View view, String type);
    }
}
