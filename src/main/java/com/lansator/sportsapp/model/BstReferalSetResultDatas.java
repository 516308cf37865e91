/*
 * Carries the result of a set request as a status, a code, a message, an error payload and a
 * result payload.
 */
package com.lansator.sportsapp.model;

public class BstReferalSetResultDatas {

	private int Status;
	private int code;
	private String Msg;
	private Object errMsg;
	/**
	 * errMsg and Data are typed Object, so callers must check the runtime type before casting.
	 */
	private Object Data;
	public int getStatus() {
		return Status;
	}
	public void setStatus(int status) {
		Status = status;
	}
	public int getCode() {
		return code;
	}
	public void setCode(int code) {
		this.code = code;
	}
	public String getMsg() {
		return Msg;
	}
	public void setMsg(String msg) {
		Msg = msg;
	}
	public Object getErrMsg() {
		return errMsg;
	}
	public void setErrMsg(Object errMsg) {
		this.errMsg = errMsg;
	}
	public Object getData() {
		return Data;
	}
	public void setData(Object data) {
		Data = data;
	}
	
	
}
