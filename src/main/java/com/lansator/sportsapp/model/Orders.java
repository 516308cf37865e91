/*
 * Holds one order: an Id, several F-prefixed text fields, a double total, a creation Date, an int
 * FSHIPPINGPAYTYPE and its OrdersItem lines. It implements Serializable with a fixed
 * serialVersionUID, so a whole order, line items included, can pass through Java serialization;
 * this works only because OrdersItem is Serializable too. getOrderItems creates and stores an
 * empty list on its first call, so it never returns null and additions through it stay on the
 * order.
 */
package com.lansator.sportsapp.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Orders implements Serializable{

	/**
	 * Kept fixed so that serialized orders stay readable after compatible class changes; changing
	 * it makes previously serialized orders fail to deserialize.
	 */
	private static final long serialVersionUID = -2235460893576470669L;
	private long Id;
	private String FORDERNO;
	private String FSHIPPINGREGION;
	private String FADDRESS;
	private String FNAME;
	private String FMOBILE;
	private String FSHIPPINGPAYNAME;
	//总金额  Price
	private double FPAYTOTAL;
	private List<OrdersItem> OrderItems;
	private Date FCREATEDATE;
	private String FMEMBERREMARK;
	private int FSHIPPINGPAYTYPE;

	public long getId() {
		return Id;
	}

	public void setId(long id) {
		Id = id;
	}

	public String getFORDERNO() {
		return FORDERNO;
	}

	public void setFORDERNO(String fORDERNO) {
		FORDERNO = fORDERNO;
	}

	public String getFSHIPPINGREGION() {
		return FSHIPPINGREGION;
	}

	public void setFSHIPPINGREGION(String fSHIPPINGREGION) {
		FSHIPPINGREGION = fSHIPPINGREGION;
	}

	public String getFADDRESS() {
		return FADDRESS;
	}

	public void setFADDRESS(String fADDRESS) {
		FADDRESS = fADDRESS;
	}

	public String getFNAME() {
		return FNAME;
	}

	public void setFNAME(String fNAME) {
		FNAME = fNAME;
	}

	public String getFMOBILE() {
		return FMOBILE;
	}

	public void setFMOBILE(String fMOBILE) {
		FMOBILE = fMOBILE;
	}

	public String getFSHIPPINGPAYNAME() {
		return FSHIPPINGPAYNAME;
	}

	public void setFSHIPPINGPAYNAME(String fSHIPPINGPAYNAME) {
		FSHIPPINGPAYNAME = fSHIPPINGPAYNAME;
	}

	public double getFPAYTOTAL() {
		return FPAYTOTAL;
	}

	public void setFPAYTOTAL(double fPAYTOTAL) {
		FPAYTOTAL = fPAYTOTAL;
	}

	public List<OrdersItem> getOrderItems() {
		if(OrderItems==null){
			OrderItems = new ArrayList<>();
		}
		return OrderItems;
	}

	public void setOrderItems(List<OrdersItem> orderItems) {
		OrderItems = orderItems;
	}

	public Date getFCREATEDATE() {
		return FCREATEDATE;
	}

	public void setFCREATEDATE(Date fCREATEDATE) {
		FCREATEDATE = fCREATEDATE;
	}

	public String getFMEMBERREMARK() {
		return FMEMBERREMARK;
	}

	public void setFMEMBERREMARK(String fMEMBERREMARK) {
		FMEMBERREMARK = fMEMBERREMARK;
	}

	public int getFSHIPPINGPAYTYPE() {
		return FSHIPPINGPAYTYPE;
	}

	public void setFSHIPPINGPAYTYPE(int fSHIPPINGPAYTYPE) {
		FSHIPPINGPAYTYPE = fSHIPPINGPAYTYPE;
	}
}
