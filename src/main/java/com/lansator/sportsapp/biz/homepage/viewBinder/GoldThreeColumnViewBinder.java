/*
 * Binds one text-only gold product cell in a three-column grid: product name, win info, type, and
 * a red dot when the item has new entries. The holder keeps the bound item and is the cell's click
 * listener, so a tap opens BstProductDetailActivity for that item's product id and then saves its
 * statistics in HomeCacheManager.
 */
package com.lansator.sportsapp.biz.homepage.viewBinder;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.base.ItemBinder;
import com.lansator.sportsapp.biz.homepage.cache.HomeCacheManager;
import com.lansator.sportsapp.model.home.HomePageData;
import com.lansator.sportsapp.util.NumberUtil;

public class GoldThreeColumnViewBinder extends ItemBinder<HomePageData.ThreeColumnGolds,
        GoldThreeColumnViewBinder.GoldVH> {

    private Context context;

    public GoldThreeColumnViewBinder(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public GoldVH createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.item_home_page_gold_three_column, parent, false);
        return new GoldVH(itemView);
    }

    @Override
    public void bind(@NonNull GoldVH holder, @NonNull HomePageData.ThreeColumnGolds item) {
        holder.winInfoTv.setText(item.getWinInfo());
        holder.typeNameTv.setText(item.getTypeName());
        holder.productNameTv.setText(item.getProductName());
        boolean isNew = NumberUtil.toDouble(item.getNewCount()) > 0;
        holder.redDotView.setVisibility(isNew ? View.VISIBLE : View.GONE);
        // The listener and the stored item are both refreshed on every bind, so a recycled holder
        // opens the product it currently shows.
        holder.itemView.setOnClickListener(holder);
        holder.setGolds(item);
    }

    @Override
    public int getViewType() {
        return 2;
    }

    @Override
    public boolean areContentsTheSame(@NonNull HomePageData.ThreeColumnGolds oldItem, @NonNull
    HomePageData.ThreeColumnGolds newItem) {
        // The item's own equals decides whether the cell needs rebinding.
        return oldItem.equals(newItem);
    }

    static class GoldVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.product_name_tv)
        TextView productNameTv;
        @BindView(R.id.red_dot_view)
        View redDotView;
        @BindView(R.id.win_info_tv)
        TextView winInfoTv;
        @BindView(R.id.type_name_tv)
        TextView typeNameTv;

        private HomePageData.ThreeColumnGolds golds;

        public GoldVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View view) {
            // A holder that was never bound has no item and ignores the tap.
            if (null == golds) return;
            Intent intent = BstProductDetailActivity.createIntent(view.getContext(),
                    NumberUtil.toInt(golds.getProductId()));
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the view's context is not
            // an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            view.getContext().startActivity(intent);
            HomeCacheManager.getInstance().save(view.getContext(),
                    golds.getStatisticsType(), golds.getStatisticsDesc());
        }

        public void setGolds(HomePageData.ThreeColumnGolds golds) {
            this.golds = golds;
        }
    }
}
