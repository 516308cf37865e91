/*
 * Renders one carefree package row inside the delegate adapter, claiming items of type ListEntity.
 * Binding fills the texts and styled spans, switches between bought and for-sale states, and fills
 * a flow layout of tags through a fresh TagAdapter. Each bind stores the current item and click
 * listener on the holder. The holder's click handler uses them to open the package detail on a row
 * click or to report a buy click to the listener. Clicks before any bind are ignored.
 */
package com.lansator.bst.biz.product.carefree;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.otherDetail.PackageDetailActivity;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.product.CarefreePackageInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ViewFinder;
import com.lansator.sportsapp.widget.RecyclerFlowLayout;

import java.util.List;

public class ProductCarefreeItemDelegate extends ItemViewDelegate<CarefreePackageInfo.ListEntity, ProductCarefreeItemDelegate.ItemHolder> {

    /**
     * Copied into each holder at bind time, so setListener has to be called before rows are bound
     * for the holders to pick it up.
     */
    private ItemClickListener listener;

    interface ItemClickListener {
        void onBuyClick(CarefreePackageInfo.ListEntity info);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // The adapter picks this delegate by the item's type.
        return item instanceof CarefreePackageInfo.ListEntity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createItemHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List<?> data, CarefreePackageInfo.ListEntity item, RecyclerView.Adapter adapter, ItemHolder holder, int position) {
        bindItem(data, item, adapter, holder, position);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public ItemHolder createItemHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_product_carefree, parent, false);
        return new ItemHolder(itemView);
    }

    public void bindItem(List<?> data, CarefreePackageInfo.ListEntity item, RecyclerView.Adapter adapter, ItemHolder holder, int position) {
        Context context = holder.itemView.getContext();
        ImageLoader.display(item.getIcon(), holder.mImgIv);
        holder.mTitleTv.setText(item.getTitle());
        // These fields come back as styled text built with the row's context.
        holder.mDescTv.setText(item.getDescSp(context));
        holder.mDayInfoTv.setText(item.getDayInfoSp(context));
        holder.mSummaryTv.setText(item.getSummarySp(context));
        holder.mWinRateTv.setText(item.getWinRateSp(context));
        // A bought package gets a disabled buy button and both prices hidden; otherwise the button
        // is enabled and both the price and the original price are shown.
        if (item.isIsBuy()) {
            holder.mBuyTv.setEnabled(false);
            holder.mBuyTv.setText("");
            holder.mPriceTv.setVisibility(View.GONE);
            holder.mOriPriceTv.setVisibility(View.GONE);
        } else {
            holder.mBuyTv.setEnabled(true);
            holder.mBuyTv.setText("");
            holder.mPriceTv.setVisibility(View.VISIBLE);
            holder.mOriPriceTv.setVisibility(View.VISIBLE);
            // Both prices use the same price-unit string resource.
            holder.mPriceTv.setText(context.getString(R.string.global_price_unit, item.getPrice()));
            holder.mOriPriceTv.setText(context.getString(R.string.global_price_unit, item.getOriPrice()));
        }
        // A new tag adapter is created on every bind, so a recycled row never shows the tags of
        // its previous item.
        TagAdapter tagAdapter = new TagAdapter(context, item.getTags());
        holder.mTagRfl.setAdapter(tagAdapter);

        // Rebinding overwrites these, so a recycled holder always acts on the item it currently
        // shows.
        holder.item = item;
        holder.listener = listener;
    }

    /**
     * The ArrayAdapter resource id is 0 because getView inflates the tag layout itself; createView
     * serves the flow layout with the same layout.
     */
    static class TagAdapter extends ArrayAdapter<CarefreePackageInfo.TagsEntity> implements RecyclerFlowLayout.FlowAdapter {

        TagAdapter(@NonNull Context context, List<CarefreePackageInfo.TagsEntity> list) {
            super(context, 0, list);
        }

        @Override
        public View createView(ViewGroup flowLayout) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_product_carefree_tag, flowLayout, false);
        }

        @Override
        @NonNull
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            // A recycled tag view is reused and only its icon and text are refilled.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_product_carefree_tag, parent, false);
            }
            TextView mTagTv = ViewFinder.find(convertView, R.id.tag_tv);
            ImageView mTagIv = ViewFinder.find(convertView, R.id.tag_iv);
            CarefreePackageInfo.TagsEntity info = getItem(position);
            // A null tag entry leaves the view as inflated or with its previous contents.
            if (info != null) {
                ImageLoader.display(info.getIcon(), mTagIv);
                mTagTv.setText(info.getTag());
            }

            return convertView;
        }
    }

    /**
     * An inner class, so each holder is tied to the delegate that created it.
     */
    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.img_iv)
        ImageView mImgIv;
        @BindView(R.id.title_tv)
        TextView mTitleTv;
        @BindView(R.id.desc_tv)
        TextView mDescTv;
        @BindView(R.id.day_info_tv)
        TextView mDayInfoTv;
        @BindView(R.id.summary_tv)
        TextView mSummaryTv;

        @BindView(R.id.tag_rfl)
        RecyclerFlowLayout mTagRfl;
        @BindView(R.id.win_rate_tv)
        TextView mWinRateTv;
        @BindView(R.id.price_tv)
        TextView mPriceTv;
        @BindView(R.id.ori_price_tv)
        TextView mOriPriceTv;
        @BindView(R.id.buy_tv)
        TextView mBuyTv;

        CarefreePackageInfo.ListEntity item;
        ItemClickListener listener;

        ItemHolder(View itemView) {
            super(itemView);
            // Views have to be bound before the strike-through and click listeners below can use
            // them.
            ButterKnife.bind(this, itemView);
            // 原价加删除线
            mOriPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            // The row and the buy button share one handler, which tells them apart by view id.
            itemView.setOnClickListener(this);
            mBuyTv.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A holder that has never been bound has no item, and its clicks are ignored.
            if (item == null) return;
            switch (v.getId()) {
                // A row click opens the detail screen for the item's group id; this branch matches
                // only when the row root has the id root_ll.
                case R.id.root_ll: {
                    Context context = v.getContext();
                    context.startActivity(PackageDetailActivity.createIntent(context, item.getGroupId()));
                }
                break;
                // A buy click is passed on only when a listener was set at bind time.
                case R.id.buy_tv: {
                    if (listener != null) {
                        listener.onBuyClick(item);
                    }
                }
                break;
            }
        }
    }
}
