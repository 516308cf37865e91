/*
 * Calls the StatisticApi endpoints through the ServerApi base class, which is pointed at
 * ApiUrls.analysisApiBase, and passes each parsed result to the caller's ResponseCallback.
 */
package com.lansator.bst.api.statistic;

import android.content.Context;

import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.AnalysisBatchResult;
import com.lansator.bst.api.ServerApi;
import com.lansator.bst.model.common.AnalysisInitToken;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.wxapi.TokenStore;

public class StatisticServerApi extends ServerApi<StatisticApi> {
    public StatisticServerApi(Context context) {
        super(context);

        // The base URL is set once here, so every call on this instance goes to
        // ApiUrls.analysisApiBase.
        setBaseUrl(ApiUrls.analysisApiBase);
    }

    /**
     * 获取token
     * @param callback callback
     */
    public void fetchInitToken(ResponseCallback<AnalysisInitToken> callback){
        // The ak field always carries TokenStore.DEFAULT_TOKEN, and callers cannot supply a value
        // of their own.
        subscribe(getService().initToken(TokenStore.DEFAULT_TOKEN), null, callback);
    }

    /**
     * 批量提交统计数据
     * @param datas 数据
     * @param callback callback
     */
    public void submitBatch(String datas, ResponseCallback<AnalysisBatchResult> callback){
        subscribe(getService().batchSubmit(datas), null, callback);
    }
}
