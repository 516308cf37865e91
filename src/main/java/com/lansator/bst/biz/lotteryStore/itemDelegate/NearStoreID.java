/*
 * Shows one nearby lottery store with its cover image, name, address, distance and opening hours,
 * and opens the store's detail page when tapped. The adapter matches any NearStoreList.Store
 * through isForViewType and binds through bindStore. bindStore stores the store on the holder for
 * onClick, tags the row with a boolean that depends on its position, and fills the text and image
 * views.
 */
package com.lansator.bst.biz.lotteryStore.itemDelegate;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.lotteryStore.StoreDetailActivity;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.lotteryStore.NearStoreList;
import com.lansator.bstapplib.R;
import com.lansator.bstapplib.R2;

import java.util.List;

/**
 * 附近彩店
 */
public class NearStoreID extends ItemViewDelegate<NearStoreList.Store, NearStoreID.NearStoreVH> {
    @Override
    public NearStoreVH onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return newViewHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(@NonNull List<?> items, @NonNull NearStoreList.Store item, RecyclerView.Adapter adapter, NearStoreVH holder, int position) {
        bindStore(items, item, adapter, holder, position);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof NearStoreList.Store;
    }

    public NearStoreVH newViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_near_store, parent, false);
        return new NearStoreVH(itemView);
    }

    @SuppressWarnings("all")
    public void bindStore(List<?> expertList, NearStoreList.Store store, RecyclerView.Adapter adapter, NearStoreVH holder, int position) {
        holder.setStore(store);
        holder.itemView.setOnClickListener(holder);

        // isLast is true when the position is two less than the adapter's item count. For example,
        // with 10 items it is true only at position 8.
        boolean isLast = adapter.getItemCount() - 2 == position;
        // The row's tag holds the negation of isLast, so it is false only for that row and true
        // for every other row. Whatever reads this tag receives a Boolean.
        holder.itemView.setTag(!isLast);

        holder.storeNameTv.setText(store.getRemark_name());
        holder.storeAddressTv.setText(store.getAddress());
        holder.distanceTv.setText(store.getRange());
        // The opening hours are formatted into a fixed label. A null time is printed as "null" by
        // String.format.
        holder.businessTimeTv.setText(String.format("营业时间：%s", store.getWorking_time()));
        ImageLoader.getInstance().display(store.getCover(), holder.storeLogoIv);
    }


    static class NearStoreVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R2.id.store_logo_iv)
        ImageView storeLogoIv;
        @BindView(R2.id.store_name_tv)
        TextView storeNameTv;
        @BindView(R2.id.business_time_tv)
        TextView businessTimeTv;
        @BindView(R2.id.store_address_tv)
        TextView storeAddressTv;
        @BindView(R2.id.distance_tv)
        TextView distanceTv;

        private NearStoreList.Store store;

        public NearStoreVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View view) {
            // A tap before any store is bound has nothing to open and returns early.
            if (null == store) {
                return;
            }
            Context context = view.getContext();

            // The store's kefu_id is the only value passed to the detail activity. NEW_TASK is
            // added so the launch also works from a non-Activity context.
            Intent i = StoreDetailActivity.newIntent(context, store.getKefu_id());
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        }

        public void setStore(NearStoreList.Store store) {
            this.store = store;
        }
    }
}
