/*
 * LoadingDialog subclass that adds nothing and behaves exactly like its parent.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;

/**
 * 加载中对话框，调用方以 show()/dismiss()/isShowing() 控制
 */
public class LoadingDialog3 extends LoadingDialog {

    public LoadingDialog3(Context context) {
        super(context);
    }
}
