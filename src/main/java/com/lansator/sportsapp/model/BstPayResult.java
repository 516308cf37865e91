/*
 * A response whose Data is a ReferralResult, exposed through getData.
 */
package com.lansator.sportsapp.model;

/**
 * 购买推介的结果
 */
public class BstPayResult extends ABaseModel {

    private ReferralResult Data;

    public ReferralResult getData() {
        return Data;
    }
}
