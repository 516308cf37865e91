/*
 * Each method builds a MessageService through BaseServerApi.createService, calls one endpoint and
 * passes the Observable to subscribe, so the outcome reaches the caller only through its
 * ApiCallback. Three parameter configs are used: ApiSignConfig for most calls, ApiHeaderConfig for
 * loadAutoMessages and addImMessage, and ApiParamConfig for loadChatHistory. Reads are GETs with
 * query parameters, while addChat, loadChatOnlineExperts and addImMessage are form-encoded POSTs.
 * The class keeps no fields of its own, so calls are independent of one another.
 */
package com.lansator.bst.api.message;

import android.content.Context;

import com.lansator.api.ApiCallback;
import com.lansator.api.BaseServerApi;
import com.lansator.bst.api.ApiHeaderConfig;
import com.lansator.bst.api.ApiParamConfig;
import com.lansator.bst.api.ApiSignConfig;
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
import com.lansator.sportsapp.core.ApiUrls;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Requests go to three bases: liveApiBase for the api.php paths, vipBase for the api/message
 * paths and dataApiBase for im/addMsg/. Each service path only resolves correctly against the base
 * it is paired with here.
 */
public class MessageServerApi extends BaseServerApi {

    public MessageServerApi(Context context) {
        super(context);
    }

    /**
     * 获取消息首页数据
     */
    public void loadMessageIndex(ApiCallback<MessageIndexInfo> callback) {
        Observable<MessageIndexInfo> observable = createService(ApiUrls.liveApiBase, new ApiSignConfig(),
                MessageService.class)
                .getIndex();

        subscribe(observable, callback);
    }

    /**
     * 获取消息分组数据
     */
    public void loadMessageGroups(String type, ApiCallback<MessageGroupListInfo> callback) {
        Observable<MessageGroupListInfo> observable = createService(ApiUrls.liveApiBase, new ApiSignConfig(),
                MessageService.class)
                .getGroups(type);

        subscribe(observable, callback);
    }

    /**
     * 获取消息列表
     */
    public void loadMessages(String type, int pageIndex, int pageSize, ApiCallback<MessageListInfo> callback) {
        // Unlike the group and index calls, this one goes to vipBase. pageIndex and pageSize are
        // primitives, so both always appear in the query.
        Observable<MessageListInfo> observable = createService(ApiUrls.vipBase, new ApiSignConfig(), MessageService.class)
                .getMsg(type, pageIndex, pageSize);

        subscribe(observable, callback);
    }

    /**
     * 聊天室提交消息
     */
    public void addChat(Map<String, String> map, ApiCallback<ApiHeaderConfig.ClaimResult> callback) {
        // The map entries become form fields of a POST body rather than query parameters. The
        // response type ClaimResult is shared with loadAutoMessages and addImMessage.
        Observable<ApiHeaderConfig.ClaimResult> observable = createService(ApiUrls.liveApiBase, new ApiSignConfig(),
                MessageService.class).addChat(map);
        subscribe(observable, callback);
    }

    public void loadCustomers(String type, String customerId, String productId, ApiCallback<MessageChatInfo> callback) {
        Observable<MessageChatInfo> observable = createService(ApiUrls.liveApiBase,
                new ApiSignConfig(), MessageService.class)
                .getCustomers(type, customerId, productId);

        subscribe(observable, callback);
    }

    /**
     * Uses ApiHeaderConfig instead of ApiSignConfig, and the map is sent as query parameters of a
     * GET, not as a form body.
     */
    public void loadAutoMessages(Map<String, String> map, ApiCallback<ApiHeaderConfig.ClaimResult> callback) {
        Observable<ApiHeaderConfig.ClaimResult> observable = createService(ApiUrls.liveApiBase,
                new ApiHeaderConfig(),
                MessageService.class)
                .getAutoMessages(map);
        subscribe(observable, callback);
    }

    public void loadAllCustomers(String type, ApiCallback<MessageChatListInfo> callback) {
        Observable<MessageChatListInfo> observable = createService(ApiUrls.liveApiBase,
                new ApiSignConfig(),
                MessageService.class)
                .getAllCustomers(type);
        subscribe(observable, callback);
    }

    /**
     * 获取所有消息
     */
    public void loadAllMessages(ApiCallback<MessageAllListInfo> callback) {
        // Takes no parameters; anything else on the request comes from ApiSignConfig.
        Observable<MessageAllListInfo> observable = createService(ApiUrls.vipBase, new ApiSignConfig(), MessageService.class)
                .getAllMessages();

        subscribe(observable, callback);
    }

    public void loadChatHistory(Map<String, String> map, ApiCallback<ChatHistoryInfo> callback) {

        // The only method here that uses ApiParamConfig; the map entries go out as query
        // parameters of api.php/chat/all.
        Observable<ChatHistoryInfo> observable = createService(ApiUrls.liveApiBase, new ApiParamConfig(),
                MessageService.class)
                .getChatHistory(map);
        subscribe(observable, callback);
    }

    /**
     * groupId is posted as a single form field of a form-encoded POST, not sent as a query
     * parameter.
     */
    public void loadChatOnlineExperts(String groupId, ApiCallback<ChatOnlineExpertsInfo> callback) {
        Observable<ChatOnlineExpertsInfo> observable = createService(ApiUrls.liveApiBase, new ApiSignConfig(),
                MessageService.class)
                .getChatOnlineExperts(groupId);

        subscribe(observable, callback);
    }

    /**
     * Returns MessageIndexInfo from the getTopTab path, the same type that loadMessageIndex and
     * loadGroupTopTab return.
     */
    public void loadTopTab(ApiCallback<MessageIndexInfo> callback) {
        Observable<MessageIndexInfo> observable = createService(ApiUrls.liveApiBase, new ApiSignConfig(),
                MessageService.class)
                .getTopTab();

        subscribe(observable, callback);
    }

    /**
     * Goes to vipBase with no parameters of its own; the count comes back wrapped in
     * NewMsgCountInfo.
     */
    public void loadNewMsgCount(ApiCallback<NewMsgCountInfo> callback) {
        Observable<NewMsgCountInfo> observable = createService(ApiUrls.vipBase, new ApiSignConfig(), MessageService.class)
                .getNewMsgCount();

        subscribe(observable, callback);
    }

    /**
     * The only call to dataApiBase. The map is posted as form fields with ApiHeaderConfig applied,
     * as in loadAutoMessages.
     */
    public void addImMessage(Map<String, String> map, ApiCallback<ApiHeaderConfig.ClaimResult> callback) {
        Observable<ApiHeaderConfig.ClaimResult> observable = createService(ApiUrls.dataApiBase,
                new ApiHeaderConfig(),
                MessageService.class)
                .addImMessage(map);

        subscribe(observable, callback);
    }

    /**
     * groupId travels as a query parameter here, whereas loadChatOnlineExperts posts it as a form
     * field.
     */
    public void loadGroupDetail(String groupId, ApiCallback<MessageGroupDetail> callback) {
        Observable<MessageGroupDetail> observable = createService(ApiUrls.liveApiBase,
                new ApiSignConfig(), MessageService.class)
                .getGroupDetail(groupId);

        subscribe(observable, callback);
    }

    public void loadGroupTopTab(ApiCallback<MessageIndexInfo> callback) {
        Observable<MessageIndexInfo> observable = createService(ApiUrls.liveApiBase, new ApiSignConfig(),
                MessageService.class)
                .getGroupTopTab();

        subscribe(observable, callback);
    }

    /**
     * Calls the getGroup path with no parameters; no other method here returns the response type
     * MessageDkGroupInfo.
     */
    public void loadDkGroup(ApiCallback<MessageDkGroupInfo> callback) {
        Observable<MessageDkGroupInfo> observable = createService(ApiUrls.liveApiBase, new ApiSignConfig(),
                MessageService.class)
                .getGroup();

        subscribe(observable, callback);
    }
}
