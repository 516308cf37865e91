/*
 * Wraps a referral list response: a status code, a message and a list of BstReferalSquareItem
 * sections.
 */
package com.lansator.sportsapp.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BstReferalDatas implements Serializable {

	private static final long serialVersionUID = 7278194526524883009L;
	private int Status;
	private String Msg;
	private List<BstReferalSquareItem> Data;
	public int getStatus() {
		return Status;
	}
	public void setStatus(int status) {
		Status = status;
	}
	public String getMsg() {
		return Msg;
	}
	public void setMsg(String msg) {
		Msg = msg;
	}
	public List<BstReferalSquareItem> getData() {
		// Creates and stores an empty list when none is set, so later calls return that same list
		// and additions persist.
		if(Data == null){
			Data = new ArrayList<BstReferalSquareItem>();
		}
		return Data;
	}
	public void setData(List<BstReferalSquareItem> data) {
		Data = data;
	}
	

}
