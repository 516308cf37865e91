/*
 * Builds chat messages for the current user and sends them through EMClient as group text messages
 * whose real payload is a JSON string in the "msg" attribute. The sendMessage overloads and
 * sendRichMessage fill a MessageData whose ExtData carries sender details (sign, avatar, nickname,
 * optional media, reply or magic-picture fields). They wrap it in a SendMsgData, and all of them
 * funnel into sendEmMessage. On SDK success the message goes to ChatManager.dispatchMessage and is
 * then posted to the imAddMsgUrl endpoint by syncToServer on the main thread; on failure
 * getErrorMessage turns the SDK code into toast text. sendWithListener is a separate path that
 * reports to a SendListener instead of toasting or syncing.
 */
package com.lansator.sportsapp.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbStrUtil;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.socket.ExtData;
import com.lansator.sportsapp.model.socket.MessageData;
import com.lansator.sportsapp.model.socket.SendMsgData;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.util.SystemUtils;

/**
 * 消息发送器
 */
public class ChatMessageSender {
    public static final String LOG_TAG = "ImLog";
    /**
     * Created lazily by getInstance; the static send methods work without it.
     */
    private static ChatMessageSender instance;

    /**
     * Overwritten with the current user on every instance sendMessage call and read only during
     * that call.
     */
    private User user;

    private ChatMessageSender() {
    }

    public static ChatMessageSender getInstance() {
        if (instance == null) {
            instance = new ChatMessageSender();
        }
        return instance;
    }

    /**
     * 发送文本消息,非魔法表情
     *
     * @param msg     消息内容
     * @param groupId 群ID
     * @param isGroup 是否是群聊
     */
    public void sendMessage(Context context, String msg, String groupId, boolean isGroup) {
        // Plain text: sign 0, no magic picture, no box id and an empty chat-room id.
        sendMessage(context, msg, groupId, isGroup, 0, null, null, "");
    }

    //同上
    public void sendMessage(Context context, String msg, String groupId, boolean isGroup, int sign) {
        // Same as the four-argument form, but with a caller-chosen identity sign.
        sendMessage(context, msg, groupId, isGroup, sign, null, null, "");
    }

    /**
     * 发送消息
     *
     * @param msg         消息内容
     * @param groupId     群ID
     * @param sign        身份标识
     * @param magicPicUrl 魔法表情图片,为空则不是魔法表情
     * @param isGroup     是否是群聊
     */
    public void sendMessage(final Context context, final String msg, final String groupId, boolean isGroup, int sign, String magicPicUrl, String packTabId, final String chatRoomId) {
        // Requires a logged-in user; with no current user the getUserId and getNickName calls
        // below throw.
        user = MyApplication.getCurrentUser();
        SendMsgData sendMsgData = new SendMsgData();
        sendMsgData.setUid("" + MyApplication.getCurrentUser().getUserId());
        sendMsgData.setVersion(SystemUtils.getVersionName(context));
        MessageData data = new MessageData();
        // A group target is stored as groupid on both wrappers, and a one-to-one target as fuid.
        // sendEmMessage still creates the EM message with the group chat type in both cases.
        if (isGroup) {
            sendMsgData.setGroupid(groupId);
            data.setGroupid(groupId);
        } else {
            sendMsgData.setFuid(groupId);
        }
        data.setFromuser(user.getNickName());
        data.setMsg(msg);
        data.setGroupid(groupId);
        ExtData extData = new ExtData();
        extData.setSign(sign);
        extData.setUid(AbStrUtil.parseEmpty("" + user.getUserId()));
        extData.setAvatar(AbStrUtil.parseEmpty(user.getIcon()));
        extData.setNickname(AbStrUtil.parseEmpty(user.getNickName()));
        extData.setBoxid(packTabId);
        // A non-empty magicPicUrl marks a magic emoticon: the text is also kept as its description
        // and the picture URL is attached.
        if (!AbStrUtil.isEmpty(magicPicUrl)) {
            extData.setMagicDes(msg);
            extData.setMagicPic(magicPicUrl);
        }
        data.setExtData(extData);
        // Whole seconds, e.g. 12345678 ms becomes "12345".
        data.setTimestamp(String.valueOf(System.currentTimeMillis() / 1000));
        // Hyphen-joined id, e.g. sortMode 1, user 42 and target g7 give "M-1-42-g7-" followed by
        // the millisecond clock, "-" and the value from AbStrUtil.getFourRandom.
        data.setMsg_id("M-" + AppState.sortMode + "-" + user.getUserId() + "-" + groupId + "-" + String.valueOf(System.currentTimeMillis()) + "-" + AbStrUtil.getFourRandom());
        sendMsgData.setMessageData(data);
        // Text sends pass an empty chat level, so the server sync gets an empty userLevel.
        sendEmMessage(context, sendMsgData, groupId, "", chatRoomId);
    }

    /**
     * 发送自定义消息消息
     *
     * @param messageData 自定义消息类型
     * @param groupId     群ID
     * @param userLevel   用户等级
     */
    public static final void sendMessageData(final Context context, final String groupId, final String userLevel, MessageData messageData, final String chatRoomId) {
        // Fills the routing fields of a caller-built MessageData in place (group, sender nickname,
        // seconds timestamp, generated id) and leaves its msg and ExtData untouched, so the caller
        // must set those first.
        User user = MyApplication.getCurrentUser();
        long timeMillis = System.currentTimeMillis();
        SendMsgData sendMsgData = new SendMsgData();
        sendMsgData.setUid(String.valueOf(user.getUserId()));
        sendMsgData.setVersion(SystemUtils.getVersionName(context));
        // Always routed as a group here; userLevel travels on as the level for the server sync.
        sendMsgData.setGroupid(groupId);
        messageData.setGroupid(groupId);
        messageData.setFromuser(user.getNickName());
        // The timestamp and the id read the clock separately, so the id's millisecond part can be
        // a little later than timeMillis.
        messageData.setTimestamp(String.valueOf(timeMillis / 1000));
        messageData.setMsg_id("M-" + AppState.sortMode + "-" + user.getUserId() + "-" + groupId + "-" + String.valueOf(System.currentTimeMillis()) + "-" + AbStrUtil.getFourRandom());
        sendMsgData.setMessageData(messageData);
        sendEmMessage(context, sendMsgData, groupId, userLevel, chatRoomId);
    }


    /**
     * 群聊中发送复合消息
     *
     * @param groupId     群ID
     * @param msg         消息文本
     * @param imgUrl      图片地址  null 为没有图片
     * @param videoUrl    视频地址
     * @param audioUrl    音频地址
     * @param sign        用户身份标识
     * @param level       用户等级
     * @param chatLevel   聊天等级
     * @param repliedData 回复的信息  为null  则不是回复
     */
    public static void sendRichMessage(final Context context, final String groupId, String msg, String imgUrl, String videoUrl, String audioUrl,
                                       int sign, String level, final String chatLevel, MessageData repliedData, final String chatRoomId) {
        // Media URLs are set only when non-empty, so a null or "" imgUrl leaves the field unset.
        // chatLevel is both stored in ExtData and passed on as the userLevel for the server sync.
        User user = MyApplication.getCurrentUser();

        MessageData messageData = new MessageData();
        messageData.setMsg(msg);
        ExtData extData = new ExtData();
        extData.setUid(String.valueOf(user.getUserId()));
        extData.setAvatar(user.getIcon());
        extData.setNickname(user.getNickName());
        extData.setSign(sign);
        extData.setLevel(level);
        extData.setChatLevel(chatLevel);
        if (!TextUtils.isEmpty(imgUrl)) {
            extData.setImgUrl(imgUrl);
        }
        if (!TextUtils.isEmpty(videoUrl)) {
            extData.setVideoUrl(videoUrl);
        }
        if (!TextUtils.isEmpty(audioUrl)) {
            extData.setAudioUrl(audioUrl);
        }
        // A reply copies the quoted sender's avatar, nickname and uid into the f-prefixed fields,
        // plus its text into msg and its image URL into content. repliedData must carry an
        // ExtData.
        if (repliedData != null) {
            ExtData repliedExtData = repliedData.getExtData();
            extData.setFavatar(repliedExtData.getAvatar());
            extData.setFnickname(repliedExtData.getNickname());
            extData.setFuid(repliedExtData.getUid());
            extData.setMsg(repliedData.getMsg());
            extData.setContent(repliedExtData.getImgUrl());
        }
        messageData.setExtData(extData);
        sendMessageData(context, groupId, chatLevel, messageData, chatRoomId);
    }

    /**
     * 发送EM消息
     *
     * @param sendMsgData
     * @param groupId
     */
    private static void sendEmMessage(final Context context, SendMsgData sendMsgData, final String groupId, String chatLevel, final String chatRoomId) {
        // The message body is always the literal "msg" with the group chat type; receivers read
        // the content from the JSON attribute.
        final EMMessage message = EMMessage.createTxtSendMessage("msg", groupId);
        message.setChatType(EMMessage.ChatType.GroupChat);
        final String json = JsonHelper.toJson(sendMsgData);
        message.setAttribute("msg", json);
        EMClient.getInstance().chatManager().sendMessage(message);
        Logger.info(LOG_TAG, "send msg:" + json);
        // Final copy so the anonymous callback can capture the level.
        final String finalChatLevel = chatLevel;
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                Logger.info(LOG_TAG, "message send onSuccess");
                // Local dispatch runs on whatever thread calls onSuccess; only the HTTP sync is
                // moved to the main looper.
                ChatManager.getInstance().dispatchMessage(message);
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Sends the id assigned to the EMMessage, not the "M-" id inside the JSON.
                        syncToServer(context, json, message.getMsgId(), groupId, finalChatLevel, chatRoomId);
                    }
                });
            }

            @Override
            public void onError(int i, String s) {
                // getErrorMessage also logs the code and text before the toast is posted to the
                // main thread.
                final String errorMessage = getErrorMessage(i, s);
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.getInstance(context).showToast(errorMessage);
                    }
                });
            }

            @Override
            public void onProgress(int i, String s) {
                Logger.info(LOG_TAG, "message send onProgress");
            }
        });
    }

    /**
     * 向服务器同步消息
     */
    private static void syncToServer(Context context, String json, String messageId, String groupId, String userLevel, String chatRoomId) {
        // Sender is the member id, not the numeric user id used inside the JSON.
        String from = MyApplication.getCurrentUser().getMemberId();// 发送者
        // The text sent to the server is derived from the whole SendMsgData JSON by
        // SpanUtil.formatMessage.
        String msg = SpanUtil.formatMessage(json);
        String requestUrl = ApiUrls.imAddMsgUrl;
        AbRequestParams params = new AbRequestParams();
        params.put("msgId", messageId);
        params.put("from", from);
        params.put("to", groupId);
        params.put("msg", msg);
        params.put("userLevel", userLevel);
        params.put("chatRoomId", chatRoomId);
        AbHttpUtil mAbHttpUtil = new AbHttpUtil(context);
        // Results are only logged; a failed sync is not retried, and the chat message stays sent.
        mAbHttpUtil.post(requestUrl, params, new AbStringHttpResponseListener() {

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                Logger.info(LOG_TAG, "sync server success");
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                Logger.info(LOG_TAG, "sync server failure");
            }
        });
    }

    /**
     * 发送消息（带监听器）
     * @param sendMsgData
     * @param to 会话 ID
     * @param isGroup  是否是群会话
     * @param listener  发送结果监听器
     */
    public static void sendWithListener(SendMsgData sendMsgData, String to, boolean isGroup, SendListener listener) {
        // Unlike sendEmMessage, the group chat type is set only when isGroup is true, and the JSON
        // comes from a fresh Gson. The status callback is attached before sending, and no server
        // sync or toast follows.
        EMMessage message = EMMessage.createTxtSendMessage("msg", to);
        if (isGroup) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        }
        String json = new Gson().toJson(sendMsgData);
        message.setAttribute("msg", json);
        message.setMessageStatusCallback(new SendStatusCallback(message, listener));
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    /**
     * onSuccess receives the EM message id and onFailure the text from getErrorMessage; both run
     * on the main looper.
     */
    public interface SendListener{
        void onSuccess(String msgId);
        void onFailure(String msg);
    }

    /**
     * Adapts EMCallBack results to a SendListener and dispatches the message locally on success.
     */
    private static class SendStatusCallback implements EMCallBack {
        // Held strongly: each caller hands in a listener that nothing else keeps until the result.
        private SendListener listener;
        private EMMessage message;

        public SendStatusCallback(EMMessage message, SendListener listener) {
            this.message = message;
            this.listener = listener;
        }

        @Override
        public void onSuccess() {
            Logger.info(LOG_TAG, "message send onSuccess");
            ChatManager.getInstance().dispatchMessage(message);
            final String msgId = message.getMsgId();
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // A null listener is allowed; the result is then dropped.
                    if(listener != null){
                        listener.onSuccess(msgId);
                    }
                }
            });
        }

        @Override
        public void onError(int i, String s) {
            // The code is logged twice, because getErrorMessage logs it as well.
            Logger.info(LOG_TAG, "code:" + i + "---message send onError:" + s);
            final String errorMessage = getErrorMessage(i,s);
            Handler handler = new Handler(Looper.getMainLooper()); //创建一个handler对象
            handler.post(new Runnable() { //调用post方法，传入Runnable对象
                @Override
                public void run() {
                    //此处就可以通过handler对象更新UI操作。
                    if(listener != null){
                        listener.onFailure(errorMessage);
                    }
                }
            });
        }

        @Override
        public void onProgress(int i, String s) {
            Logger.info(LOG_TAG, "message send onProgress --> i:" + i + "   s:" + s);
        }
    }

    /**
     * 将环信错误码转换为提示文字
     */
    public static String getErrorMessage(int i, String s) {
        Logger.info(LOG_TAG, "code:" + i + "---message send onError:" + s);
        String ms = "";
        // Maps known codes to fixed texts, e.g. 215 gives the muted notice and 300 to 303 share
        // the server-error text. Any other code, including 0, gives the generic send-failed text.
        // s only reaches the log.
        switch (i) {
            case 500:
                ms = "消息不合法";
                break;
            case 602:
                ms = "您尚未加入此群组";
                break;
            case 501:
                ms = "消息内容包含非法或敏感词";
                break;
            case 603:
                ms = "您没有权限";
                break;
            case 215:
                ms = "您已被禁言";
                break;
            case 2:
                ms = "网络异常, 请检查网络后重试";
                break;
            case 605:
                ms = "群组不存在";
                break;
            case 300:
            case 301:
            case 302:
            case 303:
                ms = "服务器异常, 请稍候重试";
                break;
            default:
                ms = "发送失败";
                break;
        }
        return ms;
    }
}
