/*
 * Serializable record of int and String fields with plain getters and setters, plus a boolean
 * isChecked flag that starts false.
 */
package com.lansator.sportsapp.model;

import java.io.Serializable;

public class Address implements Serializable {
	/**
	 * A fixed serialVersionUID keeps serialized instances readable across builds while the fields
	 * remain compatible.
	 */
	private static final long serialVersionUID = 7507929259658844366L;
	private int Id;

	public int getId() {
		return Id;
	}

	public void setId(int id) {
		Id = id;
	}

	private int FREGIONID;
	/**
	 * Stored as an int rather than a boolean; this class gives no particular value a meaning.
	 */
	private int FISDEFAULT;
	private String FNAME;
	private String FADDRESS;
	private String FPOSTALCODE;
	private String FTEL;
	private String FMOBILE;
	private String FSHIPPINGREGION;
	private String FMEMBERID;

	/**
	 * Not transient, so it is written out with the rest of the object when serialized; every new
	 * instance starts with false.
	 */
	private boolean  isChecked =false;

	public int getFREGIONID() {
		return FREGIONID;
	}

	public void setFREGIONID(int fREGIONID) {
		FREGIONID = fREGIONID;
	}

	public int getFISDEFAULT() {
		return FISDEFAULT;
	}

	public void setFISDEFAULT(int fISDEFAULT) {
		FISDEFAULT = fISDEFAULT;
	}

	public String getFNAME() {
		return FNAME;
	}

	public void setFNAME(String fNAME) {
		FNAME = fNAME;
	}

	public String getFADDRESS() {
		return FADDRESS;
	}

	public void setFADDRESS(String fADDRESS) {
		FADDRESS = fADDRESS;
	}

	public String getFPOSTALCODE() {
		return FPOSTALCODE;
	}

	public void setFPOSTALCODE(String fPOSTALCODE) {
		FPOSTALCODE = fPOSTALCODE;
	}

	public String getFTEL() {
		return FTEL;
	}

	public void setFTEL(String fTEL) {
		FTEL = fTEL;
	}

	public String getFMOBILE() {
		return FMOBILE;
	}

	public void setFMOBILE(String fMOBILE) {
		FMOBILE = fMOBILE;
	}

	public String getFSHIPPINGREGION() {
		return FSHIPPINGREGION;
	}

	public void setFSHIPPINGREGION(String fSHIPPINGREGION) {
		FSHIPPINGREGION = fSHIPPINGREGION;
	}

	public String getFMEMBERID() {
		return FMEMBERID;
	}

	public void setFMEMBERID(String fMEMBERID) {
		FMEMBERID = fMEMBERID;
	}

	/**
	 * Under JavaBeans naming, this getIsChecked/setIsChecked pair exposes a property called
	 * isChecked rather than checked.
	 */
	public boolean  getIsChecked(){
		return isChecked;

	}
	public void setIsChecked(boolean isChecked){
		this.isChecked = isChecked;
	}
}
