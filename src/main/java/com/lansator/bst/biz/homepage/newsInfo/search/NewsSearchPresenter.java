/*
 * Serves keyword search results to an ExpertListView using cursor paging. search stores the
 * keyword and calls refresh, which clears lastId so the request starts from the first page;
 * loadMore reuses the current lastId. Each response goes to the view with a flag that is true when
 * lastId is still empty at callback time, meaning a first page. On success, lastId moves to the id
 * of the last item returned.
 */
package com.lansator.bst.biz.homepage.newsInfo.search;

import android.text.TextUtils;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.homepage.column.ColumnDetailApi;
import com.lansator.bst.biz.homepage.newsInfo.expert.ExpertContract;
import com.lansator.bst.model.home.column.ColumnListInfo;

import java.util.List;

public class NewsSearchPresenter implements ExpertContract.ExpertListPresenter {
    private String lastId;
    private String keyword;
    private ExpertContract.ExpertListView view;
    private ColumnDetailApi api;

    public NewsSearchPresenter(ExpertContract.ExpertListView view) {
        this.view = view;
        api = new ColumnDetailApi(view.getContext());
    }

    public void search(String keyword){
        view.hideLoading();
        this.keyword = keyword;
        refresh();
    }

    @Override
    public void execute() {

    }

    @Override
    public void loadMore() {
        loadList();
    }

    @Override
    public void refresh() {
        lastId = "";
        loadList();
    }

    @Override
    public void cancelRequest() {
        // Cancels the requests started through this presenter's own api instance.
        api.disposeAll();
    }

    @Override
    public void showMessage(String message) {

    }

    private void loadList(){
        api.getAllNews(keyword, lastId, new ApiCallback<ColumnListInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<ColumnListInfo> response) {
                // The view is told before lastId moves on. After refresh, lastId is "", so the
                // flag is true; it then becomes the last item's id, and the next loadMore sends
                // that id with the flag false.
                view.onExpertListLoaded(TextUtils.isEmpty(lastId), response);
                if(!response.hasError()){
                    List<ColumnListInfo.ListEntity> list = response.getData().getList();
                    // An empty page leaves lastId unchanged, so another loadMore sends the same
                    // cursor again.
                    if(!list.isEmpty()){
                        lastId = list.get(list.size() - 1).getId();
                    }
                }
            }
        });
    }
}
