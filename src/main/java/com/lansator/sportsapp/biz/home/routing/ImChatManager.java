/*
 * Connects the current user to the Hyphenate IM client (EMClient) and keeps them in their
 * broadcast chat room. login() signs in with the user's hx credentials only when not already
 * connected, and joins the room on success; logout() leaves the room, then signs out. The
 * connection and chat-room listeners react to SDK events once attachListeners has registered them,
 * and they stay active until detachListeners removes the same two instances. Reconnection and
 * kick-out events are passed as messages to a main-looper handler, which either rejoins the room
 * or clears the user id, signs out, posts a LoginEvent and shows a toast. When the current user
 * leaves or is removed from their own broadcast room, rejoinIfSelf joins it again.
 */
package com.lansator.sportsapp.biz.home.routing;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.hyphenate.EMChatRoomChangeListener;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.common.im.listener.ChatRoomChangeAdapter;
import com.lansator.bstapplib.R;
import com.lansator.permission.GrantedCallback;
import com.lansator.permission.PermissionRequest;
import com.lansator.permission.RationaleInterceptor;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.biz.home.widget.IMLongDistanceLoginView;
import com.lansator.sportsapp.biz.usercenter.LoginActivity;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.holder.LoginCallback;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.util.ActivityStack;
import com.lansator.sportsapp.util.OverlayHelper;
import com.lansator.sportsapp.util.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 环信聊天相关边界类
 */
public class ImChatManager {
    /**
     * Message codes handled by ImMessageHandler; they only need to differ from each other.
     */
    private static final int MSG_KICKED_OUT = 209;
    private static final int MSG_RECONNECTED = 210;


    /**
     * Shows and dismisses the multi-device login overlay on top of the activity.
     */
    private OverlayHelper overlayHelper;

    private Activity activity;

    private Handler handler;

    private static final String TAG = "c";

    public ImChatManager(Activity activity) {
        this.activity = activity;
        overlayHelper = new OverlayHelper(activity);
        // The handler is bound to the main looper, so handleMessage runs on the main thread
        // whatever thread sends the message.
        handler = new ImMessageHandler(this);
    }

    /**
     * Static nested class holding the manager only weakly, so queued messages do not keep the
     * manager and its activity strongly reachable.
     */
    private static class ImMessageHandler extends Handler {
        WeakReference<ImChatManager> outerRef;

        ImMessageHandler(ImChatManager imChatManager) {
            super(Looper.getMainLooper());
            outerRef = new WeakReference<>(imChatManager);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_KICKED_OUT:
                    // The user id is set to "0" before the LoginEvent(false) is posted, so
                    // subscribers already see the cleared id; it also stops rejoinIfSelf from
                    // matching this user.
                    if (AppState.currentUser != null) AppState.currentUser.setUserId("0");
                    EMClient.getInstance().logout(true);
                    EventBus.getDefault().post(new LoginEvent(false));
                    // If the manager has already been collected, only the toast is skipped; the
                    // logout and the event still happen.
                    if (outerRef.get() != null) outerRef.get().showLogoutToast();
                    break;
                case MSG_RECONNECTED:
                    if (outerRef.get() != null) outerRef.get().joinChatRoom();
                    break;
            }
        }
    }


    /**
     * Registered with EMClient by addListeners; the room is left on every disconnect and joined
     * again on reconnect.
     */
    private EMConnectionListener connectionListener = new EMConnectionListener() {
        @Override
        public void onConnected() {
            Logger.info(TAG, "环信重新连接");
            handler.sendEmptyMessage(MSG_RECONNECTED);
        }

        @Override
        public void onDisconnected(int error) {
            Logger.info(TAG, "环信断开连接");
            // The room is left for every disconnect code; joining again is handled by the
            // MSG_RECONNECTED path in onConnected.
            leaveChatRoom();

            // USER_REMOVED is deliberately ignored, and other codes get no extra handling; only
            // USER_LOGIN_ANOTHER_DEVICE leads to the kick-out logout.
            if (error == EMError.USER_REMOVED) {
                // 帐号被移除时不做处理
            } else if (error == EMError.USER_LOGIN_ANOTHER_DEVICE) {
                // 显示帐号在其他设备登录
                Logger.info(TAG, "显示帐号在其他设备登录");
                // Passed to the handler so that the logout, the EventBus post and the toast all
                // run on the main thread.
                handler.sendEmptyMessage(MSG_KICKED_OUT);
            }
        }
    };

    /**
     * The adapter lets only the three membership callbacks be overridden.
     */
    private EMChatRoomChangeListener chatRoomListener = new ChatRoomChangeAdapter() {
        @Override
        public void onMemberJoined(String roomId, String participant) {
            Logger.info(TAG, "有人加入聊天室：" + roomId + "--userName=" + participant);
        }

        @Override
        public void onMemberExited(String roomId, String roomName, String participant) {
            Logger.info(TAG, "有人退出聊天室：" + roomId + "--userName=" + participant);

            // Joins again only when the user who left is the current user and the room is their
            // broadcast room.
            rejoinIfSelf(roomId, participant);
        }

        @Override
        public void onRemovedFromChatRoom(String roomId, String roomName, String participant) {
            Logger.info(TAG, "有人被踢出聊天室：" + roomId + "--userName=" + participant);

            rejoinIfSelf(roomId, participant);
        }
    };


    /**
     * Convenience switch: true signs in and joins the room, false leaves the room and signs out.
     */
    public void updateLogin(boolean isLogin) {
        if (isLogin) {
            login();
        } else {
            logout();
        }
    }


    public void login() {
        User user = MyApplication.getCurrentUser();
        // Does nothing if the client is already connected or either credential is empty, so
        // repeated calls do not log in twice.
        if (!EMClient.getInstance().isConnected() && !TextUtils.isEmpty(user.getHxName()) && !TextUtils.isEmpty(user.getHxPwd())) {
            EMClient.getInstance().login(user.getHxName(), user.getHxPwd(), new LoginCallback() {
                @Override
                public void onSuccess() {
                    // The room is joined only after a successful login, because joining needs an
                    // authenticated client.
                    joinChatRoom();
                }
            });
        }
    }

    /**
     * Should be paired with detachListeners; otherwise EMClient keeps both listeners, and through
     * them this manager, after the activity is gone.
     */
    public void attachListeners() {
        addListeners();
    }

    public void detachListeners() {
        removeListeners();
    }

    private void addListeners() {
        EMClient.getInstance().addConnectionListener(connectionListener);
        EMClient.getInstance().chatroomManager().addChatRoomChangeListener(chatRoomListener);
    }

    private void removeListeners() {
        EMClient.getInstance().removeConnectionListener(connectionListener);
        EMClient.getInstance().chatroomManager().removeChatRoomListener(chatRoomListener);
    }

    /**
     * Runs only while HomeActivity is on the stack. It shows a toast, then asks for the overlay
     * permission; once granted it shows an overlay where actions 1 and 3 dismiss it and action 2
     * opens the login screen and then dismisses it.
     */
    private void showMultiDeviceLogin() {

        if (!ActivityStack.getInstance().contains(HomeActivity.class)) return;
        ToastUtil.getInstance(activity).show(activity.getString(R.string.multi_dev_log_out));

        new PermissionRequest.Builder(activity)
                .setPermissions(new String[]{Manifest.permission.SYSTEM_ALERT_WINDOW})
                .setGrantedListener(new GrantedCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean hasPermission) {
                        IMLongDistanceLoginView view = new IMLongDistanceLoginView(activity);
                        overlayHelper.show(view);
                        view.setOnActionClickListener(new IMLongDistanceLoginView.OnActionClickListener() {
                            @Override
                            public void onAction(int action) {
                                switch (action) {
                                    case 1:
                                    case 3:
                                        overlayHelper.dismiss();
                                        break;
                                    case 2:
                                        Intent intent = new Intent(activity, LoginActivity.class);
                                        // CLEAR_TOP reuses an existing LoginActivity on the stack
                                        // and finishes the activities above it.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        activity.startActivity(intent);
                                        overlayHelper.dismiss();
                                        break;
                                }
                            }
                        });
                    }
                })
                .setRationaleInterceptor(new RationaleInterceptor() {
                    @Override
                    public boolean shouldInterceptRationale(List<String> permissions, boolean shouldShowRequestPermissionRationale) {
                        // On the rationale step, the login screen is opened directly instead of
                        // the overlay.
                        Intent intent = new Intent(activity, LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        activity.startActivity(intent);
                        return false;
                    }
                })
                .build();
    }

    private void showLogoutToast() {
        ToastUtil.getInstance(activity).show(activity.getString(R.string.multi_dev_log_out));
    }

    /**
     * The room is left first, while the client is still signed in, and only then is the client
     * logged out.
     */
    public void logout() {
        leaveChatRoom();
        EMClient.getInstance().logout(true);
    }

    /**
     * Uses the broadcast room id stored on the current user. Nothing happens when there is no
     * current user.
     */
    private void leaveChatRoom() {
        User user = MyApplication.getCurrentUser();
        if (user != null) {
            String broadCastRoomId = user.getHxBroadcast();
            EMClient.getInstance().chatroomManager().leaveChatRoom(broadCastRoomId);
            Logger.info(TAG, "退出聊天室");
        }

    }

    private void joinChatRoom() {
        User user = MyApplication.getCurrentUser();
        if (user != null) {
            String hxBroadcast = user.getHxBroadcast();
            // Skipped when the user has no broadcast room id. Success and failure are only logged,
            // and a failure is not retried.
            if (!TextUtils.isEmpty(hxBroadcast))
                EMClient.getInstance().chatroomManager().joinChatRoom(hxBroadcast, new EMValueCallBack<EMChatRoom>() {
                    @Override
                    public void onSuccess(EMChatRoom value) {
                        Logger.info(TAG, "成功加入聊天室");
                    }

                    @Override
                    public void onError(int error, String errorMsg) {
                        Logger.info(TAG, "加入聊天室失败");
                    }
                });
        }

    }

    private void rejoinIfSelf(String roomId, String userName) {
        User user = MyApplication.getCurrentUser();
        if (user != null) {
            String hxBroadcast = user.getHxBroadcast();
            // The user id is turned into a string so it can be compared with the participant name,
            // e.g. id 123 matches participant "123".
            String appUserId = "" + user.getUserId();
            if (roomId.equals(hxBroadcast) && userName.equals(appUserId)) {
                joinChatRoom();
            }
        }
    }
}
