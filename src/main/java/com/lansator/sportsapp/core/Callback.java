/*
 * Single-method callback that passes one value of type T back to the caller.
 */
package com.lansator.sportsapp.core;

/**
 * 通用回调：列表项、弹窗等把一个结果（点击的 View、参数表、位置等）交回给宿主。
 */
public interface Callback<T> {
    void onCallback(T t);
}
