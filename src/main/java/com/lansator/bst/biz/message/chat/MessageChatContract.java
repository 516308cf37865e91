/*
 * Declares the view and presenter pair for the chat screen. The view side receives toasts, loading
 * state, input and audio-button state, and the results of loading: message lists, group detail,
 * chat info and online experts. The presenter side is driven by the view through history loading,
 * the send methods for each message kind, typing and lifecycle calls.
 */
package com.lansator.bst.biz.message.chat;

import android.content.Context;

import com.lansator.bst.base.ComponentCallback;
import com.lansator.bst.base.ComponentRegistrar;
import com.lansator.bst.model.message.ChatOnlineExpertsInfo;
import com.lansator.bst.model.message.MessageChatInfo;
import com.lansator.bst.model.message.MessageGroupDetail;
import com.lansator.sportsapp.model.socket.PushNewProduct;

import java.util.List;

public interface MessageChatContract {
    interface MessageChatView extends ComponentRegistrar<MessageChatPresenter> {
        void showToast(String text);
        void showLoading();
        void dismissLoading();
        void showBindMobileDialog();
        void clearInput();
        Context getContext();
        void setAudioButtonVisible(boolean visible);
        /**
         * isLoadMore separates a first load from a later page, so one callback covers both the
         * initial list and additions from paging.
         */
        void onMessagesLoaded(List<Object> messages, boolean isLoadMore);
        void onMessagesInserted(List<Object> messages);
        void showGroupDetail(MessageGroupDetail detail);
        void showChatInfo(MessageChatInfo chatInfo);
        void showOnlineExperts(ChatOnlineExpertsInfo expertsInfo);

        void showLoadMoreError();

        void showLoadError(String msg);
    }

    interface MessageChatPresenter extends ComponentCallback {
        void loadHistory();

        void sendText(String msg);

        void sendImage(String imageUrl);

        void sendOrderNotice(String orderId);

        void sendProduct(PushNewProduct product);

        void onTyping(String uid);

        /**
         * Exposes the presenter's current message list so the view can read it.
         */
        List<Object> getMessages();

        void stop();

        void onResume();

        void sendAudio(String path);

        /**
         * 领取群活动红包
         */
        void receiveRedPacket();
    }
}
