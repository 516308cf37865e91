/*
 * Retrofit declarations for the message endpoints; each relative path is resolved against
 * whichever base URL MessageServerApi pairs it with. GET methods carry their arguments as query
 * parameters. The three @FormUrlEncoded POSTs (chat/add, getChatOnlineExperts and im/addMsg/) send
 * theirs as an encoded form body, and @FieldMap turns each map entry into one field.
 */
package com.lansator.bst.api.message;

import com.lansator.bst.api.ApiHeaderConfig;
import com.lansator.bst.model.message.ChatHistoryInfo;
import com.lansator.bst.model.message.ChatOnlineExpertsInfo;
import com.lansator.bst.model.message.MessageAllListInfo;
import com.lansator.bst.model.message.MessageChatInfo;
import com.lansator.bst.model.message.MessageChatListInfo;
import com.lansator.bst.model.message.MessageDkGroupInfo;
import com.lansator.bst.model.message.MessageGroupDetail;
import com.lansator.bst.model.message.MessageGroupListInfo;
import com.lansator.bst.model.message.MessageIndexInfo;
import com.lansator.bst.model.message.MessageListInfo;
import com.lansator.bst.model.message.NewMsgCountInfo;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface MessageService {

    /**
     * 获取消息首页数据
     */
    @GET("api.php/online/getIndex")
    Observable<MessageIndexInfo> getIndex();

    /**
     * 获取消息分组数据
     */
    @GET("api.php/online/getGroups")
    Observable<MessageGroupListInfo> getGroups(@Query("type") String type);

    /**
     * 获取消息列表
     */
    @GET("api/message/getMsg")
    Observable<MessageListInfo> getMsg(@Query("type") String type, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * Three separate query keys; a null value for any of them is left out of the URL.
     */
    @GET("api.php/online/getCustomers")
    Observable<MessageChatInfo> getCustomers(@Query("type") String type,
                                             @Query("customerId") String customerId,
                                             @Query("productId") String productId);

    /**
     * Each map entry becomes one query parameter, so entries type=1 and page=2 would yield
     * ?type=1&page=2 on getAutoMsg. Retrofit rejects a null key or value in the map.
     */
    @GET("api.php/online/getAutoMsg")
    Observable<ApiHeaderConfig.ClaimResult> getAutoMessages(@QueryMap Map<String, String> params);

    /**
     * 获取所有消息
     */
    @GET("api/message/getMsgAll")
    Observable<MessageAllListInfo> getAllMessages();

    @GET("api.php/online/getAllCustomer")
    Observable<MessageChatListInfo> getAllCustomers(@Query("type") String type);

    /**
     * 聊天室提交消息
     */
    @FormUrlEncoded
    @POST("api.php/chat/add")
    Observable<ApiHeaderConfig.ClaimResult> addChat(@FieldMap Map<String, String> params);

    @GET("api.php/online/getTopTab")
    Observable<MessageIndexInfo> getTopTab();

    @FormUrlEncoded
    @POST("api.php/online/getChatOnlineExperts")
    Observable<ChatOnlineExpertsInfo> getChatOnlineExperts(@Field("groupId") String groupId);

    @GET("api.php/chat/all")
    Observable<ChatHistoryInfo> getChatHistory(@QueryMap Map<String, String> params);

    @GET("api/message/getNewMsgCount")
    Observable<NewMsgCountInfo> getNewMsgCount();

    @GET("api.php/online/getGroupDetail")
    Observable<MessageGroupDetail> getGroupDetail(@Query("groupId") String groupId);

    /**
     * The trailing slash is part of the path, so the request URL ends in im/addMsg/.
     */
    @FormUrlEncoded
    @POST("im/addMsg/")
    Observable<ApiHeaderConfig.ClaimResult> addImMessage(@FieldMap Map<String, String> params);

    @GET("api.php/online/getGroupTopTab")
    Observable<MessageIndexInfo> getGroupTopTab();

    /**
     * Takes no parameters; anything else on the request is added by the config that
     * MessageServerApi supplies.
     */
    @GET("api.php/online/getGroup")
    Observable<MessageDkGroupInfo> getGroup();
}
