/*
 * Renders the ProductTitle rows that buildList places before each hot-product group. isForViewType
 * claims them, createViewHolder inflates the title layout, and bindTitle sets only the title text.
 * The icon that buildList also sets is not shown by this delegate.
 */
package com.lansator.bst.biz.product.newVip.newbie;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.vip.ProductUserParkInfo;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * Des:新人区标题
 */
public class ProductTitleDelegate  extends ItemViewDelegate<ProductUserParkInfo.ProductTitle, ProductTitleDelegate.ProductTitleHolder> {

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Matches any ProductTitle, so one registration in the adapter covers every hot-product
        // group heading.
        return item instanceof ProductUserParkInfo.ProductTitle;
    }

    @Override
    public ProductTitleHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        View view = inflater.inflate(R.layout.item_product_newbie_product_title, parent, false);
        return new ProductTitleHolder(view);
    }

    @Override
    public void bindTitle(List<?> items, ProductUserParkInfo.ProductTitle item, RecyclerView.Adapter adapter, ProductTitleHolder holder, int position) {
        // Only the title is bound, so the icon from the group is not displayed.
        holder.titleView.setText(item.getTitle());
    }

    static class ProductTitleHolder extends RecyclerView.ViewHolder{

        TextView titleView;

        public ProductTitleHolder(View itemView) {
            super(itemView);
            // Looks up the view once per holder, so recycled rows reuse the same TextView.
            titleView = (TextView) itemView.findViewById(R.id.title_tv);
        }
    }

}
