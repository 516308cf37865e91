/*
 * Holds account values as strings, including the balance and the ratio, so any arithmetic on them
 * needs parsing first.
 */
package com.lansator.bst.model.ballking;

/**
 * The user's game-coin account: balance, exchange ratio and the recharge page.
 */
public class BkAccountV {

    private String accountV;
    private String exchangeRatio;
    private String payUrl;

    public String getAccountV() {
        return accountV;
    }

    public String getExchangeRatio() {
        return exchangeRatio;
    }

    public String getPayUrl() {
        return payUrl;
    }
}
