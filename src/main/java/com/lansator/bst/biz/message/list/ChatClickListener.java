/*
 * Callback through which a chat list row reports a click on its entry.
 */
package com.lansator.bst.biz.message.list;

import com.lansator.bst.model.message.MessageChatListInfo;

public interface ChatClickListener {
    void onGroupClick(MessageChatListInfo.ListEntity item);
}
