/*
 * Holds the address list under the field name Address, read through getAddress.
 */
package com.lansator.sportsapp.model;

import java.util.List;

/**
 * 收货地址列表
 */
public class AddressPaymentList {

    private List<Address> Address;

    public List<Address> getAddress() {
        return Address;
    }
}
