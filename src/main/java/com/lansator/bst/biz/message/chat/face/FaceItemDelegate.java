/*
 * Shows one face, given by its drawable resource id, as a fixed-height centred ImageView cell and
 * reports taps on it. createHolder builds the cell in code with no layout file. bindItem sets the
 * image and copies both the delegate's listener and the id into the holder. The holder's click
 * handler then forwards that id. The holder takes its copy of the listener at bind time, so
 * setListener affects only cells bound after it.
 */
package com.lansator.bst.biz.message.chat.face;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.ItemViewDelegate;

import java.util.List;

public class FaceItemDelegate extends ItemViewDelegate<Integer, FaceItemDelegate.FaceItemHolder> {
    private FaceSelectListener listener;

    public void setListener(FaceSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Any Integer item is claimed, so an adapter using this delegate treats every Integer as a
        // face resource id.
        return item instanceof Integer;
    }

    @NonNull
    @Override
    public FaceItemHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int type) {
        return createHolder(inflater, parent, type);
    }

    @Override
    public void onBindViewHolder2(List<?> items, Integer item, RecyclerView.Adapter adapter, FaceItemHolder viewHolder, int position) {
        bindItem(items, item, adapter, viewHolder, position);
    }

    static class FaceItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Set on every bind and sent as-is on click, so a recycled holder always reports the face
         * it currently shows.
         */
        private int resId;
        private FaceSelectListener listener;

        FaceItemHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onSelect(resId);
            }
        }
    }

    public FaceItemHolder createHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        Context context = parent.getContext();
        ImageView itemView = new ImageView(context);
        // 42dp converted to pixels for the current screen density; the width fills the grid cell.
        int height = AbViewUtil.dip2px(context, 42.0F);
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        // CENTER draws the drawable at its own size with no scaling, so every face keeps its
        // natural size inside the 42dp row.
        itemView.setScaleType(ImageView.ScaleType.CENTER);
        return new FaceItemHolder(itemView);
    }

    public void bindItem(List<?> items, Integer item, RecyclerView.Adapter adapter, FaceItemHolder viewHolder, int position) {
        ((ImageView) viewHolder.itemView).setImageResource(item);
        // The listener is copied here rather than read on click, so a holder that was never bound
        // has a null listener and ignores taps.
        viewHolder.listener = listener;
        viewHolder.resId = item;
    }

}
