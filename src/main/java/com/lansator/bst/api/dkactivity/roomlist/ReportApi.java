/*
 * Loads the combined chat room and activity list in one request and hands the listener a new
 * ArrayList, so the listener is never given null.
 */
package com.lansator.bst.api.dkactivity.roomlist;

import android.support.v4.app.Fragment;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiClient;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.ApiParamConfig;
import com.lansator.bst.api.dkactivity.DkActivityService;
import com.lansator.bst.model.dkactvity.ChatRoomAndActivityModel;
import com.lansator.sportsapp.core.ApiUrls;

import java.util.ArrayList;
import java.util.List;

/**
 * 大咖聊首页的聊天室和活动
 */
public class ReportApi {

    public void loadData(Fragment fragment, final ReportCallbacks.ReportListener listener) {
        DkActivityService service = ApiClient.createService(fragment.getContext(), ApiUrls.liveApiBase,
                new ApiParamConfig(), DkActivityService.class);
        ApiClient.request(fragment, service.getChatRoomAndActivity(), new ApiCallback<List<ChatRoomAndActivityModel>>() {
            @Override
            public void onResult(ApiRequestResponse2<List<ChatRoomAndActivityModel>> response) {
                // A new list is built on every response, so the listener may keep or change it
                // without touching the response's list; after an exception or a null body it stays
                // empty.
                ArrayList<ChatRoomAndActivityModel> items = new ArrayList<>();
                if (!response.hasException() && response.getData() != null) {
                    items.addAll(response.getData());
                }
                listener.onResult(!response.hasException(), items);
            }
        });
    }
}
