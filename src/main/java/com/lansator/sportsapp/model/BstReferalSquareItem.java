/*
 * One titled section holding a description, an open flag and a list of BstProductInfo entries.
 */
package com.lansator.sportsapp.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BstReferalSquareItem implements Serializable {

	private static final long serialVersionUID = 7724971113344074356L;
	private String Title;
	private String Desc;
	/**
	 * Starts true, so a newly created section reports open until setOpenState(false) is called.
	 */
	private boolean openState = true;
	private List<BstProductInfo> ListProuct;

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public String getDesc() {
		return Desc;
	}

	public void setDesc(String desc) {
		Desc = desc;
	}

	public List<BstProductInfo> getListProuct() {
		// Stores the empty list it creates, so items added through this getter remain in the
		// section.
		if (ListProuct == null) {
			ListProuct = new ArrayList<BstProductInfo>();
		}
		return ListProuct;
	}

	public void setListProuct(List<BstProductInfo> listProuct) {
		ListProuct = listProuct;
	}

	public boolean isOpenState() {
		return openState;
	}

	public void setOpenState(boolean openState) {
		this.openState = openState;
	}

}
