/*
 * Pairs a status code with a list of OddsCompany entries; getData returns null, not an empty list,
 * when Data is unset.
 */
package com.lansator.sportsapp.model;

import java.util.List;

/**
 * 公司数据model
 * 
 */
public class OddsCompanyModel {

	private int Code;

	private List<OddsCompany> Data;

	public void setCode(int Code) {
		this.Code = Code;
	}

	public int getCode() {
		return Code;
	}

	public void setData(List<OddsCompany> Data) {
		this.Data = Data;
	}

	public List<OddsCompany> getData() {
		return Data;
	}
}
