/*
 * Callback that reports one chosen position, such as a list index.
 */
package com.lansator.sportsapp.core;

/**
 * 选择结果的回调：index 为选中项（如日期列表中的下标）
 */
public interface ProgressListener {
    void onProgress(int index);
}
