/*
 * Callback that receives the TjListItem a user tapped in a nested list.
 */
package com.lansator.bst.biz.homepage.vipWorld.item;

import com.lansator.sportsapp.model.home.TjListItem;

/**
 * <p/>
 * 首页VIP世界
 */
public interface TjItemClickListener {
    void onItemClick(TjListItem entity);
}
