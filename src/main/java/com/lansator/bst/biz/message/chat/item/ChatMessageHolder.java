/*
 * Fills in the sender header of a chat row, the avatar and nickname, from a message's ExtData, and
 * picks the layout for the sender's side. AutoMsgHolder runs this through super.bind before
 * setting its own text.
 */
package com.lansator.bst.biz.message.chat.item;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ab.util.AbViewUtil;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.model.socket.ExtData;
import com.lansator.sportsapp.model.socket.MessageData;

/**
 * 消息 Holder
 */
public class ChatMessageHolder extends RecyclerView.ViewHolder {

    private ImageView avatarIv;
    private TextView nameTv;

    public ChatMessageHolder(View itemView) {
        super(itemView);

        avatarIv = itemView.findViewById(R.id.user_avatar_iv);
        nameTv = itemView.findViewById(R.id.user_name_tv);
    }

    public void bind(MessageData data) {
        ExtData ext = data.getExtData();
        if (ext != null) {
            ImageLoader.load(ext.getAvatar(), avatarIv,
                    2, R.drawable.shape_solid_gray_r2);

            nameTv.setText(ext.getNickname());
            // The name is hidden on the current user's own messages. TextUtils.equals treats two
            // nulls as equal, so that case hides it too.
            nameTv.setVisibility(TextUtils.equals(AppState.getCurrentUserId(), data.getUid()) ? View.GONE : View.VISIBLE);

            if (ext.getRole() == 1) {
                // 专家将名字颜色改为黄色(#ff9500)，特加一个专家标签
                nameTv.setTextColor(Color.parseColor("#ff9500"));
                nameTv.setCompoundDrawablePadding(AbViewUtil.dip2px(itemView.getContext(), 4));
                nameTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_chat_expert_label, 0);

            } else {
                // The color is reset and the label cleared so that a recycled holder that last
                // showed an expert does not keep that look.
                int color = ContextCompat.getColor(nameTv.getContext(), R.color.text_color_3);
                nameTv.setTextColor(color);
                nameTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        } else {
            // Without ExtData the avatar falls back to the placeholder and the name is blanked.
            ImageLoader.load(R.drawable.shape_solid_gray_r2, avatarIv);
            nameTv.setText("");
        }
    }

    /**
     * true selects the layout for one's own messages, and false selects the one for other users.
     */
    public static int getItemLayout(boolean me) {
        return me ? R.layout.item_message_chat_me : R.layout.item_message_chat_other;
    }
}
