/*
 * Renders one recommended product as a text-only card in the home grid and opens its detail page
 * on tap. isForViewType accepts only RecommendProductBean items whose type is "1" and whose parent
 * type is not "3". bindData sets the win info, type and product name, and shows a red dot when
 * there is new content. It then registers the holder as click listener and stores the bean in it.
 * GoldVH.onClick uses that bean to start BstProductDetailActivity and records the click with
 * HomeCacheManager, using the same event format as the picture card.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.hotProduct;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.bstapplib.R2;
import com.lansator.sportsapp.biz.homepage.cache.HomeCacheManager;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.NumberUtil;

import java.util.List;
import java.util.Locale;

/**
 * 名家推介（三列）item
 */

public class GoldThreeColumnItemDelegate extends ItemViewDelegate<HomePageBean.RecommendProductBean, GoldThreeColumnItemDelegate.GoldVH> {
    private Context context;

    public GoldThreeColumnItemDelegate(Context context) {
        this.context = context;
    }

    @Override
    public GoldVH createViewHolder5(LayoutInflater inflater, ViewGroup parent, int type) {
        View view = inflater.inflate(R.layout.item_home_page_gold_three_column, parent, false);
        return new GoldVH(view);
    }

    @Override
    public void bindData(List<?> items, HomePageBean.RecommendProductBean data, RecyclerView.Adapter adapter, GoldVH holder, int position) {
        // The row is hidden with GONE when win info is empty, and the text is still overwritten so
        // nothing from a recycled holder remains.
        holder.winInfoTv.setVisibility(TextUtils.isEmpty(data.getWinInfo()) ? View.GONE : View.VISIBLE);
        holder.winInfoTv.setText(data.getWinInfo());
        holder.typeNameTv.setText(data.getTypeName());
        holder.productNameTv.setText(data.getProductName());

        boolean newFlag = NumberUtil.toDouble(data.getNewCount()) > 0; // 有新内容时显示
        holder.redDotView.setVisibility(newFlag ? View.VISIBLE : View.GONE);

        // The listener and bean are reset on each bind, so a recycled holder always opens the
        // product it was bound to last.
        holder.itemView.setOnClickListener(holder);
        holder.setProduct(data);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        if (!(item instanceof HomePageBean.RecommendProductBean)) return false;
        HomePageBean.RecommendProductBean b = (HomePageBean.RecommendProductBean) item;
        // A product whose parent type is "3" is excluded here as in the picture card, so type "1"
        // under parent "3" matches neither delegate.
        return !TextUtils.equals(b.getParentType(), "3") && b.getType().equals("1");
    }

    @Override
    public int getSpanSize(GridLayoutManager layoutManager) {
        // Each card takes two spans of the grid.
        return 2;
    }

    static class GoldVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R2.id.product_name_tv)
        TextView productNameTv;
        @BindView(R2.id.win_info_tv)
        TextView winInfoTv;
        @BindView(R2.id.type_name_tv)
        TextView typeNameTv;
        @BindView(R2.id.red_dot_view)
        View redDotView;

        private HomePageBean.RecommendProductBean product;

        public GoldVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * 跳转产品详情并记录点击事件
         */
        @Override
        public void onClick(View v) {
            // A tap before any bind does nothing because product is still null.
            if (product == null) return;

            Intent intent = BstProductDetailActivity.createIntent(v.getContext(), NumberUtil.toInt(product.getProductId()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            v.getContext().startActivity(intent);

            // Position 7 gives "400 7" because %2d pads to two characters, and position 15 gives
            // "40015". The event name carries the bare position, for example "首页-名家推介-15".
            String eventId = String.format(Locale.CHINESE, "%d00%2d", 4, getAdapterPosition());
            String eventName = String.format(Locale.CHINESE, "首页-名家推介-%d", getAdapterPosition());
            HomeCacheManager.getInstance().save(v.getContext(), eventId, eventName);
        }

        /**
         * 绑定product
         */
        public void setProduct(HomePageBean.RecommendProductBean product) {
            this.product = product;
        }
    }
}
