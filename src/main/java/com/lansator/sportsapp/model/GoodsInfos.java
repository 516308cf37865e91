/*
 * Holds one page of information entries and a flag for whether another page follows; the list
 * getter creates and keeps an empty list on first read.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.List;

//商品列表
public class GoodsInfos {
	private List<GoodsInfosContent> Infos;
	private Boolean HasNext;
	
	public Boolean getHasNext() {
		return HasNext;
	}
	public void setHasNext(Boolean hasNext) {
		HasNext = hasNext;
	}
	public List<GoodsInfosContent> getInfos() {
		if(Infos == null){
			Infos = new ArrayList<GoodsInfosContent>();
		}
		return Infos;
	}
	public void setInfos(List<GoodsInfosContent> infos) {
		Infos = infos;
	}
	
}
