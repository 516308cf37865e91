/*
 * Holds one recommended product for the store's main page: ids, names, win statistics and titles,
 * several price tiers, profit figures, the latest match and message, a trend list and a read flag.
 * Most accessors return the stored value unchanged. getGrade, getCp_type and getNew_count instead
 * keep the raw String and convert it to int on every read through NumberUtil.parseNumber. Those
 * three take a String in the setter and give an int from the getter, so a round trip needs a
 * conversion such as setGrade(String.valueOf(getGrade())).
 */
package com.lansator.sportsapp.model;

import com.lansator.sportsapp.util.NumberUtil;

import java.util.List;

/**
 * 商城主页面推荐参赛实体类
 * 
 */
public class StoreRecommendProduct {
	private String product_id;
	private String product_name;
	private String product_desc;
	private String necessary;
	private String product_type;
	private String product_typename;
	private String win_info;
	/**
	 * The int ids default to 0, so 0 cannot be told apart from a missing value.
	 */
	private int new_msg_id;
	private int new_match_id;
	private String new_match_time;
	private String new_match;
	private String new_content;
	/**
	 * Kept as text; its numeric form exists only through getGrade, so the parsing rule lives in
	 * NumberUtil, not here. grade_name is a separate string and is never derived from grade.
	 */
	private String grade;
	private String grade_name;
	private String product_rank;
	private String win_month_title;
	private String win_twoweek_title;
	private String win_week_title;
	private String win_week;
	private String win_twoweek;
	private String win_month;
	/**
	 * Each price tier is stored as a String and never parsed here, so any arithmetic must first
	 * convert it and deal with text that is not a number; new_price, by contrast, is a plain int.
	 */
	private String platinum_price;
	private String vip_price;
	private String member_price;
	private String test_price;
	private String offer_price;
	private String newuser_price;
	private String tag;
	private String head_url;
	private String attention_count;
	/**
	 * Typed Object while the other two profit fields are String, so a reader must check the
	 * runtime type first; casting to String throws ClassCastException if a number was stored.
	 */
	private Object thisweek_profit;
	private String oneweek_profit;
	private String lastweek_profit;
	/**
	 * cp_type has an int getter, while tj_type is returned exactly as stored.
	 */
	private String cp_type;
	private String tj_type;
	private String new_count;
	private int new_price;
	private List<String> win_trend; // 走势图列表
	/**
	 * Defaults to false, so a new instance reads as unread until setNew_read(true) is called.
	 */
	private boolean new_read;

	public String getProduct_id() {
		return product_id;
	}

	public void setProduct_id(String product_id) {
		this.product_id = product_id;
	}

	public String getProduct_name() {
		return product_name;
	}

	public void setProduct_name(String product_name) {
		this.product_name = product_name;
	}

	public String getProduct_desc() {
		return product_desc;
	}

	public void setProduct_desc(String product_desc) {
		this.product_desc = product_desc;
	}

	public String getNecessary() {
		return necessary;
	}

	public void setNecessary(String necessary) {
		this.necessary = necessary;
	}

	public String getProduct_type() {
		return product_type;
	}

	public void setProduct_type(String product_type) {
		this.product_type = product_type;
	}

	public String getProduct_typename() {
		return product_typename;
	}

	public void setProduct_typename(String product_typename) {
		this.product_typename = product_typename;
	}

	public String getWin_info() {
		return win_info;
	}

	public void setWin_info(String win_info) {
		this.win_info = win_info;
	}

	/**
	 * Converts on every call instead of caching, so the result always reflects the latest setGrade
	 * value.
	 */
	public int getGrade() {
		return NumberUtil.parseNumber(grade);
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public String getGrade_name() {
		return grade_name;
	}

	public void setGrade_name(String grade_name) {
		this.grade_name = grade_name;
	}

	public String getProduct_rank() {
		return product_rank;
	}

	public void setProduct_rank(String product_rank) {
		this.product_rank = product_rank;
	}

	public String getWin_month_title() {
		return win_month_title;
	}

	public void setWin_month_title(String win_month_title) {
		this.win_month_title = win_month_title;
	}

	public String getWin_twoweek_title() {
		return win_twoweek_title;
	}

	public void setWin_twoweek_title(String win_twoweek_title) {
		this.win_twoweek_title = win_twoweek_title;
	}

	public String getWin_week_title() {
		return win_week_title;
	}

	public void setWin_week_title(String win_week_title) {
		this.win_week_title = win_week_title;
	}

	public String getWin_week() {
		return win_week;
	}

	public void setWin_week(String win_week) {
		this.win_week = win_week;
	}

	public String getWin_twoweek() {
		return win_twoweek;
	}

	public void setWin_twoweek(String win_twoweek) {
		this.win_twoweek = win_twoweek;
	}

	public String getWin_month() {
		return win_month;
	}

	public void setWin_month(String win_month) {
		this.win_month = win_month;
	}

	public String getPlatinum_price() {
		return platinum_price;
	}

	public void setPlatinum_price(String platinum_price) {
		this.platinum_price = platinum_price;
	}

	public String getVip_price() {
		return vip_price;
	}

	public void setVip_price(String vip_price) {
		this.vip_price = vip_price;
	}

	public String getMember_price() {
		return member_price;
	}

	public void setMember_price(String member_price) {
		this.member_price = member_price;
	}

	public String getTest_price() {
		return test_price;
	}

	public void setTest_price(String test_price) {
		this.test_price = test_price;
	}

	public String getOffer_price() {
		return offer_price;
	}

	public void setOffer_price(String offer_price) {
		this.offer_price = offer_price;
	}

	public String getNewuser_price() {
		return newuser_price;
	}

	public void setNewuser_price(String newuser_price) {
		this.newuser_price = newuser_price;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getHead_url() {
		return head_url;
	}

	public void setHead_url(String head_url) {
		this.head_url = head_url;
	}

	public String getAttention_count() {
		return attention_count;
	}

	public void setAttention_count(String attention_count) {
		this.attention_count = attention_count;
	}

	/**
	 * The caller receives whatever object was set and must check its type before use.
	 */
	public Object getThisweek_profit() {
		return thisweek_profit;
	}

	public void setThisweek_profit(Object thisweek_profit) {
		this.thisweek_profit = thisweek_profit;
	}

	public String getOneweek_profit() {
		return oneweek_profit;
	}

	public void setOneweek_profit(String oneweek_profit) {
		this.oneweek_profit = oneweek_profit;
	}

	public String getLastweek_profit() {
		return lastweek_profit;
	}

	public void setLastweek_profit(String lastweek_profit) {
		this.lastweek_profit = lastweek_profit;
	}

	public int getCp_type() {
		return NumberUtil.parseNumber(cp_type);
	}

	public void setCp_type(String cp_type) {
		this.cp_type = cp_type;
	}

	/**
	 * Converted the same way as grade; no getter returns the original text of new_count.
	 */
	public int getNew_count() {
		return NumberUtil.parseNumber(new_count);
	}

	public void setNew_count(String new_count) {
		this.new_count = new_count;
	}

	public String getNew_match() {
		return new_match;
	}

	public void setNew_match(String new_match) {
		this.new_match = new_match;
	}

	public String getNew_match_time() {
		return new_match_time;
	}

	public void setNew_match_time(String new_match_time) {
		this.new_match_time = new_match_time;
	}

	public String getNew_content() {
		return new_content;
	}

	public void setNew_content(String new_content) {
		this.new_content = new_content;
	}

	public int getNew_price() {
		return new_price ;
	}

	public void setNew_price(int new_price) {
		this.new_price = new_price;
	}

	public boolean isNew_read() {
		return new_read;
	}

	public void setNew_read(boolean new_read) {
		this.new_read = new_read;
	}

	public int getNew_msg_id() {
		return new_msg_id;
	}

	public void setNew_msg_id(int new_msg_id) {
		this.new_msg_id = new_msg_id;
	}

	public int getNew_match_id() {
		return new_match_id;
	}

	public void setNew_match_id(int new_match_id) {
		this.new_match_id = new_match_id;
	}

	public String getTj_type() {
		return tj_type;
	}

	public void setTj_type(String tj_type) {
		this.tj_type = tj_type;
	}

	/**
	 * Returns the stored list itself, which is null until set and is shared with whoever passed it
	 * to setWin_trend, so changes on either side are seen by both.
	 */
	public List<String> getWin_trend() {
		return win_trend;
	}

	public void setWin_trend(List<String> win_trend) {
		this.win_trend = win_trend;
	}

}
