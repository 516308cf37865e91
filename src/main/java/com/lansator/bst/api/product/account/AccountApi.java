/*
 * Builds account and purchase requests and passes each one, with its callback, to
 * ApiClient.request. Every method first creates an AccountService on ApiUrls.apiSiteBase with a
 * new ApiParamConfig. It then calls one service method whose values come from the arguments plus
 * static state in AppState and AppConfig. updateUserInfo and buyTjGroup read AppState.currentUser
 * directly, so a user must be set before either is called, or a NullPointerException follows.
 */
package com.lansator.bst.api.product.account;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiClient;
import com.lansator.bst.api.ApiParamConfig;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.Md5Utils;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.model.BstPayResult;
import com.lansator.sportsapp.model.LoginResult;
import com.lansator.sportsapp.model.Update;
import com.lansator.sportsapp.model.product.PackWinModel;
import com.lansator.sportsapp.util.KeyboardUtil;
import com.umeng.a.a_2;

import io.reactivex.Observable;

public class AccountApi {


    /**
     * Sends groupId as the groupId query value and the current user id from AppState as memberId;
     * the reply is delivered as a PackWinModel.
     */
    public static void getPackWin(AppCompatActivity activity, String groupId, ApiCallback<PackWinModel> callback) {

        AccountService service = ApiClient.createService(activity,
                ApiUrls.apiSiteBase,
                new ApiParamConfig(),
                AccountService.class);

        ApiClient.request(activity, service.getGroupDetail(groupId, AppState.getCurrentUserId()), callback);
    }

    public static void sendVerifyUpdate(Context context, String mobile, ApiCallback<Update> callback) {

        AccountService service = ApiClient.createService(context,
                ApiUrls.apiSiteBase,
                new ApiParamConfig(),
                AccountService.class);

        // The three constants fill way, verifyType and key by position, so way is bst and both
        // verifyType and key are 1.
        ApiClient.request(context, service.getVerifyCode(mobile, "bst", "1", "1"), callback);
    }

    public static void updateUserInfo(Context context, String mobile, String code,

                                      ApiCallback<LoginResult> callback) {

        AccountService service = ApiClient.createService(context,
                ApiUrls.apiSiteBase,
                new ApiParamConfig(),
                AccountService.class);

        String version = KeyboardUtil.getPackageInfo(context).versionName;
        String app = AppConfig.sportType;
        // device holds the versionCode as text, for example 42 becomes "42", while version holds
        // the versionName.
        String device = String.valueOf(KeyboardUtil.getPackageInfo(context).versionCode);

        // Arguments bind to form fields by position: icon is sent empty, the a_2.b result fills
        // packageChanel, the versionCode fills version, AppState.sortMode fills device, the local
        // device fills versionCode, version fills versionName, and AppConfig.selectedId fills
        // lang. Moving one argument shifts every later value into a different field.
        Observable<LoginResult> call = service.updateUserInfo(mobile,
                AppConfig.platformName,
                LoginChecker.getDeviceId(context),
                AppState.currentUser.getCryptoCer(),
                String.valueOf(AppState.currentUser.getUserId()),
                "",//万全通用参数
                code,
                a_2.b(context),
                String.valueOf(KeyboardUtil.getPackageInfo(context).versionCode),
                app,
                String.valueOf(AppState.sortMode),
                device,
                version,
                AppConfig.selectedId);

        // Logs the outgoing values before the request is sent. The certificate and code appear
        // only as asterisks, and node is logged although no field sends it.
        Logger.info("aaaaa",

                ">>mobile>>" + mobile +
                        ">>>>>source>>" + AppConfig.platformName +
                        ">>serial>>" + LoginChecker.getDeviceId(context) +
                        ">>>>>node>>" + AppState.currentUser.getNode() +
                        ">>cer>>" + "***" +
                        ">>>>>memberId>>" + AppState.currentUser.getUserId() +
                        ">>icon>>" + "" +
                        ">>>>>code>>" + "***" +
                        ">>packageChanel>>" + a_2.b(context) +
                        ">>>>>version>>" + String.valueOf(KeyboardUtil.getPackageInfo(context).versionCode) +
                        ">>app>>" + app +
                        ">>>>>device>>" + device
        );

        ApiClient.request(context, call, callback);
    }

    public static void buyTjGroup(Activity activity, String productId, String pids, ApiCallback<BstPayResult> callback) {

        AccountService service = ApiClient.createService(activity,
                ApiUrls.apiSiteBase,
                new ApiParamConfig(),
                AccountService.class);

        // Read once, so the timestamp field and the signature input always carry the same value.
        String timestamp = String.valueOf(System.currentTimeMillis());
        // The fixed prefix, productId, user id, timestamp and fixed suffix are joined with no
        // separators, e.g. product 12, user 34 and timestamp 1000 put 12341000 between prefix and
        // suffix before hashing. pids, cer and the other fields are not covered by the signature.
        String sign = Md5Utils.md5Hex("lansator" + productId + AppState.getCurrentUserId() + timestamp + "hbt");
        // productId is sent as groupId, the site domain as nodeId, platformName as way, and the
        // MyApplication version code as version.
        ApiClient.request(activity, service.buyTjGroup(productId, AppState.getCurrentUserId(), timestamp, sign,
                AppState.currentUser.getMemberName(), AppState.currentUser.getCryptoCer(),
                AppConfig.getSiteDomain(), AppConfig.platformName, String.valueOf(MyApplication.getInstance().getVersionCode(activity)),
                LoginChecker.getDeviceId(activity), pids), callback);

    }
}
