/*
 * Shows a followed master as a list row and hands row actions elsewhere. bindItem fills the
 * avatar, name and description, then stores the item and the current subscribe listener on the
 * UserHolder. The holder's onClick reads those stored values. A tap on the row opens
 * MasterUserActivity, and a tap on the subscribe view calls the listener. setListener should be
 * called before rows are bound, because each holder copies the listener only during bindItem.
 */
package com.lansator.bst.biz.attention.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.master.user.MasterUserActivity;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.master.MasterAttentionItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

import java.util.List;

/**
 * 关注-大神
 */

public class MasterAttentionItemDelegate extends ItemViewDelegate<MasterAttentionItem, MasterAttentionItemDelegate.UserHolder> {

    public interface OnSubscribeListener {
        void onSubscribe(MasterAttentionItem item);
    }

    /**
     * Optional. If it is still null when a row is bound, subscribe taps on that row do nothing.
     */
    private OnSubscribeListener listener;

    public void setListener(OnSubscribeListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public UserHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {

        // ButterKnife binding in the UserHolder constructor fills the view fields and wires both
        // click targets.
        return new UserHolder(inflater.inflate(R.layout.item_master_attention_list, parent, false));
    }

    @Override
    public void bindItem(@NonNull List<?> items, @NonNull MasterAttentionItem item, @NonNull RecyclerView.Adapter adapter, @NonNull UserHolder holder, int position) {
        ImageLoader.loadImage(item.getExpertHeadImg(), holder.mImgIv);
        holder.mNameTv.setText(item.getExpertName());
        holder.mDescTv.setText(item.getDesc());

        // The holder is recycled between rows, so the listener and item are refreshed on every
        // bind. Otherwise onClick would act on whichever item the holder showed before.
        holder.listener = listener;
        holder.item = item;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof MasterAttentionItem;
    }

    static class UserHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_iv)
        CircleImageView mImgIv;
        @BindView(R.id.name_tv)
        TextView mNameTv;
        @BindView(R.id.subscribe_tv)
        TextView mSubscribeTv;
        @BindView(R.id.desc_tv)
        TextView mDescTv;

        OnSubscribeListener listener;
        MasterAttentionItem item;

        UserHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.subscribe_tv, R.id.item_ll})
        public void onClick(View view) {
            // Before the first bindItem, item is null. A tap at that point is ignored.
            if (item == null) {
                return;
            }
            int id = view.getId();
            // One handler serves both click targets, so it branches on the view id. The row id
            // opens the master's page with the item's expert id.
            if (id == R.id.item_ll) {
                view.getContext().startActivity(MasterUserActivity.newIntent(view.getContext(), item.getExpertId()));
            } else if (id == R.id.subscribe_tv) {
                // The subscribe tap only passes the item to the listener. Any change to the list
                // or to the subscription happens in the listener.
                if (listener != null) {
                    listener.onSubscribe(item);
                }
            }
        }
    }
}
