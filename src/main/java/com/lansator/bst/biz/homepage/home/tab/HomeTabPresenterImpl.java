/*
 * Handles the home-tab editing screen's data. execute fetches all tabs through HomeMatchApi and
 * hands the raw response to view.showTabs. saveTabs sends the two id strings through
 * UserColumnApi, wraps the call in showLoading and hideLoading, and reports through showResult.
 * detach disposes requests on both APIs.
 */
package com.lansator.bst.biz.homepage.home.tab;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.ApiHeaderConfig;
import com.lansator.bst.api.home.HomeMatchApi;
import com.lansator.bst.api.home.UserColumnApi;
import com.lansator.bst.model.home.homepage.HomeAllTabInfo;

public class HomeTabPresenterImpl implements HomeTabContract.HomeTabPresenter {
    private HomeTabContract.HomeTabView view;
    private HomeMatchApi matchApi;
    private UserColumnApi columnApi;

    public HomeTabPresenterImpl(HomeTabContract.HomeTabView view) {
        this.view = view;
        // The view's context is needed at construction, so the view must already have one when the
        // presenter is built.
        matchApi = new HomeMatchApi(view.getContext());
        columnApi = new UserColumnApi(view.getContext());
    }

    @Override
    public void execute() {
        requestAllTabs();
    }

    private void requestAllTabs() {
        matchApi.getAllTabs(new ApiCallback<HomeAllTabInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<HomeAllTabInfo> response) {
                // The response is passed on unchanged; the view decides between error and content.
                view.showTabs(response);
            }
        });
    }

    @Override
    public void detach() {
        matchApi.disposeAll();
        columnApi.disposeAll();
    }

    @Override
    public void saveTabs(String selectTabIds, String unSelectTabIds) {
        view.showLoading();
        columnApi.editColumn(selectTabIds, unSelectTabIds, "2", new ApiCallback<ApiHeaderConfig.ClaimResult>() {
            @Override
            public void onResult(ApiRequestResponse2<ApiHeaderConfig.ClaimResult> response) {
                // The dialog is hidden before either result, so it is gone before the error toast
                // shows or the activity finishes.
                view.hideLoading();
                if (response.hasException()) {
                    view.showResult(false, response.getErrorMessage());
                    return;
                }

                view.showResult(true, "");
            }
        });
    }
}
