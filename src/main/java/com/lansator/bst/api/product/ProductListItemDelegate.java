/*
 * Renders ProductListItem rows into the item_product_list_normal layout and routes taps on them.
 * createHolder inflates a row and ProductHolder binds its views, then bindItem fills the views
 * from the item, mostly setting visibility in both branches so a recycled holder drops the
 * previous item's state. The highlighted flag and listener are delegate-wide state read on each
 * bind or click, so a change affects only rows bound or tapped afterwards. One shared click
 * listener reads the item back from the row's tag and, when no OnItemClickListener is set, opens
 * the product detail screen.
 */
package com.lansator.bst.api.product;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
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
import com.nineoldandroids.view.ViewHelper;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.image.CircleBorderTransformation;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.util.NumberUtil;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class ProductListItemDelegate extends ItemViewDelegate<ProductListItem, ProductListItemDelegate.ProductHolder> {
    /**
     * Used as the Glide context, for string and colour lookups, and to start the detail screen.
     */
    private Activity activity;
    /**
     * Read in bindItem to pick the row background; rows already on screen keep their old
     * background until rebound.
     */
    private boolean highlighted;

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    /**
     * When set, receives taps instead of the default navigation to the detail screen.
     */
    public interface OnItemClickListener {
        void onItemClick(ProductListItem item);
    }

    private OnItemClickListener listener;

    public ProductListItemDelegate(Activity activity) {
        this.activity = activity;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ProductHolder createHolder(LayoutInflater inflater, ViewGroup parent, int i) {

        // attachToRoot is false so the parent supplies layout params while the RecyclerView
        // attaches the row itself.
        View root = inflater.inflate(R.layout.item_product_list_normal, parent, false);

        return new ProductHolder(root);
    }

    /**
     * Fills every bound view from item; order matters at the end, where the sensitive-data check
     * overrides the price visibility set earlier.
     */
    @Override
    public void bindItem(List<?> items, ProductListItem item, RecyclerView.Adapter adapter, ProductHolder holder, int position) {
        holder.itemView.setBackgroundResource(highlighted ? R.drawable.bg_analysis_item : R.drawable.selector_solid_white_gray);

        // Avatar is centre-cropped, then given a circular border of width 3; a gray shape shows
        // while loading and on failure.
        Glide.with(activity).load(item.getHeadUrl()).transform(new BitmapTransformation[]{
                new CenterCrop(activity), new CircleBorderTransformation(activity, 3)})
                .error(R.drawable.shape_solid_gray)
                .placeholder(R.drawable.shape_solid_gray)
                .crossFade().into(holder.imgIv);

        holder.nameTv.setText(item.getProductNameSp(activity));
        holder.goldIv.setVisibility(item.isGold() ? View.VISIBLE : View.GONE);
        holder.descTv.setText(item.getProductDesc());
        // Grade is compared as a string: "2" and "3" each get their own text, border and colour,
        // and any other value, null included, hides the badge.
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

        // The new-count text and its GIF indicator are shown or hidden together.
        if (item.hasNew()) {
            holder.newCountTv.setVisibility(View.VISIBLE);
            holder.newIv.setVisibility(View.VISIBLE);
            holder.newCountTv.setText(item.getNewCount());
        } else {
            holder.newCountTv.setVisibility(View.GONE);
            holder.newIv.setVisibility(View.GONE);
        }

        // isSMG picks the order of the info line: match then time, otherwise time then tip type;
        // for example match "A vs B" and time "19:30" give "A vs B 19:30". A null part prints as
        // "null" through %s.
        String tjInfo = item.isSMG() ? String.format("%s %s", item.getNewMatch(), item.getNewMatchTime()) :
                String.format("%s %s", item.getNewMatchTime(), item.getTjType());
        holder.infoTv.setText(tjInfo);

        // With new content, a read item shows readTv and hides both prices; an unread one shows
        // its price via global_price_unit, plus the VIP price only when that is non-empty.
        if (item.hasNew()) {
            holder.detailTv.setVisibility(View.GONE);
            holder.newTjLl.setVisibility(View.VISIBLE);
            if (item.isNewRead()) {
                holder.readTv.setVisibility(View.VISIBLE);
                holder.priceTv.setVisibility(View.GONE);
                holder.vipPriceTv.setVisibility(View.GONE);
            } else {
                holder.readTv.setVisibility(View.GONE);
                holder.priceTv.setVisibility(View.VISIBLE);
                holder.priceTv.setText(activity.getString(R.string.global_price_unit, item.getNewPrice()));
                if (TextUtils.isEmpty(item.getVipPrice())) {
                    holder.vipPriceTv.setVisibility(View.GONE);
                } else {
                    holder.vipPriceTv.setVisibility(View.VISIBLE);
                    holder.vipPriceTv.setText(activity.getString(R.string.global_price_unit, item.getVipPrice()));
                }
            }
        } else {
            // Without new content the whole new-tip block and its price and read views are hidden.
            holder.detailTv.setVisibility(View.GONE);
            holder.readTv.setVisibility(View.GONE);
            holder.priceTv.setVisibility(View.GONE);
            holder.newTjLl.setVisibility(View.GONE);
        }
        // winCountTv prefers the win info, falls back to the type name, and is hidden when both
        // are empty.
        if (TextUtils.isEmpty(item.getWinInfo())) {
            if (TextUtils.isEmpty(item.getProductTypename())) {
                holder.winCountTv.setVisibility(View.GONE);

            } else {
                holder.winCountTv.setVisibility(View.VISIBLE);
                holder.winCountTv.setText(item.getProductTypename());
            }
        } else {
            holder.winCountTv.setVisibility(View.VISIBLE);
            holder.winCountTv.setText(item.getWinInfo());
        }

        if (!TextUtils.isEmpty(item.getRefund())){
            holder.refundTv.setVisibility(View.VISIBLE);
            holder.refundTv.setText(item.getRefund());
        }else{
            holder.refundTv.setVisibility(View.GONE);
        }

        holder.mPresentTv.setVisibility(item.isPresent() ? View.VISIBLE : View.GONE);

        // The tag carries the item so the one shared clickListener can tell which row was tapped.
        holder.itemView.setTag(item);
        holder.itemView.setOnClickListener(clickListener);

        // Stored for applyStyle, which reads the item's label.
        holder.item = item;

        // Placed last so it wins over the price visibility chosen above: in sensitive-data mode
        // both prices stay hidden whatever the read state.
        if (AppState.isSensitiveData()) {
            holder.priceTv.setVisibility(View.GONE);
            holder.vipPriceTv.setVisibility(View.GONE);
        }
    }

    /**
     * One instance serves every row; the item comes from the tapped view's tag.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Ignores taps on views whose tag is not a ProductListItem.
            if (v.getTag() == null || !(v.getTag() instanceof ProductListItem)) {
                return;
            }
            ProductListItem item = (ProductListItem) v.getTag();
            if (listener == null) {
                // The product id is converted with NumberUtil.toInt before building the detail
                // intent.
                Intent intent = BstProductDetailActivity.createIntent(activity, NumberUtil.toInt(item.getProductId()));
                activity.startActivity(intent);
            } else {
                listener.onItemClick((ProductListItem) v.getTag());
            }
        }
    };

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Claims any ProductListItem.
        return item instanceof ProductListItem;
    }

    @Override
    public int getSpanSize(GridLayoutManager layoutManager) {
        return super.getSpanSize(layoutManager);
    }

    /**
     * Fields are package-private so the binding class in this package can assign them.
     */
    public static class ProductHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_iv)
        ImageView imgIv;
        @BindView(R.id.gold_iv)
        ImageView goldIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.attention_tv)
        TextView attentionTv;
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
        @BindView(R.id.info_tv)
        TextView infoTv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.read_tv)
        TextView readTv;
        @BindView(R.id.detail_tv)
        TextView detailTv;
        @BindView(R.id.type_tv)
        TextView typeTv;
        @BindView(R.id.win_streak_tv)
        TextView winStreakTv;
        @BindView(R.id.win_count_tv)
        TextView winCountTv;
        @BindView(R.id.info_layout)
        LinearLayout infoLayout;
        @BindView(R.id.new_tj_ll)
        LinearLayout newTjLl;
        @BindView(R.id.vip_price_tv)
        TextView vipPriceTv;
        @BindView(R.id.refund_tv)
        TextView refundTv;
        @BindView(R.id.present_tv)
        TextView mPresentTv;
        @BindView(R.id.label_iv)
        ImageView labelIv;
        /**
         * Last item bound by bindItem; null until the first bind, in which case applyStyle hides
         * the label.
         */
        ProductListItem item;

        public ProductHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Rotation is applied once at construction; it survives recycling, so bindItem never
            // resets it.
            ViewHelper.setRotation(winStreakTv, 20f);
        }

        /**
         * Restyles the row's price block with a gold highlight colour and a VIP icon, shows the
         * label image when the bound item has one, and hides refund and present views. Call it
         * after bindItem: bindItem sets item and may show refund and present again, which would
         * undo this if run later.
         */
        public void applyStyle(){
            int highLightColor = Color.parseColor("#d2ab5b");
            newTjLl.setBackgroundResource(R.drawable.shape_solid_very_light_orange_r2);
            infoTv.setTextColor(Color.parseColor("#666666"));
            priceTv.setTextColor(highLightColor);
            vipPriceTv.setTextColor(highLightColor);
            // Arguments are left, top, right, bottom; 0 means no drawable on that side, so only
            // the right icon is set.
            vipPriceTv.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.icon_tj_item_vip_world_vip,0);
            if (item != null && !TextUtils.isEmpty(item.getLabel())) {
                labelIv.setVisibility(View.VISIBLE);
                ImageLoader.load(item.getLabel(), labelIv);
            } else {
                labelIv.setVisibility(View.GONE);
            }
            refundTv.setVisibility(View.GONE);
            mPresentTv.setVisibility(View.GONE);
        }
    }
}
