/*
 * Wraps one Socket.IO client for the IM server. init registers connect and disconnect handlers;
 * every connect logs in with LOGIN_REQ and waits for LOGIN_RESP. Emits made while disconnected are
 * queued in pendingEmits and start a connect. After the login reply the queue is copied, cleared
 * and re-emitted, and the broadcast and mute listeners are added. Outgoing data goes through Gson
 * and, when signed, gains timestamp, token, version, app, user ids, certificate and device serial.
 * Incoming events are posted to EventBus as SocketResponseEvent, so handleResponse parses them on
 * the main thread before calling the caller's callback.
 */
package com.lansator.sportsapp.chat;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.Md5Utils;
import com.lansator.sportsapp.model.socket.AppBroadcastModel;
import com.lansator.sportsapp.model.socket.SocketBaseModel;
import com.lansator.sportsapp.model.socket.prohibitLiveModel;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class SocketClient {
    public static final String LOG_TAG = "socket_log";
    /**
     * Eager singleton, which is also the EventBus subscriber registered when the socket is first
     * created.
     */
    public static final SocketClient INSTANCE = new SocketClient();
    /**
     * Last event and data queued while disconnected; the replay itself reads pendingEmits.
     */
    public String pendingEvent;
    public Object pendingData;
    /**
     * Written only by the connect and disconnect handlers from init; while false, every emit is
     * queued.
     */
    public boolean connected = false;
    /**
     * True while pendingEmits holds entries; updated under the pendingEmits lock.
     */
    public boolean hasPendingEmit = false;
    /**
     * Each entry is {event, data, sign}, replayed in insertion order.
     */
    private final List<Object[]> pendingEmits = new ArrayList<>();
    private Socket socket;
    private Gson gson = new Gson();

    private SocketClient() {
    }

    /**
     * Creates the socket once, double-checked under the INSTANCE lock. On a bad URI the exception
     * is only printed and null is returned, so callers check socket for null afterwards.
     */
    public Socket getSocket() {
        if (socket == null) {
            synchronized (INSTANCE) {
                if (socket == null) {
                    try {
                        socket = IO.socket(SocketConstants.SERVER_URL);
                        EventBus.getDefault().register(INSTANCE);
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return socket;
    }

    /**
     * Each call adds one more Emitter listener, so registering the same event twice delivers each
     * reply twice.
     */
    public <T> void listen(final Context context, final String event, final Class<T> modelClass, final ResponseCallback<T> callback) {
        if (socket == null) {
            getSocket();
        }

        if (socket != null) {
            socket.on(event, new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    // args[0] must be a JSONObject. Posting to EventBus moves the parsing and the
                    // callback onto the main thread through handleResponse.
                    SocketResponseEvent responseEvent = new SocketResponseEvent((JSONObject) args[0], modelClass, callback, context);
                    EventBus.getDefault().post(responseEvent);
                }
            });
        }
    }

    /**
     * Same as listen but with showErrorToast false, so the callback gets every parsed model even
     * when its code is non-zero.
     */
    public void listenRaw(final Context context, final String event, final Class modelClass, final ResponseCallback callback) {
        if (socket == null) {
            getSocket();
        }

        if (socket != null) {
            socket.on(event, new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    SocketResponseEvent responseEvent = new SocketResponseEvent((JSONObject) args[0], modelClass, callback, context, false);
                    EventBus.getDefault().post(responseEvent);
                }
            });
        }
    }

    public void emit(String event, Object data) {
        emitSigned(event, data, true);
    }

    /**
     * While not connected, the request is queued, a connect is started and nothing is sent now. It
     * leaves the queue only after a successful login reply.
     */
    public void emitSigned(final String event, Object data, boolean sign) {
        if (socket == null) {
            getSocket();
        }

        if (!connected) {
            Logger.verbose(LOG_TAG, "IM服务未连接，请先连接再请求");
            pendingEvent = event;
            pendingData = data;
            synchronized (pendingEmits) {
                pendingEmits.add(new Object[]{event, data, sign});
                hasPendingEmit = true;
            }
            connect();
            return;
        }

        if (socket != null) {
            sendSigned(event, data, sign);
        }
    }

    /**
     * Any data that Gson writes as a JSON object works, maps and models alike. Other data makes
     * the JSONObject constructor throw JSONException, which is printed, and the emit is dropped.
     */
    private void sendSigned(final String event, Object data, boolean sign) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(gson.toJson(data));
            if (sign) {
                // The token hashes a fixed salt plus the same millisecond timestamp that is sent
                // in the payload.
                String timestamp = String.valueOf(System.currentTimeMillis());
                jsonObject.put("timestamp", timestamp);
                jsonObject.put("token", Md5Utils.md5Hex("YOUR_TOKEN_SALT" + timestamp));
                jsonObject.put("v", MyApplication.getInstance().getVersionCode(MyApplication.appContext));
                jsonObject.put("app", AppState.sortMode);
                jsonObject.put("userId", "" + AppState.getCurrentUserId());
                jsonObject.put("uid", "" + AppState.getCurrentUserId());
                // cer is added only when a current user object exists.
                if (AppState.currentUser != null) {
                    jsonObject.put("cer", AppState.currentUser.getCertificate());
                }
                jsonObject.put("serial", LoginChecker.getDeviceId(MyApplication.appContext));
            }
            // 日志中不输出签名和凭证
            JSONObject logObject = new JSONObject(jsonObject.toString());
            logObject.remove("token");
            logObject.remove("cer");
            Logger.verbose(LOG_TAG, "IM req:" + event + "---" + logObject);
            socket.emit(event, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Overloads default sign to true and the callback to null.
     */
    public void emitMap(String event, Map<String, Object> data) {
        emitMap(event, data, true);
    }

    public void emitMap(String event, Map<String, Object> data, boolean sign) {
        emitMap(event, data, sign, null);
    }

    public void emitMap(String event, Map<String,Object> data, OnNotConnectedCallback callback){
        emitMap(event,data,true,callback);
    }

    /**
     * Same flow as emitSigned, plus an optional callback that runs synchronously before the
     * request is queued.
     */
    public void emitMap(String event, Map<String, Object> data, boolean sign, OnNotConnectedCallback callback) {
        if (socket == null) {
            getSocket();
        }

        if (!connected) {
            Logger.verbose(LOG_TAG, "IM服务未连接，请先连接再请求");
            if (callback != null) {
                callback.onNotConnected();
            }
            pendingEvent = event;
            pendingData = data;
            synchronized (pendingEmits) {
                pendingEmits.add(new Object[]{event, data, sign});
                hasPendingEmit = true;
            }
            connect();
            return;
        }

        if (socket != null) {
            sendSigned(event, data, sign);
        }
    }

    /**
     * socket.off(event) removes every listener for the event, including ones added by other
     * callers.
     */
    public void unlisten(String event) {
        if (socket == null) {
            getSocket();
        }

        if (socket != null) {
            socket.off(event);
        }
    }

    public void connect() {
        if (socket == null) {
            getSocket();
        }
        if (socket != null) {
            socket.connect();
        }
    }

    /**
     * After init, the disconnect event handler calls connect again.
     */
    public void disconnect() {
        if (socket == null) {
            getSocket();
        }
        if (socket != null) {
            socket.disconnect();
        }
    }

    /**
     * Must run for emits ever to leave the queue, because only its connect handler sets connected
     * and logs in. Each call registers the handlers again.
     */
    public void init(final Context context) {
        if (socket == null) {
            getSocket();
        }

        socket.on("connect", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                Logger.verbose(LOG_TAG, "connect");
                // connected turns true before the login reply, so emits in that window are sent
                // directly instead of queued.
                connected = true;
                loginIm(context);
            }
        });
        socket.on("disconnect", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                Logger.verbose(LOG_TAG, "disconnect");
                connected = false;
                // Reconnects on every disconnect, and each reconnect sends a fresh login.
                connect();
            }
        });
        connect();
    }

    /**
     * Does nothing unless LoginChecker reports a logged-in user, so queued emits stay queued for
     * guests.
     */
    private void loginIm(final Context context) {
        if (LoginChecker.isLoggedIn()) {

            Map<String, Object> loginData = new HashMap<>();
            LoginChecker.putDeviceInfo(context, loginData);
            loginData.put("uid", MyApplication.getCurrentUser().getUserId());
            loginData.put("username", MyApplication.getCurrentUser().getNickName());
            // Goes through emitMap, so if the connection dropped meanwhile the login joins the
            // queue too.
            emitMap(SocketConstants.LOGIN_REQ, loginData);

            // 登录结果监听只注册一次
            if (AppState.imLoginPending) {
                return;
            }

            AppState.imLoginPending = true;

            listen(context, SocketConstants.LOGIN_RESP, SocketBaseModel.class, new ResponseCallback<SocketBaseModel>() {

                @Override
                public void onResult(SocketBaseModel result) {
                    Logger.verbose(LOG_TAG, "自动登录IM成功");
                    AppState.isPlaying = true;
                    AppState.imLoginPending = false;
                    // Removing the reply listener lets the next reconnect's login register a fresh
                    // one, together with the reset of imLoginPending above.
                    unlisten(SocketConstants.LOGIN_RESP);
                    subscribeGlobalEvents(context);
                    if (hasPendingEmit) {
                        List<Object[]> emits;
                        synchronized (pendingEmits) {
                            // The copy and clear happen under the lock before replay, so an emit
                            // re-queued during replay after a dropped connection lands in the
                            // emptied list instead of the one being looped over.
                            emits = new ArrayList<>(pendingEmits);
                            pendingEmits.clear();
                            hasPendingEmit = false;
                        }
                        for (Object[] p : emits) {
                            // Replays with the stored sign flag; map data is serialized the same
                            // way as in emitMap.
                            emitSigned((String) p[0], p[1], (Boolean) p[2]);
                        }
                    }
                }
            });
        }

    }

    /**
     * Broadcasts are re-posted on EventBus as AppBroadcastModel; mute notices turn into a local
     * broadcast.
     */
    public void subscribeGlobalEvents(final Context context) {
        listenRaw(context, SocketConstants.BROADCAST_MESSAGE_REQ, AppBroadcastModel.class, new ResponseCallback<AppBroadcastModel>() {

            @Override
            public void onResult(AppBroadcastModel result) {
                EventBus.getDefault().post(result);
            }
        });

        listenRaw(context, SocketConstants.SET_MUTE_REQ, prohibitLiveModel.class, new ResponseCallback<prohibitLiveModel>() {
            @Override
            public void onResult(prohibitLiveModel result) {
                Logger.info("aaaa", "禁止直播广播");
                // Fires only when code is 0, data is present, a user exists and fuid equals the
                // current user id, compared with TextUtils.equals.
                if (result != null && result.getCode() == 0 && result.getData() != null && AppState.currentUser != null &&
                        TextUtils.equals(result.getData().getFuid(), AppState.getCurrentUserId())) {
                    Intent intent = new Intent("com.lansator_BL_SET_MUTE_REQ");
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                }
            }
        });

    }


    public interface ResponseCallback<T> {
        void onResult(T model);
    }

    /**
     * Carries the raw reply, target model class and callback to handleResponse. It keeps the
     * application context, so a toast holds no activity.
     */
    public class SocketResponseEvent {
        public JSONObject data;
        public Class modelClass;
        public ResponseCallback callback;
        public Context context;
        public boolean showErrorToast = true;

        public SocketResponseEvent(JSONObject data, Class modelClass, ResponseCallback callback, Context context) {
            this.data = data;
            this.modelClass = modelClass;
            this.callback = callback;
            this.context = context.getApplicationContext();
        }

        public SocketResponseEvent(JSONObject data, Class modelClass, ResponseCallback callback, Context context, boolean showErrorToast) {
            this.data = data;
            this.modelClass = modelClass;
            this.callback = callback;
            this.context = context.getApplicationContext();
            this.showErrorToast = showErrorToast;
        }
    }

    /**
     * With showErrorToast set, a SocketBaseModel with a non-zero code shows its errMsg as a toast
     * and skips the callback. A code of 0, another model type or a null model reaches the
     * callback. A malformed payload is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleResponse(SocketResponseEvent event) {
        try {
            Logger.verbose(LOG_TAG, "IM resp:" + event.data);
            Object model = gson.fromJson(event.data.toString(), event.modelClass);
            if (event.showErrorToast) {
                if (model != null && model instanceof SocketBaseModel) {
                    if (((SocketBaseModel) model).getCode() == 0) {
                        event.callback.onResult(model);
                    } else {
                        Toast.makeText(event.context, ((SocketBaseModel) model).getErrMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    event.callback.onResult(model);
                }
            } else {
                event.callback.onResult(model);
            }
        } catch (JsonSyntaxException e) {
            Logger.verbose(LOG_TAG, "JSON解析失败");
            e.printStackTrace();
        }
    }

    /**
     * Called only by emitMap, before the request is queued.
     */
    public interface OnNotConnectedCallback{
        void onNotConnected();
    }

}
