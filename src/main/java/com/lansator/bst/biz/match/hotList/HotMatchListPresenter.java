/*
 * Loads hot match pages and toggles follow state through HomeMatchApi, and reports each result to
 * the view. pageIndex is the only paging state: refresh sets it to 1, loadMore reuses it, and each
 * successful response advances it.
 */
package com.lansator.bst.biz.match.hotList;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.home.HomeMatchApi;
import com.lansator.bst.model.home.match.AttentionResultInfo;
import com.lansator.bst.model.home.match.HomeMatchListInfo;

import java.util.HashMap;
import java.util.Map;

public class HotMatchListPresenter implements HotMatchContract.HotMatchPresenter {

    private HotMatchContract.HotMatchView view;

    private HomeMatchApi api;
    private int pageIndex = 1;

    public HotMatchListPresenter(HotMatchContract.HotMatchView view) {
        this.view = view;
        api = new HomeMatchApi(view.getContext());
    }

    @Override
    public void execute() {
        refresh();
    }

    @Override
    public void setAttention(final HomeMatchListInfo.ListEntity entity, final int position) {
        view.showLoading();
        // Requests the opposite of the current flag. The entity is changed only later, by the
        // view, and only when the result succeeds.
        api.setAttention(!entity.isIsAttention(), "3", entity.getFmatchrid(), new ApiCallback<AttentionResultInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<AttentionResultInfo> result) {
                view.hideLoading();
                view.showAttentionResult(result, entity, position);
            }
        });
    }

    @Override
    public void refresh() {
        pageIndex = 1;
        requestList();
    }

    @Override
    public void loadMore() {
        requestList();
    }

    @Override
    public void refreshTitle() {
        api.disposeAll();
    }

    /**
     * The callback reports pageIndex as it stands when the response arrives, then advances it only
     * on success, so a failed page is requested again by the next loadMore. Example: refresh loads
     * page 1 and moves to 2, and a failed loadMore reports page 2 and stays at 2.
     */
    private void requestList() {
        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", String.valueOf(pageIndex));
        api.getMatchListAlt(map, new ApiCallback<HomeMatchListInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<HomeMatchListInfo> result) {
                view.showList(result, pageIndex);
                if (!result.hasException()) {
                    pageIndex++;
                }
            }
        });
    }
}
