/*
 * Holds a single odds row: type, update time, category, the two side values as strings, a sort
 * order and two color values. The color getters substitute a resource id when the stored value is
 * 0 and keep that id, so later reads return the same one.
 */
package com.lansator.sportsapp.model;

import com.lansator.bstapplib.R;

import java.util.Date;

/**
 * 盘口 队项
 * 
 */
public class OddsItem {
	private Date UpdateTime;
	/** 盘口类型 ：欧赔、亚赔、大小 */
	private String Type;
	private int ConcedeType; //类别：1即时、2初赔
	private String ConcedeId; //主队盘口类型，也即大小球的大球类型
	private String HOdds; //主盘口
	private String AOdds;//客盘口
	private int Order; // isRecommend ==1 详细赔率等 要按 这个字段 排 序
	private int HColor;//主队背景颜色
	private int AColor;//客队背景颜色


	public String getType() {
		return Type;
	}

	public void setType(String type) {
		Type = type;
	}

	public Date getUpdateTime() {
		return UpdateTime;
	}

	public void setUpdateTime(Date updateTime) {
		UpdateTime = updateTime;
	}

	public String getConcedeId() {
		return ConcedeId;
	}

	public void setConcedeId(String concedeId) {
		ConcedeId = concedeId;
	}

	public int getConcedeType() {
		return ConcedeType;
	}

	public void setConcedeType(int concedeType) {
		ConcedeType = concedeType;
	}

	public String getHOdds() {
		return HOdds;
	}

	public void setHOdds(String hOdds) {
		HOdds = hOdds;
	}

	public String getAOdds() {
		return AOdds;
	}

	public void setAOdds(String aOdds) {
		AOdds = aOdds;
	}

	public int getOrder() {
		return Order;
	}

	public void setOrder(int order) {
		Order = order;
	}

	/**
	 * 0 counts as unset. On a fresh object, or after setHColor(0), the next call stores and
	 * returns R.color.white, so 0 can never be read back. getAColor follows the same rule.
	 */
	public int getHColor() {
		if (HColor==0)
			HColor = R.color.white;
		return HColor;
	}

	public void setHColor(int hColor) {
		HColor = hColor;
	}

	public int getAColor() {
		if (AColor==0)
			AColor = R.color.white;
		return AColor;
	}

	public void setAColor(int aColor) {
		AColor = aColor;
	}
}
