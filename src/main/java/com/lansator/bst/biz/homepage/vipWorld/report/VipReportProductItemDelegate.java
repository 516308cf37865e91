/*
 * Displays one product row in the report dialog and reports taps on it. bindProduct loads the
 * image, name, description and optional win info, sets the receive control from the product's
 * receive flag, then stores the product and the delegate's listener on the holder. The holder's
 * onClick, wired through ButterKnife, opens the product detail screen for taps on the row
 * container and passes taps on the receive control to the listener with the row's adapter
 * position.
 */
package com.lansator.bst.biz.homepage.vipWorld.report;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.product.vip.VipWorldUserReportInfo;
import com.lansator.bstapplib.R;

import java.util.List;

public class VipReportProductItemDelegate extends ItemViewDelegate {

    /**
     * One listener is shared by every holder this delegate binds; set it before rows are bound.
     */
    private OnReceiveListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int layoutResId) {
        return createProductHolder(inflater, parent, layoutResId);
    }

    @Override
    public void onBindViewHolder2(List items, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        bindProduct(items, (VipWorldUserReportInfo.ProductEntity) item, adapter, (ProductHolder) holder, position);
    }

    public void setListener(OnReceiveListener listener) {
        this.listener = listener;
    }

    public ProductHolder createProductHolder(LayoutInflater inflater, ViewGroup parent, int layoutResId) {
        View view = inflater.inflate(R.layout.item_vip_report_product, parent, false);
        return new ProductHolder(view);
    }

    public void bindProduct(List<?> items, VipWorldUserReportInfo.ProductEntity item, RecyclerView.Adapter adapter, ProductHolder holder, int position) {
        ImageLoader.load(item.getHeadUrl(), holder.mImgIv, 2, R.drawable.shape_solid_gray);
        holder.mNameTv.setText(item.getProductName());
        holder.mDescTv.setText(item.getProductDesc());

        // TextUtils.isEmpty treats null and empty alike, so either hides the win info line.
        if (TextUtils.isEmpty(item.getWinInfo())) {
            holder.mWinInfoTv.setVisibility(View.GONE);
        } else {
            holder.mWinInfoTv.setVisibility(View.VISIBLE);
            holder.mWinInfoTv.setText(item.getWinInfo());
        }

        // Both branches set the selected state, so a recycled holder never keeps the previous
        // product's state.
        if (item.isReceive()) {
            holder.mReceiveTv.setSelected(true);
            holder.mReceiveTv.setText("");
        } else {
            holder.mReceiveTv.setSelected(false);
            holder.mReceiveTv.setText("");
        }
        // Assigned on each bind, so clicks always act on the product currently shown in this
        // holder.
        holder.listener = listener;
        holder.product = item;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof VipWorldUserReportInfo.ProductEntity;
    }

    static class ProductHolder extends RecyclerView.ViewHolder {
        OnReceiveListener listener;
        VipWorldUserReportInfo.ProductEntity product;

        @BindView(R.id.img_iv)
        ImageView mImgIv;
        @BindView(R.id.name_tv)
        TextView mNameTv;
        @BindView(R.id.desc_tv)
        TextView mDescTv;
        @BindView(R.id.win_info_tv)
        TextView mWinInfoTv;
        @BindView(R.id.win_title_tv)
        TextView mWinTitleTv;
        @BindView(R.id.receive_tv)
        TextView mReceiveTv;

        public ProductHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields and attaches the @OnClick handler to both ids.
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.item_ll, R.id.receive_tv})
        public void onClick(View v) {
            // Before the first bind there is no product, so taps are ignored.
            if (product == null) {
                return;
            }

            int id = v.getId();
            if (id == R.id.item_ll) {
                Context context = v.getContext();
                context.startActivity(BstProductDetailActivity.createIntent(context, product.getProductId()));
            } else if (id == R.id.receive_tv) {
                if (listener != null) {
                    // getAdapterPosition can be RecyclerView.NO_POSITION while the row is being
                    // removed; it is passed on unchanged.
                    listener.onReceive(product, getAdapterPosition());
                }
            }
        }
    }

    /**
     * Implemented by the dialog fragment, which opens the SMS dialog for the tapped product.
     */
    interface OnReceiveListener {
        void onReceive(VipWorldUserReportInfo.ProductEntity item, int position);
    }

}
