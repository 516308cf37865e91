/*
 * Groups a category's long Id and FCATEGORYNAME with its GoodsTopProducts; getProducts creates and
 * keeps an empty list when none was set, so callers can iterate or add without a null check.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.List;

public class GoodsProductCategories {
	private long Id;
	private String FCATEGORYNAME;
	private List<GoodsTopProducts> Products;
	public long getId() {
		return Id;
	}
	public void setId(long id) {
		Id = id;
	}
	public String getFCATEGORYNAME() {
		return FCATEGORYNAME;
	}
	public void setFCATEGORYNAME(String fCATEGORYNAME) {
		FCATEGORYNAME = fCATEGORYNAME;
	}
	public List<GoodsTopProducts> getProducts() {
		if(Products == null){
			Products = new ArrayList<GoodsTopProducts>();
		}
		return Products;
	}
	public void setProducts(List<GoodsTopProducts> products) {
		Products = products;
	}
}
