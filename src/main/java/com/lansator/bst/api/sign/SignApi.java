/*
 * Offers static methods for sign-in and task endpoints. Each one builds a SignService on the site
 * base URL with ApiParamConfig and passes the Observable and callback to the shared client's
 * request. No instance or state is needed, so each call stands alone and the methods can be called
 * in any order.
 */
package com.lansator.bst.api.sign;

import android.content.Context;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiClient;
import com.lansator.bst.api.ApiParamConfig;
import com.lansator.bst.model.sign.EverydayTaskModel;
import com.lansator.bst.model.sign.GetVitalityModel;
import com.lansator.bst.model.sign.SerialSignInModel;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.sign.SignModel;

public class SignApi {

    /**
     * Static, like every method here, and it builds a new service on each call.
     */
    public static void getSignList(Context context,ApiCallback<SignModel> callback) {
        SignService service = ApiClient.createService(context, ApiUrls.apiSiteBase,
                new ApiParamConfig(), SignService.class);
        ApiClient.request(context, service.getSignList(), callback);
    }

    /**
     * Sends the sign-in request; the reply has the same model type as the sign list.
     */
    public static void signIn(Context context,ApiCallback<SignModel> callback) {
        SignService service = ApiClient.createService(context, ApiUrls.apiSiteBase,
                new ApiParamConfig(), SignService.class);
        ApiClient.request(context, service.signIn(), callback);
    }

    /**
     * Request with no parameters that returns a vitality model.
     */
    public static void getVitality(Context context,ApiCallback<GetVitalityModel> callback) {
        SignService service = ApiClient.createService(context, ApiUrls.apiSiteBase,
                new ApiParamConfig(), SignService.class);
        ApiClient.request(context, service.getVitality(), callback);
    }

    /**
     * Request with no parameters that returns the consecutive sign-in data.
     */
    public static void getSerialSignIn(Context context,ApiCallback<SerialSignInModel> callback) {
        SignService service = ApiClient.createService(context, ApiUrls.apiSiteBase,
                new ApiParamConfig(), SignService.class);
        ApiClient.request(context, service.getSerialSignIn(), callback);
    }

    public static void getEverydayTasks(Context context,ApiCallback<EverydayTaskModel> callback) {
        SignService service = ApiClient.createService(context, ApiUrls.apiSiteBase,
                new ApiParamConfig(), SignService.class);
        // The type is fixed at "1" here, so this method always requests that task list and callers
        // cannot choose another type.
        ApiClient.request(context, service.getTaskList("1"), callback);
    }

    /**
     * The id is passed through as the query parameter id; the reply is the base model type.
     */
    public static void getReward(Context context,String id,ApiCallback<ABaseModel> callback) {
        SignService service = ApiClient.createService(context, ApiUrls.apiSiteBase,
                new ApiParamConfig(), SignService.class);
        ApiClient.request(context, service.getReward(id), callback);
    }
}
