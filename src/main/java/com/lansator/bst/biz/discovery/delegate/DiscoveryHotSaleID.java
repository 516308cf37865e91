/*
 * Shows one SaleEntity as a module with a header (icon and name) above a horizontally scrolling
 * list of its items. Each holder builds a DiffDelegateAdapter with a SaleDelegate once, in its
 * constructor. bindSale then only swaps data into that adapter through replaceItems. Tapping the
 * header opens a page through PageRouter; that click is wired by the SaleHolder view binding that
 * ButterKnife.bind attaches.
 */
package com.lansator.bst.biz.discovery.delegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.discovery.DiscoveryIndexInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.home.routing.PageRouter;

import java.util.List;

public class DiscoveryHotSaleID extends ItemViewDelegate<DiscoveryIndexInfo.SaleEntity, DiscoveryHotSaleID.SaleHolder> {

    @Override
    public SaleHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    @Override
    public void bindViewHolder(List<?> data, DiscoveryIndexInfo.SaleEntity item, RecyclerView.Adapter adapter, SaleHolder holder, int position) {
        bindItem(data, item, adapter, holder, position);
    }

    public SaleHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_discovery_list_module, parent, false);
        return new SaleHolder(itemView);
    }

    public void bindItem(List<?> data, DiscoveryIndexInfo.SaleEntity item, RecyclerView.Adapter adapter, SaleHolder holder, int position) {
        holder.bindSale(item);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof DiscoveryIndexInfo.SaleEntity;
    }

    static class SaleHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.icon_iv)
        ImageView mIconIv;
        @BindView(R.id.name_tv)
        TextView mNameTv;
        @BindView(R.id.list_rv)
        RecyclerView mListRv;

        /**
         * Created once per holder and kept across rebinds; only its items change.
         */
        private DiffDelegateAdapter adapter;

        private DiscoveryIndexInfo.SaleEntity sale;

        SaleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Context context = itemView.getContext();
            // The list scrolls sideways, one row of sale items.
            mListRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            adapter = new DiffDelegateAdapter(false, null);
            adapter.delegateManager.addDelegate(new SaleDelegate());
            // With clipToPadding off, items scroll into the list's padding area instead of being
            // cut off at its edge.
            mListRv.setClipToPadding(false);
            mListRv.setAdapter(adapter);
        }

        private void bindSale(DiscoveryIndexInfo.SaleEntity entity) {
            // A null entity leaves the previous content on screen.
            if (entity == null) return;
            // This is a reference comparison, so rebinding the same object skips reloading the
            // icon and replacing the list.
            if (sale != entity) {
                sale = entity;
                bindContent();
            }
        }

        /**
         * Called only after sale has been set to a non-null entity.
         */
        private void bindContent() {
            ImageLoader.loadImage(sale.getIcon(), mIconIv);
            mNameTv.setText(sale.getName());
            adapter.replaceItems(sale.getList());
        }

        @OnClick(R.id.title_ll)
        public void onViewClicked() {
            // The page opened is the same whichever sale module was tapped; nothing from sale is
            // passed.
            PageRouter.getInstance().openPage(16000,null);
        }
    }
}
