package com.lansator.sportsapp.biz.fragment.match;

import com.lansator.sportsapp.core.ApiUrls;

/**
 * Tab type 1 makes the base fragment use the status column header.
 */
public class MoneyWithdrawFragment extends MoneyRecordBaseFragment {
    @Override
    protected String getUrl() {
        return ApiUrls.withDrawLogUrl;
    }

    @Override
    protected int getTabType() {
        return 1;
    }

    @Override
    protected String getPageName() {
        return "MoneyCheckOutTabFM";
    }
}
