/*
 * Binds one two-column gold product entry in the home page list. bind copies the product's name,
 * win info, type name, gold badge, "new" animation and logo into a recycled holder, then hands the
 * item to that holder. A tap on the row opens the product detail screen for the item's product id,
 * then records the item's statistics type and description through HomeCacheManager. The holder
 * keeps only the most recently bound item, so a click is meaningful only after bind has run.
 */
package com.lansator.sportsapp.biz.homepage.viewBinder;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.base.ItemBinder;
import com.lansator.sportsapp.biz.homepage.cache.HomeCacheManager;
import com.lansator.sportsapp.model.home.HomePageData;
import com.lansator.sportsapp.util.NumberUtil;
import com.bumptech.glide.Glide;

import pl.droidsonroids.gif.GifImageView;

public class GoldTwoColumnViewBinder extends ItemBinder<HomePageData.TwoColumnGolds, GoldTwoColumnViewBinder.GoldTwoColumnVH> {
    /**
     * The holder is also the row's click listener; golds stays null until the first bind, and
     * clicks before then do nothing.
     */
    static class GoldTwoColumnVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        private HomePageData.TwoColumnGolds golds;
        @BindView(R.id.product_name_tv)
        TextView productNameTv;
        @BindView(R.id.logo_iv)
        ImageView logoIv;
        @BindView(R.id.win_info_tv)
        TextView winInfoTv;
        @BindView(R.id.typeName_tv)
        TextView typeNameTv;
        @BindView(R.id.gold_iv)
        ImageView goldIv;
        @BindView(R.id.new_gif_view)
        GifImageView newGifView;

        public GoldTwoColumnVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        @Override
        public void onClick(View view) {
            if (golds == null)
                return;

            // NumberUtil.toInt converts the product id into the int that the detail screen's
            // intent factory takes.
            Intent intent = BstProductDetailActivity.createIntent(view.getContext(), NumberUtil.toInt(golds.getProductId()));
            // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when the view's context is
            // not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            view.getContext().startActivity(intent);
            // Statistics are saved only after the detail screen has been started, so each launch
            // from this row is logged once.
            HomeCacheManager.getInstance().save(view.getContext(), golds.getStatisticsType(), golds.getStatisticsDesc());
        }

        public void setGolds(HomePageData.TwoColumnGolds golds) {
            this.golds = golds;
        }
    }

    private Context context;

    public GoldTwoColumnViewBinder(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public GoldTwoColumnVH createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.item_home_page_gold_two_column, parent, false);
        GoldTwoColumnVH holder = new GoldTwoColumnVH(itemView);
        return holder;
    }

    @Override
    public void bind(@NonNull GoldTwoColumnVH holder, @NonNull HomePageData.TwoColumnGolds golds) {
        holder.productNameTv.setText(golds.getProductName());
        holder.winInfoTv.setText(golds.getWinInfo());
        holder.typeNameTv.setText(golds.getTypeName());
        // GONE rather than INVISIBLE, so non-gold rows reserve no space for the badge.
        holder.goldIv.setVisibility(golds.isGold() ? View.VISIBLE : View.GONE);
        // The new count is parsed as a number. A positive value such as "3" shows the animated
        // marker, while "0" hides it.
        double count = NumberUtil.toDouble(golds.getNewCount());
        boolean isShowNew = count > 0;
        holder.newGifView.setVisibility(isShowNew ? View.VISIBLE : View.GONE);
        // The gray shape covers the logo while it loads and stays if the load fails, so the logo
        // area is filled in either case.
        Glide.with(context).load(golds.getImg()).asBitmap()
                .placeholder(R.drawable.shape_solid_gray)
                .error(R.drawable.shape_solid_gray)
                .into(holder.logoIv);
        // The listener and the item are reset on every bind because one holder is reused for
        // different rows.
        holder.itemView.setOnClickListener(holder);
        holder.setGolds(golds);
    }

    @Override
    public boolean areItemsTheSame(@NonNull HomePageData.TwoColumnGolds first, @NonNull HomePageData.TwoColumnGolds second) {
        // The model's equals decides whether two entries are the same item.
        return first.equals(second);
    }

    @Override
    public int getViewType() {
        return 3;
    }
}
