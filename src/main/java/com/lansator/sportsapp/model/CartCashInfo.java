/*
 * Checkout info with payment options, a double balance and an address. setAddress is the only
 * setter, so the chosen address can be replaced.
 */
package com.lansator.sportsapp.model;

import java.util.List;

/**
 * 购物车结算信息: 支付方式, 余额和收货地址
 */
public class CartCashInfo {

    private List<Payments> Payments;
    private double Balance;
    private Address Address;

    public List<Payments> getPayments() {
        return Payments;
    }

    public double getBalance() {
        return Balance;
    }

    public Address getAddress() {
        return Address;
    }

    public void setAddress(Address Address) {
        this.Address = Address;
    }
}
