/*
 * Declares the Retrofit endpoints of the statistics service. Both are form-encoded POSTs that each
 * send a single string field, and each reply is parsed into an ApiRequestResponse wrapper.
 */
package com.lansator.bst.api.statistic;

import com.lansator.api.ApiRequestResponse;
import com.lansator.bst.api.AnalysisBatchResult;
import com.lansator.bst.model.common.AnalysisInitToken;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * batchSubmit takes every record in one "datas" string, so callers must serialize the whole batch
 * before they call it.
 */
public interface StatisticApi {
    /**
     * 获取token
     *
     * @param ak ak
     * @return y<ApiRequestResponse<AnalysisInitToken>>
     */
    @FormUrlEncoded
    @POST("app/init")
    Observable<ApiRequestResponse<AnalysisInitToken>> initToken(@Field("ak") String ak);

    /**
     * 批量提交统计数据
     *
     * @param datas 数据列表
     * @return y<ApiRequestResponse<AnalysisBatchResult>>
     */
    @FormUrlEncoded
    @POST("app/batchSubmit")
    Observable<ApiRequestResponse<AnalysisBatchResult>> batchSubmit(@Field("datas") String datas);
}
