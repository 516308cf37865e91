/*
 * Retrofit interface for the two refund endpoints, whose paths resolve relative to the base URL
 * given to createService.
 */
package com.lansator.bst.api.refund;

import com.lansator.bst.model.account.RefundInfo;
import com.lansator.bst.model.account.RefundResult;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface RefundService {
    @GET("api/account/getRefundInfo")
    Observable<RefundInfo> getRefundInfo();

    /**
     * Each map entry becomes one form-encoded body field.
     */
    @FormUrlEncoded
    @POST("api/account/refund")
    Observable<RefundResult> refund(@FieldMap Map<String, String> fieldMap);
}
