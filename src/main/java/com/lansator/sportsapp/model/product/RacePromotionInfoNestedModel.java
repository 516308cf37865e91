/*
 * Carries one boolean, set once through the constructor and only read afterwards, since no method
 * changes it.
 */
package com.lansator.sportsapp.model.product;

/**
 * 赛事推介详情里的一行; nestedState marks the highlighted rows.
 */
public class RacePromotionInfoNestedModel {

    private boolean nestedState;

    public RacePromotionInfoNestedModel(boolean nestedState) {
        this.nestedState = nestedState;
    }

    public boolean isNestedState() {
        return nestedState;
    }
}
