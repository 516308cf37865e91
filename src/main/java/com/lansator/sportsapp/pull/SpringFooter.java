/*
 * Reuses SpringHeader's layout and state methods, changing only the three texts shown when pulling
 * up.
 */
package com.lansator.sportsapp.pull;

import android.content.Context;

/**
 * SpringView 的上拉底部：提示文字，加载时转圈
 */
public class SpringFooter extends SpringHeader {

    public SpringFooter(Context context) {
        super(context, "上拉加载更多", "松开加载更多", "正在加载...");
    }
}
