/*
 * Shows up to six prop messages in a RecyclerView. Each row gives the sender's nickname, the prop
 * image, the description and an "X"-prefixed count, all read from the message's ExtData. The
 * framework's onCreateViewHolder and onBindViewHolder hand off to the public createHolder and
 * bindItem, so the same inflation and binding can also be called directly. Both rely on the
 * context and message list given to the constructor.
 */
package com.lansator.sportsapp.biz.dklivechatpage.chatroom;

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

import com.lansator.bst.image.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.socket.ExtData;
import com.lansator.sportsapp.model.socket.MessageData;

import java.util.List;

public class PropDisplayAdapter extends RecyclerView.Adapter<PropDisplayAdapter.PropHolder> {
    private Context context;
    /**
     * The list is stored as given, so row count and contents follow any later changes the caller
     * makes to it; the adapter still has to be notified of those changes.
     */
    private List<MessageData> messages;

    public PropDisplayAdapter(Context context, List<MessageData> messages) {
        this.context = context;
        this.messages = messages;
    }

    @NonNull
    @Override
    public PropHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public PropHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_prop_display, parent, false);
        return new PropHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PropHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(PropHolder holder, int position) {
        ExtData ext = messages.get(position).getExtData();
        holder.userTv.setText(ext.getFnickname());
        ImageLoader.load(context, ext.getMagicPic(), holder.propIv, 0);
        holder.propTv.setText(ext.getMagicDes());
        // The count is shown with an "X" prefix, e.g. num 3 shows "X3".
        holder.countTv.setText("X" + ext.getNum());
    }

    @Override
    public int getItemCount() {
        // Caps the rows at six: 9 messages give 6 rows bound from positions 0 to 5, while 4
        // messages give 4 rows.
        return messages.size() <= 6 ? messages.size() : 6;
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

        /**
         * The four fields are bound by id from item_prop_display when the holder is built, so the
         * layout must contain all of those ids.
         */
        PropHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
