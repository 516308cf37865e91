/*
 * Shows a product card in the chat that can either be opened or sent. bindProduct fills the image,
 * name, description and grade label, then stores the product and the delegate's current
 * ProductSendListener on the holder. A tap on the card opens the product's detail page, and a tap
 * on the send button passes the stored product to the listener.
 */
package com.lansator.bst.biz.message.chat.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.socket.PushNewProduct;

import java.util.List;

/**
 * 发送产品
 */
public class MessageChatSendProductID extends ItemViewDelegate {

    /**
     * Copied into each holder on bind, so rows bound before setListener keep the old value until
     * they are bound again.
     */
    private ProductSendListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return newHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder(List items, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        bindProduct(items, (PushNewProduct) item, adapter, (ProductHolder) holder, position);
    }

    public void setListener(ProductSendListener listener) {
        this.listener = listener;
    }

    public ProductHolder newHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_message_chat_send_product, parent, false);
        return new ProductHolder(view);
    }

    public void bindProduct(List<?> items, PushNewProduct product, RecyclerView.Adapter adapter, ProductHolder holder, int position) {

        ImageLoader.load(product.getHeadUrl(),
                holder.mImgIv
        );
        holder.mNameTv.setText(product.getName());
        holder.mDescTv.setText(product.getDesc());
        // The grade label is hidden for an empty grade name and shown again otherwise, so a
        // recycled holder never keeps a stale visibility.
        if (TextUtils.isEmpty(product.getGradeName())) {
            holder.mTypeTv.setVisibility(View.GONE);
        } else {
            holder.mTypeTv.setVisibility(View.VISIBLE);
            holder.mTypeTv.setText(product.getGradeName());
        }

        // Stored for onClick, so the holder always acts on the product it was bound to last.
        holder.product = product;
        holder.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof PushNewProduct;
    }


    static class ProductHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.product_img_iv)
        ImageView mImgIv;
        @BindView(R.id.product_name_tv)
        TextView mNameTv;
        @BindView(R.id.product_type_tv)
        TextView mTypeTv;
        @BindView(R.id.product_desc_tv)
        TextView mDescTv;
        @BindView(R.id.product_ll)
        LinearLayout mProductLl;
        @BindView(R.id.product_send_tv)
        TextView mSendTv;
        @BindView(R.id.product_send_ll)
        LinearLayout mSendLl;

        PushNewProduct product;
        ProductSendListener listener;

        public ProductHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * One handler serves both views and branches on the view id: the row opens the detail
         * page, and the send button calls the listener.
         */
        @OnClick({R.id.product_send_tv, R.id.product_ll})
        public void onClick(View v) {
            // Taps made before the first bind are ignored.
            if (product == null) return;
            Context context = v.getContext();
            int id = v.getId();
            if (id == R.id.product_ll) {
                context.startActivity(BstProductDetailActivity.createIntent(context, product.getId()));
            } else if (id == R.id.product_send_tv) {
                // With no listener set, a tap on send does nothing.
                if (listener != null) {
                    listener.onSend(product);
                }
            }
        }
    }

    public interface ProductSendListener {
        void onSend(PushNewProduct product);
    }
}
