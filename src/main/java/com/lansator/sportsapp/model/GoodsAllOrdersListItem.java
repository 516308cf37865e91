/*
 * Describes one goods order: id and number, pay and cancel permissions, status name, pay type,
 * address, date, total and its GoodsAllOrdersItems lines. The line-item getter creates and stores
 * an empty list when none is set.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GoodsAllOrdersListItem {
    private long Id;
    private String No;
    /**
     * CanPay is a boxed Boolean, so getCanPay returns null when unset, and unboxing that null in a
     * condition throws NullPointerException; CanCancel is a primitive that defaults to false.
     */
    private Boolean CanPay;
    private boolean CanCancel;
    private String StatusName;
    private String PayType;
    private String Address;
    /**
     * The field Date shares its name with its type java.util.Date; the getter hands out the stored
     * object itself, so calling setTime on the result changes this order.
     */
    private Date Date;
    /**
     * PayTotal is a long, kept apart from the items' int prices, and nothing here checks that it
     * equals their sum.
     */
    private long PayTotal;
    private List<GoodsAllOrdersItems> OrderItems;

    public long getId() {
        return Id;
    }

    public void setId(long Id) {
        this.Id = Id;
    }

    public String getNo() {
        return No;
    }

    public void setNo(String No) {
        this.No = No;
    }

    public Boolean getCanPay() {
        return CanPay;
    }

    public void setCanPay(Boolean CanPay) {
        this.CanPay = CanPay;
    }

    public boolean isCanCancel() {
        return CanCancel;
    }

    public void setCanCancel(boolean CanCancel) {
        this.CanCancel = CanCancel;
    }

    public String getStatusName() {
        return StatusName;
    }

    public void setStatusName(String StatusName) {
        this.StatusName = StatusName;
    }

    public String getPayType() {
        return PayType;
    }

    public void setPayType(String PayType) {
        this.PayType = PayType;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public Date getDate() {
        return Date;
    }

    public void setDate(Date Date) {
        this.Date = Date;
    }

    public long getPayTotal() {
        return PayTotal;
    }

    public void setPayTotal(long PayTotal) {
        this.PayTotal = PayTotal;
    }

    public List<GoodsAllOrdersItems> getOrderItems() {
        // Stores the created empty list, so items added through the result are kept.
        if (OrderItems == null) {
            OrderItems = new ArrayList<GoodsAllOrdersItems>();
        }
        return OrderItems;
    }

    public void setOrderItems(List<GoodsAllOrdersItems> OrderItems) {
        this.OrderItems = OrderItems;
    }

}
