/*
 * Loads pages of news for a BallNewsView and chooses one of three requests by type. An empty type
 * requests all columns filtered by the search key. TYPE_COLUMN requests the typed column list for
 * key, and any other type requests the ball news list for key. Paging uses lastId, the id of the
 * last entry on the most recent non-empty page. Refresh and search reset it to empty. Every
 * failure calls view.release, and every success passes the refresh flag through so the view
 * decides whether to clear its rows.
 */
package com.lansator.bst.biz.homepage.newsInfo;

import android.text.TextUtils;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.homepage.column.ColumnDetailApi;
import com.lansator.bst.model.home.column.BallNewsInfo;
import com.lansator.bst.model.home.column.ColumnListInfo;

import java.util.List;

public class NewsListPresenter implements BallNewsContract.BallNewsPresenter {
    private ColumnDetailApi api;

    private BallNewsContract.BallNewsView view;

    /**
     * Fixed at construction. Type picks the request, and key is sent to the typed-column and ball
     * news requests.
     */
    private String type;
    private String key;

    private String lastId = "";
    /**
     * Sent only by the all-columns request. It is set by search and keeps its value for later
     * pages.
     */
    private String searchKey = "";

    public NewsListPresenter(BallNewsContract.BallNewsView view, String type,String key) {
        this.view = view;
        this.type = type;
        this.key = key;
        api = new ColumnDetailApi(view.getContext());
    }

    @Override
    public void execute() {
        loadFirstPage();
    }

    @Override
    public void loadFirstPage() {
        loadData(true);
    }

    @Override
    public void loadNextPage() {
        loadData(false);
    }

    @Override
    public void release() {
        api.disposeAll();
    }

    @Override
    public void search(String searchKey) {
        this.searchKey = searchKey;
        lastId = "";
        loadData(true);
    }

    private void loadData(final boolean refresh) {
        if (refresh) {
            // The cursor is reset before any request is chosen, so every refresh starts from the
            // first page.
            lastId = "";
        }

        if (TextUtils.isEmpty(type)) {
            loadColumnList(refresh);
        } else if (TextUtils.equals(type, BallNewsContract.TYPE_COLUMN)) {
            loadTypedColumnList(refresh);
        } else {
            loadBallNewsList(refresh);
        }
    }

    /**
     * 加载所有专栏列表
     */
    private void loadColumnList(final boolean refresh) {
        api.getAllNews(searchKey, lastId, new ApiCallback<ColumnListInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<ColumnListInfo> response) {
                if (response.hasException()) {
                    view.release();
                } else {
                    ColumnListInfo info = response.getData();
                    List<ColumnListInfo.ListEntity> list = info.getList();
                    // An empty page leaves the cursor unchanged, so a later loadNextPage sends the
                    // same cursor again. A page ending with id "57" sets the cursor to "57".
                    if (list.size() > 0) {
                        lastId = list.get(list.size() - 1).getId();
                    }
                    view.showMoreColumnList(refresh, info);

                    // A hint from the server reaches the view's search bar only when it is
                    // non-empty.
                    if (!TextUtils.isEmpty(info.getKey())) {
                        view.search(info.getKey());
                    }
                }
            }
        });
    }

    /**
     * 获取足球资讯列表
     */
    private void loadBallNewsList(final boolean refresh) {
        // The ball news request pages by key and cursor, and the search key plays no part in it.
        api.getBojingNews(key, lastId, new ApiCallback<BallNewsInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<BallNewsInfo> response) {
                if (response.hasException()) {
                    view.release();
                } else {
                    BallNewsInfo info = response.getData();
                    List<ColumnListInfo.ListEntity> list = info.getList();
                    if (list.size() > 0) {
                        lastId = list.get(list.size() - 1).getId();
                    }
                    view.showBallNews(refresh, info);
                }
            }
        });
    }

    /**
     * 获取某种类型专栏分页列表
     */
    private void loadTypedColumnList(final boolean refresh) {
        api.getBojingNewsList(key, lastId, new ApiCallback<ColumnListInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<ColumnListInfo> response) {
                if (response.hasException()) {
                    view.release();
                } else {
                    ColumnListInfo info = response.getData();
                    List<ColumnListInfo.ListEntity> list = info.getList();
                    if (list.size() > 0) {
                        lastId = list.get(list.size() - 1).getId();
                    }
                    view.showColumnList(refresh, info);
                }
            }
        });
    }


}
