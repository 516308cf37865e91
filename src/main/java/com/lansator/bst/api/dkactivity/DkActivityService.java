/*
 * Retrofit description of the activity, chat room, online, photo wall and report endpoints. Each
 * method returns an Observable that runs the request when subscribed and emits the body converted
 * by the parser the service was built with. Paths resolve against the base URL given to
 * ApiClient.createService, and several come from ApiUrls constants. The callers here build it with
 * ApiParamConfig, so each declared type receives the whole body.
 */
package com.lansator.bst.api.dkactivity;

import com.lansator.bst.model.dkactvity.ChatRoomAndActivityModel;
import com.lansator.bst.model.dkactvity.PhotoLabelData;
import com.lansator.bst.model.dkactvity.PhotoWallModel;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.dklive.DkActChatBanner;
import com.lansator.sportsapp.model.dklive.DkActivity;
import com.lansator.sportsapp.model.dklive.DkOnline;
import com.lansator.sportsapp.model.dklive.DkOnlineHistoryMore;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 大咖聊：活动、聊天室、在线、照片墙和举报的接口
 */
public interface DkActivityService {

    @GET(ApiUrls.activitysListPath)
    Observable<DkActivity> getActivityList(@Query("typeId") String typeId, @Query("page") int page);

    /**
     * A path without a leading slash resolves relative to the base URL's own path.
     */
    @GET("api.php/activitys/getBanner")
    Observable<List<DkActChatBanner>> getActivityBanner();

    @GET(ApiUrls.chatRoomAndActivityPath)
    Observable<List<ChatRoomAndActivityModel>> getChatRoomAndActivity();

    @GET(ApiUrls.onlineIndexPath)
    Observable<List<DkOnline>> getOnlineList();

    @GET(ApiUrls.liveChatRoomListMorePath)
    Observable<DkOnlineHistoryMore> getHistoryMore(@Query("page") int page);

    /**
     * Form-encoded POST: each Field becomes a name=value pair of the body; Retrofit leaves out
     * fields whose value is null, while the int type is always sent.
     */
    @FormUrlEncoded
    @POST("api.php/chatroom/report")
    Observable<ABaseModel> report(@Field("reportName") String reportName,
                                  @Field("reportUid") String reportUid,
                                  @Field("beReportName") String beReportName,
                                  @Field("liveId") String liveId,
                                  @Field("content") String content,
                                  @Field("type") int type,
                                  @Field("msgId") String msgId,
                                  @Field("roomId") String roomId);

    /**
     * type and duration are ints, so they are always sent; a null fileUrl is left out.
     */
    @FormUrlEncoded
    @POST(ApiUrls.mobileUploadPath)
    Observable<ABaseModel> uploadMedia(@Field("type") int type,
                                       @Field("fileUrl") String fileUrl,
                                       @Field("duration") int duration);

    @GET("api.php/photo/getPhotoWall")
    Observable<PhotoWallModel> getPhotoWall(@Query("id") String activityId, @Query("page") int page);

    @GET("api.php/photo/getLabels")
    Observable<List<PhotoLabelData>> getPhotoLabels();

    /**
     * Declared as String, so with ApiParamConfig the raw response text arrives unparsed.
     */
    @FormUrlEncoded
    @POST("api.php/photo/publish")
    Observable<String> publishPhoto(@Field("activityId") String activityId,
                                    @Field("url") String url,
                                    @Field("desc") String desc,
                                    @Field("labels") String labels,
                                    @Field("width") int width,
                                    @Field("height") int height);
}
