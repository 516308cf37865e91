/*
 * Draws one ProductBean cell of the nested raiders grid: an image, name, description, current
 * price and a struck-through original price. Tapping the cell opens the product detail screen,
 * using the product id stored as the view's tag. The is_buy_tv button forwards taps to the
 * listener passed in only when the product is bought; its background then depends on whether the
 * product is already being received. Other products get a non-clickable button.
 */
package com.lansator.bst.biz.product.newVip.raiders;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bst.model.raiders.ProductBean;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * 夺宝奇兵
 */
public class RaidersItemDelegate extends ItemViewDelegate<ProductBean, RaidersItemDelegate.ViewHolder> {

    /**
     * Used to load images with Glide and to start the detail activity.
     */
    Context context;
    /**
     * Set only on is_buy_tv of bought products, so the fragment receives only subscribe taps it
     * can act on.
     */
    View.OnClickListener buyClickListener;

    public RaidersItemDelegate(Context context, View.OnClickListener buyClickListener) {
        this.context = context;
        this.buyClickListener = buyClickListener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof ProductBean;
    }

    @Override
    public ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int layoutId) {
        View view = inflater.inflate(R.layout.item_raiders_item_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindItem(List<?> items, ProductBean item, RecyclerView.Adapter adapter, ViewHolder holder, int position) {
        Glide.with(context).load(item.getImg()).crossFade()
                .into(holder.img);
        holder.ori_price.getPaint().setAntiAlias(true);
        // Sets the paint flags so the original price is drawn struck through and anti-aliased.
        holder.ori_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        holder.product_desc.setText(item.getProduct_desc());
        holder.product_name.setText(item.getProduct_name());
        holder.price_tv.setText(item.getNow_price());
        // Concatenation turns the original price into text whatever its type.
        holder.ori_price.setText("" + item.getOri_price());

        //点击
        holder.raiders_layout_view.setTag(item.getProduct_id());
        // The tag is read back in itemClickListener and parsed as an integer id.
        holder.raiders_layout_view.setOnClickListener(itemClickListener);

        //是否订阅
        holder.is_buy_tv.setTag(item);
        if (item.isIs_buy()) {
            holder.is_buy_tv.setOnClickListener(buyClickListener);
        } else {
            // Setting a listener, even null, makes a view clickable again, so clickable is cleared
            // afterwards; recycled holders need both steps.
            holder.is_buy_tv.setOnClickListener(null);
            holder.is_buy_tv.setClickable(false);
        }
        if (item.isIs_buy()) {
            // For a bought product, isReceive ends up as the inverse of item.isReceive(), so the
            // shape_raiders_buy background marks products not yet received.
            boolean isReceive = item.isIs_buy();
            if (isReceive) {
                if (item.isReceive()) {
                    isReceive = false;
                } else {
                    isReceive = true;
                }
            }
            holder.is_buy_tv.setText(isReceive ? "" : "");
            holder.is_buy_tv.setBackgroundResource(isReceive ? R.drawable.shape_raiders_buy : R.drawable.shape_raiders_buy_subscription);
            holder.is_buy_tv.setTextColor(Color.parseColor(isReceive ? "" : ""));
        } else {
            holder.is_buy_tv.setBackgroundResource(R.drawable.shape_raiders_btn);
            holder.is_buy_tv.setTextColor(Color.parseColor(""));
        }
    }

    /**
     * Shared by every cell; Integer.parseInt throws NumberFormatException if the tagged id is not
     * numeric.
     */
    View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.raiders_layout_view) {
                String id = (String) v.getTag();
                context.startActivity(BstProductDetailActivity.createIntent(context, Integer.parseInt(id)));
            }
        }
    };

    /**
     * Binds the cell's views through ButterKnife when the holder is created, so bindItem only sets
     * content.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.raiders_layout_view)
        LinearLayout raiders_layout_view;


        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.product_name)
        TextView product_name;
        @BindView(R.id.product_desc)
        TextView product_desc;
        @BindView(R.id.price_tv)
        TextView price_tv;

        @BindView(R.id.ori_price)
        TextView ori_price;
        @BindView(R.id.is_buy_tv)
        TextView is_buy_tv;//是否订阅 TextView


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
