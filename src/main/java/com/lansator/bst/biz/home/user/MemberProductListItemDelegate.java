/*
 * Renders one member product card for ProductListItem objects in a delegate-based RecyclerView.
 * createHolder inflates the card and wraps it in ProductHolder, whose views ButterKnife binds.
 * bindProduct then loads the head image, sets the price, rebate, grade, tip and win texts, and
 * stores the item as the card's tag. One shared click listener reads that tag back and, once the
 * login check passes, opens the product detail screen for the item's id.
 */
package com.lansator.bst.biz.home.user;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.bstapplib.R;
import com.lansator.image.transform.RoundCornerTransform;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.util.NumberUtil;

import java.util.List;

/**
 * Description : 会员产品列表Item
 */
public class MemberProductListItemDelegate extends ItemViewDelegate {
    /**
     * Used as the Glide scope, for color lookups and to start the detail activity.
     */
    Activity activity;

    public MemberProductListItemDelegate(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof ProductListItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List items, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        bindProduct(items, (ProductListItem) item, adapter, (ProductHolder) holder, position);
    }

    public ProductHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_member_product_list, parent, false);
        return new ProductHolder(view);
    }

    public void bindProduct(List<?> items, ProductListItem item, RecyclerView.Adapter adapter, ProductHolder holder, int position) {
        // Transforms run in array order: center crop first, then corner rounding with the argument
        // 4.
        Glide.with(activity)
                .load(item.getHeadUrl())
                .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(activity), new RoundCornerTransform(activity, 4)})
                .error(0)
                .placeholder(0)
                .crossFade()
                .into(holder.imgIv);

        // A rebate equal to 0 hides the label, and because it is INVISIBLE rather than GONE the
        // label keeps its space in the layout.
        holder.save_price_tv.setText("返" + item.getRebate() + "元");
        holder.save_price_tv.setVisibility(item.getRebate() == 0D ? View.INVISIBLE : View.VISIBLE);

        holder.nameTv.setText(item.getProductName());

        holder.goldIv.setVisibility(item.isGold() ? View.VISIBLE : View.INVISIBLE);

        // trim() needs a non-null description; a null one throws NullPointerException here.
        holder.descTv.setText(item.getProductDesc().trim());

        // Grades "2" and "3" each get their own label, frame and color; any other value, null
        // included, removes the label with GONE, and TextUtils.equals tolerates a null grade.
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

        holder.discount_price_tv.setText("¥" + item.getNewPrice());

        // SMG items show the match and then its time, others the time and then the tip type,
        // separated by one space; String.format prints a null part as "null".
        String tjInfo = item.isSMG() ? String.format("%s %s", item.getNewMatch(), item.getNewMatchTime()) :
                String.format("%s %s", item.getNewMatchTime(), item.getTjType());

        holder.tjInfoTv.setText(tjInfo);
        // The text is always set but is shown only when the item reports something new.
        if (item.hasNew()) {
            holder.tjInfoTv.setVisibility(View.VISIBLE);
        } else {
            holder.tjInfoTv.setVisibility(View.GONE);
        }

        // Win info takes priority over the product type name; when both are empty the view is
        // removed.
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

        // The tag carries the item to the shared itemClickListener, so one listener instance
        // serves every card.
        holder.itemView.setTag(item);
        holder.itemView.setOnClickListener(itemClickListener);
    }

    /**
     * Shared by all cards and reads the tag set in bindProduct instead of a captured item, so a
     * recycled card opens the product it currently shows.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Views whose tag is not a ProductListItem are ignored.
            if (v.getTag() == null || !(v.getTag() instanceof ProductListItem)) return;
            ProductListItem item = (ProductListItem) v.getTag();
            // The detail screen opens only when LoginChecker.ensureLoggedIn passes. The id string goes
            // through NumberUtil.parse first.
            if (LoginChecker.ensureLoggedIn(activity)) {
                Intent intent = BstProductDetailActivity.createIntent(activity, NumberUtil.parse(item.getProductId()));
                activity.startActivity(intent);
            }
        }
    };

    static class ProductHolder extends RecyclerView.ViewHolder {
        /**
         * 头部图标
         */
        @BindView(R.id.imgIv)
        ImageView imgIv;
        /**
         * 标题文字
         */
        @BindView(R.id.nameTv)
        TextView nameTv;
        /**
         * 描述
         */
        @BindView(R.id.descTv)
        TextView descTv;
        /**
         * 胜场
         */
        @BindView(R.id.winInfoTv)
        TextView winInfoTv;
        /**
         * 金牌图标
         */
        @BindView(R.id.goldIv)
        ImageView goldIv;
        /**
         * 产品等级
         */
        @BindView(R.id.gradeTv)
        TextView gradeTv;
        /**
         * 推荐信息
         */
        @BindView(R.id.tjInfoTv)
        TextView tjInfoTv;

        @BindView(R.id.startTv)
        TextView startTv;

        /**
         * discount_price
         */
        @BindView(R.id.discount_price_tv)
        TextView discount_price_tv;

        @BindView(R.id.save_price_tv)
        TextView save_price_tv;

        ProductHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
