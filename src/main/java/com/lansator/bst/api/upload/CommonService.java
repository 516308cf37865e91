/*
 * Retrofit interface shared by the upload, advertising, click-log, user-source and user-setting
 * calls; each caller supplies its own base URL. uploadImage and uploadFiles are multipart POSTs
 * that still carry their metadata as query parameters. saveClickLogList takes one form field named
 * "Json", and saveClickLog puts every map entry into the query string.
 */
package com.lansator.bst.api.upload;

import com.lansator.bst.api.AnalysisModels;
import com.lansator.bst.model.common.UploadFileInfo;
import com.lansator.bst.model.common.UploadImageInfo;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.model.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface CommonService {

    @Multipart
    @POST("imgserver/UploadImg")
    Observable<UploadImageInfo> uploadImage(@Query("ext") String ext,
                                   @Query("fileTypeName") String fieTypeName,//haobotongimg,
                                   @Query("miniType") String miniType,
                                   @Query("width") int with,
                                   @Query("height") int height,
                                   @Query("fileUploadType") String fileUploadType,//1
                                   @Part MultipartBody.Part image);

    @GET("Ad/GetAdvertise.mvc")
    Observable<List<AdvertiseItem>> getAdvertise(@Query("type") String type);

    /**
     * The body is form-encoded, so postData travels as the value of a single field rather than as
     * a raw request body.
     */
    @FormUrlEncoded
    @POST("Report/SaveClickLogList")
    Observable<AnalysisModels.AttentionResult> saveClickLogList(@Field("Json") String postData);

    /**
     * Each element of parts becomes its own multipart section. memberId goes out under the query
     * name "id", and webdir is sent as a query value too.
     */
    @Multipart
    @POST("api.php/Upload/mobileUpload")
    Observable<List<UploadFileInfo>> uploadFiles(@Query("id") String memberId,
                                        @Query("webdir") String webdir,
                                        @Part List<MultipartBody.Part> parts);

    /**
     * 个人中心《设置》重设用户信息
     */
    @GET("UserCenter/SetInfo")
    Observable<BaseModel> setUserInfo(@Query("type") String type, @Query("status") String status);

    @GET("report/SaveClickLog")
    Observable<ABaseModel> saveClickLog(@QueryMap Map<String,String> param);

    /**
     * The argument is sent under the query name "caidian_id", whatever the parameter is called.
     */
    @GET("api/index/postUserSource")
    Observable<String> postUserSource(@Query("caidian_id") String userName);

}
