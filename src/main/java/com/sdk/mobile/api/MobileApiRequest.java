/*
 * Request type for the two mobile-auth endpoints. initRequest posts the init (pre-fetch) call.
 * requestAuthCode posts the gmbc call, which turns data taken from an init round into an auth
 * code. Both build a DataInfo of business parameters and POST it with the base class's headers to
 * the host fixed by HostModule; MobileConfig supplies the configuration.
 */
package com.sdk.mobile.api;

import android.content.Context;

import com.sdk.base.framework.bean.DataInfo;
import com.sdk.base.framework.callback.ResultCallback;
import com.sdk.base.framework.config.SdkConstants;
import com.sdk.base.framework.http.HttpRequest;
import com.sdk.base.framework.http.RequestHandle;
import com.sdk.base.module.host.HostModule;
import com.sdk.mobile.config.MobileConfig;

public class MobileApiRequest<T>  extends HostModule<T> {

    private static final String TAG = "a";
    private static final boolean DEBUG = SdkConstants.DEBUG;
    public MobileApiRequest(Context context, ResultCallback<T> callBack) {
        super(context, callBack, new MobileConfig());


    }

    /**
     * 预取号接口
     */
    public RequestHandle<T> initRequest(String mobile, int operatorType, int serviceType) {
        DataInfo bizParams = new DataInfo();
        bizParams.putData("mobile", mobile);
        bizParams.putData("ot", operatorType);
        bizParams.putData("serviceType", serviceType);
        return request(host, "/dro/netm/v1.0/init", bizParams, getHeaders(), 0, HttpRequest.Method.POST);
    }

    /**
     * The values come from a parsed init round: seq ties this call to its init, and ot,
     * accessCode, pattern, net and serviceType are forwarded unchanged.
     */
    public RequestHandle<T> requestAuthCode(String seq, String operatorType, String accessCode, int pattern, int net, String mobile, int serviceType) {

        DataInfo bizParams = new DataInfo();
        bizParams.putData("seq", seq);
        bizParams.putData("ot", operatorType);
        bizParams.putData("accessCode", accessCode);
        bizParams.putData("pattern", pattern);
        bizParams.putData("net", net);
        bizParams.putData("mobile", mobile);
        bizParams.putData("serviceType", serviceType);

        return request(host, "/dro/netm/v1.0/gmbc", bizParams, getHeaders(), 0, HttpRequest.Method.POST);
    }
}
