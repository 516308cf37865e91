/*
 * Instance-based request helpers for the discovery screens: each method creates a DiscoveryService
 * proxy through the inherited createService, choosing a base URL and config, then hands the
 * Observable and callback to the inherited subscribe. The Context is given once to BaseServerApi,
 * and no method here takes its own Context. Index, game and chat-room calls go to liveApiBase.
 * Recharge and sign-in calls go to vipBase, and video and show calls go to boleBase.
 */
package com.lansator.bst.api.discovery;

import android.content.Context;

import com.lansator.api.ApiCallback;
import com.lansator.api.BaseServerApi;
import com.lansator.bst.api.ApiHeaderConfig;
import com.lansator.bst.api.ApiSignConfig;
import com.lansator.bst.model.discovery.BoleRechargeListInfo;
import com.lansator.bst.model.discovery.DiscoveryGameListInfo;
import com.lansator.bst.model.discovery.DiscoveryIndexInfo;
import com.lansator.bst.model.discovery.DiscoveryShowDkListInfo;
import com.lansator.bst.model.discovery.DiscoveryShowInfo;
import com.lansator.bst.model.discovery.DiscoveryShowListInfo;
import com.lansator.bst.model.discovery.DiscoverySignInfo;
import com.lansator.bst.model.discovery.DiscoveryVideoListInfo;
import com.lansator.sportsapp.core.ApiUrls;

import java.util.List;

/**
 * 发现页网络请求集合
 */

public class DiscoveryServerApi extends BaseServerApi {
    /**
     * The context is handed to BaseServerApi; nothing else is stored here.
     */
    public DiscoveryServerApi(Context context) {
        super(context);
    }

    /**
     * 获取首页信息
     *
     * @param listener
     */
    public void loadIndex(ApiCallback<DiscoveryIndexInfo> listener) {
        DiscoveryService service = createService(ApiUrls.liveApiBase, new ApiSignConfig(), DiscoveryService.class);
        subscribe(service.fetchIndex(), listener);
    }

    /**
     * 获取比赛赛事列表
     *
     * @param page     页码数
     * @param listener
     */
    public void loadGames(int page, ApiCallback<DiscoveryGameListInfo> listener) {
        DiscoveryService service = createService(ApiUrls.liveApiBase, new ApiSignConfig(), DiscoveryService.class);
        // The page number goes out as the query parameter p.
        subscribe(service.fetchGames(page), listener);
    }

    /**
     * 获取加载好币面值列表列表
     *
     * @param listener
     */
    public void loadPayBoloList(ApiCallback<BoleRechargeListInfo> listener) {
        DiscoveryService service = createService(ApiUrls.vipBase, new ApiSignConfig(), DiscoveryService.class);
        subscribe(service.fetchPayBoloList(), listener);
    }

    /**
     * 获取签到任务列表
     *
     * @param listener
     */
    public void loadSignTasks(ApiCallback<List<DiscoverySignInfo>> listener) {
        DiscoveryService service = createService(ApiUrls.vipBase, new ApiSignConfig(), DiscoveryService.class);
        // The callback receives the list itself, not a wrapper model.
        subscribe(service.fetchSignTask(), listener);
    }

    /**
     * 签到任务
     *
     * @param listener
     */
    public void signTask(ApiCallback<String> listener) {
        // The only discovery call built with ApiHeaderConfig rather than ApiSignConfig; its result
        // is delivered as a raw String.
        DiscoveryService service = createService(ApiUrls.vipBase, new ApiHeaderConfig(), DiscoveryService.class);
        subscribe(service.postSignTask(), listener);
    }

    /**
     * 获取视频列表
     *
     * @param lastId
     * @param listener
     */
    public void loadVideoList(String lastId, ApiCallback<DiscoveryVideoListInfo> listener) {
        DiscoveryService service = createService(ApiUrls.boleBase, new ApiSignConfig(), DiscoveryService.class);
        // lastId is appended after the c and a values already fixed in the service path, and
        // Retrofit omits it when it is null.
        subscribe(service.fetchMoreVideo(lastId), listener);
    }

    /**
     * 获取晒单列表
     *
     * @param lastId
     * @param listener
     */
    public void loadShowInfo(String lastId, ApiCallback<DiscoveryShowInfo> listener) {
        DiscoveryService service = createService(ApiUrls.boleBase, new ApiSignConfig(), DiscoveryService.class);
        // Uses the same lastId paging as loadVideoList, but against the getHaoBaoShow action.
        subscribe(service.fetchHaoBaoShow(lastId), listener);
    }

    /**
     * 获取晒单更多列表
     *
     * @param themeId
     * @param lastId
     * @param listener
     */
    public void loadShowList(String themeId, String lastId, ApiCallback<DiscoveryShowListInfo> listener) {
        DiscoveryService service = createService(ApiUrls.boleBase, new ApiSignConfig(), DiscoveryService.class);
        // themeId and lastId both become query parameters that follow the c and a values fixed in
        // the service path.
        subscribe(service.fetchThemeMore(themeId, lastId), listener);
    }

    /**
     * 获取打卡聊天列表
     *
     * @param listener
     */
    public void loadShowDkList(ApiCallback<DiscoveryShowDkListInfo> listener) {
        DiscoveryService service = createService(ApiUrls.liveApiBase, new ApiSignConfig(), DiscoveryService.class);
        // Unlike the other liveApiBase calls, this service path has no leading slash, so it is
        // appended to the base URL's path.
        subscribe(service.fetchChatRoomList(), listener);
    }
}
