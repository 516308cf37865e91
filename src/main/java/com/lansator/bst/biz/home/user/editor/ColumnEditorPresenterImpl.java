/*
 * Connects the column editor view to UserColumnApi. execute loads the selected and unselected
 * columns and hands them to the view, or reports the error message. submitColumns sends both ID
 * lists and reports success or the error message, and cancel disposes every pending request. The
 * API is built from view.getContext() in the constructor, so the view must return a usable Context
 * at that point.
 */
package com.lansator.bst.biz.home.user.editor;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.ApiHeaderConfig;
import com.lansator.bst.api.home.UserColumnApi;
import com.lansator.bst.model.home.user.MySelectColumn;

public class ColumnEditorPresenterImpl implements ColumnEditorContract.ColumnEditorPresenter {

    private ColumnEditorContract.ColumnEditorView view;
    private UserColumnApi api;

    public ColumnEditorPresenterImpl(ColumnEditorContract.ColumnEditorView view) {
        this.view = view;
        api = new UserColumnApi(view.getContext());
    }


    @Override
    public void execute() {
        loadColumns();
    }

    private void loadColumns() {
        api.getSelectColumns(new ApiCallback<MySelectColumn>() {
            @Override
            public void onResult(ApiRequestResponse2<MySelectColumn> response) {
                // No loading dialog is shown for this load; failure goes to showLoadFailure and
                // success hands the whole MySelectColumn to the view.
                if (response.hasException()) {
                    view.showLoadFailure(response.getErrorMessage());
                } else {
                    view.showColumns(response.getData());
                }
            }
        });
    }

    @Override
    public void submitColumns(String selectedColumnIdList, String unselectedColumnIdList) {
        // The dialog opens before the request and is hidden in the callback before the result is
        // reported, on both success and failure.
        view.showLoading();

        api.editColumn(selectedColumnIdList, unselectedColumnIdList, "1", new ApiCallback<ApiHeaderConfig.ClaimResult>() {
            @Override
            public void onResult(ApiRequestResponse2<ApiHeaderConfig.ClaimResult> response) {
                view.hideLoading();
                if (response.hasException())
                    view.onSubmitResult(false, response.getErrorMessage());
                else
                    view.onSubmitResult(true, "");

            }
        });
    }

    @Override
    public void cancel() {
        api.disposeAll();
    }
}
