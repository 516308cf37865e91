/*
 * Supplies the income endpoint, tab type 2 and an analytics page name to the paged record list of
 * MoneyRecordBaseFragment.
 */
package com.lansator.sportsapp.biz.fragment.match;

import com.lansator.sportsapp.core.ApiUrls;

public class MoneyIncomeFragment extends MoneyRecordBaseFragment {
    @Override
    protected String getUrl() {
        return ApiUrls.incomeUrl;
    }

    @Override
    protected int getTabType() {
        return 2;
    }

    @Override
    protected String getPageName() {
        return "MoneyComeInTabFM";
    }
}
