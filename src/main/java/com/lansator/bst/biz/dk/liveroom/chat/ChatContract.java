/*
 * Pairs a chat-room presenter with the view it drives. The view receives the presenter through
 * ComponentRegistrar and calls it for paging, red-packet grabs and release. The view exposes
 * methods for adding messages, showing error and loading states, and showing red-packet results.
 */
package com.lansator.bst.biz.dk.liveroom.chat;

import android.content.Context;

import com.lansator.bst.base.ComponentCallback;
import com.lansator.bst.base.ComponentRegistrar;
import com.lansator.sportsapp.model.dklive.DkGrabRedResult;
import com.lansator.sportsapp.model.socket.ExtData;
import com.lansator.sportsapp.model.socket.MessageData;

import java.util.List;

public interface ChatContract {

    interface ChatPresenter extends ComponentCallback {
        void loadMore();

        /**
         * 抢红包
         */
        void grabRedPacket(MessageData item);

        /**
         * The chat fragment calls this from onDestroyView, which marks the end of the view's use
         * of the presenter.
         */
        void release();
    }


    interface ChatView extends ComponentRegistrar<ChatPresenter> {
        void addMessage(MessageData message);

        /**
         * hasMore tells the view whether loadMore may be called again; the chat fragment stops
         * paging once it is false.
         */
        void appendMessages(List<MessageData> messages, boolean hasMore);

        void prependMessages(List messages);

        void showError();

        void showLoadingDialog();

        void dismissLoadingDialog();

        /**
         * 抢红包结果
         */
        void showGrabResult(boolean isSuccess, ExtData extData, DkGrabRedResult bean);

        /**
         * 拆红包
         */
        void openRedDetail(DkGrabRedResult.DataEntity bean);


        Context getContext();

    }
}
