/*
 * Renders prop messages as one view type inside a delegate-based RecyclerView adapter, using the
 * same row layout and fields as PropDisplayAdapter. isForViewType claims a MessageData whose
 * ExtData kind is 9. The delegate then inflates item_prop_display through createHolder and fills
 * in the nickname, prop image, description and count through bindItem. Unlike the adapter, it
 * keeps no list or context of its own; it takes the context from the parent or from the image
 * view.
 */
package com.lansator.sportsapp.biz.dklivechatpage.chatroom;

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
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.socket.ExtData;
import com.lansator.sportsapp.model.socket.MessageData;

import java.util.List;

public class PropDisplayItemDelegate extends ItemViewDelegate<MessageData, RecyclerView.ViewHolder> {
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(@NonNull List<?> items, @NonNull MessageData item, @NonNull RecyclerView.Adapter adapter, @NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast relies on the holder having come from createHolder, which requires the adapter
        // to route this view type's holders back to this delegate.
        bindItem(items, item, adapter, (PropHolder) holder, position);
    }

    public PropHolder createHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
        // The passed inflater is not used; inflation goes through the parent's context instead.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prop_display, parent, false);
        return new PropHolder(view);
    }

    public void bindItem(List<?> items, MessageData item, RecyclerView.Adapter adapter, PropHolder holder, int position) {
        ExtData ext = item.getExtData();
        holder.userTv.setText(ext.getFnickname());
        // The context is taken from the bound view because the delegate holds none of its own.
        ImageLoader.load(holder.propIv.getContext(), ext.getMagicPic(), holder.propIv, 0);
        holder.propTv.setText(ext.getMagicDes());
        // The count is prefixed with "X", e.g. num 2 shows "X2".
        holder.countTv.setText("X" + ext.getNum());
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // getExtData() is read without a null check, so every MessageData offered here is expected
        // to carry ExtData.
        return item instanceof MessageData && ((MessageData) item).getExtData().getKind() == 9;
    }

    static class PropHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_prop_display_user_tv)
        TextView userTv;
        @BindView(R.id.item_prop_display_prop_iv)
        ImageView propIv;
        @BindView(R.id.item_prop_display_prop_tv)
        TextView propTv;
        @BindView(R.id.item_prop_display_prop_count_tv)
        TextView countTv;

        PropHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
