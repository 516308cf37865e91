/*
 * Renders one sign-in entry as a cell in a RecyclerView. isForViewType claims only
 * DiscoverySignInfo items, onCreateViewHolder2 inflates the cell into an ItemHolder, and
 * onBindViewHolder casts the item and holder and hands them to bindItem. bindItem fills the day
 * text, the image, the value text, and a marker that shows only for entries already signed.
 */
package com.lansator.bst.biz.discovery.sign;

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
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.discovery.DiscoverySignInfo;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * 签到条目
 */
public class DiscoverySignItemDelegate extends ItemViewDelegate {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createItemHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder(List payloads, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        // These casts succeed only when the item is a DiscoverySignInfo and the holder came from
        // createItemHolder; any other pair throws ClassCastException.
        bindItem(payloads, (DiscoverySignInfo) item, adapter, (ItemHolder) holder, position);
    }

    public ItemHolder createItemHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the XML layout params apply while
        // RecyclerView attaches the view itself.
        final View view = inflater.inflate(R.layout.item_discovery_sign_in, parent, false);
        return new ItemHolder(view);
    }

    public void bindItem(List<?> payloads, DiscoverySignInfo item, RecyclerView.Adapter adapter, ItemHolder holder, int position) {
        holder.mDayTv.setText(item.getDay());
        ImageLoader.loadImage(item.getImg(), holder.mImgIv);
        holder.mPriceTv.setText(item.getVal());
        // Both branches set visibility because holders are recycled, so a reused cell must drop a
        // marker left by an earlier signed entry; GONE also frees the marker's space.
        holder.mGetIv.setVisibility(item.isSign() ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof DiscoverySignInfo;
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.day_tv)
        TextView mDayTv;
        @BindView(R.id.img_iv)
        ImageView mImgIv;
        @BindView(R.id.price_tv)
        TextView mPriceTv;
        @BindView(R.id.get_iv)
        ImageView mGetIv;

        public ItemHolder(View itemView) {
            super(itemView);
            // Fills the four @BindView fields from this cell's view, which is why they are not
            // private.
            ButterKnife.bind(this, itemView);
        }
    }
}
