/*
 * Single-method callback for a privilege item click, passing both the item and the clicked view.
 */
package com.lansator.bst.biz.homepage.vipWorld.item;

import android.view.View;

import com.lansator.bst.model.vipWorld.VipWorldPrivilegeItem;

/**
 * 特权条目点击
 */
public interface PrivilegeItemClickListener {
    void onItemClick(VipWorldPrivilegeItem item, View v);
}
