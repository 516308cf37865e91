/*
 * Loads the full chat list through the server API and hands the outcome to the view as a finished
 * list result. Both refresh and execute run the same single request, and onDetach disposes the
 * API's pending work. Every result this presenter builds is marked as a refresh with no further
 * pages, so the view replaces its rows instead of appending them.
 */
package com.lansator.bst.biz.message.list;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.message.MessageServerApi;
import com.lansator.bst.model.message.MessageChatListInfo;

import java.util.ArrayList;
import java.util.Collections;

public class MessageChatListPresenter implements MessageListContract.MessageListPresenter2 {

    private MessageListContract.MessageListView view;

    private MessageServerApi serverApi;

    public MessageChatListPresenter(MessageListContract.MessageListView view) {
        this.view = view;

        this.serverApi = new MessageServerApi(view.getContext());
    }

    @Override
    public void onDetach() {
        serverApi.disposeAll();
    }

    @Override
    public void refresh() {
        loadChatList();
    }

    @Override
    public void loadMore() {
        // 消息列表为全量加载，所以不用分页
    }

    @Override
    public void execute() {
        loadChatList();
    }

    private void loadChatList() {
        // On failure the view gets the error message with an empty list, which sends it to its
        // full-page error state. On success it gets the fetched entries.
        serverApi.loadAllCustomers("", new ApiCallback<MessageChatListInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<MessageChatListInfo> response) {

                if (response.hasException()) {

                    view.setOnReadyListener(new MessageListContract.MessageListResult(false,
                            response.getErrorMessage(),
                            Collections.emptyList(), false, true));

                } else {

                    MessageChatListInfo info = response.getData();

                    // The entries are copied into a new list so the list fits the result's item
                    // type, List<Object>.
                    view.setOnReadyListener(new MessageListContract.MessageListResult(true,
                            "",
                            new ArrayList<>(info.getList()), false, true));
                }
            }
        });
    }
}
