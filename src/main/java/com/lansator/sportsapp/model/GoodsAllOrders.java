/*
 * One page of goods orders: a HasNext flag, false by default, and the order list.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.List;

public class GoodsAllOrders {

    private boolean HasNext;
    private List<GoodsAllOrdersListItem> Orders;

    public boolean isHasNext() {
        return HasNext;
    }

    public void setHasNext(boolean HasNext) {
        this.HasNext = HasNext;
    }

    public List<GoodsAllOrdersListItem> getOrders() {
        // The empty list made on a null read is stored in Orders, so it persists across calls.
        if (Orders == null) {
            Orders = new ArrayList<GoodsAllOrdersListItem>();
        }
        return Orders;
    }

    public void setOrders(List<GoodsAllOrdersListItem> Orders) {
        this.Orders = Orders;
    }

}
