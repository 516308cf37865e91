/*
 * Issues one GET for the time list through HttpManager, parsed as OddsTime, and turns the outcome
 * into the callback's status code.
 */
package com.lansator.sportsapp.service.loader;

import android.content.Context;

import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.http.HttpCallback;
import com.lansator.sportsapp.http.HttpManager;
import com.lansator.sportsapp.http.RequestParams;
import com.lansator.sportsapp.model.matchOdds.OddsTime;
import com.lansator.sportsapp.service.ApiCallbacks;

/**
 * 指数筛选用的时间列表。结果 code：200 成功，400 接口返回失败，404 网络错误。
 */
public class OddsDataLoader {

    public void loadOddsTime(Context context, String tag, final ApiCallbacks.OddsCallback callback) {
        HttpManager.getInstance().get(context, 0, tag, ApiUrls.timeListUrl, new RequestParams(), OddsTime.class,
                new HttpCallback<OddsTime>() {
                    @Override
                    public void onSuccess(long requestId, OddsTime response, String originResponse) {
                        // A parsed response counts as success only when its code is 0; a null
                        // response or any other code reports 400 but still passes the response
                        // along, which may be null.
                        callback.onOddsTimeLoaded(response != null && response.getCode() == 0 ? 200 : 400, response);
                    }

                    @Override
                    public void onError(long requestId, String code, String originResponse) {
                        // Any error reports 404 with no model, and the error code string is not
                        // passed on.
                        callback.onOddsTimeLoaded(404, null);
                    }
                });
    }
}
