/*
 * Result of buying the data-actuary membership: Data is a DataActuaryVipInfo, and it is null while
 * unset.
 */
package com.lansator.sportsapp.model.dataActuary;

import com.lansator.sportsapp.model.ABaseModel;

/**
 * 购买精算会员的结果
 */
public class BuyMatchVipInfo extends ABaseModel {

    private DataActuaryVipInfo Data;

    public DataActuaryVipInfo getData() {
        return Data;
    }
}
