/*
 * Adds no behaviour: both constructors forward to PtrClassicFrameLayout, so the layout can be
 * inflated from XML with or without a default style attribute.
 */
package com.lansator.sportsapp.pull;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * 下拉刷新布局，自带经典头部（可用 setHeaderView 换掉）
 */
public class MyPtrFrameLayout extends PtrClassicFrameLayout {

    public MyPtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyPtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
