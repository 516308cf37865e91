/*
 * Shows one bargain product row. isForViewType claims ProductPinCutItem objects, createCutHolder
 * inflates the row and binds its views through ButterKnife, and bindCutItem fills the image, name,
 * price, description, badges and status button from the item. The bound item is stored on the
 * holder so that its click handler can open the product detail screen for that product id.
 */
package com.lansator.bst.biz.product.free.pin;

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
import com.lansator.bst.model.product.pin.ProductPinCutItem;
import com.lansator.bstapplib.R;

import java.util.List;

public class ProductPinCutItemDelegate extends ItemViewDelegate<ProductPinCutItem, ProductPinCutItemDelegate.CutHolder> {
    @Override
    public CutHolder onCreateViewHolder2(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
        return createCutHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(@NonNull List<?> items, @NonNull ProductPinCutItem item, @NonNull RecyclerView.Adapter adapter, @NonNull CutHolder holder, int position) {
        bindCutItem(items, item, adapter, holder, position);
    }

    public CutHolder createCutHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_product_pin_cut, parent, false);
        return new CutHolder(view);
    }

    public void bindCutItem(@NonNull List<?> items, @NonNull ProductPinCutItem item, @NonNull RecyclerView.Adapter<?> adapter, @NonNull CutHolder holder, int position) {
        ImageLoader.load(item.getHeadUrl(), holder.mImgIv);
        holder.mNameTv.setText(item.getProductName());
        // The price is inserted as a string, so a price of "30" is shown as 价值30V; the derate
        // label below follows the same pattern.
        holder.mPriceTv.setText(String.format("价值%sV", item.getPrice()));
        holder.mDescTv.setText(item.getDesc());

        // When the item is not flagged, the necessary badge is removed from layout rather than
        // just made invisible.
        holder.mNecessaryTv.setVisibility(item.isNecessary() ? View.VISIBLE : View.GONE);

        // Win info is hidden for null or empty text; otherwise it is shown with that text.
        if (TextUtils.isEmpty(item.getWinInfo())) {
            holder.mWinInfoTv.setVisibility(View.GONE);
        } else {
            holder.mWinInfoTv.setVisibility(View.VISIBLE);
            holder.mWinInfoTv.setText(item.getWinInfo());
        }

        // The status string picks the button label and background: "0" is the claim state, "1"
        // shows the derate amount, and "2" is the finished state. Any other value leaves text and
        // background untouched. getStatus must not return null, since switching on a null String
        // throws NullPointerException.
        switch (item.getStatus()) {
            case "0":
                holder.mStatusTv.setText("点击免费领取");
                holder.mStatusTv.setBackgroundResource(R.drawable.selector_solid_blue_r2);
                break;

            case "1":
                holder.mStatusTv.setText(String.format("减免%sV", item.getDerate()));
                holder.mStatusTv.setBackgroundResource(R.drawable.selector_solid_green_r2);
                break;

            case "2":
                holder.mStatusTv.setText("已完成");
                holder.mStatusTv.setBackgroundResource(R.drawable.selector_solid_green_r2);
                break;
        }

        // Replaced on every bind, so a recycled holder always opens the product it currently
        // shows.
        holder.item = item;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof ProductPinCutItem;
    }

    static class CutHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_iv)
        ImageView mImgIv;
        @BindView(R.id.necessary_tv)
        TextView mNecessaryTv;
        @BindView(R.id.name_tv)
        TextView mNameTv;
        @BindView(R.id.price_tv)
        TextView mPriceTv;
        @BindView(R.id.desc_tv)
        TextView mDescTv;
        @BindView(R.id.status_tv)
        TextView mStatusTv;
        @BindView(R.id.win_info_tv)
        TextView mWinInfoTv;

        /**
         * Null until the first bind; onClick returns early in that case.
         */
        ProductPinCutItem item;

        CutHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.item_ll, R.id.status_tv})
        public void onClick(View v) {
            if (item == null){
                return;
            }

            Context context = v.getContext();
            // The whole row and the status button both lead to the same detail screen, keyed by
            // the item's product id.
            switch (v.getId()) {
                case R.id.item_ll:
                case R.id.status_tv:
                    context.startActivity(BstProductDetailActivity.createIntent(context, item.getProductId()));
                    break;
            }
        }
    }
}
