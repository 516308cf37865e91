// Stand-in for the Hyphenate chat SDK's EMClient: no chat server here, so sign-in fails, nothing connects, and callbacks come on the main thread.
package com.hyphenate.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;

public class EMClient {

    private static final EMClient INSTANCE = new EMClient();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final EMChatManager chatManager = new EMChatManager();
    private final EMChatRoomManager chatroomManager = new EMChatRoomManager();

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /**
     * Ignores both arguments, so nothing here needs init to have run first, unlike the SDK, where
     * init sets up the client.
     */
    public void init(Context context, EMOptions options) {
    }

    /** Reports SERVER_NOT_REACHABLE to the callback. */
    public void login(String userName, String password, final EMCallBack callback) {
        post(new Runnable() {
            @Override
            public void run() {
                callback.onError(EMError.SERVER_NOT_REACHABLE, "chat server not reachable");
            }
        });
    }

    public int logout(boolean unbindToken) {
        return 0;
    }

    public boolean isConnected() {
        return false;
    }

    /** The client never connects, so the listener is never called. */
    public void addConnectionListener(EMConnectionListener listener) {
    }

    public void removeConnectionListener(EMConnectionListener listener) {
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMChatRoomManager chatroomManager() {
        return chatroomManager;
    }

    void post(Runnable report) {
        mainHandler.post(report);
    }
}
