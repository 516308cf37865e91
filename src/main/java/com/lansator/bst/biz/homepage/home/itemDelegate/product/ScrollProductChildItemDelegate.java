/*
 * Draws one entry of the looping recommendation list and opens the product's detail screen when it
 * is tapped. On bind, the win-info line is shown or hidden, the message is colored with the item's
 * own color, and the item is stored in the holder. The holder is also the row's click listener.
 * onClick reads the stored item, so a recycled holder acts on the entry it was last bound to.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.product;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.List;

public class ScrollProductChildItemDelegate extends ItemViewDelegate {

    @Override
    public void onBindViewHolder2(List items, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        bindScrollTjChild(items, (HomePageBean.ScrollRecommendProductBean) item, adapter, (ScrollTjChildVH) holder, position);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof HomePageBean.ScrollRecommendProductBean;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater layoutInflater, ViewGroup viewGroup, int position) {
        return createScrollTjChildVH(layoutInflater, viewGroup, position);
    }

    public ScrollTjChildVH createScrollTjChildVH(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup, int position) {
        View view = layoutInflater.inflate(R.layout.item_home_page_scroll_product_child, viewGroup, false);
        return new ScrollTjChildVH(view);
    }

    public void bindScrollTjChild(@NonNull List<?> items, @NonNull HomePageBean.ScrollRecommendProductBean item, RecyclerView.Adapter adapter, @NonNull ScrollTjChildVH holder, int position) {
        // A null or empty win text hides the line with GONE so it takes no space. VISIBLE is set
        // again in the other branch because a recycled holder may have been hidden for an earlier
        // item.
        if (TextUtils.isEmpty(item.getWinInfo())) {
            holder.winInfoTv.setVisibility(View.GONE);
        } else {
            holder.winInfoTv.setVisibility(View.VISIBLE);
            holder.winInfoTv.setText(item.getWinInfo());
        }
        // SpanUtil.parseColor gets Color.BLACK as its fallback for the item's color string.
        Spanned spanned = SpanUtil.getColorText(item.getMsg(), new int[]{SpanUtil.parseColor(item.getColor(), Color.BLACK)});
        holder.tjInfoTv.setText(spanned);

        // onClick takes the product id from this stored bean rather than from the position, so the
        // bean has to be refreshed on every bind.
        holder.setBean(item);
        holder.itemView.setOnClickListener(holder);
    }

    static class ScrollTjChildVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tj_info_tv)
        TextView tjInfoTv;
        @BindView(R.id.win_info_tv)
        TextView winInfoTv;

        private HomePageBean.ScrollRecommendProductBean bean;

        public ScrollTjChildVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View v) {
            // With no bean or an empty product id there is nothing to open, so the tap does
            // nothing and no statistic is recorded.
            if (null == bean) return;
            if (TextUtils.isEmpty(bean.getProductId())) return;
            Context context = v.getContext();
            Intent intent = BstProductDetailActivity.createIntent(context, NumberUtil.parseNumber(bean.getProductId()));
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the view's context is not
            // an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

            // The click is logged under event code 10100 with a fixed label followed by the
            // entry's message, after the activity has been started.
            StatisticsManager.recordDefault(context, "10100",
                    "首页-热点-点击最新情报-" + bean.getMsg()
            );
        }

        public void setBean(HomePageBean.ScrollRecommendProductBean bean) {
            this.bean = bean;
        }
    }
}
