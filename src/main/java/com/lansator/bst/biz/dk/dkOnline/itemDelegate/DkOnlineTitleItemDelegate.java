/*
 * Shows a header row for a DkOnlineTitle, made of the title's name and its icon. Every
 * DkOnlineTitle matches this delegate. The create and bind overrides forward to createTitleVH and
 * bindTitle, and DkOnlineTitleVH finds its two views through ButterKnife.
 */
package com.lansator.bst.biz.dk.dkOnline.itemDelegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.dklive.DkOnlineTitle;

import java.util.List;

/**
 * Des:  专家直播的标题
 *
 */
public class DkOnlineTitleItemDelegate extends ItemViewDelegate<DkOnlineTitle, RecyclerView.ViewHolder> {
    /**
     * The context is kept from construction and used to start Glide loads, rather than each row's
     * own view context.
     */
    private Context context;

    public DkOnlineTitleItemDelegate(Context context) {
        this.context = context;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof DkOnlineTitle;
    }

    public DkOnlineTitleVH createTitleVH(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_live_chat_room_title, parent, false);
        return new DkOnlineTitleVH(view);
    }

    public void bindTitle(List<?> items, DkOnlineTitle item, RecyclerView.Adapter adapter, DkOnlineTitleVH holder, int position) {
        holder.nameTv.setText(item.getName());

        // The icon is loaded as a bitmap with no placeholder or error image.
        Glide.with(context).load(item.getIcon()).asBitmap().into(holder.logoIv);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
        return createTitleVH(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List<?> items, DkOnlineTitle item, RecyclerView.Adapter adapter, @NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because this view type's holders are always created by
        // onCreateViewHolder2 above.
        bindTitle(items, item, adapter, (DkOnlineTitleVH) holder, position);
    }

    static class DkOnlineTitleVH extends RecyclerView.ViewHolder {

        @BindView(R.id.item_chat_logo)
        ImageView logoIv;

        @BindView(R.id.item_home_live_chat_rooms_layout_name)
        TextView nameTv;

        public DkOnlineTitleVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
