/*
 * Shows the about screen: after binding views it titles the toolbar, fills the hotline and site
 * text from one of two string pairs chosen by AppConfig.siteType, and shows the version name
 * prefixed with V. Two rows react to clicks, one opening FeedbackActivity and one sending the user
 * to an app market page for this package.
 */
package com.lansator.sportsapp.biz.homemenupage.about;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.homemenupage.set.FeedbackActivity;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.TopBarHelper;

/**
 * 关于
 */

public class AboutActivity extends BaseActivity {
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.version_tv)
    TextView versionTv;
    @BindView(R.id.site_tv)
    TextView siteTv;
    @BindView(R.id.mobile_tv)
    TextView mobileTv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Binding must come right after setContentView, since the fields used below are null until
        // then and the text setters would throw.
        ButterKnife.bind(this);

        new TopBarHelper(this, toolbar, true)
                .setTitleText("关于");
        // Only siteType 1 picks the first pair of strings; any other value falls through to the
        // _dfw pair.
        if (AppConfig.siteType == 1) {
            mobileTv.setText(R.string.usercenter_mfrx);
            siteTv.setText(R.string.usercenter_gw);
        } else {
            mobileTv.setText(R.string.usercenter_mfrx_dfw);
            siteTv.setText(R.string.usercenter_gw_dfw);
        }
        // A version name of 1.2.0 is shown as V1.2.0.
        versionTv.setText(String.format("V%s", LoginChecker.getVersionName(this)));
    }

    @OnClick({R.id.leave_msg_rl, R.id.grade_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.leave_msg_rl: {
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            }
            case R.id.grade_rl: {
                Intent intent = IntentUtils.createMarketIntent(this, this.getPackageName());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Checking resolveActivity first keeps startActivity from throwing when no
                // installed app can take the market intent; the toast covers that case.
                if (intent.resolveActivity(getPackageManager()) != null) {//可以接收
                    startActivity(intent);
                } else {//没有应用市场，提示安装
                    ToastUtil.getInstance(this).show("请先安装应用市场");
                }
                break;
            }
        }
    }
}
