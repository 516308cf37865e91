/*
 * Renders the pay row, made of a background, a count text and one button, and reports button
 * clicks to a PayItemClickListener given at construction. The holder's bind scales the background,
 * writes the count and places the text and the button on the same scale. bindPayItem then attaches
 * a fresh click listener that passes the item to the outer listener. In NewYearFragment that
 * listener chooses between opening a web page and opening a pay dialog.
 */
package com.lansator.bst.biz.homepage.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.home.activity.NewYearActInfo;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * Description :支付栏目
 * <p>
 * {@link com.lansator.bst.model.home.activity.NewYearActInfo.PayEntity}
 */
public class PayAdapterDelegate extends ItemViewDelegate {


    /**
     * May be null, in which case clicks are ignored.
     */
    private PayItemClickListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createPayViewHolder(inflater, parent, viewType);
    }

    @Override
    public void bindViewHolder(List items, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        bindPayItem(items, (NewYearActInfo.PayEntity) item, adapter, (PayViewHolder) holder, position);
    }

    public PayAdapterDelegate(PayItemClickListener listener) {
        this.listener = listener;
    }

    public PayViewHolder createPayViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_new_year_activity_pay, parent, false);
        return new PayViewHolder(view);
    }

    public void bindPayItem(List<?> items, NewYearActInfo.PayEntity item, RecyclerView.Adapter adapter, PayViewHolder holder, int position) {
        holder.bind(item);
        // The click listener is set on every bind, even when the holder's bind returned early, so
        // the button always reports the item the adapter just bound; the anonymous class captures
        // item, which is effectively final.
        holder.button1Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPayItemClick(item);
                }
            }
        });
    }


    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof NewYearActInfo.PayEntity;
    }

    static class PayViewHolder extends RecyclerView.ViewHolder {

        private ImageView bgImage;
        private ImageView button1Image;
        private TextView numText;

        NewYearActInfo.PayEntity payEntity;

        public PayViewHolder(View itemView) {
            super(itemView);
            bgImage = itemView.findViewById(R.id.bg_iv);
            button1Image = itemView.findViewById(R.id.bt1);
            numText = itemView.findViewById(R.id.num_tv);
        }

        public void bind(NewYearActInfo.PayEntity item) {
            if (payEntity == item) {
                return;
            }

            payEntity = item;
            float scale = NewYearImageHelper.scaleBgImage(bgImage, item);
            numText.setText(item.getNum());
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) numText.getLayoutParams();
            // The top margin is truncated, not rounded; at a scale of 1.44 it is 1365 (948 * 1.44
            // = 1365.12). Only the vertical position is scaled here, while the text's width,
            // height and left margin come from the layout.
            params.topMargin = (int) (948 * scale);
            numText.setLayoutParams(params);
            NewYearImageHelper.loadScaledImage(button1Image, item.getBt1(), scale, 346, 97, 206, 1010);
        }
    }

    public interface PayItemClickListener {

        void onPayItemClick(NewYearActInfo.PayEntity item);
    }
}
