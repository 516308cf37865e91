/*
 * Builds news requests and hands them off in two ways. The static loadNewsList creates its own
 * service from a fragment's activity and sends the request through ApiClient.request with that
 * fragment. The instance methods use BaseServerApi's createService and subscribe against boleBase
 * with signed parameters. Every result reaches the caller only through the given ApiCallback.
 */
package com.lansator.bst.api.homepage.news;

import android.content.Context;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiClient;
import com.lansator.api.BaseServerApi;
import com.lansator.bst.api.ApiParamConfig;
import com.lansator.bst.api.ApiSignConfig;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bst.model.home.hot.HomeHotIndexInfo;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.model.News;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 资讯列表接口
 */

public class NewsListApi extends BaseServerApi {

    public NewsListApi(Context context) {
        super(context);
    }

    public static void loadNewsList(RxFragment liftCycleProvider,
                                    String mid,
                                    int pageIndex,
                                    ApiCallback<News> apiCallback) {
        // getActivity() returns null for a fragment that is not attached, and that null is what
        // createService would receive.
        NewsService service = ApiClient.createService(liftCycleProvider.getActivity(),
                ApiUrls.appBase, new ApiParamConfig(), NewsService.class);

        // Page size is fixed at 20 and node comes from AppConfig.siteType, so a call with
        // pageIndex 3 asks for mid, pageIndex=3, pageSize=20 and node=siteType.
        Observable<News> observable = service.findNewsList(mid, pageIndex, 20, AppConfig.siteType);
        ApiClient.request(liftCycleProvider, observable, apiCallback);

    }

    /**
     * 获取实时热点接口
     */
    public void loadHotIndex(String lastId, ApiCallback<HomeHotIndexInfo> callback) {
        Observable<HomeHotIndexInfo> observable = createService(ApiUrls.boleBase, new ApiSignConfig(), NewsService.class)
                .hotIndex(lastId);

        subscribe(observable, callback);
    }

    /**
     * 获取专栏的资讯
     */
    public void loadVideoList(Map<String, String> params, ApiCallback<ColumnListInfo> callback) {
        Observable<ColumnListInfo> observable = createService(ApiUrls.boleBase, new ApiSignConfig(), NewsService.class)
                .videoList(params);

        subscribe(observable, callback);
    }

}
