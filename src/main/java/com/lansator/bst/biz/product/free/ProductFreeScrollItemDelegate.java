/*
 * Renders String items as notice rows: isForViewType accepts any String, createHolder inflates the
 * scrolling title row, and bindText colors the text through SpanUtil before setting it.
 * TitleHolder in the title delegate registers it as the only delegate of its looping notice list.
 */
package com.lansator.bst.biz.product.free;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.List;

public class ProductFreeScrollItemDelegate extends ItemViewDelegate {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int itemType) {
        return createHolder(inflater, parent, itemType);
    }

    @Override
    public void onBindViewHolder(List items, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder vh, int position) {
        bindText(items, (String) item, adapter, (MsgHolder) vh, position);
    }

    public MsgHolder createHolder(LayoutInflater inflater, ViewGroup parent, int itemType) {
        View v = inflater.inflate(R.layout.item_product_free_title_scroll, parent, false);
        return new MsgHolder(v);
    }

    public void bindText(List<?> items, String item, RecyclerView.Adapter adapter, MsgHolder holder, int position) {
        // The color array holds one ARGB value, 0xffff0000, which is opaque red; how the spans are
        // placed across the text is decided by SpanUtil.
        Spanned span = SpanUtil.colorText(item, new int[]{0xffff0000});
        holder.tjInfoTv.setText(span);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof String;
    }

    static class MsgHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tj_info_tv2)
        TextView tjInfoTv;

        public MsgHolder(View itemView) {
            super(itemView);
            // ButterKnife fills tjInfoTv from the tj_info_tv2 id when the holder is built.
            ButterKnife.bind(this, itemView);
        }
    }
}
