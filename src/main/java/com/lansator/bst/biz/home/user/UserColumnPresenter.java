/*
 * Presenter for the user column view. execute loads the user's columns and passes either them or
 * an error message to the view. toggleAttention asks the match API to flip a match's followed
 * state and hands the response back to the view. Both APIs are built from the view's context in
 * the constructor.
 */
package com.lansator.bst.biz.home.user;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.home.HomeMatchApi;
import com.lansator.bst.api.home.UserColumnApi;
import com.lansator.bst.model.home.match.AttentionResultInfo;
import com.lansator.bst.model.home.user.HomeUserColumn;
import com.lansator.sportsapp.model.MatchScoresItem;

/**
 * 用户栏目与关注
 */
public class UserColumnPresenter implements UserContract.UserPresenter {
    private UserContract.UserView view;
    private UserColumnApi columnApi;
    private HomeMatchApi matchApi;

    public UserColumnPresenter(UserContract.UserView view) {
        this.view = view;
        columnApi = new UserColumnApi(view.getContext());
        matchApi = new HomeMatchApi(view.getContext());
    }

    @Override
    public void execute() {
        getContext();
    }


    /**
     * On failure only showError is called; on success the response data goes straight to
     * showColumns.
     */
    private void getContext() {
        columnApi.getMyColumns(new ApiCallback<HomeUserColumn>() {
            @Override
            public void onResult(ApiRequestResponse2<HomeUserColumn> response) {
                if (response.hasException()) {
                    view.showError(response.getErrorMessage());
                } else {
                    view.showColumns(response.getData());
                }
            }
        });
    }

    @Override
    public void toggleAttention(final MatchScoresItem item, final int position) {
        view.execute();
        // Requests the opposite of the item's current state; the item itself is not changed here,
        // which is left to onAttentionResult.
        boolean isAttention = !item.isAttention();
        matchApi.setAttention(isAttention, "3", String.valueOf(item.getMatchId()), new ApiCallback<AttentionResultInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<AttentionResultInfo> response) {
                // hideLoading and onAttentionResult run on both success and failure.
                view.hideLoading();
                view.onAttentionResult(response, item, position);
            }
        });
    }

    @Override
    public void hideLoading() {
        // Disposes the requests made through columnApi.
        columnApi.disposeAll();
    }
}
