/*
 * Fetches paged live-program lists for one media id and reports each reply to the view together
 * with the page it was for. A single page counter is shared by refresh, which resets it to 1, and
 * loadMore, which requests whatever page is current. The counter advances only after a successful
 * reply.
 */
package com.lansator.bst.biz.dk.dkOnline.more;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.dkactivity.liveroom.DkChatRoomApi;
import com.lansator.sportsapp.model.dklive.DkLiveMore;

public class DkLiveMorePresenter implements DkLiveMoreContract.Presenter {
    private DkChatRoomApi chatRoomApi;
    private String mediaId;
    private DkLiveMoreContract.View view;
    /**
     * Holds the next page to request. It is advanced inside the callback, so a failed request is
     * repeated with the same number.
     */
    private int page = 1;


    public DkLiveMorePresenter(DkLiveMoreContract.View view, String mediaId) {
        this.view = view;
        this.mediaId = mediaId;
        chatRoomApi = new DkChatRoomApi(view.getContext());
    }

    @Override
    public void execute() {
        refresh();
    }

    @Override
    public void loadMore() {
        requestData();
    }

    @Override
    public void refresh() {
        // The counter is reset before requesting, so the view receives page 1 and clears its list.
        page = 1;
        requestData();
    }

    private void requestData() {
        chatRoomApi.getLiveProgramList(mediaId, page, new ApiCallback<DkLiveMore>() {
            @Override
            public void onResult(ApiRequestResponse2<DkLiveMore> response) {
                if (response.hasException()) {
                    view.showError(page, response.getErrorMessage());
                } else {
                    view.showData(page, response.getData());
                    // The counter is incremented after showData, so the view sees the number of
                    // the page just delivered, for example 1 on refresh and then 2.
                    page += 1;
                }
            }
        });
    }
}
