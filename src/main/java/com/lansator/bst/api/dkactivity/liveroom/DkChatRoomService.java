/*
 * Declares the Retrofit endpoints used by DkChatRoomApi, each returning an RxJava Observable of
 * the parsed response. Paths are relative, so the base URL chosen at each call site in
 * DkChatRoomApi decides which host serves the request; the one interface is bound to several
 * hosts.
 */
package com.lansator.bst.api.dkactivity.liveroom;

import com.lansator.bst.api.AnalysisBatchResult;
import com.lansator.bst.api.AnalysisModels;
import com.lansator.bst.model.dkactvity.DkOnlineDurationInfo;
import com.lansator.bst.model.dkactvity.DkOnlineGiftInfo;
import com.lansator.bst.model.dkactvity.HotWordInfo;
import com.lansator.bst.model.dkactvity.MatchChatInfo;
import com.lansator.bst.model.dkactvity.PropItemEntity;
import com.lansator.sportsapp.model.dklive.ChatRoomDetail;
import com.lansator.sportsapp.model.dklive.DkGrabRedResult;
import com.lansator.sportsapp.model.dklive.DkLiveMore;
import com.lansator.sportsapp.model.socket.ChatHistoryData;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface DkChatRoomService {
    /*
     * /live/GetPropList
     */
    @GET(value = "live/GetPropList")
    Observable<List<PropItemEntity>> getPropList();
    /**
     * /live/BuyLive
     */
    @POST(value = "live/BuyLive")
    @FormUrlEncoded
    Observable<AnalysisModels.AttentionResult> buyLive(
            @Field(value = "expertId") String expertId, @Field(value = "buyType") String buyType,
            @Field(value = "mediaId") String mediaId, @Field(value = "propId") String propId,
            @Field(value = "num") String num, @Field(value = "chatroomId") String chatroomId);
    /*
     * 聊天室直播
     */
    @GET(value = "api.php/getChatRoom")
    Observable<MatchChatInfo> getMatchChatInfo(@Query(value = "matchId") String matchId);
    //红包状态
    @GET(value = "redpacket/getStatus/{memberId}/{redId}")
    Observable<DkGrabRedResult> getRedPacketStatus(@Path("memberId")String memberId,@Path("redId")String redId);

    /*
     * 热词
     */
    @GET(value = "api.php/getHotWord")
    Observable<List<HotWordInfo>> getHotWords();
    /*
     * 历史记录
     * /im/getHxHisMsg/{lastMsgId}/{chatRoomId}/1/20
     */
    @GET(value = "im/getHxHisMsg/{lastMsgId}/{chatRoomId}/1/20")
    Observable<ChatHistoryData.DataEntity> getChatHistory(@Path(value = "lastMsgId") String lastMsgId, @Path(value = "chatRoomId") String type);
    /*
     * 直播间详情
     */
    @GET(value = "api.php/liveChatRoomDetailV703")
    Observable<ChatRoomDetail.DataEntity> getChatRoomDetail(@Query(value = "chatRoomId") String type);

    /*
     * 直播间其他直播
     */
    @GET(value = "api.php/liveProgramList")
    Observable<DkLiveMore> getLiveProgramList(@Query(value = "programId") String programId,@Query(value = "pageIndex") int pageIndex,@Query(value = "pageSize") int pageSize);
    /*
     * 获取奖励
     */
    @POST(value = "api/activity/getPrize")
    @FormUrlEncoded
    Observable<DkOnlineGiftInfo> getOnlineGift(@Field(value = "type") String type,
                                      @Field(value = "taskId") String taskId,
                                      @Field(value = "chatroomId") String chatroomId,
                                      @Field(value = "timestamp") String timestamp,
                                      @Field(value = "sign") String sign);
    /*
     * 在线时长
     */
    @GET(value = "api.php/postDuration")
    Observable<DkOnlineDurationInfo> postDuration(@Query(value = "duration") String duration);
    /*
     * IM 登录
     */
    @GET(value = "im/sendLoginCmd")
    Observable<AnalysisBatchResult> sendLoginCmd(@Query(value = "chatroomId") String chatroomId,@Query(value = "nickName") String nickName,@Query(value = "userLevel") String userLevel);
    /*
     * IM 心跳包
     */
    @GET(value = "im/sendHeart")
    Observable<AnalysisBatchResult> sendHeart(@Query(value = "chatroomId") String chatroomId);
}
