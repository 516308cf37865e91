// Stand-in for the Hyphenate chat SDK's chat manager: no server here, so no conversation is stored and every send fails.
package com.hyphenate.chat;

import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;

public class EMChatManager {

    /** The stored conversation with this id; none is ever stored here. */
    public EMConversation getConversation(String id) {
        return null;
    }

    /** Reports USER_NOT_LOGIN to the message's status callback, on the main thread. */
    public void sendMessage(final EMMessage message) {
        EMClient.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (message.statusCallback != null) {
                    message.statusCallback.onError(EMError.USER_NOT_LOGIN, "not logged in");
                }
            }
        });
    }

    /** No message ever arrives, so the listener is never called. */
    public void addMessageListener(EMMessageListener listener) {
    }
}
