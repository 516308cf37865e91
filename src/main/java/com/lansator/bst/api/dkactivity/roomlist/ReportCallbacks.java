/*
 * Declares the single listener for the room-and-activity load, which receives a success flag and a
 * list that ReportApi supplies even on failure.
 */
package com.lansator.bst.api.dkactivity.roomlist;

import com.lansator.bst.model.dkactvity.ChatRoomAndActivityModel;

import java.util.ArrayList;

/**
 * Callback of ReportApi.loadData.
 */
public interface ReportCallbacks {

    interface ReportListener {
        /** the chat rooms and activities; empty when the request failed */
        void onResult(boolean success, ArrayList<ChatRoomAndActivityModel> items);
    }
}
