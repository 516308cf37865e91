/*
 * Shows a "gold recommendation" product as a three-across grid card and opens that product's
 * detail page when the card is tapped. The adapter asks isForViewType which items this delegate
 * takes, then calls onCreateViewHolder2 and onBindViewHolder2, which forward to newViewHolder and
 * bindProduct. bindProduct fills the holder's views and stores the bean on the holder. The
 * holder's onClick reads that stored bean to log a statistics event and start the detail activity.
 */
package com.lansator.bst.biz.lotteryStore.itemDelegate;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.guess.LotteryHome;
import com.lansator.bstapplib.R;
import com.lansator.bstapplib.R2;
import com.lansator.sportsapp.util.NumberUtil;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * 金牌推介三列布局
 */
public class GoldProductThreeColumnID extends ItemViewDelegate<LotteryHome.ExpertTjBean, GoldProductThreeColumnID.GoldProductThreeColumnVH> {
    @Override
    public GoldProductThreeColumnVH onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return newViewHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(@NonNull List<?> items, @NonNull LotteryHome.ExpertTjBean item, RecyclerView.Adapter adapter, GoldProductThreeColumnVH holder, int position) {
        bindProduct(items, item, adapter, holder, position);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Only ExpertTjBean items whose type is the string "3" match. TextUtils.equals is
        // null-safe, so a null type returns false rather than throwing.
        if (item instanceof LotteryHome.ExpertTjBean && TextUtils.equals(((LotteryHome.ExpertTjBean) item).getType(), "3")) {
            return true;
        }
        return false;
    }

    @Override
    public int getPrefetchCount() {
        return 6;
    }

    @Override
    public int getMaxRecycledViews() {
        return 10;
    }

    /**
     * Each card takes 2 grid spans, while the two-column delegate takes 3. In a 6-span grid, for
     * example, that puts three of these cards or two of those on a row.
     */
    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager) {
        return 2;
    }

    public GoldProductThreeColumnVH newViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_guess_gold_product_three_column, parent, false);
        return new GoldProductThreeColumnVH(itemView);
    }

    /**
     * Binding runs again each time a recycled holder is reused for another item. Every view's text
     * and visibility is therefore set on each call, so nothing from the previous item stays on
     * screen.
     */
    public void bindProduct(List<?> items, LotteryHome.ExpertTjBean expert, RecyclerView.Adapter adapter, GoldProductThreeColumnVH holder, int position) {
        ImageLoader.getInstance().display(expert.getImg(), holder.logoIv);
        holder.productNameTv.setText(expert.getProductName());
        holder.leagueTv.setText(expert.getTypeName());
        holder.winInfoTv.setText(expert.getWinInfo());
        // INVISIBLE keeps the line's space when there is no win text, so the cards in a row keep
        // the same height. The two-column card uses GONE and collapses the line instead.
        holder.winInfoTv.setVisibility(TextUtils.isEmpty(expert.getWinInfo()) ? View.INVISIBLE : View.VISIBLE);
        holder.goldIv.setVisibility(expert.isIsGold() ? View.VISIBLE : View.GONE);

        double newCountD = NumberUtil.parseDouble(expert.getNewCount());

        // Any count above zero shows the animated "new" badge. For example, "2" parses to 2.0 and
        // shows it, while "0" hides it.
        boolean hasNew = newCountD > 0;
        holder.newGifView.setVisibility(hasNew ? View.VISIBLE : View.GONE);

        // The holder keeps the bean because onClick has no other way to reach the bound item.
        // Resetting it on every bind makes a recycled card open the product it now shows.
        holder.setBean(expert);
        holder.itemView.setOnClickListener(holder);
    }


    /**
     * Holds the views that ButterKnife binds from the inflated layout, together with the bean set
     * by the last bind.
     */
    static class GoldProductThreeColumnVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R2.id.logo_iv)
        ImageView logoIv;
        @BindView(R2.id.product_name_tv)
        TextView productNameTv;
        @BindView(R2.id.league_tv)
        TextView leagueTv;
        @BindView(R2.id.new_gif_view)
        GifImageView newGifView;
        @BindView(R2.id.gold_iv)
        ImageView goldIv;
        @BindView(R2.id.win_info_tv)
        TextView winInfoTv;

        private LotteryHome.ExpertTjBean bean;

        GoldProductThreeColumnVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View view) {
            // The bean is still null if the card is tapped before its first bind, so the tap is
            // ignored.
            if (bean == null) {
                return;
            }
            Context context = view.getContext();
            // Logs event "30005" with a label made of the fixed prefix plus the product name.
            StatisticsManager.recordDefault(context, "30005", "盈彩攻略-金牌推介-" + bean.getProductName());

            // The id string is parsed to a double and then cast, so the fraction is dropped. For
            // example, "15" gives 15 and "15.9" also gives 15.
            Intent intent = BstProductDetailActivity.createIntent(context, (int) NumberUtil.parseDouble(bean.getProductId()));
            // NEW_TASK lets startActivity succeed even when the view's context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

        public void setBean(LotteryHome.ExpertTjBean bean) {
            this.bean = bean;
        }
    }
}
