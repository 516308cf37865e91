// Stand-in for the Hyphenate chat SDK's chat room manager: no server here, so joining fails and no room event arrives.
package com.hyphenate.chat;

import com.hyphenate.EMChatRoomChangeListener;
import com.hyphenate.EMError;
import com.hyphenate.EMValueCallBack;

public class EMChatRoomManager {

    /** Reports USER_NOT_LOGIN to the callback, on the main thread. */
    public void joinChatRoom(String roomId, final EMValueCallBack<EMChatRoom> callback) {
        EMClient.getInstance().post(new Runnable() {
            @Override
            public void run() {
                callback.onError(EMError.USER_NOT_LOGIN, "not logged in");
            }
        });
    }

    public void leaveChatRoom(String roomId) {
    }

    public void addChatRoomChangeListener(EMChatRoomChangeListener listener) {
    }

    public void removeChatRoomChangeListener(EMChatRoomChangeListener listener) {
    }

    public void removeChatRoomListener(EMChatRoomChangeListener listener) {
    }
}
