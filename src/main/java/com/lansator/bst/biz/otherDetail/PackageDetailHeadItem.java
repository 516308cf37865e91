/*
 * Draws the package header row, showing the package's image, title, description and current price,
 * for any GroupDetail item in the list. The holder binds its views with ButterKnife when it is
 * created. Each bind tags the price row with its GroupDetail and attaches the click listener from
 * the constructor, so the activity gets that row's taps.
 */
package com.lansator.bst.biz.otherDetail;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.product.GroupDetail;
import com.lansator.bstapplib.R;

import java.util.List;

public class PackageDetailHeadItem extends ItemViewDelegate {

    /**
     * Receives clicks on the price row. PackageDetailActivity passes itself here.
     */
    View.OnClickListener clickListener;
    /**
     * Used only to start Glide image loads, so it must outlive the pending requests.
     */
    Context context;

    public PackageDetailHeadItem(Context context, View.OnClickListener listener) {
        this.context = context;
        this.clickListener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.production_image)
        RoundedImageView productImage;

        @BindView(R.id.package_title)
        TextView package_title_tv;
        @BindView(R.id.desc_tv)
        TextView desc_tv;

        @BindView(R.id.cur_price)
        TextView cur_price;

        @BindView(R.id.li_money)
        LinearLayout li_money;

        /**
         * ButterKnife fills the annotated fields from this row, so they are usable as soon as the
         * constructor returns.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            //butterKnife初始化
            ButterKnife.bind(this, itemView);

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createViewHolder90(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder(List items, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        bindHeadItem(items, (GroupDetail) item, adapter, (ViewHolder) holder, position);
    }

    public ViewHolder createViewHolder90(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_package_detail_head, parent, false);
        return new ViewHolder(view);
    }


    public void bindHeadItem(@NonNull List<?> items, @NonNull GroupDetail item, RecyclerView.Adapter adapter, ViewHolder holder, int position) {
        holder.package_title_tv.setText(item.getTitle());
        holder.desc_tv.setText(item.getDesc());
        holder.cur_price.setText("¥" + item.getCur_price());
        // The tag lets a click handler reach the bound GroupDetail from the clicked view.
        holder.li_money.setTag(item);
        holder.li_money.setOnClickListener(clickListener);

        // Glide loads the package image into the rounded view with a cross-fade; the load follows
        // the given context's lifecycle.
        Glide.with(context).load(item.getImg()).crossFade().into(holder.productImage);

        holder.package_title_tv.setText(item.getTitle());
    }


    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Only GroupDetail items match, so the cast in onBindViewHolder cannot fail.
        return item instanceof GroupDetail;
    }
}
