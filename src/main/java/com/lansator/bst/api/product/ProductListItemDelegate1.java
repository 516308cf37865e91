/*
 * Renders ProductListItem rows into the item_product_list_normal_new layout and routes taps on
 * them. createHolder inflates a row and ProductHolder binds its views, then bindItem fills them
 * from the item, showing the price, count and info views only when the item has new content. The
 * highlighted flag and listener are delegate-wide state read on each bind or click. The shared
 * click listener recovers the item from the row tag and, with no listener set, opens the detail
 * screen only after LoginChecker.ensureLoggedIn returns true.
 */
package com.lansator.bst.api.product;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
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

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.Glide;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.image.CircleBorderTransformation;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.util.NumberUtil;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class ProductListItemDelegate1 extends ItemViewDelegate<ProductListItem, ProductListItemDelegate1.ProductHolder> {
    private Activity activity;
    /**
     * Chooses the row background in bindItem; affects rows bound after the change.
     */
    private boolean highlighted;

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    /**
     * When set, receives taps and bypasses both the login check and the default navigation.
     */
    public interface OnItemClickListener {
        void onItemClick(ProductListItem item);
    }

    private OnItemClickListener listener;

    public ProductListItemDelegate1(Activity activity) {
        this.activity = activity;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ProductHolder createHolder(LayoutInflater inflater, ViewGroup parent, int i) {
        // attachToRoot is false so the RecyclerView attaches the row itself.
        View root = inflater.inflate(R.layout.item_product_list_normal_new, parent, false);
        return new ProductHolder(root);
    }

    @Override
    public void bindItem(List<?> items, ProductListItem item, RecyclerView.Adapter adapter, ProductHolder holder, int position) {
        holder.itemView.setBackgroundResource(highlighted ? R.drawable.bg_analysis_item : R.drawable.selector_solid_white_gray);

        // Avatar is centre-cropped with a circular border of width 4; error and placeholder are
        // given resource id 0 rather than a drawable.
        Glide.with(activity).load(item.getHeadUrl()).transform(new BitmapTransformation[]{
                new CenterCrop(activity), new CircleBorderTransformation(activity, 4)})
                .error(0).placeholder(0).crossFade().into(holder.imgIv);

        holder.nameTv.setText(item.getProductName());
        // INVISIBLE keeps the icon's space, so the surrounding layout does not shift between gold
        // and non-gold rows.
        holder.goldIv.setVisibility(item.isGold() ? View.VISIBLE : View.INVISIBLE);
        // An empty or null description hides the view; otherwise the text is shown trimmed of
        // surrounding whitespace.
        if (TextUtils.isEmpty(item.getProductDesc())) {
            holder.descTv.setVisibility(View.GONE);
        } else {
            holder.descTv.setVisibility(View.VISIBLE);
            holder.descTv.setText(item.getProductDesc().trim());
        }
        // Only grades "2" and "3" show a badge, each with its own text, border and colour;
        // anything else, null included, hides it.
        if (TextUtils.equals(item.getGrade(), "2")) {
            holder.gradeTv.setText("重心");
            holder.gradeTv.setBackgroundResource(R.drawable.shape_stroke_orange_corner);
            holder.gradeTv.setTextColor(ContextCompat.getColor(activity, R.color.main_color));
            holder.gradeTv.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(item.getGrade(), "3")) {
            holder.gradeTv.setText("绝杀");
            holder.gradeTv.setBackgroundResource(R.drawable.shape_stroke_red_corner);
            holder.gradeTv.setTextColor(ContextCompat.getColor(activity, R.color.new_referral_red));
            holder.gradeTv.setVisibility(View.VISIBLE);
        } else {
            holder.gradeTv.setVisibility(View.GONE);
        }

        // Always match then time, for example "A vs B" and "19:30" give "A vs B 19:30"; null parts
        // print as "null".
        String tjInfo =  String.format("%s %s", item.getNewMatch(), item.getNewMatchTime());
        holder.tjInfoTv.setText(tjInfo);

        // The price block, new-count views and info line appear only for items with new content
        // and are hidden together otherwise.
        if (item.hasNew()) {
            holder.priceLayout.setVisibility(View.VISIBLE);
            holder.newCountTv.setVisibility(View.VISIBLE);
            holder.newIv.setVisibility(View.VISIBLE);
            holder.newCountTv.setText(item.getNewCount());
            holder.tjInfoTv.setVisibility(View.VISIBLE);
            // Selected is set true only for read items and reset to false otherwise, so a recycled
            // row never carries it over; unread free items show a fixed label instead of a price.
            if (item.isNewRead()) {
                holder.priceTv.setSelected(true);
                holder.priceTv.setText("已阅");
            } else {
                holder.priceTv.setSelected(false);
                if (item.isFree()){
                    holder.priceTv.setText("限免");
                }else {
                    holder.priceTv.setText(activity.getString(R.string.global_price_unit, item.getNewPrice()));
                }
            }
        } else {
            holder.priceLayout.setVisibility(View.GONE);
            holder.newCountTv.setVisibility(View.GONE);
            holder.newIv.setVisibility(View.GONE);
            holder.tjInfoTv.setVisibility(View.GONE);
        }
        // winInfoTv prefers the win info, falls back to the type name, and is hidden when both are
        // empty.
        if (TextUtils.isEmpty(item.getWinInfo())) {
            if (TextUtils.isEmpty(item.getProductTypename())) {
                holder.winInfoTv.setVisibility(View.GONE);
            } else {
                holder.winInfoTv.setVisibility(View.VISIBLE);
                holder.winInfoTv.setText(item.getProductTypename());
            }
        } else {
            holder.winInfoTv.setVisibility(View.VISIBLE);
            holder.winInfoTv.setText(item.getWinInfo());
        }

        // The tag lets the single shared clickListener find the tapped row's item.
        holder.itemView.setTag(item);
        holder.itemView.setOnClickListener(clickListener);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Taps on views without a ProductListItem tag are ignored.
            if (v.getTag() == null || !(v.getTag() instanceof ProductListItem)) {
                return;
            }
            ProductListItem item = (ProductListItem) v.getTag();
            if (listener == null) {
                // Navigation happens only when ensureLoggedIn returns true; otherwise this
                // listener does nothing further.
                if (LoginChecker.ensureLoggedIn(activity)) {
                    Intent intent = BstProductDetailActivity.createIntent(activity, NumberUtil.toInt(item.getProductId()));
                    activity.startActivity(intent);
                }
            } else {
                listener.onItemClick((ProductListItem) v.getTag());
            }
        }
    };

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof ProductListItem;
    }

    /**
     * Package-private so the binding class in the same package can assign its fields.
     */
    static class ProductHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_iv)
        ImageView imgIv;
        @BindView(R.id.gold_iv)
        ImageView goldIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.start_tv)
        TextView startTv;
        @BindView(R.id.grade_tv)
        TextView gradeTv;
        @BindView(R.id.desc_tv)
        TextView descTv;
        @BindView(R.id.new_iv)
        GifImageView newIv;
        @BindView(R.id.new_count_tv)
        TextView newCountTv;
        @BindView(R.id.tj_info_tv)
        TextView tjInfoTv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.win_info_tv)
        TextView winInfoTv;
        @BindView(R.id.price_layout)
        LinearLayout priceLayout;

        ProductHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
