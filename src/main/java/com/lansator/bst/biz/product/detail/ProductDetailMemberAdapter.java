/*
 * Delegate that draws status-0 product info items as a member offer card: a nested match list, the
 * start time, the price with a currency sign and an optional rebate line. Like the buy delegate,
 * it tags the buy view with the item and uses the click listener passed at construction. A tap on
 * the card opens the analysis detail screen for the item's message id. The generic callbacks cast
 * to its own holder, so it must only be bound to holders it created.
 */
package com.lansator.bst.biz.product.detail;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.product.ProductMatchAdapter;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.widget.MyListView;

import java.util.List;

public class ProductDetailMemberAdapter extends ItemViewDelegate {
    /**
     * Passed to the nested match adapter; null until setPageName is called.
     */
    private String pageName;

    View.OnClickListener clickListener;
    Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createMemberHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder(List items, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        // The holder cast assumes this delegate's own holder class, not the buy delegate's class
        // of the same name.
        bindMemberItem(items, (BstProductInfoItem) item, adapter, (ProductDetailBuyHolder) holder, position);
    }

    public ProductDetailMemberAdapter(View.OnClickListener clickListener, Context context) {
        this.clickListener = clickListener;
        this.context = context;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Same test as the buy delegate's, so both delegates claim status-0 items.
        return item instanceof BstProductInfoItem && ((BstProductInfoItem) item).getStatus() == 0;
    }

    public ProductDetailBuyHolder createMemberHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_product_detail_member, parent, false);
        ProductDetailBuyHolder holder = new ProductDetailBuyHolder(view);
        return holder;
    }

    public void bindMemberItem(List<?> items, final BstProductInfoItem item, RecyclerView.Adapter adapter, ProductDetailBuyHolder holder, int position) {
        ProductMatchAdapter modelAdapter = new ProductMatchAdapter(context, pageName, R.layout.item_productinfocompete, item.getMatchList());

        holder.list_view.setAdapter(modelAdapter);

        holder.match_time_tv.setText(item.getStartTime());
        // Example: price "30" and rebate "5" show "¥30" and "返5元".
        holder.discount_price_tv.setText("¥" + item.getPrice());
        holder.save_price_tv.setText("返" + item.getRebate() + "元");
        // The rebate must parse as a double. A rebate of "0" or "0.0" hides the line but keeps its
        // space, and a non-numeric string throws NumberFormatException.
        holder.save_price_tv.setVisibility(Double.parseDouble(item.getRebate()) == 0 ? View.INVISIBLE : View.VISIBLE);

        // The tag lets the shared listener find which item was clicked.
        holder.member_buy_tv.setTag(item);
        holder.member_buy_tv.setOnClickListener(clickListener);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(AnalysisDetailActivity.createIntent(context, String.valueOf(item.getMessageId())));
            }
        });
    }

    /**
     * Separate from the buy delegate's holder of the same name because it binds ids from a
     * different layout.
     */
    static class ProductDetailBuyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.member_buy_tv)
        TextView member_buy_tv;
        @BindView(R.id.save_price_tv)
        TextView save_price_tv;
        @BindView(R.id.discount_price_tv)
        TextView discount_price_tv;
        @BindView(R.id.match_time_tv)
        TextView match_time_tv;

        @BindView(R.id.list_view)
        MyListView list_view;

        public ProductDetailBuyHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
