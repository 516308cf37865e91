/*
 * Delegate for status-0 product info items that are still to be bought. It inflates a buying card,
 * fills a nested list with the item's matches, labels the buy button with the price, and shows
 * optional price-type and points lines. The button carries the item as its tag and uses the click
 * listener given at construction, so that listener reads the item back from the view. Taps on the
 * card or on any match row open the analysis detail screen for the item's message id. Call
 * setPageName before binding so the page name reaches the match list adapter.
 */
package com.lansator.bst.biz.product.detail;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.product.ProductMatchAdapter;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.widget.MyListView;

import java.util.List;

public class ProductDetailBuyAdapter extends ItemViewDelegate {
    /**
     * Passed to each nested match adapter; null until setPageName is called.
     */
    private String pageName;

    /**
     * Shared by every buy button. It finds which item was clicked through the view's tag.
     */
    View.OnClickListener clickListener;
    Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createBuyHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder(List items, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        // The holder cast relies on this delegate having created the holder in onCreateViewHolder.
        bindBuyItem(items, (BstProductInfoItem) item, adapter, (ProductDetailBuyHolder) holder, position);
    }

    public ProductDetailBuyAdapter(View.OnClickListener clickListener, Context context) {
        this.clickListener = clickListener;
        this.context = context;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Uses the same status-0 test as the member delegate, so which one draws a status-0 item
        // depends on how the two are registered.
        return item instanceof BstProductInfoItem && ((BstProductInfoItem) item).getStatus() == 0;
    }

    public ProductDetailBuyHolder createBuyHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.activity_bst_product_info_list_buying_item, parent, false);
        ProductDetailBuyHolder holder = new ProductDetailBuyHolder(view);
        return holder;
    }

    public void bindBuyItem(List<?> items, final BstProductInfoItem item, RecyclerView.Adapter adapter, ProductDetailBuyHolder holder, int position) {
        // A new match adapter is built on every bind, so a reused holder never shows the previous
        // item's matches.
        ProductMatchAdapter modelAdapter = new ProductMatchAdapter(context, pageName, R.layout.item_productinfocompete, item.getMatchList());

        holder.list_view.setAdapter(modelAdapter);

        // Example: price "30" gives "购买(需30V)". A price that does not parse above zero leaves just
        // "购买".
        String price = NumberUtil.toDouble(item.getPrice()) > 0 ? "购买(需" + item.getPrice() + "V)" : "购买";
        holder.btn_fbz.setText(price);
        // Tagging with the current item keeps a recycled button pointing at the right product.
        holder.btn_fbz.setTag(item);
        holder.btn_fbz.setOnClickListener(clickListener);

        // Null or empty text hides the line instead of leaving a blank gap. The points line below
        // follows the same rule.
        if (TextUtils.isEmpty(item.getPriceType())) {
            holder.priceType_tv.setVisibility(View.GONE);
        } else {
            holder.priceType_tv.setVisibility(View.VISIBLE);
            holder.priceType_tv.setText(item.getPriceType());
        }

        if (TextUtils.isEmpty(item.getBuyScore())) {
            holder.scoreTv.setVisibility(View.GONE);
        } else {
            holder.scoreTv.setVisibility(View.VISIBLE);
            String score = String.format("可获得%s积分",  item.getBuyScore());
            holder.scoreTv.setText(score);
        }
        // Listeners are set again on each bind so they capture this bind's item, not the one the
        // holder showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(AnalysisDetailActivity.createIntent(context, String.valueOf(item.getMessageId())));
            }
        });
        // Row taps go to the same screen as card taps; the tapped row's position is not used.
        holder.list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                context.startActivity(AnalysisDetailActivity.createIntent(context, String.valueOf(item.getMessageId())));
            }
        });
    }

    static class ProductDetailBuyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_wdmsg_ing)
        TextView tv_wdmsg_ing;

        @BindView(R.id.btn_fbz)
        TextView btn_fbz;

        @BindView(R.id.tag_tv)
        ImageView tag_tv;

        @BindView(R.id.list_view)
        MyListView list_view;

        @BindView(R.id.priceType_tv)
        TextView priceType_tv;

        @BindView(R.id.score_tv)
        TextView scoreTv;

        public ProductDetailBuyHolder(final View itemView) {
            super(itemView);
            // Fills the six bound fields once, when the holder is created.
            ButterKnife.bind(this, itemView);

        }
    }
}
