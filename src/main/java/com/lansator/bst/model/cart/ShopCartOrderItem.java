/*
 * Holds one mutable status code for an order row; it defaults to 0, which is neither listed value.
 */
package com.lansator.bst.model.cart;

/**
 * 购物车订单的操作栏; status 1 is paid, 2 unpaid.
 */
public class ShopCartOrderItem {

    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
