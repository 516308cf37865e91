/*
 * Holds one order line: a quantity, a product name, a unit price and an attributes string. It is
 * Serializable so it can travel inside a serialized Orders.
 */
package com.lansator.sportsapp.model;

import java.io.Serializable;

public class OrdersItem implements Serializable{
	
	private static final long serialVersionUID = -8109933243851846560L;
	private int FQUANTITY;
	private String FPRODUCTNAME;
	private double FSALEPRICE; //单价
	private String FATTRIBUTES;//商品属性

	public int getFQUANTITY() {
		return FQUANTITY;
	}
	public void setFQUANTITY(int fQUANTITY) {
		FQUANTITY = fQUANTITY;
	}
	public String getFPRODUCTNAME() {
		return FPRODUCTNAME;
	}
	public void setFPRODUCTNAME(String fPRODUCTNAME) {
		FPRODUCTNAME = fPRODUCTNAME;
	}
	public double getFSALEPRICE() {
		return FSALEPRICE;
	}
	public void setFSALEPRICE(double fSALEPRICE) {
		FSALEPRICE = fSALEPRICE;
	}
	/**
	 * The accessor pair is named for FATTRIBUTEVALUES but reads and writes the FATTRIBUTES field.
	 */
	public String getFATTRIBUTEVALUES() {
		return FATTRIBUTES;
	}
	public void setFATTRIBUTEVALUES(String fATTRIBUTEVALUES) {
		FATTRIBUTES = fATTRIBUTEVALUES;
	}

}
