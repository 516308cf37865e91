/*
 * Pairs a presenter and a view for the column editor. The presenter loads the columns and submits
 * the two ID lists. The view reports loading, results and failures on screen and supplies the
 * Context the presenter needs to build its API.
 */
package com.lansator.bst.biz.home.user.editor;

import android.content.Context;

import com.lansator.bst.base.ComponentCallback;
import com.lansator.bst.base.ComponentRegistrar;
import com.lansator.bst.model.home.user.MySelectColumn;

public interface ColumnEditorContract {

    interface ColumnEditorPresenter extends ComponentCallback {
        /**
         * MyColumnEditorFragment passes both lists as comma-joined ID strings, with the selected
         * list first.
         */
        void submitColumns(String leftColumnIdList,String rightColumnIdList);

        void cancel();
    }

    interface ColumnEditorView extends ComponentRegistrar<ColumnEditorPresenter> {
        void showLoading();

        void showColumns(MySelectColumn columns);

        void showLoadFailure(String msg);

        void onSubmitResult(boolean isSuccess, String msg);

        void hideLoading();

        Context getContext();
    }
}
