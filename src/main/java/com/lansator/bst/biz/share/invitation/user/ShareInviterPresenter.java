/*
 * Fetches the inviter list 20 items per page and reports each result to the view. page holds the
 * next page to request: refresh resets it to 1, and it advances only after a successful response.
 * A failed page is therefore requested again on the next load-more.
 */
package com.lansator.bst.biz.share.invitation.user;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.share.ShareInvitationApi;
import com.lansator.bst.model.share.ShareInviterInfo;

public class ShareInviterPresenter implements ShareInviterContract.Presenter {

    private ShareInviterContract.View view;

    private ShareInvitationApi api;
    private int page;

    public ShareInviterPresenter(ShareInviterContract.View view) {
        this.view = view;

        api = new ShareInvitationApi(view.getContext());
    }

    @Override
    public void execute() {
        refresh();
    }

    @Override
    public void refresh() {
        page = 1;
        requestPage();
    }

    @Override
    public void loadMore() {
        requestPage();
    }


    @Override
    public void cancel() {
        api.disposeAll();
    }

    private void requestPage() {
        api.getInviter(page, 20, new ApiCallback<ShareInviterInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<ShareInviterInfo> result) {
                if (result.hasException()) {
                    view.showError(page);
                } else {
                    view.showInviters(page, result.getData());
                    // Incremented after showInviters, so the view gets the number of the page it
                    // has just received.
                    page++;
                }
            }
        });
    }
}
