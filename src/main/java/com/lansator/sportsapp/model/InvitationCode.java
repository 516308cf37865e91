/*
 * Wraps a response carrying an int Status, a Msg string and a Data string, each exposed through a
 * plain getter and setter.
 */
package com.lansator.sportsapp.model;

/*
 * 邀请码实例
 */
public class InvitationCode {
	private int Status;
	private String Msg;
	private String Data;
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
	public String getData() {
		return Data;
	}
	public void setData(String data) {
		Data = data;
	}
}
