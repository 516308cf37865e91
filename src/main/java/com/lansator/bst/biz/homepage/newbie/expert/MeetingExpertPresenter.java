/*
 * Loads the expert list in pages of 20 and toggles following for one expert, reporting each result
 * to the view. page holds the next page to request. execute resets it to 1, and it advances only
 * after a successful result says more pages exist, so a failed page is requested again on retry.
 */
package com.lansator.bst.biz.homepage.newbie.expert;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.homepage.home.HomeServerApi;
import com.lansator.bst.model.home.newbie.MeetingExpertListInfo;
import com.lansator.sportsapp.model.ABaseModel;

/**
 * 专家列表
 */
public class MeetingExpertPresenter implements MeetingExpertContract.Presenter {
    private MeetingExpertContract.View view;
    private HomeServerApi api;

    /**
     * Next page to request, starting at 1.
     */
    private int page = 1;

    public MeetingExpertPresenter(MeetingExpertContract.View view) {
        this.view = view;
        this.api = new HomeServerApi(view.getContext());
    }

    @Override
    public void refresh() {
        page = 1;
        loadPage();
    }

    @Override
    public void loadMore() {
        loadPage();
    }

    private void loadPage() {
        api.getMeetingExperts(page, 20, new ApiCallback<MeetingExpertListInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<MeetingExpertListInfo> result) {
                // The view is called before the increment, so it gets the page this result was
                // for. Example: page 1 succeeds with hasMore true; the view sees 1, then page
                // becomes 2 for the next loadMore.
                view.onExpertListLoaded(result, page);
                if (!result.hasException()) {
                    if (result.getData().hasMore()) {
                        page++;
                    }
                }
            }
        });
    }

    @Override
    public void toggleAttention(final MeetingExpertListInfo.ExpertEntity expert, final int position) {
        // Sends "0" when the expert is already followed and "1" otherwise.
        String req = expert.isAttention() ? "0" : "1";
        api.getPairedModel(req, expert.getExpertId(), new ApiCallback<ABaseModel>() {
            @Override
            public void onResult(ApiRequestResponse2<ABaseModel> result) {
                if (result.hasException()) {
                    view.onAttentionResult(false, result.getErrorMessage(), position);
                } else {
                    ABaseModel att = result.getData();
                    // Only a status of 1 counts as success; then the local flag is flipped so the
                    // row can be rebound without a reload.
                    if (att.getStatus() == 1) {
                        expert.setAttention(!expert.isAttention());
                    }
                    view.onAttentionResult(att.getStatus() == 1, att.getMsg(), position);
                }
            }
        });
    }

    @Override
    public void cancelRequests() {
        api.disposeAll();
    }

    @Override
    public void execute() {
        page = 1;
        loadPage();
    }
}
