/*
 * Holds one cart line: product and buyer identifiers, a quantity, attribute values, two picture
 * path strings, a creation date, sale and cost prices, and an isBuy flag. The class is
 * Serializable with a fixed serialVersionUID, and its accessors only read and write fields.
 */
package com.lansator.sportsapp.model;

import java.io.Serializable;
import java.util.Date;

public class ShoppingCart implements Serializable {

	/**
	 * Changing this value, or changing the fields incompatibly, makes instances serialized earlier
	 * fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 2L;
	
	private long Id;
	
	private long	FPRODUCTID;
	
	private String FFORPRODUCTNO;
	
	private double	FITEMTYPE;
	
	private int	FQUANTITY;
	
	private String FATTRIBUTEVALUES;
	
	private String FBUYERID;
	
	private String FPRODUCTNAME;
	
	private String FPICPATH;
	
	private String	PicPath;
	
	private Date FCREATEDATE;
	
	/**
	 * Prices are binary doubles, so 0.1 + 0.2 gives 0.30000000000000004; round before showing or
	 * comparing totals.
	 */
	private double	FSALEPRICE;
	
	 private double FCOSTPRICE;
	
	 /**
	  * Starts true on each new instance, so a line counts as selected until setIsBuy(false); Java
	  * deserialization restores the stored value rather than rerunning this initializer.
	  */
	 private boolean isBuy=true;

	public long getId() {
		return Id;
	}

	public void setId(long id) {
		Id = id;
	}

	public long getFPRODUCTID() {
		return FPRODUCTID;
	}

	public void setFPRODUCTID(long fPRODUCTID) {
		FPRODUCTID = fPRODUCTID;
	}

	public String getFFORPRODUCTNO() {
		return FFORPRODUCTNO;
	}

	public void setFFORPRODUCTNO(String fFORPRODUCTNO) {
		FFORPRODUCTNO = fFORPRODUCTNO;
	}

	public double getFITEMTYPE() {
		return FITEMTYPE;
	}

	public void setFITEMTYPE(double fITEMTYPE) {
		FITEMTYPE = fITEMTYPE;
	}

	public int getFQUANTITY() {
		return FQUANTITY;
	}

	public void setFQUANTITY(int fQUANTITY) {
		FQUANTITY = fQUANTITY;
	}

	public String getFATTRIBUTEVALUES() {
		return FATTRIBUTEVALUES;
	}

	public void setFATTRIBUTEVALUES(String fATTRIBUTEVALUES) {
		FATTRIBUTEVALUES = fATTRIBUTEVALUES;
	}

	public String getFBUYERID() {
		return FBUYERID;
	}

	public void setFBUYERID(String fBUYERID) {
		FBUYERID = fBUYERID;
	}

	public String getFPRODUCTNAME() {
		return FPRODUCTNAME;
	}

	public void setFPRODUCTNAME(String fPRODUCTNAME) {
		FPRODUCTNAME = fPRODUCTNAME;
	}

	public String getFPICPATH() {
		return FPICPATH;
	}

	public void setFPICPATH(String fPICPATH) {
		FPICPATH = fPICPATH;
	}

	public String getPicPath() {
		return PicPath;
	}

	public void setPicPath(String picPath) {
		PicPath = picPath;
	}

	/**
	 * Returns the stored Date object, so mutating it changes this cart line's creation date.
	 */
	public Date getFCREATEDATE() {
		return FCREATEDATE;
	}

	/**
	 * The Date overload stores the creation date; the long overload sets only the id.
	 */
	public void setId(Date fCREATEDATE) {
		FCREATEDATE = fCREATEDATE;
	}

	public double getFSALEPRICE() {
		return FSALEPRICE;
	}

	public void setFSALEPRICE(double fSALEPRICE) {
		FSALEPRICE = fSALEPRICE;
	}

	public double getFCOSTPRICE() {
		return FCOSTPRICE;
	}

	public void setFCOSTPRICE(double fCOSTPRICE) {
		FCOSTPRICE = fCOSTPRICE;
	}

	public boolean getIsBuy() {
		return isBuy;
	}

	public void setIsBuy(boolean isBuy) {
		this.isBuy = isBuy;
	}
	
}
