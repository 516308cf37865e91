/*
 * Supplies the avatar image each GroupBuyHeadContainer entry loads.
 */
package com.lansator.bst.widget.groupBuy;

public interface HeadItem {
    String getHead();
}
