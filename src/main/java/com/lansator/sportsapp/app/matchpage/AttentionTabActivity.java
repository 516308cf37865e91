/*
 * Hosts an attention fragment as the whole content of a titled screen. onCreate always creates a
 * new fragment and sets the title, but adds the fragment only on a fresh start. After recreation
 * savedInstanceState is non-null and the fragment manager restores the earlier fragment, so adding
 * again would stack a second copy.
 */
package com.lansator.sportsapp.app.matchpage;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.lansator.R;
import com.lansator.sportsapp.app.AbstractActivity;

public class AttentionTabActivity extends AbstractActivity {
    private com.lansator.sportsapp.app.fragment.attention.AttentionFragment attentionFragment;

    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_new);

        initFragment();
        if (savedInstanceState == null) {
            showFragment();
        }
    }

    private void initFragment() {
        attentionFragment = new com.lansator.sportsapp.app.fragment.attention.AttentionFragment();

        setTitle("我的关注");
    }

    /**
     * 显示Fragment页面
     */
    private void showFragment() {
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.realtabcontent_goods, attentionFragment);
        fragmentTransaction.show(attentionFragment);

        // Commits even if state was already saved, so the transaction can be lost instead of
        // throwing.
        fragmentTransaction.commitAllowingStateLoss();
    }

}
