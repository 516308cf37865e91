/*
 * Plain holder with three strings and two ints that have getters and setters, and an Id that can
 * only be read; unlike AdItem it does not implement Serializable.
 */
package com.lansator.sportsapp.model;

/**
 * 广告位实体类
 */
public class AdvertiseItem {

	private String FIMG;
	private String FTITLE;
	private String FURL;
	private int FWIDTH;
	private int FHEIGHT;
	/**
	 * Id has only a getter, so no method of this class sets it.
	 */
	private String Id;

	public String getFIMG() {
		return FIMG;
	}

	public void setFIMG(String fIMG) {
		FIMG = fIMG;
	}

	public String getFTITLE() {
		return FTITLE;
	}

	public void setFTITLE(String fTITLE) {
		FTITLE = fTITLE;
	}

	public String getFURL() {
		return FURL;
	}

	public void setFURL(String fURL) {
		FURL = fURL;
	}

	public int getFWIDTH() {
		return FWIDTH;
	}

	public void setFWIDTH(int fWIDTH) {
		FWIDTH = fWIDTH;
	}

	public int getFHEIGHT() {
		return FHEIGHT;
	}

	public void setFHEIGHT(int fHEIGHT) {
		FHEIGHT = fHEIGHT;
	}

	public String getId() {
		return Id;
	}
}
