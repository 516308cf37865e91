/*
 * Holds one image entry: a content string plus paths for a small and a big image, Serializable so
 * it can be passed or stored whole. The big image accessors are getBiglImg and setBiglImg.
 */
package com.lansator.sportsapp.model;

import java.io.Serializable;

public class HImages implements Serializable{
	private static final long serialVersionUID = -4160939659362090101L;
	
	private String Content;
	private String SmallImg;
	private String BiglImg;
	
	public String getContent() {
		return Content;
	}
	public void setContent(String content) {
		Content = content;
	}
	public String getSmallImg() {
		return SmallImg;
	}
	public void setSmallImg(String smallImg) {
		SmallImg = smallImg;
	}
	public String getBiglImg() {
		return BiglImg;
	}
	public void setBiglImg(String biglImg) {
		BiglImg = biglImg;
	}
	
}
