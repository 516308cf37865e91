/*
 * Renders chat-room messages in a list with two row layouts: messages whose extra-data sign equals
 * AppState.typeCodeB use the props layout, and all others use the plain message layout.
 * getItemViewType picks the layout from that sign. getView then inflates a new row or reuses a
 * recycled one, along with its ButterKnife-bound holder, and fills it from the MessageData. The
 * holder fields are overwritten on every getView call, so they only describe the row currently
 * being bound.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.model.socket.MessageData;
import com.lansator.sportsapp.widget.CircleImageView;

import java.util.List;

/**
 * 聊天室消息适配器
 */
public class ChatRoomMsgAdapter extends BaseListAdapter {
    /**
     * Reassigned on each getView call from the row's tag or a new holder, not kept per position.
     */
    private ViewHolderLeft leftHolder;


    private ViewHolderProps propsHolder;
    private final int typeLeft = 0;
    private final int typeProps = 1;

    public ChatRoomMsgAdapter(Context context, List<MessageData> dataList) {
        super(context);
        this.dataList = dataList;
    }

    @Override
    public int getItemViewType(int position) {
        // Any sign other than typeCodeB, including unknown codes, falls back to the plain message
        // layout, so only the values 0 and 1 are ever returned.
        int code = ((MessageData) dataList.get(position)).getExtData().getSign();

        if (code == AppState.typeCodeB) {
            return typeProps;
        } else {
            return typeLeft;
        }

    }

    @Override
    public int getViewTypeCount() {
        // Must match the two values getItemViewType returns, because the ListView keeps a separate
        // pool of recycled rows per type.
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MessageData item = (MessageData) getItem(position);

        // A new row gets its layout and holder stored as the tag. A recycled row already carries a
        // holder of its own type, so the cast in the else branch matches.
        if (convertView == null) {
            int viewType = getItemViewType(position);
            switch (viewType) {
                case typeLeft:
                    convertView = inflater.inflate(R.layout.item_msg_left, parent, false);
                    leftHolder = new ViewHolderLeft(convertView);
                    convertView.setTag(leftHolder);
                    break;
                case typeProps:
                    convertView = inflater.inflate(R.layout.item_msg_props, parent, false);
                    propsHolder = new ViewHolderProps(convertView);
                    convertView.setTag(propsHolder);
                    break;
                default:
                    break;
            }
        } else {
            int viewType = getItemViewType(position);
            switch (viewType) {
                case typeLeft:
                    leftHolder = (ViewHolderLeft) convertView.getTag();
                    break;
                case typeProps:
                    propsHolder = (ViewHolderProps) convertView.getTag();
                    break;
                default:
                    break;
            }

        }

        switch (getItemViewType(position)) {
            case typeLeft:
                // Nickname and message are joined by a colon; for example, nickname Tom and msg hi
                // gives Tom:hi.
                leftHolder.tvMsg.setText(item.getExtData().getNickname() + ":" + item.getMsg());
                imageLoader.displayImage(item.getExtData().getAvatar(), leftHolder.ibLogin);
                break;
            case typeProps:
                // The props row shows the sender avatar, name, magic description and magic picture
                // instead of message text.
                imageLoader.displayImage(item.getExtData().getAvatar(), propsHolder.ibLogin);
                propsHolder.tvName.setText(item.getExtData().getNickname());
                propsHolder.tvDesc.setText(item.getExtData().getMagicDes());
                imageLoader.displayImage(item.getExtData().getMagicPic(), propsHolder.ivPic);

                break;

            default:
                break;
        }

        return convertView;
    }

    static class ViewHolderLeft {
        @BindView(R.id.tv_msg)
        TextView tvMsg;


        @BindView(R.id.i_b_login)
        CircleImageView ibLogin;


        ViewHolderLeft(View view) {
            // Fills the annotated fields from the inflated row, so the row must contain these ids.
            ButterKnife.bind(this, view);

        }
    }


    static class ViewHolderProps {
        @BindView(R.id.i_b_login)
        CircleImageView ibLogin;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.iv_pic)
        ImageView ivPic;

        ViewHolderProps(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
