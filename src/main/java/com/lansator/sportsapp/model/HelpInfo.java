/*
 * Holds one help entry as an int Id, an FTITLE string and a Url, each with a plain getter and
 * setter.
 */
package com.lansator.sportsapp.model;

public class HelpInfo {
	private int Id;
	private String FTITLE;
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
	public String getUrl() {
		return Url;
	}
	public void setUrl(String url) {
		Url = url;
	}
	private String Url;
}
