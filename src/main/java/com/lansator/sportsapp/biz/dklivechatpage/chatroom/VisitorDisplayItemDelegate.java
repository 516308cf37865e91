/*
 * Renders messages that carry a PushVisitorUser (ExtData kind 10) as a delegate view type. Each
 * row shows the user's level in a badge, whose background depends on the level band, and the
 * user's nickname. createHolder inflates item_dk_visitor_display and finds the two text views by
 * id. bindItem reads the user from the message's ExtData and resets the row when the user is
 * absent.
 */
package com.lansator.sportsapp.biz.dklivechatpage.chatroom;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.socket.MessageData;
import com.lansator.sportsapp.model.socket.PushVisitorUser;
import com.lansator.sportsapp.util.NumberUtil;

import java.util.List;

public class VisitorDisplayItemDelegate extends ItemViewDelegate<MessageData, RecyclerView.ViewHolder> {

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(@NonNull List<?> items, @NonNull MessageData item, @NonNull RecyclerView.Adapter adapter, @NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds only when this delegate's createHolder built the holder for this view
        // type.
        bindItem(items, item, adapter, (VisitorHolder) holder, position);
    }

    public VisitorHolder createHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_dk_visitor_display, parent, false);
        return new VisitorHolder(view);
    }

    public void bindItem(List<?> items, MessageData item, RecyclerView.Adapter adapter, VisitorHolder holder, int position) {
        PushVisitorUser user = item.getExtData().getUser();
        // Holders are reused, so a missing user must clear both texts and reset the badge;
        // otherwise the previous row's name and level would stay visible.
        if (user == null) {
            holder.gradeTv.setBackgroundResource(R.drawable.icon_dk_grade_v1);
            holder.nameTv.setText("");
            holder.gradeTv.setText("");
        } else {
            // The raw level string is what the badge shows; its integer form only picks the badge
            // background.
            holder.gradeTv.setText(user.getUserLevel());
            int level = NumberUtil.toInt(user.getUserLevel());
            // Levels up to 10 use v1, 11 to 30 use v2, 31 to 60 use v3, and 61 and above use v4.
            // For example, level 45 fails the first two tests and lands on v3.
            if (level < 11) {
                holder.gradeTv.setBackgroundResource(R.drawable.icon_dk_grade_v1);
            } else if (level < 31) {
                holder.gradeTv.setBackgroundResource(R.drawable.icon_dk_grade_v2);
            } else if (level < 61) {
                holder.gradeTv.setBackgroundResource(R.drawable.icon_dk_grade_v3);
            } else {
                holder.gradeTv.setBackgroundResource(R.drawable.icon_dk_grade_v4);
            }
            holder.nameTv.setText(user.getNickName());
        }
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // getExtData() is read without a null check, so each MessageData passed here is expected
        // to carry ExtData.
        return item instanceof MessageData && ((MessageData) item).getExtData().getKind() == 10;
    }

    static class VisitorHolder extends RecyclerView.ViewHolder {
        TextView gradeTv;
        TextView nameTv;

        /**
         * The two views are looked up directly by id rather than through field binding.
         */
        VisitorHolder(View itemView) {
            super(itemView);
            gradeTv = (TextView) itemView.findViewById(R.id.user_grade_tv);
            nameTv = (TextView) itemView.findViewById(R.id.user_name_tv);
        }
    }
}
