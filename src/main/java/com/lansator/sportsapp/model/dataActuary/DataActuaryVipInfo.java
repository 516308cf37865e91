package com.lansator.sportsapp.model.dataActuary;

/**
 * 数据精算会员状态; posted on EventBus when it changes.
 */
public class DataActuaryVipInfo {

    private boolean isBuy;

    public boolean isIsBuy() {
        return isBuy;
    }
}
