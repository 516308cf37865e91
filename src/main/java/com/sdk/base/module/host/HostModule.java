/*
 * Base request class that settles the server host during construction, so subclasses can pass host
 * straight into their requests.
 */
package com.sdk.base.module.host;

import android.content.Context;

import com.sdk.base.framework.callback.ResultCallback;
import com.sdk.base.framework.config.BaseConfig;
import com.sdk.base.framework.config.SdkConstants;
import com.sdk.base.framework.request.BaseRequest;
import com.sdk.base.framework.utils.text.TextHelper;
import com.sdk.base.module.manager.SDKManager;

public class HostModule<T> extends BaseRequest<T>
{
    private BaseConfig config;

    public HostModule(Context context, ResultCallback<T> callback, BaseConfig config)
    {
        super(context, callback, config);
        this.config = config;
        selectHost(config);
    }

    /**
     * 选择请求使用的主机：测试环境下有测试主机时使用测试主机，否则使用正式主机
     */
    private void selectHost(BaseConfig config)
    {
        if (SdkConstants.TEST_ENV)
        {
            String testHost = SDKManager.getTestHost();
            if (TextHelper.isNotEmpty(testHost))
            {
                // The test host is kept in both customHost and host, and the early return stops
                // the production address below from replacing it.
                customHost = testHost;
                host = customHost;
                return;
            }
        }
        host = SdkConstants.Host.PRODUCTE_MS.getUrl();
    }

}
