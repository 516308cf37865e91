/*
 * Pairs a view and a presenter for one match chat room. The view renders chat info, pages of
 * messages, live additions, prop messages, red-packet results and a loading dialog. The presenter
 * is driven by paging, refresh and send requests, and is detached when the view goes away.
 */
package com.lansator.bst.biz.homescore.chat;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.lansator.bst.base.ComponentCallback;
import com.lansator.bst.base.ComponentRegistrar;
import com.lansator.bst.model.dkactvity.MatchChatInfo;
import com.lansator.sportsapp.model.dklive.DkGrabRedResult;
import com.lansator.sportsapp.model.socket.ExtData;
import com.lansator.sportsapp.model.socket.MessageData;

import java.util.List;

public class ScoreChatContract {

    interface View extends ComponentRegistrar<Presenter> {

        void showEmpty();

        void showChatInfo(MatchChatInfo chatInfo);

        void openRedDetail(DkGrabRedResult.DataEntity data);

        void showProp(MessageData message);

        /**
         * The fragment appends the list at once, then hands isLoading to the adapter's loading
         * state in a task posted to the main looper.
         */
        void showMessages(List<MessageData> messages, boolean isLoading);

        void showRedResult(boolean isSuccess, ExtData extData, DkGrabRedResult grabResultBean);

        void addMessage(MessageData message);

        Fragment asFragment();

        void onReset();

        Context getContext();

        void showLoading();

        void hideLoading();
    }

    interface Presenter extends ComponentCallback {

        void loadMore();

        void refresh();

        void sendMessage(MessageData messageData);

        void detach();
    }
}
