/*
 * Searches CattleManModel entries by keyword and shows them in a pull list that pages forward. The
 * search button resets pageIndex to 1 and requests the first page, and pulling up increments
 * pageIndex and requests the next page for the same keyword, so keyword and pageIndex are the
 * state both paths share. requestSearch replaces the list on page 1 and appends on later pages,
 * and stopLoading ends whichever indicator matches the current page.
 */
package com.lansator.sportsapp.biz;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.ab.http.AbStringHttpResponseListener;
import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.CattleManAdapter;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.model.CattleManModel;
import com.lansator.sportsapp.widget.datewidget.DateFormatter;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class SearchCattleManActivity extends AbstractActivity {

	private EditText keywordEdit;
	private ImageView searchButton;
	private AbPullListView listView;
	private List<CattleManModel.DataEntity> cattleMen;
	private CattleManAdapter adapter;
	private String keyword;
	private int pageIndex = 1;
	private InputMethodManager inputMethodManager;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		initView();
	}

	private void initView() {
		 inputMethodManager = (InputMethodManager) getApplicationContext()
				.getSystemService(INPUT_METHOD_SERVICE);
		setTitle("搜索");
		cattleMen = new ArrayList<>();
		searchButton = (ImageView) findViewById(R.id.iv_referralsquareSearch);
		keywordEdit = (EditText) findViewById(R.id.ev_search);
		keywordEdit.setHint("输入牛人,搜索相关牛人好彩");

		listView = (AbPullListView) findViewById(R.id.ab_listview);
		listView.setDivider(null);
		listView.getHeaderView().setHeaderProgressBarDrawable(
				getResources().getDrawable(R.drawable.progress_circular));
		listView.getFooterView().setFooterProgressBarDrawable(
				getResources().getDrawable(R.drawable.progress_circular));

		listView.setPullLoadEnable(true);
		// Only load-more is enabled, so onRefresh stays empty and page 1 is reached only through
		// the search button.
		listView.setPullRefreshEnable(false);

		adapter = new CattleManAdapter(this, cattleMen);
		listView.setAdapter(adapter);

		listView.setAbOnListViewListener(new AbOnListViewListener() {

			@Override
			public void onRefresh() {

			}

			@Override
			public void onLoadMore() {
				// pageIndex advances before the request, so with pages 1 and 2 loaded the next
				// pull asks for page 3; before any keyword is entered, nothing is requested.
				pageIndex++;
				if (!DateFormatter.isEmpty(keyword))
					requestSearch(keyword, pageIndex);
			}
		});

		searchButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				inputMethodManager.toggleSoftInput(0,
						InputMethodManager.HIDE_NOT_ALWAYS);
				// The keyword is captured here and reused by every load-more until the next
				// search.
				keyword = keywordEdit.getText().toString();
				pageIndex = 1;
				if (!DateFormatter.isEmpty(keyword)) {
					showProgressDialog();
					requestSearch(keyword, pageIndex);
				} else {
					Toast.makeText(SearchCattleManActivity.this,
							"请输入查询关键字!", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	/**
	 * The final pageIndex parameter shadows the field, so the callback decides on clearing by the
	 * page that was requested. Key is URL-encoded as UTF-8 and stays empty if encoding throws;
	 * each page asks for 20 items.
	 */
	private void requestSearch(final String keyword, final int pageIndex) {
		String key = "";
		try {
			key = URLEncoder.encode(keyword, "UTF-8");
		} catch (Exception e) {
		}
		String niuRenListUrl = ApiUrls.niuExpertListV5Url + "?Type=0&Order=0&pageIndex=" + pageIndex
				+ "&pageSize=20&Key=" + key + "&memberId=" + AppState.getCurrentUserId();
		Logger.info("aaa", "牛人："+niuRenListUrl);
		httpClient.get(niuRenListUrl, new AbStringHttpResponseListener() {

			@Override
			public void onSuccess(int statusCode, String content) {
				CattleManModel backData = JsonHelper.fromJson(content,
						CattleManModel.class);
				// Status 1 means success: page 1 replaces the list, later pages append, and an
				// empty page 1 clears it; isHasNext then turns load-more on or off. Any other
				// status shows the server's message.
				if (backData.getStatus()==1) {
					List<CattleManModel.DataEntity> datas = backData.getData();
					if (datas != null && datas.size() > 0) {
						if (pageIndex == 1)
							cattleMen.clear();
						cattleMen.addAll(datas);
						adapter.setPeriod(-1);
					} else if (pageIndex == 1) {
						cattleMen.clear();
					}

					adapter.notifyDataSetChanged();

					listView.setPullLoadEnable(backData.isHasNext());
				} else {
					ToastUtil.makeText(SearchCattleManActivity.this, backData.getMsg(), Toast.LENGTH_LONG)
							.show();
				}
				stopLoading();
			}

			@Override
			public void onFailure(int statusCode, String content,
					Throwable error) {
				super.onFailure(statusCode, content, error);
				ToastUtil
						.makeText(SearchCattleManActivity.this, content, Toast.LENGTH_LONG)
						.show();
				stopLoading();
			}
		});
	}

	/**
	 * Reads the field, not the requested page: page 1 ends the refresh header, any later page ends
	 * the load-more footer, and the progress dialog is dismissed in both cases.
	 */
	private void stopLoading() {
		if (pageIndex != 1) {
			listView.stopLoadMore();
		} else {
			listView.stopRefresh();
		}
		dismissProgressDialog();
	}
}
