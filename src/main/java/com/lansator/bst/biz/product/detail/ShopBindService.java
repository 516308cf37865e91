/*
 * Runs as a started, one-shot background chain. It may post stored user labels, then asks for a
 * location, then binds the user to a shop if the user has none, and finally stops itself. onCreate
 * picks the first step. After a label post, the location is requested only once the post's
 * response arrives. Every location outcome leads to stopSelf: at once, or after the bind response.
 * onDestroy stops location updates and disposes both APIs.
 */
package com.lansator.bst.biz.product.detail;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.ApiHeaderConfig;
import com.lansator.bst.api.home.UserColumnApi;
import com.lansator.bst.api.homepage.home.HomeServerApi;
import com.lansator.bst.biz.location.LocationHelper;
import com.lansator.bst.model.login.ShopBindModel;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.PatchPrefs;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.PreferenceStore;

/**
 * Des:个人服务与店铺进行绑定；要注意绑定是否成功
 **/

public class ShopBindService extends Service implements LocationHelper.LocationCallback {

    private static final String TAG = "ShopBindService";

    private LocationHelper locationHelper;

    private HomeServerApi homeServerApi;

    private UserColumnApi userColumnApi;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is refused; the service is only ever started.
        return null;
    }

    @Override
    public void onStart(@Nullable Intent intent, int startId) {
        super.onStart(intent, startId);
        Logger.info(TAG, "service start");
    }

    @Override
    public void onCreate() {
        super.onCreate();

        homeServerApi = new HomeServerApi(this);
        userColumnApi = new UserColumnApi(this);

        locationHelper = new LocationHelper();

        // With an empty device id and no logged-in user, the label post is skipped and the
        // location request runs directly; in all other cases postLabel decides.
        if (TextUtils.isEmpty(LoginChecker.getDeviceId(this)) && !LoginChecker.isLoggedIn()) {
            requestLocation();// 当不是登录状态
        } else
            postLabel();
    }

    private void postLabel() {

        String userLabels = PreferenceStore.getUserLabels(this);

        // With no stored labels, the chain goes straight to the location request. Otherwise the
        // location request waits for saveLabel's response, whether or not it failed.
        if (TextUtils.isEmpty(userLabels)) {
            requestLocation();
        } else {
            userColumnApi.saveLabel(userLabels, new ApiCallback<ApiHeaderConfig.ClaimResult>() {
                @Override
                public void onResult(ApiRequestResponse2<ApiHeaderConfig.ClaimResult> response) {
                    Logger.info(TAG, "post label result:" + response.hasException());
                    requestLocation();
                }
            });
        }

    }

    private void requestLocation() {

        // The "bd09ll" coordinate type is passed through, and the returned lat/lon go to bindShop
        // unchanged in that system.
        locationHelper.requestLocation(this, "bd09ll", this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping location first keeps a late location callback from starting a bind once the
        // service is gone; disposeAll then cleans up both APIs.
        locationHelper.stopLocation();

        homeServerApi.disposeAll();
        userColumnApi.disposeAll();
        Logger.info(TAG, "service stop");

    }

    @Override
    public void onLocationResult(double lat, double lon, String address, BDLocation location) {

        User user = UserManager.getInstance().getUser(this);
        // An empty shop id or "0" counts as unbound; a shop id of "15" skips the request and stops
        // the service.
        boolean shouldBindShop = TextUtils.isEmpty(user.getShopId()) || TextUtils.equals(user.getShopId(), "0");
        if (shouldBindShop) {
            // The stored "shopId" preference, defaulting to "0" when absent, is cast to String.
            String shopId = (String) PatchPrefs.get(this, "shopId", "0");
            homeServerApi.bindShop(String.valueOf(lat), String.valueOf(lon), shopId, new ApiCallback<ShopBindModel>() {

                @Override
                public void onResult(ApiRequestResponse2<ShopBindModel> response) {
                    Logger.info(TAG, "bind result: " + !response.hasException());
                    // Stops after any response, successful or not, so a failed bind is only
                    // logged.
                    stopSelf();
                }
            });
        } else
            stopSelf();
    }

    @Override
    public void onLocationFailed() {
        // A failed location ends the service without any bind attempt.
        stopSelf();
    }

}
