/*
 * Holds one payment option: id, message, type, style, product ids, a default marker, an amount and
 * an isChecked flag that setPayDefault drives. It is Serializable with a fixed serialVersionUID.
 */
package com.lansator.sportsapp.model;

import java.io.Serializable;

public class PayConfrim implements Serializable {

	private static final long serialVersionUID = -6170404566558882557L;
	
	private String PayId;
	private String PayMessage;
	private String PayType;
	private String PayStyle;
	private String PayProductIds;//商品ID
	private int PayDefault;
	private double PayMoney;
	private boolean isChecked = false;

	
	public String getPayStyle() {
		return PayStyle;
	}

	public void setPayStyle(String payStyle) {
		PayStyle = payStyle;
	}

	public String getPayProductIds() {
		return PayProductIds;
	}

	public void setPayProductIds(String payProductIds) {
		PayProductIds = payProductIds;
	}

	public String getPayId() {
		return PayId;
	}

	public void setPayId(String payId) {
		PayId = payId;
	}

	public String getPayMessage() {
		return PayMessage;
	}

	public void setPayMessage(String payMessage) {
		PayMessage = payMessage;
	}

	public double getPayMoney() {
		return PayMoney;
	}

	public void setPayMoney(double payMoney) {
		PayMoney = payMoney;
	}
	
	public String getPayType() {
		return PayType;
	}

	public void setPayType(String payType) {
		PayType = payType;
	}

	public boolean getIsChecked() {
		return isChecked;
	}

	public void setIsChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	public int getPayDefault() {
		return PayDefault;
	}

	/**
	 * Overwrites isChecked every time: 1 checks it, and any other value, such as 0 or 2, clears
	 * it. Call order matters. setIsChecked(true) followed by setPayDefault(0) leaves the option
	 * unchecked, while calling setIsChecked afterwards overrides the default.
	 */
	public void setPayDefault(int payDefault) {
		PayDefault = payDefault;
		if(PayDefault==1){
			isChecked = true;
		}else{
			this.isChecked = false;
		}
	}
}
