/*
 * Every method has an empty default body, so a host that overrides nothing ignores all chat events
 * without error.
 */
package com.lansator.sportsapp.biz.dklivechatpage.other;

import com.lansator.sportsapp.model.socket.MessageData;
import com.lansator.sportsapp.widget.mediaplayer.SimpleVideoPlayer;

/**
 * 聊天列表交给宿主页面的操作：回复某条消息、聊天里的视频开始或停止、分享。
 * 宿主只实现用得到的方法。
 */
public interface ChatCallback {

    /** 回复（@）这条消息的发送者 */
    default void setReplyTarget(MessageData message) {
    }

    /** 聊天里的视频开始或停止播放 */
    default void onVideoStateChanged(boolean isStop, SimpleVideoPlayer player, MessageData message) {
    }

    default void onShare() {
    }

    /**
     * showVideoPlayer, onChatMessage and onRoomClosed are likewise no-ops unless the host
     * overrides them.
     */
    default void showVideoPlayer(boolean isVoice, SimpleVideoPlayer videoPlayer, MessageData messageData) {
    }

    default void onChatMessage(MessageData messageData) {
    }

    default void onRoomClosed() {
    }
}
