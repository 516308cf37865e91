/*
 * Hosts one NewReferralListFragment in realtabcontent_goods and turns request code 10086 into a
 * refresh signal for it. onCreate creates a new fragment instance every time. showFragment adds it
 * only when the container is empty, so after the activity is recreated the restored fragment stays
 * and the new instance is never attached.
 */
package com.lansator.sportsapp.app.bstpage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.lansator.R;
import com.lansator.sportsapp.app.AbstractActivity;
import com.lansator.sportsapp.app.fragment.referral.NewReferralListFragment;

public class NewReferralListActivity extends AbstractActivity {
    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;
    private NewReferralListFragment listFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_new);
        initViews();
        showFragment();
    }

    private void initViews() {
        listFragment = new NewReferralListFragment();
        setTitle("新发布列表");
    }

    private void showFragment() {
        fragmentManager = getSupportFragmentManager();
        if (fragmentManager.findFragmentById(R.id.realtabcontent_goods) != null) return;
        transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.realtabcontent_goods, listFragment);
        transaction.show(listFragment);
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 10086:
                if (NewReferralListFragment.refreshHandler != null)
                    NewReferralListFragment.refreshHandler.sendEmptyMessage(0);
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
