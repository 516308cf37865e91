/*
 * Renders a list row for a TjListItem that is flagged as a rebate item, showing its title, extra
 * info, price and rebate label, and opens the analysis detail screen for the item's id when the
 * row is tapped. The delegate's create and bind overrides pass straight through to createBuyHolder
 * and bindBuyHolder. The holder keeps the last bound item so that its single click handler knows
 * which id to open.
 */
package com.lansator.bst.biz.product.detail;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.TjListItem;

import java.util.List;

/**
 * Description :精华贴新用户购买栏 Adapter<br/>
 */
public class ProductDetailNewMemberAdapter extends ItemViewDelegate<TjListItem, ProductDetailNewMemberAdapter.ProductDetailBuyHolder> {

    @Override
    public ProductDetailBuyHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createBuyHolder(inflater,parent,viewType);
    }

    @Override
    public void onBindViewHolder(List<?> data, TjListItem dataViewItem, RecyclerView.Adapter adapter, ProductDetailBuyHolder viewHolder, int position) {
        bindBuyHolder(data,dataViewItem,adapter,viewHolder,position);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Claims only TjListItem objects whose isRebate() is true, so every other item is left to
        // other delegates.
        return item instanceof TjListItem&&((TjListItem)item).isRebate();
    }

    public ProductDetailBuyHolder createBuyHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        return new ProductDetailBuyHolder(inflater.inflate(R.layout.item_product_detai_new_member,parent,false));
    }

    public void bindBuyHolder(List<?> data, final TjListItem item, RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, ProductDetailBuyHolder viewHolder, int position) {
        // Stored on the holder so that onClick, registered once in the constructor, opens the item
        // most recently bound to this recycled view.
        viewHolder.item=item;
        viewHolder.title_tv.setText(item.getTitle());
        viewHolder.otherInfo_tv.setText(item.getOtherInfo());
        viewHolder.discount_price_tv.setText("¥"+item.getPrice());
        viewHolder.save_price_tv.setText("返"+item.getRebate()+"元");
        // getRebate() must be a numeric string, or parseDouble throws. A value such as "0" or
        // "0.00" equals 0 and hides the label with INVISIBLE, which keeps its space in the layout,
        // while "5" shows as 返5元.
        viewHolder.save_price_tv.setVisibility(Double.parseDouble(item.getRebate())==0?View.INVISIBLE:View.VISIBLE);
    }


    static class ProductDetailBuyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TjListItem item;
        @BindView(R.id.title_tv)
        TextView title_tv;
        @BindView(R.id.otherInfo_tv)
        TextView otherInfo_tv;
        @BindView(R.id.discount_price_tv)
        TextView discount_price_tv;
        @BindView(R.id.save_price_tv)
        TextView save_price_tv;
        @BindView(R.id.new_member_buy_tv)
        TextView new_member_buy_tv;
        @BindView(R.id.rl_product_new_menber)
        FrameLayout rl_product_new_menber;

        public ProductDetailBuyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Registered once per holder rather than once per bind, which is why the item is read
            // from the field at click time.
            rl_product_new_menber.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Ignores taps that arrive before the holder has been bound to any item.
            if (item == null) {
                return;
            }
            view.getContext().startActivity(AnalysisDetailActivity.createIntent(view.getContext(), item.getId()));
        }
    }

}
