/*
 * Draws one discounted product row inside a section's nested list and routes its taps. bindItem
 * styles the action button by whether the product is bought and received. It shows the share,
 * rebate and new-count views only when their data is present, and rebuilds the win-trend icons.
 * The action and share buttons carry the product as their tag and pass clicks to the listener from
 * the constructor. The content area carries the product id and opens the detail screen itself.
 */
package com.lansator.bst.biz.product.newVip.discount;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bst.model.vip.EveryDayDiscountProduct;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

import java.util.List;

public class EveryDayDiscountSubclassDelega extends ItemViewDelegate<EveryDayDiscountProduct, EveryDayDiscountSubclassDelega.ViewHolder> {
    Context context;

    View.OnClickListener clickListener;

    public EveryDayDiscountSubclassDelega(Context context, View.OnClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }


    @Override
    public ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.item_every_day_discount_subclass, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void bindItem(List<?> items, EveryDayDiscountProduct item, RecyclerView.Adapter adapter, ViewHolder holder, int position) {
        Glide.with(context).load(item.getExpert_head()).crossFade().into(holder.vip_head);
        boolean isBuy = item.isIs_buy();
        boolean isReceive = item.isReceive();
        // Not bought: the locked style is used and no click listener is set below, so the button
        // does nothing. Bought: the style depends on whether the product is already received.
        if (!isBuy) {
            holder.left_img.setImageResource(R.drawable.shape_discount_subclass);
            holder.subclass_tv.setTextColor(Color.parseColor(""));
            holder.subclass_tv.setBackgroundResource(R.drawable.shape_discount_subclass_info);
            holder.subclass_tv.setText("");
        } else {
            holder.subclass_tv.setTextColor(Color.parseColor(isReceive ? "" : ""));
            holder.subclass_tv.setBackgroundResource(isReceive ? R.drawable.shape_discount_subclass_receive : R.drawable.shape_discount_subclass_is_buy);
            holder.subclass_tv.setText(isReceive ? "" : "");
            holder.left_img.setImageResource(isReceive ? R.drawable.shape_discount_subclass_buy : R.drawable.shape_discount_subclass_buy2);
        }
        holder.subclass_tv.setTag(item);
        // The listener is cleared for unbought products because a recycled holder may still carry
        // one from a bought product.
        if (item.isIs_buy()) {
            holder.subclass_tv.setOnClickListener(clickListener);
        } else {
            holder.subclass_tv.setOnClickListener(null);
        }
        // INVISIBLE rather than GONE keeps the share button's space when there is no share URL.
        holder.vip_share_tv.setVisibility(TextUtils.isEmpty(item.getShare_url()) ? View.INVISIBLE : View.VISIBLE);
        holder.vip_share_tv.setTag(item);
        holder.vip_share_tv.setOnClickListener(clickListener);
        // The price block is hidden when the rebate is empty or exactly the string 0, e.g. a
        // rebate of 0 hides it and 8 shows it.
        boolean isPrice = TextUtils.isEmpty(item.getRebate()) || "0".equals(item.getRebate());
        holder.price_viewl.setVisibility(isPrice ? View.GONE : View.VISIBLE);
        holder.new_price_tv.setText(context.getString(R.string.global_price_unit, item.getNew_price()));
        holder.rebate_tv.setText(String.format("", item.getRebate()));
        // The id is stored as a String tag and parsed back to int in contentClickListener, so it
        // must hold a decimal integer.
        holder.vip_content_view.setTag(item.getProduct_id());
        holder.vip_content_view.setOnClickListener(contentClickListener);
        holder.vip_desc_tv.setText(item.getProduct_desc());
        holder.number_view_tv.setText("" + item.getNew_count() + "");
        // Hidden when the new count is 0.
        holder.number_view_tv.setVisibility(item.getNew_count() == 0 ? View.GONE : View.VISIBLE);

        holder.vip_league_tv.setText(item.getWin_week_title());
        holder.vip_name.setText(item.getProduct_name());
        holder.vip_desc_tv.setText(item.getProduct_desc());
        holder.vip_win_tv.setText("" + item.getWin_week() + "" + item.getProduct_typename());
        if (item.getWin_trend() != null) {
            // The trend area shows only when the list has entries. A null list hides it as well.
            holder.winning_layout.setVisibility(item.getWin_trend().size() > 0 ? View.VISIBLE : View.GONE);
            // Cleared first so icons from the previously bound product do not pile up in a
            // recycled holder.
            holder.add_winning_view.removeAllViews();
            for (int j = 0; j < (item.getWin_trend().size()); j++) {
                ImageView view = (ImageView) View.inflate(context, R.layout.add_winning_view, null);
                // A value of 1 adds a win icon and 0 adds a lose icon. Any other value adds
                // nothing, so the row can show fewer icons than the list has entries.
                switch (item.getWin_trend().get(j)) {
                    case "1":
                        //走势红
                        view.setImageResource(R.drawable.user_icon_win);
                        holder.add_winning_view.addView(view);
                        break;
                    case "0":
                        //走势绿
                        view.setImageResource(R.drawable.user_icon_lose);
                        holder.add_winning_view.addView(view);
                        break;
                    default:
                        break;
                }
            }
        } else {
            holder.winning_layout.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof EveryDayDiscountProduct;
    }

    View.OnClickListener contentClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The id check keeps the listener from acting if it is attached to any other view.
            if (v.getId() == R.id.vip_content_view) {
                String productId = (String) v.getTag();
                // Integer.parseInt throws NumberFormatException for a non-numeric id.
                context.startActivity(BstProductDetailActivity.createIntent(context, Integer.parseInt(productId)));
            }
        }
    };


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.left_img)
        ImageView left_img;
        @BindView(R.id.subclass_tv)
        TextView subclass_tv;
        @BindView(R.id.vip_share_tv)
        TextView vip_share_tv;
        @BindView(R.id.price_viewl)
        LinearLayout price_viewl;
        @BindView(R.id.new_price_tv)
        TextView new_price_tv;
        @BindView(R.id.rebate_tv)
        TextView rebate_tv;
        @BindView(R.id.vip_content_view)
        RelativeLayout vip_content_view;
        @BindView(R.id.vip_head)
        CircleImageView vip_head;
        @BindView(R.id.number_view_tv)
        TextView number_view_tv;
        @BindView(R.id.vip_league_tv)
        TextView vip_league_tv;
        @BindView(R.id.add_winning_view)
        LinearLayout add_winning_view;
        @BindView(R.id.winning_layout)
        LinearLayout winning_layout;
        @BindView(R.id.vip_name)
        TextView vip_name;
        @BindView(R.id.vip_desc_tv)
        TextView vip_desc_tv;
        @BindView(R.id.vip_win_tv)
        TextView vip_win_tv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(ViewHolder.this, view);
        }
    }
}
