/*
 * Pairs a long Id with an FPRODUCTNAME string through plain getters and setters, with no
 * validation or defaults.
 */
package com.lansator.sportsapp.model;

public class GoodsSearchProduct {
	private long Id;
	private String FPRODUCTNAME;
	public long getId() {
		return Id;
	}
	public void setId(long id) {
		Id = id;
	}
	public String getFPRODUCTNAME() {
		return FPRODUCTNAME;
	}
	public void setFPRODUCTNAME(String fPRODUCTNAME) {
		FPRODUCTNAME = fPRODUCTNAME;
	}
}
