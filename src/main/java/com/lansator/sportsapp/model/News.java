/*
 * Holds one page of results: a list of NewsItem, a list of AdItem and a flag for whether more
 * follow. Both list getters create and store an empty list on first call, so callers can iterate
 * or add without a null check.
 */
package com.lansator.sportsapp.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 新闻
 */
public class News implements Serializable {

	private static final long serialVersionUID = 1243763094131775040L;

	public static final int NO_IMAGE_TYPE = 0; // 仅文字，无图片

	public static final int SINGLE_LEFT_IMAGE_TYPE = 1; // 单图，在左边

	public static final int SINGLE_BOTTOM_BIG_IMAGE_TYPE = 2; // 大图,单图，大图在下

	public static final int MORE_IMAGE_TYPE = 3; // 多图，至少三张及以上

	public static final int SINGLE_TOP_BIG_IMAGE_TYPE = 4; // 头条单图，大图在上

	public static final int OTHER_1003_SINGLE_LEFT_IMAGE_TYPE = 5; // 单图，在右边

	public static final int OTHER_1003_MORE_IMAGE_TYPE = 6; // 多图，至少三张及以上

	public static final int BEVEL_ANGLE_IMAGE_TYPE = 7; // 斜角图片

	public static final int BEVEL_IMAGE_TYPE_GREEN = 8; // 斜角图片绿色

	public static final int EXPERT_BIG_IMAGE_TYPE = 9; // 大图 圆角

	public static final int SPECIAL_BIG = 10; // 特殊大图(预留)

	private List<NewsItem> List;

	private List<AdItem> AdList;

	private boolean HasNext = false;

	public boolean isHasNext() {
		return HasNext;
	}

	public void setHasNext(boolean hasNext) {
		HasNext = hasNext;
	}

	public List<NewsItem> getList() {
		// The new list is kept in the field, so items added through the returned list stay in this
		// object; after setList(null) the next call takes this lazy path again.
		if (List == null) {
			List = new ArrayList<NewsItem>();
		}
		return List;
	}

	public void setList(List<NewsItem> list) {
		this.List = list;
	}

	public List<AdItem> getAdList() {
		if (AdList == null) {
			AdList = new ArrayList<AdItem>();
		}
		return AdList;
	}

	public void setAdList(List<AdItem> adList) {
		AdList = adList;
	}

}
