/*
 * Shows a welfare-center message that has an image as one RecyclerView row. The adapter calls
 * isForViewType to choose this delegate, onCreateViewHolder2 to inflate the row and
 * onBindViewHolder to fill it. Both overrides cast the plain Object arguments and pass them to
 * typed helpers. The delegate copies its listener into each holder on every bind, so setListener
 * must be called before rows are bound.
 */
package com.lansator.bst.biz.message.list.welfare;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.message.list.MessageListContract;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.message.MessageListItem;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * <p/>
 * 带有图片的福利中心列表条目
 */
public class WelfareImgItemDelegate extends ItemViewDelegate {
    /**
     * Shared by every row this delegate binds; while it is null, row clicks do nothing.
     */
    private MessageListContract.ItemClickListener listener;

    public void setListener(MessageListContract.ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createImgViewHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder(List items, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        // These casts hold only because isForViewType accepted the item as a MessageListItem and
        // createImgViewHolder built the holder.
        bindImgItem(items, (MessageListItem) item, adapter, (ImgViewHolder) holder, position);
    }

    public ImgViewHolder createImgViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Passing false lets RecyclerView attach the row itself while the parent still supplies
        // its layout params.
        View view = inflater.inflate(R.layout.item_message_welfare_img_list, parent, false);
        return new ImgViewHolder(view);
    }

    public void bindImgItem(@NonNull List<?> items, @NonNull MessageListItem item, RecyclerView.Adapter adapter, ImgViewHolder holder, int position) {
        holder.timeView.setText(item.getWelfareTime());
        holder.titleView.setText(item.getTitle());
        holder.validView.setText(item.getActValid());
        // A gray shape fills the image view until the picture arrives.
        ImageLoader.loadWithPlaceholder(item.getImg(), holder.imgView, R.drawable.shape_solid_gray);
        // Visibility is set on both branches because a recycled holder keeps whatever visibility
        // its previous item left.
        if (TextUtils.isEmpty(item.getActName())) {
            holder.actNameView.setVisibility(View.GONE);
        } else {
            holder.actNameView.setVisibility(View.VISIBLE);
            holder.actNameView.setText(item.getActName());
        }
        // Set on every bind so a recycled holder reports the item it now shows, not an earlier
        // one.
        holder.listener = listener;
        holder.item = item;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Accepts items with a non-empty image. WelfareNormalItemDelegate tests the exact
        // opposite, so every MessageListItem matches one of the two.
        return item instanceof MessageListItem && !TextUtils.isEmpty(((MessageListItem) item).getImg());
    }

    static class ImgViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * 图片宽度
         */
        private final static int IMAGE_WIDTH = 690;
        /**
         * 图片高
         */
        private final static int IMAGE_HEIGHT = 300;

        private TextView timeView;
        private TextView titleView;
        private TextView validView;
        private ImageView imgView;
        private TextView actNameView;
        MessageListContract.ItemClickListener listener;
        MessageListItem item;


        public ImgViewHolder(View itemView) {
            super(itemView);
            timeView = (TextView) itemView.findViewById(R.id.time_tv);
            titleView = (TextView) itemView.findViewById(R.id.title_tv);
            validView = (TextView) itemView.findViewById(R.id.valid_tv);
            imgView = (ImageView) itemView.findViewById(R.id.img_iv);
            actNameView = (TextView) itemView.findViewById(R.id.act_name_tv);
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // A holder that was never bound, or was bound with no listener, ignores the click.
            if (listener != null && item != null) {
                listener.onItemClick(item);
            }
        }
    }
}
