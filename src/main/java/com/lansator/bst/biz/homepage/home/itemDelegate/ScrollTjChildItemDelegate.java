/*
 * Renders one message row of the home page's scrolling recommendation ticker and opens the product
 * detail screen when it is tapped. Binding sets the message and win info text, colors the message
 * from the item's color string, stores the item on the holder and sets the holder as the click
 * listener.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.NumberUtil;

import java.util.List;

public class ScrollTjChildItemDelegate extends ItemViewDelegate {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return inflateScrollTjChildVH(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List items, Object data, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        bindProduct(items, (HomePageBean.ScrollRecommendProductBean) data, adapter, (ScrollTjChildVH) holder, position);
    }

    public ScrollTjChildVH inflateScrollTjChildVH(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_page_scroll_tj_child, parent, false);
        return new ScrollTjChildVH(view);
    }

    public void bindProduct(List<?> items, HomePageBean.ScrollRecommendProductBean data, RecyclerView.Adapter adapter, ScrollTjChildVH holder, int position) {
        holder.tjInfoTv.setText(data.getMsg());
        holder.winInfoTv.setText(data.getWinInfo());

        try {
            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws on
            // anything else, including null. For example, "#12" throws and the text keeps its
            // current color, which on a reused holder is the previous item's color.
            holder.tjInfoTv.setTextColor(Color.parseColor(data.getColor()));
        } catch (Exception e) {
            // keep the default text color when the value is not a valid color
        }
        // Stored before the listener is set. onClick reads this field rather than the adapter's
        // data.
        holder.setProduct(data);

        holder.itemView.setOnClickListener(holder);
    }

    @Override
    public boolean isForViewType(@NonNull Object data) {
        // Claims every ScrollRecommendProductBean, with no further check.
        return data instanceof HomePageBean.ScrollRecommendProductBean;
    }

    static class ScrollTjChildVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_tj_info)
        TextView tjInfoTv;
        @BindView(R.id.tv_win_info)
        TextView winInfoTv;

        /**
         * Set on each bind and read on click. It is null until the first bind.
         */
        private HomePageBean.ScrollRecommendProductBean product;

        public ScrollTjChildVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View v) {
            // A click that arrives before any bind is ignored.
            if (product == null) return;
            Context context = v.getContext();
            // The id is parsed as a double and then cast to int, so any fraction is dropped. For
            // example, "57" becomes 57.
            Intent intent = BstProductDetailActivity.createIntent(context, (int) NumberUtil.parseDouble(product.getProductId()));
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the view's context is not
            // an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

        public void setProduct(HomePageBean.ScrollRecommendProductBean product) {
            this.product = product;
        }
    }
}
