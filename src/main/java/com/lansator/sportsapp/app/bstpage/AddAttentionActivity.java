/*
 * Shows two referral tabs in a ViewPager linked to a TabLayout, and lets the user switch a
 * product's attention group from a tapped view. onCreate builds the tabs once. Each onResume
 * refreshes the second tab. When a child screen started with REQUEST_PRODUCT_INFO returns
 * RESULT_REFRESH, the first tab reloads with the same type 4 it was created with. A click on
 * tv_attentionstate reads the BstProductInfo from the view's tag, flips its group id in place, and
 * posts the new group through submitGroupChange, which reads that same productInfo field.
 */
package com.lansator.sportsapp.app.bstpage;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ab.http.AbRequestParams;
import com.lansator.R;
import com.lansator.sportsapp.adapter.AttentionAdapter;
import com.lansator.sportsapp.app.AbstractActivity;
import com.lansator.sportsapp.app.fragment.bst.CattleManReferralFragment;
import com.lansator.sportsapp.app.fragment.bst.ExpertReferralFragment;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConstants;
import com.lansator.sportsapp.core.AppUtils;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.BstProductInfo;
import com.lansator.sportsapp.widget.adapter.HintPagerAdapter;
import com.umeng.analytics.MobclickAgent;

/**
 * 添加关注
 * 
 */
public class AddAttentionActivity extends AbstractActivity implements View.OnClickListener {
	private static final String TAG = "AddAttentionActivity";

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ExpertReferralFragment expertFragment;
    private CattleManReferralFragment cattleFragment;
	
	AttentionAdapter listAdapter;// 数据适配器

    private BstProductInfo productInfo;
    /**
     * Request code for child screens started for a result; onActivityResult only acts on this
     * value.
     */
    public static final int REQUEST_PRODUCT_INFO = 119;
    /**
     * Result code a child screen returns to ask for the expert tab to reload; onActivityResult
     * ignores any other result code.
     */
    public static final int RESULT_REFRESH = 911;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hint);

        setupTitle();

        initViews();

	}

    private void initViews() {

        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        viewPager = (ViewPager) findViewById(R.id.viewpage);

        HintPagerAdapter mAdapter = new HintPagerAdapter(getSupportFragmentManager());

        //专家推介
        expertFragment = new ExpertReferralFragment();
        // Type 4 here must match the value passed to reload in onActivityResult, so a reload
        // fetches the same kind of list.
        expertFragment.setType(4);
        mAdapter.addFragment(expertFragment, "专家推介");

        //牛人好彩
        cattleFragment = new CattleManReferralFragment();
        mAdapter.addFragment(cattleFragment, "牛人好彩");

        viewPager.setAdapter(mAdapter);

        // This call comes after setAdapter, so the tabs take their titles from the adapter's
        // fragments in the order they were added.
        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("AddAttentionActivity");
        MobclickAgent.onResume(this);

        // The refresh runs on every resume, so the tab shows changes made while this screen was
        // covered.
        if (cattleFragment != null) {
            cattleFragment.refresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("AddAttentionActivity");
        MobclickAgent.onPause(this);
    }

    /**
     * Title
     */
    private void setupTitle() {
        setTitle(R.string.bst_tjgz);
    }

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tv_attentionstate:
			productInfo = (BstProductInfo) view.getTag();
			// Mode 1 toggles the GoodBall group between 3 and 1, and other modes toggle the DFW
			// group between 6 and 4. Any value other than 3 (or 6) counts as off, so 1 becomes 3
			// and 3 becomes 1.
			if(AppConstants.appMode==1){
				if(productInfo.getCustomgGroupId_GoodBall()==3){
					productInfo.setCustomgGroupId_GoodBall(1);
				}else{
					productInfo.setCustomgGroupId_GoodBall(3);
				}	
			}else{
				if(productInfo.getCustomgGroupId_DFW()==6){
					productInfo.setCustomgGroupId_DFW(4);
				}else{
					productInfo.setCustomgGroupId_DFW(6);
				}
			}
			break;
		default:
			break;
		}

		// The group id is read after the toggle above, so the request carries the new group, not
		// the old one.
		submitGroupChange(productInfo.getCustomgGroupId());
	}

	/**
	 * 变更分组
	 * @param customgGroupId
	 */
	private void submitGroupChange(String customgGroupId){
		String url = ApiUrls.CHANGE_ATTENTION_GROUP;
        AbRequestParams params = new AbRequestParams();
        params.put("memberId", String.valueOf(UserSession.getMemberId()));
        params.put("nodeId", String.valueOf(AppConstants.getNodeId()));
        // productId comes from the productInfo field, so the tapped product must be stored there
        // before this request is built.
        params.put("productId", String.valueOf(productInfo.getProductId()));
        params.put("cer", UserSession.user.getCryptoCer());
        params.put("groupId", customgGroupId);
        params.put("App", String.valueOf(AppConstants.appId));
        params.put("version",String.valueOf(MyApplication.getInstance().getVersion(this)));
        params.put("Serial", AppUtils.getSerial(this));//唯一标识符
        
        httpUtil.post(url, params, new GroupChangeResponseHandler(this));
	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case REQUEST_PRODUCT_INFO:
                switch (resultCode){
                    case RESULT_REFRESH:
                        Logger.debug("aaa","回调推介详情界面");
                        expertFragment.reload(4);
                        break;
                }
                break;
        }
    }
}
