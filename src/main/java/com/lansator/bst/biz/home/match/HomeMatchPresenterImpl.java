/*
 * Drives the match tab by fetching the calendar, ads and a paged match list through HomeMatchApi
 * and CommonApi, and handing each response to the View. execute starts the calendar and ad loads;
 * refresh resets the page to 1 and reuses loadMore, which merges caller filters into one
 * persistent query map. pageIndex and that map are shared across calls, and the page only advances
 * when a response succeeds. Following a match shows a loading state until the API answers.
 */
package com.lansator.bst.biz.home.match;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.home.HomeMatchApi;
import com.lansator.bst.api.upload.CommonApi;
import com.lansator.bst.model.home.match.AttentionResultInfo;
import com.lansator.bst.model.home.match.HomeMatchCalendar;
import com.lansator.bst.model.home.match.HomeMatchListInfo;
import com.lansator.sportsapp.model.AdvertiseItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <b>功能描述：</b>比赛tab presenter<br>
 * <b>使用注意：</b>无<br>
 */
public class HomeMatchPresenterImpl implements HomeMatchContract.Presenter {

    private HomeMatchApi api;

    private HomeMatchContract.View view;

    /**
     * Next page to request, starting at 1; it advances only after a successful page, so a failed
     * page is requested again with the same index.
     */
    private int pageIndex = 1;

    /**
     * Persistent query map: keys from callers accumulate across calls and stay until overwritten,
     * and pageSize is fixed at "20".
     */
    private Map<String, String> params;

    public HomeMatchPresenterImpl(HomeMatchContract.View view) {
        this.view = view;
        this.params = new HashMap<>();
        params.put("pageSize", "20");
        // view.getContext() is called here, so the view must already supply a Context when the
        // presenter is constructed.
        this.api = new HomeMatchApi(view.getContext());
    }

    @Override
    public void execute() {
        loadCalendar();
        loadAdvertises();
    }

    public void loadAdvertises() {
        CommonApi.getAdvertise(view.getContext(), null, "", new ApiCallback<List<AdvertiseItem>>() {
            @Override
            public void onResult(ApiRequestResponse2<List<AdvertiseItem>> response) {
                // A failed ad load is dropped with no error shown.
                if (!response.hasException())
                    view.showAdvertises(response.getData());
            }
        });
    }

    /**
     * 加载日历
     */
    @Override
    public void loadCalendar() {
        api.getMatchCalendar(new ApiCallback<HomeMatchCalendar>() {
            @Override
            public void onResult(ApiRequestResponse2<HomeMatchCalendar> response) {
                // Calendar failures go to the general showError, not the list error path.
                if (response.hasException())
                    view.showError(response.getErrorMessage());
                else
                    view.showCalendar(response.getData());
            }
        });
    }

    @Override
    public void refresh(Map<String, String> params) {
        this.pageIndex = 1;
        // Example: after pages 1 to 3 load, pageIndex is 4; refresh sets it to 1, the request
        // sends pageIndex=1, and success sets it to 2.
        loadMore(params);
    }

    @Override
    public void loadMore(Map<String, String> params) {
        this.params.putAll(params);
        // Written after putAll, so a "pageIndex" key in the caller's map is always replaced by the
        // presenter's own counter.
        this.params.put("pageIndex", String.valueOf(pageIndex));

        api.getMatchList(this.params, new ApiCallback<HomeMatchListInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<HomeMatchListInfo> response) {
                // pageIndex is read from the field when the response arrives, not copied when the
                // request is sent.
                if (response.hasException())
                    view.showMatchListError(pageIndex,response.getErrorMessage());
                else {
                    view.showMatchList(pageIndex, response.getData());
                    pageIndex += 1;
                }
            }
        });
    }

    @Override
    public void toggleAttention(final HomeMatchListInfo.ListEntity dataBean, final int adapterPos) {
        view.showLoading();
        // Asks for the opposite of the item's current follow flag; the item itself is not changed
        // here, so the view must update it from onAttentionResult.
        api.setAttention(!dataBean.isIsAttention(), "3", dataBean.getFmatchrid(), new ApiCallback<AttentionResultInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<AttentionResultInfo> response) {
                // Loading is hidden on both outcomes before the result is reported; the error
                // message is passed through even on success.
                view.hideLoading();
                view.onAttentionResult(!response.hasException(), dataBean, adapterPos, response.getErrorMessage());
            }
        });
    }

    @Override
    public void cancelRequests() {
        api.disposeAll();
    }
}
