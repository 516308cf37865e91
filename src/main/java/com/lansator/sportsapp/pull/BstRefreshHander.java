/*
 * Adds nothing to PtrClassicDefaultHeader: the single constructor only forwards the Context, so it
 * draws and reacts exactly as the parent header.
 */
package com.lansator.sportsapp.pull;

import android.content.Context;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;

/**
 * 下拉刷新头部：箭头、“下拉刷新/释放刷新/刷新中”文字和上次刷新时间（ultra-ptr 的经典头部）。
 * 用 setHeaderView 和 addPtrUIHandler 加到 PtrFrameLayout 上。
 */
public class BstRefreshHander extends PtrClassicDefaultHeader {

    public BstRefreshHander(Context context) {
        super(context);
    }
}
