/*
 * Wraps a list of BstProductInfoItem under Data, and getData() returns that same list, which may
 * be null.
 */
package com.lansator.sportsapp.model.product;

import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.BstProductInfoItem;

import java.util.List;

/**
 * 理财套餐里的推介列表
 */
public class FinancialListModel extends ABaseModel {

    private List<BstProductInfoItem> Data;

    public List<BstProductInfoItem> getData() {
        return Data;
    }
}
