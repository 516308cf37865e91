/*
 * Callback that delivers the data an action worked on, together with an extra tag object.
 */
package com.lansator.sportsapp.core;

/**
 * 列表项上的操作结果：被操作的数据和附带的标记
 */
public interface ResultCallback<T> {
    void onResult(T data, Object tag);
}
