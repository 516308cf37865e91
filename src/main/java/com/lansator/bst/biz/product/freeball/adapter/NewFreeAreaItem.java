/*
 * Draws one entry of the new free list: expert avatar and name, title and extra info. The outer
 * adapter picks this delegate for each NewFreeModel.ListBean, inflates item_new_free_list and
 * binds through the inner ViewHolder, whose fields ButterKnife fills. Taps are not handled here:
 * the row carries its item as a tag and passes clicks to the listener given to the constructor.
 */
package com.lansator.bst.biz.product.freeball.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.freeArea.NewFreeModel;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * Description : 免费专区新布局
 */
public class NewFreeAreaItem extends ItemViewDelegate<NewFreeModel.ListBean, NewFreeAreaItem.ViewHolder> {

    Context context;

    /**
     * One listener is shared by every row. It can get the tapped item by calling getTag on the
     * clicked view, because bindItem stores the ListBean there.
     */
    View.OnClickListener clickListener;

    public NewFreeAreaItem(Context context,View.OnClickListener listener) {
        this.context = context;
        clickListener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof NewFreeModel.ListBean;
    }

    @Override
    public NewFreeAreaItem.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createViewHolder(inflater, parent, viewType);
    }

    public NewFreeAreaItem.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_new_free_list, parent, false);
        return new NewFreeAreaItem.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder2(List<?> items, NewFreeModel.ListBean item, RecyclerView.Adapter adapter, NewFreeAreaItem.ViewHolder holder, int position) {
        bindItem(items, item, adapter, holder, position);
    }

    public void bindItem(List<?> items, NewFreeModel.ListBean item, RecyclerView.Adapter adapter, NewFreeAreaItem.ViewHolder holder, int position) {

        holder.expert_tv.setText(item.getExpertName());
        holder.title_tv.setText(item.getTitle());
        holder.other_info_tv.setText(item.getOtherInfo());
        holder.expert_tv.setText(item.getExpertName());
        // The tag is set on every bind because holders are reused; otherwise a tap would report
        // the item that last used this view.
        holder.new_free_view.setTag(item);
        holder.new_free_view.setOnClickListener(clickListener);
        ImageLoader.displayAvatar(item.getHeadImg(), holder.expert_iv);
    }

    /**
     * ButterKnife.bind fills the annotated fields from itemView, so each of these ids must exist
     * in item_new_free_list or binding fails.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.expert_iv)
        ImageView expert_iv;
        @BindView(R.id.expert_tv)
        TextView expert_tv;
        @BindView(R.id.title_tv)
        TextView title_tv;
        @BindView(R.id.other_info)
        TextView other_info_tv;
        @BindView(R.id.new_free_view)
        LinearLayout new_free_view;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
