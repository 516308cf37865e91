/*
 * Narrows the privilege item callback. The default onItemClick forwards to onPrivilegeClick, so
 * implementers supply only onPrivilegeClick and both entry points reach it.
 */
package com.lansator.bst.biz.homepage.vipWorld.item;

import android.view.View;

import com.lansator.bst.model.vipWorld.VipWorldPrivilegeItem;

/**
 * 页面处理特权点击：条目点击交给 onPrivilegeClick
 */
public interface PrivilegeClickListener extends PrivilegeItemClickListener {

    void onPrivilegeClick(VipWorldPrivilegeItem item, View v);

    @Override
    default void onItemClick(VipWorldPrivilegeItem item, View v) {
        onPrivilegeClick(item, v);
    }
}
