/*
 * Holds one payment method: an Id, a name, a double FCHARGE, a selection flag and a localPayAmount
 * kept as a String. It is Serializable with a fixed serialVersionUID.
 */
package com.lansator.sportsapp.model;

import java.io.Serializable;

public class Payments implements Serializable{
	
	private static final long serialVersionUID = 759039245020633028L;
	private int Id;
	private double FCHARGE;
	private String FPAYMENTNAME;
	/**
	 * Both start unset (false and null), and the class never derives localPayAmount from FCHARGE.
	 */
	private boolean isSelected;
	private String localPayAmount;

	public int getId() {
		return Id;
	}
	public void setId(int id) {
		Id = id;
	}
	public String getFPAYMENTNAME() {
		return FPAYMENTNAME;
	}
	public void setFPAYMENTNAME(String fPAYMENTNAME) {
		FPAYMENTNAME = fPAYMENTNAME;
	}
	public double getFCHARGE() {
		return FCHARGE;
	}
	public void setFCHARGE(double fCHARGE) {
		FCHARGE = fCHARGE;
	}
	public boolean getIsSelected() {
		return isSelected;
	}
	public void setIsSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	public String getLocalPayAmount() {
		return localPayAmount;
	}

	public void setLocalPayAmount(String localPayAmount) {
		this.localPayAmount = localPayAmount;
	}
}
