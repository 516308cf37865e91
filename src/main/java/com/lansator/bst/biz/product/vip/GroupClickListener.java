package com.lansator.bst.biz.product.vip;

/**
 * Receives the group id of a clicked item.
 */
public interface GroupClickListener {
    void onGroupClick(String groupId);
}
