/*
 * Callbacks a VIP header holder fires for description and apply taps.
 */
package com.lansator.bst.biz.home.plus.item;

public interface HeaderActionListener {
    void onDescClick();

    void onApplyClick();
}
