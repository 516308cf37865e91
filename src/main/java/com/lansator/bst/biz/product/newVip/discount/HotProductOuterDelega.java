/*
 * Renders each product group as one outer row holding an icon and a nested list of its products.
 * bindViewHolder loads the icon and hands the group's products to the holder, whose inner adapter
 * uses HotProductDelega to draw them. The click listener given here is passed on to every inner
 * row, so buy and share taps still reach the same handler.
 */
package com.lansator.bst.biz.product.newVip.discount;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.vip.HotProductBean;
import com.lansator.bst.model.vip.HotProductList;
import com.lansator.bstapplib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe - 限时打折-热销专家-外层 项代理
 */
public class HotProductOuterDelega extends ItemViewDelegate<HotProductList, HotProductOuterDelega.ViewHolder> {
    View.OnClickListener clickListener;
    Context context;
    public HotProductOuterDelega(View.OnClickListener clickListener,Context context) {
        this.clickListener=clickListener;
        this.context=context;
    }

    @Override
    public ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.item_hot_product_outer,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(List<?> items, HotProductList item, RecyclerView.Adapter adapter, ViewHolder holder, int position) {
        Glide.with(context).load(item.getIcon()).crossFade().into(holder.img_icon);
        holder.bindProducts(item.getProduct());
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof HotProductList;
    }

    /**
     * Not a static class, so the constructor can read the enclosing delegate's clickListener when
     * it builds the inner adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recycler_viewInner)
        RecyclerView mOuterRecyclerView;
        @BindView(R.id.img_vip)
        ImageView img_icon;

        /**
         * Created once per holder and reused whenever the holder is bound to another group.
         */
        DiffDelegateAdapter innerAdapter;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            innerAdapter=new DiffDelegateAdapter(false,null);
            innerAdapter.delegateManager.addDelegate(new HotProductDelega(itemView.getContext(),clickListener));
            mOuterRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            mOuterRecyclerView.setAdapter(innerAdapter);
            // Scrolling is left to the outer list, so the inner list does not scroll on its own
            // inside the row.
            mOuterRecyclerView.setNestedScrollingEnabled(false);
        }
        public void bindProducts(ArrayList<HotProductBean> products){
            // Clearing first keeps products from an earlier group out of a recycled row.
            innerAdapter.clearItems();
            innerAdapter.appendItems(products);
        }
    }
}
