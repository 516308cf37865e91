/*
 * Hosts a NewFreeAreaFragment, built with newInstance(true), in the shared container layout.
 */
package com.lansator.bst.biz.product.freeball;

import android.os.Bundle;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;

/**
 * 免费专区；页面自带标题栏
 */
public class FreeAreaActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_container);

        // Only on a fresh start: after recreation the fragment manager restores the fragment
        // itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container_layout, NewFreeAreaFragment.newInstance(true))
                    .commitAllowingStateLoss();
        }
    }
}
