/*
 * Drives the AI list screen: it builds each list request from its type, free flag, league, date
 * and page, and passes replies to the view. refresh restarts at page 1 and also reloads the filter
 * options. The two filter methods restart paging with the new filter, and loadMore requests the
 * current page. The page counter advances only inside a list callback, so the order of replies
 * decides what the next loadMore asks for.
 */
package com.lansator.bst.biz.homepage.ai;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.home.HomeMatchApi;
import com.lansator.bst.model.home.ai.AIListFilterInfo;
import com.lansator.bst.model.home.ai.AIListInfo;

import java.util.Map;

public class HomeAIListPresenter implements HomeAIContract.Presenter {

    private HomeMatchApi api;
    private HomeAIContract.View view;

    //AI分类
    private String type;
    //免费true，收费false
    private boolean free;
    //联赛ID
    private String leagueId;
    //赛事日期
    private String date;
    // 页码
    private int pageIndex;

    /**
     * The view must be able to give a Context here, because the API client is built from it at
     * once.
     */
    public HomeAIListPresenter(HomeAIContract.View view, String type, boolean free) {
        this.view = view;
        this.type = type;
        this.free = free;
        this.api = new HomeMatchApi(view.getContext());
    }

    @Override
    public void execute() {
        refresh();
    }

    @Override
    public void cancel() {
        api.disposeAll();
    }

    @Override
    public void refresh() {
        // Resets only the page. League and date filters set earlier stay in force.
        pageIndex = 1;
        loadList();
        loadFilters();
    }

    @Override
    public void loadMore() {
        // Sends pageIndex unchanged. It moves on only after a successful reply reports a next
        // page: refresh asks for page 1, that reply has hasNext, pageIndex becomes 2, and the next
        // loadMore asks for page 2. After a failed or final-page reply it asks for the same page
        // again.
        loadList();
    }

    @Override
    public void filterByDate(String date) {
        // The league filter is kept, so both filters combine; a null or empty date removes the
        // date from the request.
        this.pageIndex = 1;
        this.date = date;
        loadList();
    }

    @Override
    public void filterByLeague(String leagueId) {
        this.pageIndex = 1;
        this.leagueId = leagueId;
        loadList();
    }

    private void loadList() {
        Map<String, Object> params = new ArrayMap<>();
        params.put("type", type);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", "20");
        // The paid list sends no free key at all, not free=0.
        if (free) {
            params.put("free", "1");
        }
        if (!TextUtils.isEmpty(leagueId)) {
            params.put("leagueId", leagueId);
        }
        if (!TextUtils.isEmpty(date)) {
            params.put("date", date);
        }
        // Snapshot of page and filters at send time, compared in the callback against the fields
        // as they are when the reply arrives.
        final int page = pageIndex;
        final String league = leagueId, day = date;
        api.getAiList(params, new ApiCallback<AIListInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<AIListInfo> response) {
                // a reply asked with the filters before the last change is dropped
                if (!TextUtils.equals(league, leagueId) || !TextUtils.equals(day, date)) {
                    // Example: filterByLeague("5") is called while a request with no league is
                    // pending; that reply carries league null, which differs from "5", so it is
                    // dropped. Only the filters are compared, not page or order.
                    return;
                }
                view.showList(response, page);
                if (!response.hasException() && response.getData().isHasNext()) {
                    // Builds on the captured page, not on the field, so the next page follows the
                    // reply that was actually shown.
                    pageIndex = page + 1;
                }
            }
        });
    }

    private void loadFilters() {
        api.getAiFilters(new ApiCallback<AIListFilterInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<AIListFilterInfo> response) {
                view.showFilters(response);
            }
        });
    }
}
