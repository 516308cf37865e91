/*
 * Sets up the 数据精算 screen: binds the toolbar, gives it a TopBarHelper with that title and places
 * an ActuarialAnalysisFragment into content_view the first time the activity is created.
 */
package com.lansator.sportsapp.biz.actuarypage.fragment;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.homepage.actuary.ActuarialAnalysisFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.TopBarHelper;

public class ActuaryAnalysisActivity extends BaseActivity {

    @BindView(R.id.actuary_tool_bar)
    Toolbar mToolBar;
    TopBarHelper toolbarHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_actuary_analysis);
        // Binding must follow setContentView so that mToolBar exists before TopBarHelper receives
        // it.
        ButterKnife.bind(this);

        toolbarHelper = new TopBarHelper(this, mToolBar, true);
        toolbarHelper.setTitleText("数据精算");

        // After recreation the fragment manager restores the earlier fragment itself, so adding
        // one only when there is no saved state keeps a second copy from stacking on top.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.content_view, new ActuarialAnalysisFragment()).commit();
        }
    }
}
