/*
 * Static helpers for the invite-a-friend flow that sign each request before sending it through
 * ApiClient. Each method creates an InviteService for vipBase with ApiParamConfig, reads the
 * current user's id from UserManager and takes the current time in milliseconds. It then builds an
 * MD5 hex sign from a prefix literal, the request fields in a fixed order and a suffix literal.
 * The timestamp that is sent is the same value that went into the sign. A current user is
 * required, because getUserId is called directly on whatever getUser returns.
 */
package com.lansator.bst.api.share;

import android.content.Context;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiClient;
import com.lansator.bst.api.ApiParamConfig;
import com.lansator.bst.model.share.CodeVerifyModel;
import com.lansator.bst.model.share.InviteInfoModel;
import com.lansator.bst.model.share.ShareTjModel;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.Md5Utils;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.service.UserManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class InviteHelper {
    //获取邀请好友信息
    public static void getInviteInfo(Context context, ApiCallback<InviteInfoModel> apiCallback) {
        InviteService inviteService = ApiClient.createService(context, ApiUrls.vipBase, new ApiParamConfig(), InviteService.class);
        // Time is in milliseconds. For example, a clock of 1700 ms with user id 7 signs prefix +
        // "7" + "1700" + suffix and sends timestamp "1700".
        long timestamp = System.currentTimeMillis();
        String jId = UserManager.getInstance().getUser(context).getUserId();
        String sign = Md5Utils.md5Hex("SIGN_SALT_PREFIX" + jId + timestamp + "SIGN_SALT_SUFFIX");
        ApiClient.request(context, inviteService.getInviteInfo("" + timestamp, sign), apiCallback);
    }


    //获取我的推荐统计
    public static void getShareTj(Context context, ApiCallback<ShareTjModel> apiCallback) {
        InviteService inviteService = ApiClient.createService(context, ApiUrls.vipBase, new ApiParamConfig(), InviteService.class);
        long timestamp = System.currentTimeMillis();
        String jId = UserManager.getInstance().getUser(context).getUserId();
        String sign = Md5Utils.md5Hex("SIGN_SALT_PREFIX" + jId + timestamp + "SIGN_SALT_SUFFIX");
        ApiClient.request(context, inviteService.getShareTj("" + timestamp, sign), apiCallback);
    }

    //分享推荐记录
    public static void shareTj(Context context, String msgId, int type, ApiCallback<ABaseModel> apiCallback) {
        InviteService inviteService = ApiClient.createService(context, ApiUrls.vipBase, new ApiParamConfig(), InviteService.class);
        long timestamp = System.currentTimeMillis();
        String jId = UserManager.getInstance().getUser(context).getUserId();
        // The sign order here is msgId, user id, timestamp, then type as text, which differs from
        // the order in which the fields are sent.
        String sign = Md5Utils.md5Hex("SIGN_SALT_PREFIX" + msgId + jId + timestamp + String.valueOf(type) + "SIGN_SALT_SUFFIX");
        ApiClient.request(context, inviteService.shareTj(msgId, type, "" + timestamp, sign), apiCallback);
    }

    //邀请码校验
    public static void codeVerify(Context context, String code, ApiCallback<CodeVerifyModel> apiCallback) {
        InviteService inviteService = ApiClient.createService(context, ApiUrls.vipBase, new ApiParamConfig(), InviteService.class);
        long timestamp = System.currentTimeMillis();
        String jId = UserManager.getInstance().getUser(context).getUserId();
        // The code is placed before the user id, so the sign covers the code being checked.
        String sign = Md5Utils.md5Hex("SIGN_SALT_PREFIX" + code + jId + timestamp + "SIGN_SALT_SUFFIX");
        ApiClient.request(context, inviteService.codeVerify(code, "" + timestamp, sign), apiCallback);
    }

    //记录被邀请用户,并生成邀请关系
    public static void pushShare(Context context, String inviterId, String nickName, ApiCallback<ABaseModel> apiCallback) {
        InviteService inviteService = ApiClient.createService(context, ApiUrls.vipBase, new ApiParamConfig(), InviteService.class);
        String result;
        try {
            long timestamp = System.currentTimeMillis();
            // The nickname is URL-encoded first, and that same encoded text is both signed and
            // sent as nickName, so the two stay identical.
            result = URLEncoder.encode(nickName, "utf-8");
            String jId = UserManager.getInstance().getUser(context).getUserId();
            String sign = Md5Utils.md5Hex("SIGN_SALT_PREFIX" + jId + timestamp + result + inviterId + "SIGN_SALT_SUFFIX");
            ApiClient.request(context, inviteService.pushShare(inviterId, result, "" + timestamp, sign), apiCallback);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
