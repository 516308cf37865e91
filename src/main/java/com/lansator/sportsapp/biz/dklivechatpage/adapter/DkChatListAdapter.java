/*
 * Feeds a RecyclerView from a list of chat-room entries that already carry their own row kind.
 * getItemViewType passes each entry's view type to onCreateViewHolder, which inflates a group
 * title row or a room row, or falls back to a blank SpaceViewHolder. onBindViewHolder then fills
 * the title or room views from the same entry and leaves blank rows untouched. Tapping a room row
 * opens the live chat screen for that room's id.
 */
package com.lansator.sportsapp.biz.dklivechatpage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.bst.image.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.dklivechatpage.DKLiveActivity;
import com.lansator.sportsapp.holder.SpaceViewHolder;
import com.lansator.sportsapp.model.dklive.DkChatListInfo;
import com.lansator.sportsapp.util.NumberUtil;

import java.util.List;

/**
 * 直聊列表：按 DkChatListInfo.getChatRoomList 排好的行显示，0 分组标题，1 聊天室，2 分组间隔。
 * 点聊天室进入直聊页。
 */
public class DkChatListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These must match the values DkChatListInfo stores in each entry; any other value, such as 2,
     * gets a SpaceViewHolder.
     */
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_ROOM = 1;

    private Context context;
    /**
     * Held as given, not copied, and must be non-null; getItemCount and every lookup read it
     * directly.
     */
    private List<DkChatListInfo.ChatRoomInfo> rooms;

    public DkChatListAdapter(Context context, List<DkChatListInfo.ChatRoomInfo> rooms) {
        this.context = context;
        this.rooms = rooms;
    }

    @Override
    public int getItemViewType(int position) {
        return rooms.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        return rooms.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_TITLE) {
            return new TitleHolder(inflater.inflate(R.layout.item_home_live_chat_room_title, parent, false));
        } else if (viewType == TYPE_ROOM) {
            return new RoomHolder(inflater.inflate(R.layout.item_dk_chat_list, parent, false));
        }
        // Fallback for every other view type, built from the context alone with no inflated
        // layout.
        return new SpaceViewHolder(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final DkChatListInfo.ChatRoomInfo info = rooms.get(position);
        // Dispatch is by holder class, not view type, so a SpaceViewHolder falls through both
        // branches and binds nothing.
        if (holder instanceof TitleHolder) {
            TitleHolder titleHolder = (TitleHolder) holder;
            titleHolder.nameTv.setText(info.getTypeName());
            ImageLoader.displayDefault(info.getTypeIcon(), titleHolder.logoIv);
        } else if (holder instanceof RoomHolder) {
            RoomHolder roomHolder = (RoomHolder) holder;
            roomHolder.titleTv.setText(info.getTitle());
            roomHolder.summaryTv.setText(info.getSummary());
            roomHolder.visitTv.setText(info.getVisitCount());
            ImageLoader.displayDefault(info.getSmallCover(), roomHolder.coverIv);
            // The listener is replaced on every bind and captures the entry read for this position
            // at bind time. For example, binding position 3 makes a tap open the room whose id is
            // rooms.get(3).getId().
            roomHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id is converted to int with NumberUtil.toInt before it goes into the
                    // intent.
                    context.startActivity(DKLiveActivity.createIntent(context, NumberUtil.toInt(info.getId())));
                }
            });
        }
    }

    static class TitleHolder extends RecyclerView.ViewHolder {
        ImageView logoIv;
        TextView nameTv;

        TitleHolder(View itemView) {
            super(itemView);
            logoIv = (ImageView) itemView.findViewById(R.id.logo_iv);
            nameTv = (TextView) itemView.findViewById(R.id.name_tv);
        }
    }

    static class RoomHolder extends RecyclerView.ViewHolder {
        ImageView coverIv;
        TextView titleTv;
        TextView summaryTv;
        TextView visitTv;

        RoomHolder(View itemView) {
            super(itemView);
            coverIv = (ImageView) itemView.findViewById(R.id.dk_chat_list_cover_iv);
            titleTv = (TextView) itemView.findViewById(R.id.dk_chat_list_title_tv);
            summaryTv = (TextView) itemView.findViewById(R.id.dk_chat_list_summary_tv);
            visitTv = (TextView) itemView.findViewById(R.id.dk_chat_list_visit_tv);
        }
    }
}
