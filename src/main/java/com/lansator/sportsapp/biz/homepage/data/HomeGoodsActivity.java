/*
 * Shows the home page "商城" (mall) screen the same way as the data screen. It sets the layout,
 * binds the toolbar, titles it through TopBarHelper and places a GoodsPageFragment in the
 * container layout.
 */
package com.lansator.sportsapp.biz.homepage.data;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.bstapplib.R2;
import com.lansator.sportsapp.biz.homepage.fragment.GoodsPageFragment;
import com.lansator.sportsapp.util.TopBarHelper;

/**
 * Package: com.lansator.sportsapp.biz.homepage.data
 * ClassName: HomeGoodsActivity
 * Description: 首页-商城
 */
public class HomeGoodsActivity extends BaseActivity {
    @BindView(R2.id.tool_bar)
    Toolbar toolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_home_goods);
        ButterKnife.bind(this);
        new TopBarHelper(this, toolbar, true).setTitleText("商城");
        // Only a fresh start adds the fragment. On recreation the fragment manager restores the
        // one already added, and adding it again would show two.
        if (savedInstanceState == null) {
            GoodsPageFragment fragment = new GoodsPageFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container_layout, fragment)
                    .commit();
        }
    }
}
