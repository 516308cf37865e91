/*
 * Fetches World Cup news pages for one category using cursor paging. Each response's last item id
 * becomes lastId, which is sent with the next loadMore request, and refresh resets it to "" to
 * start over. Results go to the view's showColumns together with the refresh flag, and failures
 * call view.showContent.
 */
package com.lansator.bst.biz.worldCup.news;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.homepage.column.ColumnDetailApi;
import com.lansator.bst.model.home.column.ColumnListInfo;

import java.util.List;

public class NewsPresenter implements NewsContract.Presenter {

    private NewsContract.View view;

    private String category;

    /**
     * Paging cursor; "" requests the first page.
     */
    private String lastId = "";

    private ColumnDetailApi api;

    public NewsPresenter(String category, NewsContract.View view) {
        this.view = view;
        this.category = category;
        api = new ColumnDetailApi(view.getContext());
    }

    @Override
    public void refresh() {
        lastId = "";
        requestColumns(true);
    }

    @Override
    public void loadMore() {
        requestColumns(false);
    }

    @Override
    public void release() {
        api.disposeAll();
    }

    @Override
    public void execute() {
        refresh();
    }

    private void requestColumns(final boolean refresh) {
        api.getWorldCupNews(category, lastId, new ApiCallback<ColumnListInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<ColumnListInfo> response) {
                if (response.hasException()) {
                    view.showContent();
                } else {
                    ColumnListInfo data = response.getData();
                    List<ColumnListInfo.ListEntity> list = data.getList();
                    if (list.size() > 0) {
                        // The cursor advances to the last item's id; if a page ends with id "42",
                        // the next loadMore sends "42". An empty page leaves lastId unchanged, so
                        // a repeated loadMore resends the same cursor.
                        lastId = list.get(list.size() - 1).getId();
                    }
                    NewsPresenter.this.view.showColumns(refresh, data);
                }
            }
        });
    }
}
