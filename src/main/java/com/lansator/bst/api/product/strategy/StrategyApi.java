/*
 * Loads the strategy index data for a fragment through StrategyService and ApiClient.
 */
package com.lansator.bst.api.product.strategy;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiClient;
import com.lansator.bst.api.ApiHeaders;
import com.lansator.bst.model.product.StrategyInfo;
import com.lansator.sportsapp.core.ApiUrls;
import com.trello.rxlifecycle2.components.support.RxFragment;

public class StrategyApi {

    public static void getStrategyInfo(RxFragment provider,
                                       ApiCallback<StrategyInfo> callback) {

        // The service is built from the fragment's activity, which getActivity returns as null
        // when the fragment is detached; the request itself is bound to the fragment.
        StrategyService service = ApiClient.createService(provider.getActivity(),
                ApiUrls.apiSiteBase,
                new ApiHeaders(),
                StrategyService.class);

        ApiClient.request(provider, service.getStrategyIndex(), callback);
    }

}
