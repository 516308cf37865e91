/*
 * Lists odds companies and, beside them, the history of odds changes for the selected company on
 * one match. onCreate reads the match, the starting company id and the play type from extras;
 * loadCompanies then fetches the companies and, on a good reply, loadOdds fetches the starting
 * company's history. Tapping a company row reaches onClick, which moves the selection and loads
 * that company's history. Histories are cached per match and company in oddsCache, so returning to
 * a company already loaded needs no request.
 */
package com.lansator.sportsapp.biz.matchpage;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.CompanyAdapter;
import com.lansator.sportsapp.adapter.OddsChangeAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.ErrorToaster;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.CompanyModel;
import com.lansator.sportsapp.model.CompanyOddsChangModel;
import com.lansator.sportsapp.model.MatchScoresItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 回报率变化
 */
public class MatchDetailChangOddsActivity extends AbstractActivity implements View.OnClickListener {
	
	public static final String MATCH_DATA_EXTRA = "matchdata";
	public static final String COMPANY_ID_EXTRA = "companyid";
	public static final String STYLE_EXTRA = "style";

	private CompanyAdapter companyAdapter;
	private OddsChangeAdapter changeAdapter;

	private MatchScoresItem matchItem; // 比赛项。
	
	private int companyId;	 // 公司id。
	private List<CompanyModel.DataEntity> companies;
	private List<CompanyOddsChangModel.DataEntity> changes;
	/**
	 * Keyed by match id and company id joined as strings. Example: match 123 and company 45 give
	 * "12345".
	 */
	private HashMap<String, List<CompanyOddsChangModel.DataEntity>> oddsCache ;

	/**
	 * 赔率玩法类型，默认ep。
	 */
	private String style = "ep";

	/**
	 * The lists are created here so the adapters built in initLists hold the same objects that
	 * are later refilled.
	 */
	public MatchDetailChangOddsActivity() {
		this.companies = new ArrayList<>();
		this.changes = new ArrayList<>();
		this.oddsCache = new HashMap<>();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// 0 is the fallback; if no company has that id, none is marked selected.
		companyId = getIntent().getIntExtra(COMPANY_ID_EXTRA, 0);
		matchItem = (MatchScoresItem) getIntent().getSerializableExtra(MATCH_DATA_EXTRA);
		style=getIntent().getStringExtra(STYLE_EXTRA);
		// Without a match there is nothing to query, so the screen closes before any layout is
		// set.
		if (matchItem == null) {
			finish();
			return;
		}


		setContentView(R.layout.activity_matchdetail_changodds);
		
		initLists();
		loadCompanies();
	}
	
	private void initLists() {
		setTitle("回报率变化");
		
		ListView companyList = (ListView) findViewById(R.id.lv_company);
		// The activity is given to the adapter as its click listener; onClick expects views with
		// id ll_companyitem whose tag is the company id.
		companyAdapter = new CompanyAdapter(this, companies, this);
		companyList.setAdapter(companyAdapter);

		ListView changeList = (ListView) findViewById(R.id.lv_change);
		// The style is passed once here, so the rows follow the play type read in onCreate.
		changeAdapter = new OddsChangeAdapter(this, changes, style);
		changeList.setAdapter(changeAdapter);
	}
	
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.ll_companyitem) {
			companyId = Integer.parseInt(v.getTag().toString());
			updateCompanySelection();
			companyAdapter.notifyDataSetChanged();
			
			loadOdds(companyId, false);
		}
	}
	
	/**
	 * 绑定数据。
	 */
	private void loadCompanies() {
		String url = ApiUrls.allOddsCompaniesV4Url;
		Logger.info("aaa", url);
		httpClient.get(url, new AbStringHttpResponseListener() {
			@Override
			public void onSuccess(int statusCode, String content) {
				CompanyModel data=JsonHelper.fromJson(content,CompanyModel.class);
				// Only code 1 with a non-empty list makes li_content visible; any other reply just
				// dismisses the dialog.
				if (data!=null&&data.getCode()==1) {
					List<CompanyModel.DataEntity> items = data.getData();
					if (items != null && items.size() > 0) {
						findViewById(R.id.li_content).setVisibility(View.VISIBLE);
						showCompanies(items);
						// On the first load the cache is empty, so a request is always made. The
						// dialog opened by this request stays up, because the return skips the
						// dismiss below and onFinish does nothing, until the odds request's
						// onFinish dismisses it.
						loadOdds(companyId, true);
						return;
					}
				}
				dismissProgressDialog();
			}
			
			@Override
			public void onFailure(int statusCode, String content, Throwable error) {
				dismissProgressDialog();
				ErrorToaster.showError(MatchDetailChangOddsActivity.this, error);
			}
			
			@Override
			public void onStart() {
				showProgressDialog();
			}
			
			@Override
			public void onFinish() {
			}
		});
	}
	
	/**
	 * 加载回报率变化。
	 */
	private void loadOdds(final int cid, final boolean isInit) {
		final long mid = matchItem.getMatchId() ;

		// A cached history is shown with no request and no dialog.
		if (oddsCache.get(String.valueOf(mid)+String.valueOf(cid))!=null) {
			showOdds(oddsCache.get(String.valueOf(mid)+String.valueOf(cid)));
		}else {


			String url = ApiUrls.historyOddsV4Url + "?matchId=" + mid + "&playtype=" + style + "&oddCompanyId=" + cid + "&lang=" + AppConfig.selectedId;
			Logger.info("aaa", "赔率变化："+url);
			// Empties the list first, so the previous company's rows do not show while this one
			// loads.
			showOdds(new ArrayList<CompanyOddsChangModel.DataEntity>());
			httpClient.get(url, new AbStringHttpResponseListener() {
				@Override
				public void onSuccess(int statusCode, String content) {
					CompanyOddsChangModel data=JsonHelper.fromJson(content,CompanyOddsChangModel.class);
				if (data!=null&&data.getCode()==1) {
					List<CompanyOddsChangModel.DataEntity> items = data.getData();
					if (items != null && items.size() > 0) {
						// Only non-empty successful replies are cached and shown. An empty or
						// failed reply leaves the list empty and is requested again
						// next time.
						oddsCache.put(String.valueOf(mid)+String.valueOf(cid), items);
						showOdds(items);
					}
				}
				}

				@Override
				public void onFailure(int statusCode, String content, Throwable error) {
					ErrorToaster.showError(MatchDetailChangOddsActivity.this, error);
				}

				@Override
				public void onStart() {
					// On the first load the company request's dialog is still showing, so no
					// second one is opened.
					if (!isInit) {
						showProgressDialog();
					}
				}

				@Override
				public void onFinish() {
					// Runs after success and failure alike, so the dialog closes either way.
					dismissProgressDialog();
				}
			});
		}
		
	}
	
	private void showOdds(List<CompanyOddsChangModel.DataEntity> items) {
		if (items != null) {
			changes.clear();
			changes.addAll(items);
			changeAdapter.notifyDataSetChanged();
		}
	}
	
	private void showCompanies(List<CompanyModel.DataEntity> items) {
		if (items != null) {
			companies.clear();
			companies.addAll(items);
			updateCompanySelection();
			companyAdapter.notifyDataSetChanged();
		}
	}


	private void updateCompanySelection() {
		// Selects every company whose id equals companyId and clears the rest.
		for (CompanyModel.DataEntity item : companies) {
			if (item.getCompanyId()==companyId) {
				item.setIsSelected(true);
			}else {
				item.setIsSelected(false);
			}
		}
	}
}
