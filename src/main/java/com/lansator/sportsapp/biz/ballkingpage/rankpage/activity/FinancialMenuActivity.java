/*
 * Hosts one RealSuccessFragment in fragment_container and passes it a group id taken from the
 * launching Intent. newIntent builds that Intent by putting the id under EXTRA_GROUP_ID. In
 * onCreate, the id is first read from the plain extra, then replaced by the IntentParams value
 * when that reports group data, and it finally falls back to DEFAULT_GROUP_ID when still null or
 * empty. The back image closes the screen.
 */
package com.lansator.sportsapp.biz.ballkingpage.rankpage.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.image.IntentParams;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.rankpage.fragment.RealSuccessFragment;
import com.lansator.sportsapp.util.FragmentSwitcher;

public class FinancialMenuActivity extends BaseActivity {

    public static final String EXTRA_GROUP_ID = "groupID";

    public static final String DEFAULT_GROUP_ID = "3";
    public static final String ALT_GROUP_ID = "4";

    private static final String TAG = FinancialMenuActivity.class.getCanonicalName();

    public static Intent newIntent(Context context, String groupID) {
        Intent intent = new Intent(context, FinancialMenuActivity.class);
        intent.putExtra(EXTRA_GROUP_ID, groupID);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_financial_menu);
        ButterKnife.bind(this);
//预先获取到组id
        String groupID = null;
        if (getIntent() != null && getIntent().getExtras() != null) {
            // The literal "groupID" is the same key as EXTRA_GROUP_ID, so this reads what
            // newIntent stored.
            groupID = getIntent().getExtras().getString("groupID");//从前方页面传来的
            IntentParams intentParams = new IntentParams(getIntent());
            if (intentParams.hasGroupData()) {
                // When IntentParams has group data, its value wins over the plain extra, with "3"
                // used if its entry is missing.
                groupID = intentParams.getString(EXTRA_GROUP_ID, DEFAULT_GROUP_ID);//默认为"3"
            }
        }

        FragmentSwitcher fragmentSwitcher = new FragmentSwitcher(getSupportFragmentManager());
        // TextUtils.isEmpty treats null and "" alike. An Intent with no extras therefore gives the
        // fragment "3".
        RealSuccessFragment tabLiveFragment = RealSuccessFragment.newInstance(false, TextUtils.isEmpty(groupID) ? DEFAULT_GROUP_ID : groupID);
        // The fragment is added on every onCreate call.
        fragmentSwitcher.addFragment(R.id.fragment_container, tabLiveFragment, false, null);

    }


    @OnClick(R.id.back_iv)
    public void onClick() {
        finish();
    }
}
