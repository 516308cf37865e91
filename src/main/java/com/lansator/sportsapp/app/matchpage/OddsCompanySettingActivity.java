/*
 * Lets the user pick the default odds company from a grid and reports a change when the page is
 * left. initData records the default company id at entry in selectedCompanyId, sets up the adapter
 * over the companies list and requests that list over HTTP. Tapping an item saves its id to
 * preferences and to AppConstants.defaultOddsCompanyId, then re-marks the selection. The back key
 * goes through exitPage, which compares the entry id with the current default to decide whether to
 * notify.
 */
package com.lansator.sportsapp.app.matchpage;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;

import com.lansator.R;
import com.lansator.sportsapp.adapter.OddsCompanyAdapter;
import com.lansator.sportsapp.app.AbstractActivity;
import com.lansator.sportsapp.app.MainActivity;
import com.lansator.sportsapp.app.fragment.match.MainHandlerHolder;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConstants;
import com.lansator.sportsapp.core.AppUtils;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.OddsCompany;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 赔率公司设置
 */
public class OddsCompanySettingActivity extends AbstractActivity implements View.OnClickListener {
	private static final String TAG = "OddsCompanySettingActivity";

	private GridView companyGrid;
	/**
	 * The default company id at page entry; taps do not change it, and exitPage compares against
	 * it.
	 */
	private int selectedCompanyId;

	List<OddsCompany> companies;
	OddsCompanyAdapter companyAdapter;

	@Override
	protected void onCreate(Bundle b) {
		super.onCreate(b);
		setContentView(R.layout.activity_oddscompanysetting);
		setTitle(R.string.title_oddscompanysetting);
		initViews();
		initData();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("OddsCompanySettingActivity"); // 统计页面
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("OddsCompanySettingActivity");
		MobclickAgent.onPause(this);
	}

	private void initViews() {
		companyGrid = (GridView) findViewById(R.id.gv_oddscompany);
		companyGrid.setOnItemClickListener(new CompanyItemClickListener(this));

		setLeftClickListener(new CompanySettingLoadCallback(this));
	}

	private void initData() {
		// Must be read before any tap overwrites the shared default.
		selectedCompanyId = AppConstants.defaultOddsCompanyId;
		companies = new ArrayList<>();
		companyAdapter = new OddsCompanyAdapter(this, companies, this);
		companyGrid.setAdapter(companyAdapter);
		loadCompanies();
	}

	private void loadCompanies() {
		String url = ApiUrls.ODDS_COMPANY_URL + AppUtils.getUrlParams(this);
		Logger.log("aaa", url);

		httpUtil.get(url, new CompanyListLoadCallback(this));
	}

	final void exitPage() {
		// Entering with 3 and tapping 5 sends empty message 0 to MainHandlerHolder.handler and
		// returns result code 11; tapping back to 3 counts as unchanged and simply finishes.
		if (selectedCompanyId != AppConstants.defaultOddsCompanyId) {
			MainHandlerHolder.handler.sendEmptyMessage(0);
			Intent retIntent = new Intent(this.getApplicationContext(), MainActivity.class);
			setResult(11, retIntent);
			finish();
		} else {
			finish();
		}
		// Runs after finish in both branches, so the page always slides out to the right.
		overridePendingTransition(R.anim.base_stay_orig, R.anim.base_slide_right_out);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consumes the back key, so the default back handling, which would skip the change check,
		// does not run.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exitPage();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	final void updateSelection(int companyId) {
		for (int i = 0; i < companies.size(); i++) {
			OddsCompany company = companies.get(i);
			if (company.getCompanyId() == companyId) {
				company.setIsSelected(true);
			} else {
				company.setIsSelected(false);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_item:
				// Item buttons carry their company id as the tag, parsed as an int.
				int companyId = Integer.parseInt(v.getTag().toString());
				// Saved under "defaultoddscompanyid" and copied to the shared static, so the new
				// default takes effect at once; notifying others waits until exit.
				preferences.putInt("defaultoddscompanyid", companyId);
				AppConstants.defaultOddsCompanyId = companyId;
				updateSelection(AppConstants.defaultOddsCompanyId);
				companyAdapter.notifyDataSetChanged();
				break;
		}
	}

}
