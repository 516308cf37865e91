/*
 * Wraps the chat-room and live-room endpoints declared in DkChatRoomService behind callback
 * methods. Each call creates a fresh Retrofit proxy through createService, picks a base URL and a
 * header or parameter config object, and calls one service method. It then hands the resulting
 * Observable and the caller's callback to subscribe from BaseServerApi. No fields are kept, so the
 * calls need no particular order. Only getOnlineGift does extra work, signing its form fields
 * before sending.
 */
package com.lansator.bst.api.dkactivity.liveroom;

import android.content.Context;

import com.lansator.api.ApiCallback;
import com.lansator.api.BaseServerApi;
import com.lansator.bst.api.AnalysisBatchResult;
import com.lansator.bst.api.AnalysisModels;
import com.lansator.bst.api.ApiHeaders;
import com.lansator.bst.api.ApiParamConfig;
import com.lansator.bst.api.ApiSignConfig;
import com.lansator.bst.api.ChatHistoryRequest;
import com.lansator.bst.model.dkactvity.DkOnlineDurationInfo;
import com.lansator.bst.model.dkactvity.DkOnlineGiftInfo;
import com.lansator.bst.model.dkactvity.HotWordInfo;
import com.lansator.bst.model.dkactvity.MatchChatInfo;
import com.lansator.bst.model.dkactvity.PropItemEntity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.model.dklive.ChatRoomDetail;
import com.lansator.sportsapp.model.dklive.DkGrabRedResult;
import com.lansator.sportsapp.model.dklive.DkLiveMore;
import com.lansator.sportsapp.model.socket.ChatHistoryData;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.List;

public class DkChatRoomApi extends BaseServerApi {

    /**
     * The context is passed up to BaseServerApi; getOnlineGift later reads it back through
     * getContext to look up the current user.
     */
    public DkChatRoomApi(Context context) {
        super(context);
    }
    /**
     * 道具列表
     */
    public void getPropList(ApiCallback<List<PropItemEntity>> callback){
        subscribe(createService(ApiUrls.apiSiteBase, new ApiHeaders(),DkChatRoomService.class).getPropList(),callback);
    }
    /*
     * /live/BuyLive
     */
    public void buyLive(String mediaId, String propId, String num, String chatroomId, ApiCallback<AnalysisModels.AttentionResult> callback){
        // expertId is always sent as "0" and buyType as "2"; only the media, prop, count and chat
        // room vary per call.
        subscribe(createService(ApiUrls.apiSiteBase, new AnalysisModels(),DkChatRoomService.class).buyLive("0", "2", mediaId,propId, num, chatroomId),callback);
    }
    /*
     * 聊天室数据
     */
    public void getMatchChatInfo(String matchId, ApiCallback<MatchChatInfo> callback) {
        subscribe(createService(ApiUrls.liveApiBase,new ApiSignConfig(),DkChatRoomService.class).getMatchChatInfo(matchId),callback);
    }
    /*
     * 获取红包状态
     */
    public void getRedPacketStatus(String memberId,String redId, ApiCallback<DkGrabRedResult> callback) {
        subscribe(createService(ApiUrls.dataApiBase,new ApiParamConfig(),DkChatRoomService.class).getRedPacketStatus(memberId,redId),callback);
    }
    /*
     * 热词
     */
    public void getHotWords(ApiCallback<List<HotWordInfo>> callback) {
        subscribe(createService(ApiUrls.liveApiBase,new ApiSignConfig(),DkChatRoomService.class).getHotWords(),callback);
    }
    /*
     * 历史记录
     */
    public void getChatHistory(String lastMsgId,String chatRoomId, ApiCallback<ChatHistoryData.DataEntity> callback) {
        // Paging is by the last message id already shown; the page size of 20 is fixed in the
        // service path, not here.
        subscribe(createService(ApiUrls.dataApiBase,new ChatHistoryRequest(),DkChatRoomService.class).getChatHistory(lastMsgId,chatRoomId),callback);
    }
    /*
     * 直播间详情
     */
    public void getChatRoomDetail(String chatRoomId, ApiCallback<ChatRoomDetail.DataEntity> callback) {
        subscribe(createService(ApiUrls.liveApiBase,new ApiSignConfig(),DkChatRoomService.class).getChatRoomDetail(chatRoomId), callback);
    }
    /*
     * 更多直播
     */
    public void getLiveProgramList(String programId,int pageIndex, ApiCallback<DkLiveMore> callback) {
        // pageSize is fixed at 20, so callers only advance pageIndex.
        subscribe(createService(ApiUrls.liveApiBase,new ApiSignConfig(),DkChatRoomService.class).getLiveProgramList(programId,pageIndex, 20), callback);
    }
    /**
     * 获取在线时长奖励
     * @param type  类型
     * @param taskId    任务id
     * @param chatroomId    聊天室id
     * @param callback  回调
     */
    public void getOnlineGift(String type, String taskId,String chatroomId, ApiCallback<DkOnlineGiftInfo> callback){
        // Expects UserManager to hold a user for this context, since getMemberId is read straight
        // from it; the member id goes only into the sign and is not sent as its own field.
        String memberId = UserManager.getInstance().getUser(getContext()).getMemberId();
        // Seconds, not milliseconds: 12345678 ms becomes "12345". The same string is used in the
        // sign and sent as the timestamp field, so the two always match.
        String timestamp = String.valueOf(System.currentTimeMillis()/1000);
        // The concatenation order is memberId, taskId, type, chatroomId, timestamp, which differs
        // from the argument order; changing the order, or the fixed prefix and suffix, changes the
        // sign.
        String signStr = "SIGN_PREFIX"+memberId+taskId+type+chatroomId+timestamp+"SIGN_SUFFIX";
        // The digest is lowercased before sending, so the sign field is always lowercase text.
        String sign = SpanUtil.digest(signStr).toLowerCase();
        subscribe(createService(ApiUrls.vipBase,new ApiSignConfig(),DkChatRoomService.class).getOnlineGift(type,taskId,chatroomId,timestamp,sign),callback);
    }
    /**
     * 上传直播间时间 更新在线时长
     * @param duration  时长
     * @param callback  回调
     */
    public void getOnlineDuration(String duration, ApiCallback<DkOnlineDurationInfo> callback){
        // Despite the method's name, this sends the duration through postDuration, which is
        // declared as a GET with a query parameter.
        subscribe(createService(ApiUrls.liveApiBase,new ApiSignConfig(),DkChatRoomService.class).postDuration(duration),callback);
    }
    /**
     * 发送 IM 登录指令
     */
    public void sendLoginCmd(String chatroomId,String nickName,String userLevel,ApiCallback<AnalysisBatchResult> callback){
        subscribe(createService(ApiUrls.dataApiBase,new ApiParamConfig(),DkChatRoomService.class).sendLoginCmd(chatroomId,nickName,userLevel),callback);
    }
    /**
     * 保持链接心跳
     */
    public void sendHeart(String chatroomId,ApiCallback<AnalysisBatchResult> callback){
        subscribe(createService(ApiUrls.dataApiBase,new ApiParamConfig(),DkChatRoomService.class).sendHeart(chatroomId),callback);
    }
}
