/*
 * Serializable record with two int fields and six strings, each read through a plain accessor.
 */
package com.lansator.sportsapp.model;

import java.io.Serializable;

public class AdItem implements Serializable {
	/**
	 * With a fixed serialVersionUID, previously serialized instances stay readable as long as the
	 * field layout stays compatible.
	 */
	private static final long serialVersionUID = -78409400106907611L;
	private int FHEIGHT;
	private int FWIDTH;
	private String FTITLE;
	private String FIMG;
	private String FURL;
	private String FTYPE;
	private String FDESC;
	private String Id;

	public int getFHEIGHT() {
		return FHEIGHT;
	}

	public void setFHEIGHT(int fHEIGHT) {
		FHEIGHT = fHEIGHT;
	}

	public int getFWIDTH() {
		return FWIDTH;
	}

	public void setFWIDTH(int fWIDTH) {
		FWIDTH = fWIDTH;
	}

	public String getFTITLE() {
		return FTITLE;
	}

	public void setFTITLE(String fTITLE) {
		FTITLE = fTITLE;
	}

	public String getFIMG() {
		return FIMG;
	}

	public void setFIMG(String fIMG) {
		FIMG = fIMG;
	}

	public String getFURL() {
		return FURL;
	}

	public void setFURL(String fURL) {
		FURL = fURL;
	}

	/**
	 * FTYPE, Id and FDESC have getters but no setters, so no method of this class changes them.
	 */
	public String getFTYPE() {
		return FTYPE;
	}

	public String getId() {
		return Id;
	}

	public String getFDESC() {
		return FDESC;
	}
}
