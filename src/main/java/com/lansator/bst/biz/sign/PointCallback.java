/*
 * Lets a tab show a point value in its header.
 */
package com.lansator.bst.biz.sign;

/**
 * Describe:刷新积分
 */

public interface PointCallback {
    void updatePoint(int tabIndex, int point);
}
