/*
 * Holds one company's odds entry: identifiers, byte flags, an update time and its list of OddsItem
 * rows, plus a local isSelected flag that callers set. getOddsList creates and stores an empty
 * list on its first call, so it never returns null and items added through it stay attached.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 公司 数据
 * 
 */
public class OddsCompany {
	private Date   UpdateTime;
	private int    CompanyId;
	private String CompanyName;
	private Double FORDERID;
	private byte   IsRecommend;
	private byte   IsDefault;
	private boolean isSelected; //是否选中
	
	private List<OddsItem> OddsList;

	public int getCompanyId() {
		return CompanyId;
	}

	/**
	 * Despite its name, this int overload writes CompanyId, and the Date overload further down
	 * writes UpdateTime. Java picks between them by the argument's static type.
	 */
	public void setType(int companyId) {
		CompanyId = companyId;
	}

	public String getCompanyName() {
		return CompanyName;
	}

	public void setCompanyName(String companyName) {
		CompanyName = companyName;
	}

	public Double getFORDERID() {
		return FORDERID;
	}

	public void setFORDERID(Double iD) {
		FORDERID = iD;
	}

	public List<OddsItem> getOddsList() {
		if(OddsList==null){
			OddsList = new ArrayList<>();
		}
		return OddsList;
	}

	public void setOddsList(List<OddsItem> oddsList) {
		OddsList = oddsList;
	}

	public byte getIsRecommend() {
		return IsRecommend;
	}

	public void setIsRecommend(byte isRecommend) {
		IsRecommend = isRecommend;
	}

	public byte getIsDefault() {
		return IsDefault;
	}

	public void setIsDefault(byte isDefault) {
		IsDefault = isDefault;
	}

	public Date getUpdateTime() {
		return UpdateTime;
	}

	public void setType(Date updateTime) {
		UpdateTime = updateTime;
	}

	public boolean getIsSelected() {
		return isSelected;
	}

	public void setIsSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}
}
