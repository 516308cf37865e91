/*
 * Shows how one match's odds changed, in two lists: bookmaker companies, and the change history of
 * the selected company. onCreate reads the company id, the match and the play style from the
 * intent, and finishes at once when no match was passed. It then binds both ListViews to adapters
 * given the companies and oddsChanges lists and requests the company list. Tapping a company
 * updates selectedCompanyId, re-marks the selection and loads that company's changes, from
 * oddsCache when an entry exists, otherwise over HTTP. The show methods refill the lists passed to
 * the adapters in place and then notify.
 */
package com.lansator.sportsapp.app.matchpage;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.lansator.R;
import com.lansator.sportsapp.adapter.ChangeOddsAdapter;
import com.lansator.sportsapp.adapter.CompanyAdapter;
import com.lansator.sportsapp.app.AbstractActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConstants;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.CompanyModel;
import com.lansator.sportsapp.model.CompanyOddsChangModel;
import com.lansator.sportsapp.model.MatchScoresItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 赔率变化详情
 */
public class MatchDetailChangOddsActivity extends AbstractActivity implements View.OnClickListener {
	/**
	 * Intent extra keys: company id as an int, match as a Serializable MatchScoresItem, play style
	 * as a String.
	 */
	public static final String EXTRA_COMPANY_ID = "companyid";
	public static final String EXTRA_MATCH_DATA = "matchdata";
	public static final String EXTRA_STYLE = "style";

	private CompanyAdapter companyAdapter;
	private ChangeOddsAdapter changeAdapter;

	private List<CompanyModel.DataEntity> companies = new ArrayList<>();
	private List<CompanyOddsChangModel.DataEntity> oddsChanges = new ArrayList<>();

	/**
	 * 0 when the company id extra is absent.
	 */
	int selectedCompanyId;
	private MatchScoresItem matchScoresItem;
	/**
	 * Keyed by matchId and companyId written as decimal strings and joined with nothing in
	 * between: match 1001 and company 3 give "10013".
	 */
	HashMap<String, List<CompanyOddsChangModel.DataEntity>> oddsCache = new HashMap<>();
	/**
	 * Only the field default: onCreate overwrites it with the style extra, which is null when that
	 * extra is absent.
	 */
	private String style = "ep";

	@Override
	protected void onCreate(Bundle b) {
		super.onCreate(b);
		selectedCompanyId = getIntent().getIntExtra(EXTRA_COMPANY_ID, 0);
		matchScoresItem = (MatchScoresItem) getIntent().getSerializableExtra(EXTRA_MATCH_DATA);
		style = getIntent().getStringExtra(EXTRA_STYLE);
		// Without a match there is no matchId to query, so the page closes before any layout is
		// set or request is made.
		if (matchScoresItem == null) {
			finish();
			return;
		}
		setContentView(R.layout.activity_matchdetail_changodds);
		initViews();
		loadCompanies();
	}

	private void initViews() {
		setTitle("赔率变化");

		ListView lv = (ListView) findViewById(R.id.lv_company);
		companyAdapter = new CompanyAdapter(this, companies, this);
		lv.setAdapter(companyAdapter);

		ListView lvChange = (ListView) findViewById(R.id.lv_change);
		changeAdapter = new ChangeOddsAdapter(this, oddsChanges, style);
		lvChange.setAdapter(changeAdapter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ll_companyitem:
				// Company item views carry their company id as the tag; its text must parse as an
				// int.
				selectedCompanyId = Integer.parseInt(v.getTag().toString());
				markSelectedCompany();
				companyAdapter.notifyDataSetChanged();
				// 加载相应赔率变化
				loadOddsChanges(selectedCompanyId, false);
				break;
		}
	}

	/**
	 * 加载公司列表
	 */
	private void loadCompanies() {
		String url = ApiUrls.CHANGE_ODDS_COMPANY_URL;
		Logger.log("aaa", url);

		httpUtil.get(url, new CompanyListCallback(this));
	}

	/**
	 * 加载相应赔率变化
	 */
	private void loadOddsChanges(int companyId, boolean refresh) {
		long matchId = matchScoresItem.getMatchId();
		// A cache hit shows the stored list and makes no request.
		if (oddsCache.get(String.valueOf(matchId) + String.valueOf(companyId)) != null) {
			// 已经缓存了这个赔率变化
			showOddsChanges(oddsCache.get(String.valueOf(matchId) + String.valueOf(companyId)));

		} else {
			// For example matchId=1001&playtype=ep&oddCompanyId=3, followed by the app language.
			String url = ApiUrls.ODDS_CHANGE_URL + "?matchId=" + matchId + "&playtype=" + style + "&oddCompanyId=" + companyId + "&lang="
					+ AppConstants.lang;
			Logger.log("aaa", "赔率变化：" + url);
			httpUtil.get(url, new OddsChangeCallback(this, matchId, companyId, refresh));
		}

	}

	/**
	 * 显示赔率变化
	 */
	private void showOddsChanges(List<CompanyOddsChangModel.DataEntity> changes) {
		// A null list leaves the shown changes as they were.
		if (changes != null) {
			oddsChanges.clear();
			oddsChanges.addAll(changes);
			changeAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 显示公司列表
	 */
	private void showCompanies(List<CompanyModel.DataEntity> companies) {

		if (companies != null) {
			this.companies.clear();
			this.companies.addAll(companies);
			// Re-marks against the fresh list, so the company passed in the intent shows as
			// selected once the list arrives.
			markSelectedCompany();
			companyAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 标记当前选中的公司
	 */
	private void markSelectedCompany() {
		// Each company whose id equals selectedCompanyId is marked and every other is cleared, so
		// with the default 0 none is marked unless a company has id 0.
		for (CompanyModel.DataEntity dataItem : companies) {
			if (dataItem.getCompanyId() == selectedCompanyId) {
				dataItem.setIsSelected(true);
			} else {
				dataItem.setIsSelected(false);
			}
		}
	}
}
