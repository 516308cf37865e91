/*
 * Binds plain String items into a one-text-row list cell and reports taps on that row to an
 * OnPositionSelectedListener. The delegate inflates the row and hands its current listener to each
 * new PositionVH. On bind it stores the row's string in the holder and makes the holder the click
 * handler of its text view. The holder later forwards that stored string on click, so setListener
 * must be called before rows are created; holders made earlier keep the listener they were given.
 */
package com.lansator.bst.biz.account.itemDelegate;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bstapplib.R;

import java.util.List;

public class PositionID extends ItemViewDelegate {

    private OnPositionSelectedListener listener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
        return createPositionVH(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull List items, @NonNull Object item, @Nullable RecyclerView.Adapter adapter, @NonNull RecyclerView.ViewHolder holder, int position) {
        // The casts hold because isForViewType accepts only String items for this delegate.
        bindPosition(items, (String) item, adapter, (PositionVH) holder, position);
    }

    @NonNull
    public PositionVH createPositionVH(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.item_select_position, parent, false);
        PositionVH holder = new PositionVH(root, listener );
        return holder;
    }

    public void bindPosition(@NonNull List<?> items, String item, @Nullable RecyclerView.Adapter adapter, @NonNull PositionVH holder, int position) {
        holder.positionTv.setText(item);
        // Storing the text in the holder lets a recycled holder report the value of whichever row
        // it currently shows, not the row it was first bound to.
        holder.setSelectedPosition(item);
        holder.positionTv.setOnClickListener(holder);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof String;
    }

    static class PositionVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.position_tv)
        TextView positionTv;

        /**
         * Captured once at construction, so a later setListener on the delegate does not reach
         * this holder.
         */
        private PositionID.OnPositionSelectedListener listener;
        private String selectedPosition;


        public PositionVH(View itemView, PositionID.OnPositionSelectedListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.listener = listener;
        }

        @Override
        public void onClick(View view) {
            // Null or empty text means there is nothing to report, so the click is ignored; a null
            // listener also drops the click silently.
            if (TextUtils.isEmpty(selectedPosition)) {
                return;
            }
            if (listener != null) {
                listener.onPositionSelected(selectedPosition);
            }
        }

        public void setSelectedPosition(String str) {
            this.selectedPosition = str;
        }
    }

    public void setListener(OnPositionSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnPositionSelectedListener {
        void onPositionSelected(String position);
    }
}
