/*
 * Holds one product listing: an int Id, FTITLE, SmallPic and Img paths, AppUrl and Url, a Code, a
 * hot flag and two prices. Url and IsHot are declared after the accessors but work like the other
 * fields.
 */
package com.lansator.sportsapp.model;

public class GoodsTopProducts {	
	private int Id;
	private String FTITLE;
	private String SmallPic;
	private String Img;
	private String AppUrl;
	/**
	 * Both prices are plain ints; nothing here converts units or checks the sale price against the
	 * market price.
	 */
	private int FSALEPRICE;
	private int FMARKETPRICE;
	private String Code;
	public int getFSALEPRICE() {
		return FSALEPRICE;
	}

	public void setFSALEPRICE(int fSALEPRICE) {
		FSALEPRICE = fSALEPRICE;
	}
	
	public int  getFMARKETPRICE() {
		return FMARKETPRICE;
	}

	public void setFMARKETPRICE(int fMARKETPRICE) {
		FMARKETPRICE = fMARKETPRICE;
	}
	
	public String getCode() {
		return Code;
	}

	public void setCode(String code) {
		Code = code;
	}
	
	public String getFTITLE() {
		return FTITLE;
	}
	public void setFTITLE(String fTITLE) {
		FTITLE = fTITLE;
	}
	public int getId() {
		return Id;
	}
	public void setId(int id) {
		Id = id;
	}
	public String getSmallPic() {
		return SmallPic;
	}
	public void setSmallPic(String smallPic) {
		SmallPic = smallPic;
	}
	public String getImg() {
		return Img;
	}
	public void setImg(String img) {
		Img = img;
	}
	public String getAppUrl() {
		return AppUrl;
	}
	public void setAppUrl(String appUrl) {
		AppUrl = appUrl;
	}
	public String getUrl() {
		return Url;
	}
	public void setUrl(String url) {
		Url = url;
	}
	/**
	 * The getter is isHot while the setter is setIsHot; IsHot is a primitive, so it reads false
	 * until set.
	 */
	public boolean isHot() {
		return IsHot;
	}
	public void setIsHot(boolean isHot) {
		IsHot = isHot;
	}


	private String Url;
	private boolean IsHot;
}
