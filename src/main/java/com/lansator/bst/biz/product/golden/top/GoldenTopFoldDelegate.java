/*
 * Renders a single fold/unfold row for a GoldenTopFoldData in a delegate-based RecyclerView
 * adapter. Binding stores the data in the holder and sets the label from its expanded flag. A tap
 * relabels the row, reports the data and its adapter position to the FoldClickListener passed to
 * the constructor, and then flips the flag.
 */
package com.lansator.bst.biz.product.golden.top;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bstapplib.R;

import java.util.List;

public class GoldenTopFoldDelegate extends ItemViewDelegate<GoldenTopFoldData, GoldenTopFoldDelegate.FoldViewHolder> {

    public interface FoldClickListener {

        void onFoldClick(int position, GoldenTopFoldData data);
    }
    private FoldClickListener listener;

    public GoldenTopFoldDelegate(FoldClickListener listener) {
        this.listener = listener;
    }

    @Override
    public FoldViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_product_golden_top_folder, parent, false);
        return new FoldViewHolder(view);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof GoldenTopFoldData;
    }

    @Override
    public void onBindViewHolder(List<?> list, GoldenTopFoldData data, RecyclerView.Adapter adapter, FoldViewHolder holder, int position) {
        holder.bind(data);
        // The listener is copied into each holder at bind time, and a holder that has never been
        // bound ignores taps.
        holder.clickListener = listener;
    }

    static class FoldViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView foldTextView;
        private GoldenTopFoldData data;
        private FoldClickListener clickListener;

        public FoldViewHolder(@NonNull View itemView) {
            super(itemView);
            foldTextView = itemView.findViewById(R.id.fold_tv);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (data == null || clickListener == null) {
                return;
            }
            // The label is switched to the state the row is about to enter, before the flag itself
            // changes.
            updateFoldText(!data.isExpanded());
            // The callback runs before the flag is flipped, so inside onFoldClick
            // data.isExpanded() still returns the state from before the tap.
            clickListener.onFoldClick(getAdapterPosition(), data);
            data.setExpanded(!data.isExpanded());
        }

        private void bind(GoldenTopFoldData data) {
            this.data = data;
            updateFoldText(data.isExpanded());
        }

        private void updateFoldText(boolean isExpanded) {
            // Expanded shows the first label with the view selected, and folded shows the second
            // label with selection cleared.
            if (isExpanded) {
                foldTextView.setText("展开详情");
                foldTextView.setSelected(true);
            } else {
                foldTextView.setText("收起");
                foldTextView.setSelected(false);
            }
        }
    }
}
