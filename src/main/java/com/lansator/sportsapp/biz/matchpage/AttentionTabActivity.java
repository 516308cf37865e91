/*
 * Hosts an AttentionTabFragment in the realtabcontent_goods container and titles the screen
 * "我的关注". A new fragment object is created on every onCreate, but it is added only on a fresh
 * start. After a recreation, the fragment manager restores the fragment that was added before.
 */
package com.lansator.sportsapp.biz.matchpage;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.fragment.match.AttentionTabFragment;

@Deprecated
public class AttentionTabActivity extends AbstractActivity {

    private AttentionTabFragment contentFragment;

    private FragmentManager fragmentManager;

    private FragmentTransaction transaction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_new);
        // The fragment must exist before showFragment adds it, so this call comes first.
        initFragment();
        if (savedInstanceState == null) {
            showFragment();
        }
    }

    private void initFragment() {
        contentFragment = new AttentionTabFragment();
        setTitle("我的关注");
    }

    private void showFragment() {
        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.realtabcontent_goods, contentFragment);
        transaction.show(contentFragment);
        // Allowing state loss lets the commit go through even after state is saved, though the
        // transaction may then not be restored.
        transaction.commitAllowingStateLoss();
    }
}
