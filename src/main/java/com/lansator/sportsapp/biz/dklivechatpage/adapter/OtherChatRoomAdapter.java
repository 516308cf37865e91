/*
 * Shows a list of other chat rooms, each row a cover image and a title from the caller's list, and
 * reports row taps to an optional listener. The adapter keeps the list passed to its constructor
 * as is, so getItemCount and binding always read the caller's current contents.
 */
package com.lansator.sportsapp.biz.dklivechatpage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.util.AbViewUtil;
import com.lansator.bstapplib.R;
import com.lansator.bst.image.ImageLoader;
import com.lansator.sportsapp.model.dklive.ChatRoomDetail;

import java.util.List;

/**
 * Package: com.lansator.sportsapp.biz.dklivechatpage.adapter
 * ClassName: OtherChatRoomAdapter
 */

public class OtherChatRoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives the tapped row view, its entity and the position captured when that row was bound.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, ChatRoomDetail.OtherChatRoomEntity data, int position);
    }

    private Context context;
    /**
     * Held by reference, not copied; callers changing it must notify the adapter themselves.
     */
    private List<ChatRoomDetail.OtherChatRoomEntity> items;
    private OnItemClickListener listener;

    public OtherChatRoomAdapter(Context context, List<ChatRoomDetail.OtherChatRoomEntity> items) {
        this.context = context;
        this.items = items;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dk_other_chat_room, parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ContentHolder contentHolder = (ContentHolder) holder;

        // Fetched by position on each bind; the entity and position are final so the click
        // listener below can capture them.
        final ChatRoomDetail.OtherChatRoomEntity entity = items.get(position);

        // 加载封面
        ImageLoader.getInstance().displaySized(entity.getConver(), contentHolder.coverIv, AbViewUtil.dip2px(context, 4.0F));
        // The cover is loaded with a 4dp value converted to pixels before the title is set.
        contentHolder.titleTv.setText(entity.getTitle());

        // A new listener per bind replaces the old one, so a recycled row reports its current
        // entity.
        contentHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onItemClick(v, entity, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ContentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dk_other_chat_room_cover_iv)
        ImageView coverIv;
        @BindView(R.id.dk_other_chat_room_title_tv)
        TextView titleTv;

        /**
         * The whole item view, kept so taps anywhere on the row trigger the listener.
         */
        View rootView;

        ContentHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
