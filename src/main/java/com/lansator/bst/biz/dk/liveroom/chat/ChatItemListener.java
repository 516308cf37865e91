/*
 * Callbacks that a chat row reports back to its host: a long press or tap on a message, and taps
 * on the audio and video play controls inside a row.
 */
package com.lansator.bst.biz.dk.liveroom.chat;

import android.view.View;

import com.lansator.bst.widget.NormalAudioPlayButton;
import com.lansator.bst.widget.VideoPlayLayout;
import com.lansator.sportsapp.model.socket.MessageData;

/**
 * 聊天栏item事件监听
 */
public interface ChatItemListener {
    void onMessageLongClick(MessageData messageData);
    void onMessageClick(View view, MessageData messageData);
    void onAudioPlayClick(NormalAudioPlayButton playButton);
    void onVideoPlayClick(VideoPlayLayout videoPlayLayout);
}
