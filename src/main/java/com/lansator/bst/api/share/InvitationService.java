/*
 * Retrofit interface for the invite-prize endpoints on the vip host: reading the prize, claiming
 * it, and listing inviters.
 */
package com.lansator.bst.api.share;

import com.lansator.bst.api.ApiHeaderConfig;
import com.lansator.bst.model.share.ShareInviteInfo;
import com.lansator.bst.model.share.ShareInviterInfo;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface InvitationService {
    /**
     * The caller computes timestamp and sign beforehand, and they travel as plain query
     * parameters.
     */
    @GET("api/invite/getInvitePrize")
    Observable<ShareInviteInfo> getInvitePrize(@Query("timestamp") String timestamp, @Query("sign") String sign);

    /**
     * The claim body is whatever map the caller supplies, one form field per entry.
     */
    @FormUrlEncoded
    @POST("api/invite/receivePrize")
    Observable<ApiHeaderConfig.ClaimResult> receivePrize(@FieldMap Map<String, String> fieldMap);

    @GET("api/invite/getInviter")
    Observable<ShareInviterInfo> getInviter(@Query("pageIndex") int page, @Query("pageSize") int pagerSize);
}
