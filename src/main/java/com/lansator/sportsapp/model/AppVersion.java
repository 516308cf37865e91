/*
 * Holder for four strings, a Date and an int flag, each with a plain getter and setter.
 */
package com.lansator.sportsapp.model;

import java.util.Date;

public class AppVersion {
	private String VERSION;
	private String REMARK;
	/**
	 * Kept as a String, so this class does no numeric size parsing or arithmetic.
	 */
	private String FILESIZE;
	private String URL;
	private Date PUBLISHDATE;
	/**
	 * An int, not a boolean; this class attaches no meaning to particular values.
	 */
	private int ISFORCEUPGRADE;

	public String getVERSION() {
		return VERSION;
	}

	public void setVERSION(String vERSION) {
		VERSION = vERSION;
	}

	public String getREMARK() {
		return REMARK;
	}

	public void setREMARK(String rEMARK) {
		REMARK = rEMARK;
	}

	public String getFILESIZE() {
		return FILESIZE;
	}

	public void setFILESIZE(String fILESIZE) {
		FILESIZE = fILESIZE;
	}

	public String getURL() {
		return URL;
	}

	public void setURL(String uRL) {
		URL = uRL;
	}

	/**
	 * Returns the stored Date object itself, so a caller that mutates it also changes this record.
	 */
	public Date getPUBLISHDATE() {
		return PUBLISHDATE;
	}

	public void setPUBLISHDATE(Date pUBLISHDATE) {
		PUBLISHDATE = pUBLISHDATE;
	}

	public int getISFORCEUPGRADE() {
		return ISFORCEUPGRADE;
	}

	public void setISFORCEUPGRADE(int iSFORCEUPGRADE) {
		ISFORCEUPGRADE = iSFORCEUPGRADE;
	}

}
