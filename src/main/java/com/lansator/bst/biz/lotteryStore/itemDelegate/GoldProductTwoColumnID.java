/*
 * Shows a "gold recommendation" product as a two-across card and opens its product detail page on
 * tap. The adapter picks this delegate through isForViewType and creates and binds holders through
 * newViewHolder and bindProduct. bindProduct copies the bean's fields into the views and keeps the
 * bean on the holder, where onClick reads it for logging and navigation.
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
 * 金牌推介两列布局
 */
public class GoldProductTwoColumnID extends ItemViewDelegate<LotteryHome.ExpertTjBean, GoldProductTwoColumnID.GoldProductTwoColumnVH> {
    @Override
    public GoldProductTwoColumnVH onCreateViewHolder2(LayoutInflater layoutInflater, @NonNull ViewGroup parent, int type) {
        return newViewHolder(layoutInflater, parent, type);
    }

    @Override
    public void onBindViewHolder2(@NonNull List<?> items, @NonNull LotteryHome.ExpertTjBean item, RecyclerView.Adapter adapter, GoldProductTwoColumnVH holder, int position) {
        bindProduct(items, item, adapter, holder, position);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // This delegate takes only ExpertTjBean items whose type equals "2". Type "3" goes to the
        // three-column delegate, and a null type matches neither.
        if (item instanceof LotteryHome.ExpertTjBean && TextUtils.equals(((LotteryHome.ExpertTjBean) item).getType(), "2")) {
            return true;
        }
        return false;
    }

    @Override
    public int getPrefetchCount() {
        return 2;
    }

    /**
     * The card takes 3 spans, one more than the three-column card's 2. That difference is what
     * lets two of these sit where three of those fit.
     */
    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager) {
        return 3;
    }

    public GoldProductTwoColumnVH newViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_guess_gold_product_two_column, parent, false);
        return new GoldProductTwoColumnVH(itemView);
    }

    /**
     * The bannerList, adapter and position parameters are not read; only the bean and the holder
     * are used.
     */
    public void bindProduct(List<?> bannerList, LotteryHome.ExpertTjBean expert, RecyclerView.Adapter adapter, GoldProductTwoColumnVH holder, int position) {
        ImageLoader.getInstance().display(expert.getImg(), holder.logoIv);
        holder.productNameTv.setText(expert.getProductName());
        holder.typeNameTv.setText(expert.getTypeName());
        holder.winInfoTv.setText(expert.getWinInfo());
        // GONE removes the win line entirely when its text is empty, so the card shrinks instead
        // of leaving a blank row.
        holder.winInfoTv.setVisibility(TextUtils.isEmpty(expert.getWinInfo()) ? View.GONE : View.VISIBLE);
        holder.goldIv.setVisibility(expert.isIsGold() ? View.VISIBLE : View.GONE);

        // A new count above zero shows the "new" gif. A count of zero or less hides it.
        double newCountD = NumberUtil.parseDouble(expert.getNewCount());

        boolean hasNew = newCountD > 0;
        holder.newGifView.setVisibility(hasNew ? View.VISIBLE : View.GONE);

        // The click listener is the holder itself, which reads the bean set here. Setting both on
        // every bind keeps a recycled card tied to its current item.
        holder.setBean(expert);
        holder.itemView.setOnClickListener(holder);
    }


    /**
     * Holds the views bound by ButterKnife and the bean stored by the most recent bind.
     */
    static class GoldProductTwoColumnVH extends RecyclerView.ViewHolder implements View.OnClickListener {


        @BindView(R2.id.logo_iv)
        ImageView logoIv;
        @BindView(R2.id.product_name_tv)
        TextView productNameTv;
        @BindView(R2.id.type_name_tv)
        TextView typeNameTv;
        @BindView(R2.id.new_gif_view)
        GifImageView newGifView;
        @BindView(R2.id.gold_iv)
        ImageView goldIv;
        @BindView(R2.id.win_info_tv)
        TextView winInfoTv;

        private LotteryHome.ExpertTjBean bean;

        public GoldProductTwoColumnVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View view) {
            // A tap arriving before any bind has no bean to act on, so it returns without doing
            // anything.
            if (bean == null) {
                return;
            }
            Context context = view.getContext();
            StatisticsManager.recordDefault(context, "30005", "盈彩攻略-金牌推介-" + bean.getProductName());

            // The product id is parsed as a double and truncated to an int. For example, "8.0"
            // becomes 8.
            Intent intent = BstProductDetailActivity.createIntent(context, (int) NumberUtil.parseDouble(bean.getProductId()));
            // NEW_TASK is added so the start does not depend on the view's context being an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

        public void setBean(LotteryHome.ExpertTjBean bean) {
            this.bean = bean;
        }
    }
}
