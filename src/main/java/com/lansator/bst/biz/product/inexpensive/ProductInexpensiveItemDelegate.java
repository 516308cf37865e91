/*
 * Binds product rows in the list and turns a row tap into either a selection or a product detail
 * page. Each row shows a head image, name, description and an optional weekly win rate. When the
 * product has new items, a block shows their count, match or type info and price or read state. In
 * select mode a marker reflects the selected flag and taps go to the ProductSelectListener;
 * otherwise the tap opens BstProductDetailActivity for the product id. The listener set on the
 * delegate is copied into each holder at bind time.
 */
package com.lansator.bst.biz.product.inexpensive;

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

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppState;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class ProductInexpensiveItemDelegate extends ItemViewDelegate<ProductListItem, ProductInexpensiveItemDelegate.ProductViewHolder> {
    /**
     * Handed to each holder only when it is bound, so it must be set before rows are bound for
     * their taps to reach it.
     */
    private ProductSelectListener listener;

    @Override
    public ProductViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        View contentView = inflater.inflate(R.layout.item_product_inexpensive_product_list, parent, false);
        return new ProductViewHolder(contentView);
    }

    /**
     * Each optional view has its visibility set both ways because holders are reused; a row could
     * otherwise keep another product's state.
     */
    @Override
    public void bindViewHolder(List<?> datas, ProductListItem data, RecyclerView.Adapter adapter, ProductViewHolder
            holder, int position) {
        Context context = holder.itemView.getContext();

        ImageLoader.load(data.getHeadUrl(), holder.headImage);
        holder.nameText.setText(data.getProductName());
        holder.descText.setText(data.getProductDesc());
        // The win rate is hidden when empty; otherwise a percent sign is added, e.g. "65" shows as
        // "65%".
        if(TextUtils.isEmpty(data.getWinWeek())){
            holder.winRateText.setVisibility(View.GONE);
        }else {
            holder.winRateText.setVisibility(View.VISIBLE);
            holder.winRateText.setText(String.format("%s%%", data.getWinWeek()));
        }

        // Outside select mode the marker is hidden and taps open the detail page instead.
        if(data.isSelectMode()){
            holder.selectImage.setVisibility(View.VISIBLE);
            holder.selectImage.setSelected(data.isSelected());
        }else {
            holder.selectImage.setVisibility(View.GONE);
        }

        // Rows with new items swap the detail label for the new block; rows without them hide the
        // block.
        if (data.hasNew()) {
            holder.detailText.setVisibility(View.GONE);
            holder.newTjLayout.setVisibility(View.VISIBLE);
            holder.newImage.setVisibility(View.VISIBLE);
            holder.newCountText.setVisibility(View.VISIBLE);
            holder.newCountText.setText(data.getNewCount());

            // The info order depends on isSMG: match then time when true, time then type
            // otherwise.
            String info = data.isSMG() ? String.format("%s %s", data.getNewMatch(), data.getNewMatchTime()) : String
                    .format("%s %s", data.getNewMatchTime(), data.getTjType());
            holder.infoText.setText(info);

            // Once the new items are read, the read label replaces both prices.
            if (data.isNewRead()) {
                holder.readText.setVisibility(View.VISIBLE);
                holder.priceText.setVisibility(View.GONE);
                holder.vipPriceText.setVisibility(View.GONE);
            } else {
                holder.readText.setVisibility(View.GONE);
                holder.priceText.setVisibility(View.VISIBLE);
                holder.priceText.setText(context.getString(R.string.global_price_unit, data.getNewPrice()));
                // The VIP price appears only when present, next to the normal price.
                if (TextUtils.isEmpty(data.getVipPrice())) {
                    holder.vipPriceText.setVisibility(View.GONE);
                } else {
                    holder.vipPriceText.setVisibility(View.VISIBLE);
                    holder.vipPriceText.setText(context.getString(R.string.global_price_unit, data.getVipPrice()));
                }
            }
        } else {
            holder.detailText.setVisibility(View.VISIBLE);
            holder.newTjLayout.setVisibility(View.GONE);
        }


        // Runs after every other branch so sensitive mode hides both prices whatever the earlier
        // steps set.
        if (AppState.isSensitiveData()) {
            holder.priceText.setVisibility(View.GONE);
            holder.vipPriceText.setVisibility(View.GONE);
        }

        // Stored so the holder's click handler knows which product it shows and whom to notify.
        holder.item = data;
        holder.listener = listener;
    }

    public void setListener(ProductSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof ProductListItem;
    }

    public interface ProductSelectListener {
        void onProductSelected(ProductListItem item, int position);
    }

    /**
     * The whole row is the click target; it holds the views and the last bound item.
     */
    static class ProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView selectImage;
        private ImageView headImage;
        private TextView nameText;
        private TextView descText;
        private TextView winRateText;
        private LinearLayout newTjLayout;
        private GifImageView newImage;
        private TextView newCountText;
        private TextView infoText;
        private TextView priceText;
        private TextView vipPriceText;
        private TextView readText;
        private TextView detailText;

        private ProductListItem item;
        private ProductSelectListener listener;

        public ProductViewHolder(@NonNull View view) {
            super(view);

            selectImage = view.findViewById(R.id.select_iv);
            headImage = view.findViewById(R.id.head_iv);
            nameText = view.findViewById(R.id.name_tv);
            descText = view.findViewById(R.id.desc_tv);
            winRateText = view.findViewById(R.id.win_rate_tv);
            newTjLayout = view.findViewById(R.id.new_tj_ll);
            newImage = view.findViewById(R.id.new_iv);
            newCountText = view.findViewById(R.id.new_count_tv);
            infoText = view.findViewById(R.id.info_tv);
            priceText = view.findViewById(R.id.price_tv);
            vipPriceText = view.findViewById(R.id.vip_price_tv);
            readText = view.findViewById(R.id.read_tv);
            detailText = view.findViewById(R.id.detail_tv);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Ignores taps before the first bind, when no item is set.
            if(item==null){
                return;
            }

            // In select mode with no listener set, the tap falls through to the detail page.
            if(item.isSelectMode()&&listener!=null){
                // The adapter position lets the listener rebind just this row.
                listener.onProductSelected(item, getAdapterPosition());
            }else {
                v.getContext().startActivity(BstProductDetailActivity.createIntent(v.getContext(), item.getProductId()));
            }

        }
    }
}
