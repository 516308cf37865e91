/*
 * Carries one order: its number, CanPay and CanCancel flags, status name, Payments type, Address,
 * Date, PayTotal and a list of GoodsAllOrdersItems. Because it is Serializable, Java serialization
 * also writes the Payments, Address, Date and item objects it references, and fails if any of them
 * is not serializable.
 */
package com.lansator.sportsapp.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GoodsOrderDetail implements Serializable{
    private static final long serialVersionUID = 5847345985226528805L;
    private long Id;
    private String No;

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }

    public String getNo() {
        return No;
    }

    public void setNo(String no) {
        No = no;
    }

    public boolean isCanPay() {
        return CanPay;
    }

    public void setCanPay(boolean canPay) {
        CanPay = canPay;
    }

    public boolean isCanCancel() {
        return CanCancel;
    }

    public void setCanCancel(boolean canCancel) {
        CanCancel = canCancel;
    }

    public String getStatusName() {
        return StatusName;
    }

    public void setStatusName(String statusName) {
        StatusName = statusName;
    }

    public Payments getPayType() {
        return PayType;
    }

    public void setPayType(Payments payType) {
        PayType = payType;
    }

    public Address getAddress() {
        return Address;
    }

    public void setAddress(Address address) {
        Address = address;
    }

    public Date getDate() {
        return Date;
    }

    public void setDate(Date date) {
        Date = date;
    }

    public long getPayTotal() {
        return PayTotal;
    }

    public void setPayTotal(long payTotal) {
        PayTotal = payTotal;
    }

    /**
     * Creates and stores an empty list on first access when none was set, so callers can add items
     * without a null check.
     */
    public List<GoodsAllOrdersItems> getOrderItems() {
    	if(OrderItems == null){
    		OrderItems = new ArrayList<GoodsAllOrdersItems>();
    	}
        return OrderItems;
    }

    public void setOrderItems(List<GoodsAllOrdersItems> orderItems) {
        OrderItems = orderItems;
    }

    /**
     * Fields are declared after the accessors; the two primitive flags read false and PayTotal
     * reads 0 until set.
     */
    private boolean CanPay;
    private boolean CanCancel;
    private String StatusName;
    private Payments PayType;
    /**
     * Field and type share the name Address, as Date does below; Java resolves each use by
     * context, so the accessors still refer to the types.
     */
    private Address Address;
    private Date Date;
    private long PayTotal;
    private List<GoodsAllOrdersItems> OrderItems;
}
