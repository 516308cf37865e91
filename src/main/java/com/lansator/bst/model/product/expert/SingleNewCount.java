/*
 * Holds two new-item counts as strings; hasEurope and hasAsia report whether NumberUtil.toInt
 * turns each count into a value above zero.
 */
package com.lansator.bst.model.product.expert;

import com.lansator.sportsapp.util.NumberUtil;

public class SingleNewCount {
    private String europeCount;
    private String asiaCount;

    public String getEuropeCount() {
        return europeCount;
    }

    public String getAsiaCount() {
        return asiaCount;
    }

    public boolean hasEurope(){
        return NumberUtil.toInt(europeCount)>0;
    }
    public boolean hasAsia(){
        return NumberUtil.toInt(asiaCount)>0;
    }
}
