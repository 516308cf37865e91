/*
 * Defines how the message list screen and its presenters talk to each other. It holds the result
 * object a presenter passes back, the view and presenter roles, and the click callbacks for
 * message items and group rows. A result carries a success flag, a message, the items, whether
 * more pages exist, and whether the items replace the list or are appended to it.
 */
package com.lansator.bst.biz.message.list;

import android.content.Context;

import com.lansator.bst.base.ComponentCallback;
import com.lansator.bst.base.ComponentRegistrar;
import com.lansator.bst.model.message.MessageGroupListInfo;
import com.lansator.bst.model.message.MessageListItem;

import java.util.List;

public interface MessageListContract {

    /**
     * Status flag strings compared against entry fields. A group entry whose status equals
     * FLAG_OFF is treated by the fragment as a group the user has not joined.
     */
    String FLAG_ON = "1";
    String FLAG_OFF = "0";

    /**
     * Fields are set only in the constructor. The items list is stored as given, not copied.
     */
    class MessageListResult {

        private boolean success;

        private String message;

        private List<Object> items;

        /**
         * When true, the view leaves its load-more footer hidden so another page can be requested.
         */
        private boolean hasMore;

        /**
         * True when the items replace the current rows. False when they are appended after a
         * load-more.
         */
        private boolean refresh;

        public MessageListResult(boolean success, String message, List<Object> items, boolean hasMore, boolean refresh) {
            this.success = success;
            this.message = message;
            this.items = items;
            this.hasMore = hasMore;
            this.refresh = refresh;
        }

        public boolean isSuccess() {
            return success;
        }

        public String getMessage() {
            return message;
        }

        public List<Object> getItems() {
            return items;
        }

        public boolean isHasMore() {
            return hasMore;
        }

        public boolean isRefresh() {
            return refresh;
        }
    }

    interface MessageListView extends ComponentRegistrar<MessageListPresenter2> {

        /**
         * Receives a finished result, not a listener. The view uses it to switch between content
         * and error states.
         */
        void setOnReadyListener(MessageListContract.MessageListResult listener);

        void notifyDataChanged();

        Context getContext();
    }

    interface MessageListPresenter2 extends ComponentCallback {

        void loadMore();

        void refresh();

        void onDetach();
    }

    interface ItemClickListener {
        void onItemClick(MessageListItem item);
    }

    interface GroupClickListener {
        void onGroupClick(MessageGroupListInfo.ListEntity item);
    }
}
