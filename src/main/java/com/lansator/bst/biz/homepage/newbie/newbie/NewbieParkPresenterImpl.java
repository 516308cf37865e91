/*
 * Loads the newbie park list page by page, plus the filter options, for one list type, and reports
 * each result to the view. All list requests share one parameter map holding page size, type, page
 * index and any sort or filter keys merged in by updateParams. reload, updateParams and execute
 * restart at page 1 and bump a generation counter, so answers to earlier requests are dropped.
 * loadNextPage asks for the current page.
 */
package com.lansator.bst.biz.homepage.newbie.newbie;

import android.support.v4.util.ArrayMap;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.homepage.home.HomeServerApi;
import com.lansator.bst.model.home.homepage.HomeFilterType;
import com.lansator.bst.model.home.newbie.NewbieParkListInfo;

import java.util.List;
import java.util.Map;

public class NewbieParkPresenterImpl implements NewbieParkContract.NewbieParkPresenter {
    private NewbieParkContract.NewbieParkView view;
    private HomeServerApi api;
    private Map<String, Object> params;
    private int pageIndex = 1;
    /**
     * Compared in each list callback, and a response whose captured value differs from this
     * counter is ignored.
     */
    private int listGeneration;
    private String listType;

    public NewbieParkPresenterImpl(NewbieParkContract.NewbieParkView view, String listType) {
        this.view = view;
        this.listType = listType;
        api = new HomeServerApi(view.getContext());
        params = new ArrayMap<>();
        // The page size is fixed at 20, and pageIndex is written into the map on each request.
        params.put("pageSize", 20);
        params.put("type",listType);
    }

    @Override
    public void cancelRequests() {
        api.disposeAll();
    }

    @Override
    public void reload() {
        pageIndex = 1;
        listGeneration++;
        requestParkList();
    }

    @Override
    public void loadNextPage() {
        requestParkList();
    }

    @Override
    public void updateParams(Map<String, Object> params) {
        // Keys in the new map overwrite stored ones and all other keys stay, then the list
        // restarts at page 1.
        this.params.putAll(params);
        reload();
    }

    @Override
    public void execute() {
        requestFilters();
        reload();
    }

    private void requestParkList() {
        params.put("pageIndex", pageIndex);
        final int generation = listGeneration;
        api.getNewbiePark(params, new ApiCallback<NewbieParkListInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<NewbieParkListInfo> response) {
                if (generation != listGeneration) {
                    return;
                }
                // The view receives the page this response is for, before the increment. For
                // example, after a reload a successful response reports 1 and leaves pageIndex at
                // 2 for loadNextPage. If reload runs while that page-2 request is still pending,
                // its response is dropped.
                view.onParkListLoaded(response, pageIndex);
                // advance to the next page only after a successful load
                if (!response.hasException()) {
                    pageIndex++;
                }
            }
        });
    }

    private void requestFilters() {
        api.getHomeFilterTypes(listType, new ApiCallback<List<HomeFilterType>>() {
            @Override
            public void onResult(ApiRequestResponse2<List<HomeFilterType>> response) {
                view.onFilterLoaded(response);
            }
        });
    }
}
