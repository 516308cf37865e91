/*
 * Holds one product's win-rate entry: a numeric id, a name, an image URL, an int win rate with its
 * text form, a sequence number and a rank string.
 */
package com.lansator.sportsapp.model;

public class BstWinRateinfo {

	/**
	 * ProductId is an int here, while BstProductInfoItem keeps it as a String, so comparing ids
	 * across the two needs a conversion.
	 */
	private int ProductId;

	private String ProductName;

	private int WinRate;

	private String ImgUrl;

	private String WinRateInfo;

	private int Squence;

	private String Rank;

	public int getProductId() {
		return ProductId;
	}

	public void setProductId(int productId) {
		ProductId = productId;
	}

	public String getProductName() {
		return ProductName;
	}

	public void setProductName(String productName) {
		ProductName = productName;
	}

	public int getWinRate() {
		return WinRate;
	}

	public void setWinRate(int winRate) {
		WinRate = winRate;
	}

	public String getWinRateInfo() {
		return WinRateInfo;
	}

	public void setWinRateInfo(String winRateInfo) {
		WinRateInfo = winRateInfo;
	}

	public int getSquence() {
		return Squence;
	}

	public void setSquence(int squence) {
		Squence = squence;
	}

	public String getImgUrl() {
		return ImgUrl;
	}

	public void setImgUrl(String imgUrl) {
		ImgUrl = imgUrl;
	}

	public String getRank() {
		return Rank;
	}

	public void setRank(String rank) {
		Rank = rank;
	}

}
