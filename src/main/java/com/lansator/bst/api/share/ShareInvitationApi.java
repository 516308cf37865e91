/*
 * Invite-prize calls built on BaseServerApi: reading the prize with a locally computed sign,
 * claiming it, and paging through inviters. Each method creates its own InvitationService for
 * vipBase. Reading and listing use ApiSignConfig, while claiming uses ApiHeaderConfig.
 */
package com.lansator.bst.api.share;

import android.content.Context;

import com.lansator.api.ApiCallback;
import com.lansator.api.BaseServerApi;
import com.lansator.bst.api.ApiHeaderConfig;
import com.lansator.bst.api.ApiSignConfig;
import com.lansator.bst.model.share.ShareInviteInfo;
import com.lansator.bst.model.share.ShareInviterInfo;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.Map;

public class ShareInvitationApi extends BaseServerApi{

    public ShareInvitationApi(Context context) {
        super(context);
    }

    /**
     * 获取邀请好友红包信息
     */
    public void getInvitePrize(ApiCallback<ShareInviteInfo> callback){
        InvitationService service = createService(ApiUrls.vipBase, new ApiSignConfig(), InvitationService.class);

        // Unlike InviteHelper, the sign here uses the member id, not the user id.
        String jId = UserManager.getInstance().getUser(getContext()).getMemberId();
        // 生成sign的关键参数
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000L);
        String source = "SIGN_SALT_PREFIX" + jId + timestamp + "SIGN_SALT_SUFFIX";
        // 生成签名
        String lastSortHex = SpanUtil.getSign(source);

        subscribe(service.getInvitePrize(timestamp, lastSortHex), callback);
    }

    /**
     * 领取红包
     */
    public void receivePrize(Map<String,String> fieldsMap, ApiCallback<ApiHeaderConfig.ClaimResult> callback){
        InvitationService service = createService(ApiUrls.vipBase, new ApiHeaderConfig(), InvitationService.class);
        subscribe(service.receivePrize(fieldsMap), callback);
    }

    /**
     * 获取邀请我的好友
     */
    public void getInviter(int page, int pagerSize, ApiCallback<ShareInviterInfo> callback){
        InvitationService service = createService(ApiUrls.vipBase, new ApiSignConfig(), InvitationService.class);
        // The page and pagerSize values pass through unchanged as pageIndex and pageSize.
        subscribe(service.getInviter(page, pagerSize), callback);
    }
}
