/*
 * Hosts ThreeSixProductFragment under a custom title bar and updates that title from local
 * broadcasts. The group id comes from groupJson's type value when groupJson is present, otherwise
 * from the groupId extra, and falls back to "1" when empty. It is passed to the fragment as its
 * groupId argument. switchFragment hides every other fragment and shows or adds the target, keyed
 * by class name. The title receiver is registered in onCreate and unregistered in onDestroy.
 */
package com.lansator.sportsapp.biz.product;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.core.Logger;

import java.util.List;

import org.json.JSONException;

public class FinancialPackageActivity extends AbstractActivity {
    /**
     * Local broadcast action; a broadcast with this action and a title extra replaces the text in
     * the title bar.
     */
    public static final String FINANCIAL_BROADCAST = "FinancialBroadcast";

    @BindView(R.id.top_tetle)
    TextView mTopTetle;
    @BindView(R.id.financial_ll_view)
    ImageView financial_ll_view;
    static final String ARG_TITLE = "title";
    static final String ARG_TYPE = "type";
    static final String ARG_GROUP_ID ="groupId";
    /**
     * Starts as "1" and is overwritten in onCreate with the resolved group type.
     */
    String currentGroupId="1";
    String groupType;
    private BroadcastReceiver titleReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mTopTetle.setText(intent.getStringExtra(ARG_TITLE));
        }
    };

    /**
     * The type is stored under both the type and the groupId keys; onCreate reads groupId and only
     * logs the title.
     */
    public static void start(Context context, String title, String type) {
        Intent intent = new Intent(context, FinancialPackageActivity.class);
        intent.putExtra(ARG_TITLE, title);
        intent.putExtra(ARG_TYPE, type);
        intent.putExtra(ARG_GROUP_ID,type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_financialpackage);
        ButterKnife.bind(this);
        hideTitleLayout();
        applyStatusBarPadding(financial_ll_view);
        Logger.info("aaaa", getIntent().getStringExtra(ARG_TITLE));
        IntentFilter filter = new IntentFilter();
        filter.addAction(FINANCIAL_BROADCAST);
        // Paired with the unregister call in onDestroy so the receiver does not outlive the
        // activity.
        LocalBroadcastManager.getInstance(this).registerReceiver(titleReceiver, filter);
        if (groupJson!= null) {
            try {
                // On a JSONException groupType stays null, and the empty check below then sets
                // "1".
                groupType=String.valueOf(groupJson.getString(ARG_TYPE));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else{
            groupType=getIntent().getStringExtra(ARG_GROUP_ID);
        }
        // Null or empty, from either source, falls back to group "1".
        if(TextUtils.isEmpty(groupType)){
            groupType="1";
        }
       currentGroupId=groupType;
        Bundle bundle=new Bundle();
        bundle.putString(ARG_GROUP_ID,groupType);
        switchFragment(ThreeSixProductFragment.class,bundle);
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(titleReceiver);
        super.onDestroy();
    }

    @OnClick(R.id.back_tv)
    public void OnClick(View v) {
        if (v.getId() == R.id.back_tv) {
            finish();
        }
    }

    private Fragment currentFragment;

    /**
     * 切换Fragment
     */
    private void switchFragment(Class<?> targetCls, Bundle bundle) {
        // The class name is used both to find an existing instance and as the transaction tag.
        String tag = targetCls.getName();

        // 是否需要切换
        if (currentFragment != null && currentFragment.getClass().getName().equals(tag)) {
            return;
        }

        FragmentManager manager = getSupportFragmentManager();
        List<Fragment> fragmentList = manager.getFragments();
        FragmentTransaction transaction = manager.beginTransaction();

        // 隐藏已经存在的Fragment
        if (fragmentList != null) {
            for (Fragment fragment : fragmentList) {
                // Every other non-null fragment is hidden, so only the target stays visible.
                if (fragment != null && !tag.equals(fragment.getClass().getName())) {
                    transaction.hide(fragment);
                }
            }
        }

        // An existing fragment is shown again with its old arguments; the bundle is used only when
        // a new instance is created.
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment == null) {
            if (bundle != null) {
                fragment = Fragment.instantiate(this, tag, bundle);
            } else {
                fragment = Fragment.instantiate(this, tag);
            }
            transaction.add(R.id.frameLayout, fragment, tag);
        } else {
            transaction.show(fragment);
        }
        // Allows the commit even after the activity state has been saved, at the cost of the
        // change possibly not being restored.
        transaction.commitAllowingStateLoss();

        currentFragment = fragment;
    }
}
