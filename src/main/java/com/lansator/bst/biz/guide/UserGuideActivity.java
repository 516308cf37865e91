/*
 * Shows the guide screen and, when enter_tv is tapped, records that the guide was seen and returns
 * RESULT_OK to the caller.
 */
package com.lansator.bst.biz.guide;

import android.os.Bundle;
import android.view.View;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.AppStatusUtil;

/**
 * 新手引导页：看过后标记，返回启动页由其进入首页
 */
public class UserGuideActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_guide);
        findViewById(R.id.enter_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The flag is saved before finish, so it is stored whatever the caller does with the
        // result.
        AppStatusUtil.setGuideShown(this);
        setResult(RESULT_OK);
        finish();
    }
}
