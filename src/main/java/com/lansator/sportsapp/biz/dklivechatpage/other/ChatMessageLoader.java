/*
 * Fetches one page of chat-room history through DkChatRoomApi, parses each item's JSON msg into
 * MessageData and hands a MessageBatch to the caller's LoadCallback. load and cancel share the
 * generation counter, so only the newest request's response is delivered. release just calls
 * cancel.
 */
package com.lansator.sportsapp.biz.dklivechatpage.other;

import android.content.Context;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.dkactivity.liveroom.DkChatRoomApi;
import com.lansator.sportsapp.chat.MessageBatch;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.model.socket.ChatHistoryData;
import com.lansator.sportsapp.model.socket.MessageData;
import com.lansator.sportsapp.model.socket.SendMsgData;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天室的历史消息，按游标分页：游标 "0" 取第一页，之后用上一页返回的游标（最后一条消息 id）。
 * 失败时返回的批次只带一条错误提示（groupId）。
 */
public class ChatMessageLoader {

    public interface LoadCallback {
        void onLoaded(MessageBatch batch);
    }

    private final DkChatRoomApi chatRoomApi;
    private final String chatRoomId;
    /** 每次 load 加一，取消或释放后旧请求的结果不再回调 */
    private int generation;

    public ChatMessageLoader(Context context, String chatRoomId) {
        this.chatRoomApi = new DkChatRoomApi(context);
        this.chatRoomId = chatRoomId;
    }

    public void load(String cursor, final LoadCallback callback) {
        // Each request remembers its own generation, and a later load or cancel bumps the counter.
        // For example, with loads 1 and 2 in flight, load 1's answer carries current 1 against
        // generation 2 and is dropped.
        final int current = ++generation;
        chatRoomApi.getChatHistory(cursor, chatRoomId, new ApiCallback<ChatHistoryData.DataEntity>() {
            @Override
            public void onResult(ApiRequestResponse2<ChatHistoryData.DataEntity> response) {
                if (current != generation) {
                    return;
                }
                // Failures and missing data both give the one-message error batch; the callback is
                // still called.
                if (response.hasException() || response.getData() == null) {
                    callback.onLoaded(new MessageBatch("历史消息加载失败"));
                    return;
                }
                ChatHistoryData.DataEntity history = response.getData();
                List<MessageData> messages = new ArrayList<>();
                String lastMsgId = null;
                if (history.getItems() != null) {
                    for (ChatHistoryData.ItemsEntity item : history.getItems()) {
                        // Items whose msg does not parse or holds no message data are skipped and
                        // do not advance lastMsgId, so the status stays unset if none are valid.
                        SendMsgData data = JsonHelper.fromJson(item.getMsg(), SendMsgData.class);
                        if (data != null && data.getMessageData() != null) {
                            messages.add(data.getMessageData());
                            lastMsgId = item.getMsg_id();
                        }
                    }
                }
                // More pages exist when last exceeds current. For example, last 5 and current 3
                // gives true, and last equal to current gives false.
                MessageBatch batch = new MessageBatch(history.getLast() > history.getCurrent(), messages);
                if (lastMsgId != null) {
                    batch.setStatus(lastMsgId);
                }
                callback.onLoaded(batch);
            }
        });
    }

    /** 取消进行中的请求 */
    public void cancel() {
        generation++;
    }

    public void release() {
        cancel();
    }
}
