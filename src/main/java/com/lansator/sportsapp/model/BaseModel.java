/*
 * Extends ABaseModel with a single String Data field, stored unparsed.
 */
package com.lansator.sportsapp.model;

public class BaseModel extends ABaseModel {

	private String Data;
	
	public void setData(String data) {
		this.Data = data;
	}
	public String getData() {
		return this.Data;
	}
	
	
}
