/*
 * Provides static helpers for chat message lists, one detecting duplicate messages by id and one
 * building a time separator item from a message timestamp.
 */
package com.lansator.bst.biz.message.chat;

import android.text.TextUtils;

import com.lansator.bst.biz.message.chat.item.TimeDelegate;
import com.lansator.sportsapp.model.socket.MessageData;

import java.util.List;

public class MessageChatHelper {
    /**
     * 是否是新消息
     *
     * @param data     消息体
     * @param messages 原消息体
     * @return 是否
     */
    public static boolean isNewMessage(MessageData data, List<Object> messages) {
        // Linear scan that skips entries that are not MessageData, such as time items.
        // TextUtils.equals treats two null ids as equal, and an empty list yields true.
        boolean isNew = true;
        for (Object msg : messages) {
            if (msg instanceof MessageData) {
                if (TextUtils.equals(data.getMsg_id(), ((MessageData) msg).getMsg_id())) {
                    isNew = false;
                    break;
                }
            }
        }
        return isNew;
    }

    public static TimeDelegate.TimeValue buildTimeItem(MessageData data) {
        // Converts seconds to milliseconds, so 1500 becomes 1500000. The 1000L operand makes the
        // multiplication long, which cannot overflow the int range.
        long time = data.getTimestamp() * 1000L;
        TimeDelegate.TimeValue value = new TimeDelegate.TimeValue(time);
        return value;
    }
}
