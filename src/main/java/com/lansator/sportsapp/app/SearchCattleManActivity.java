/*
 * Searches a paged list of people by keyword and shows the results in a pull list view. initViews
 * builds the list, its adapter over cattleMen, and the load-more and search click listeners.
 * loadCattleMen requests one page of 20 and passes the page number to CattleManResponseHandler.
 * onLoadComplete stops whichever list spinner matches the page and dismisses the progress dialog.
 */
package com.lansator.sportsapp.app;

import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.ab.view.pullview.AbPullListView;
import com.lansator.R;
import com.lansator.sportsapp.adapter.CattleManAdapter;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.CattleManModel;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class SearchCattleManActivity extends AbstractActivity {

	private ImageView searchIcon;
	EditText searchEdit;
	AbPullListView listView;
	List<CattleManModel.DataEntity> cattleMen;
	CattleManAdapter adapter;
	String keyword;
	/**
	 * The page being loaded, starting at 1. onLoadComplete reads it to tell the first page from a
	 * later one.
	 */
	int pageIndex = 1;
	InputMethodManager inputMethodManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		initViews();
	}

	private void initViews() {
		inputMethodManager = (InputMethodManager) getApplicationContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		setTitle("搜索");
		cattleMen = new ArrayList<CattleManModel.DataEntity>();
		searchIcon = (ImageView) this.findViewById(R.id.iv_referralsquareSearch);
		searchEdit = (EditText) this.findViewById(R.id.ev_search);
		searchEdit.setHint("输入牛人,搜索相关牛人好彩");
		listView = (AbPullListView) this.findViewById(R.id.ab_listview);
		listView.setDivider(null);
		listView.getHeaderView().setHeaderProgressBarDrawable(
				this.getResources().getDrawable(R.drawable.progress_circular));
		listView.getFooterView().setFooterProgressBarDrawable(
				this.getResources().getDrawable(R.drawable.progress_circular));
		// Only loading more at the bottom is enabled; pull-to-refresh at the top is off.
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(false);
		adapter = new CattleManAdapter(this, cattleMen);
		listView.setAdapter(adapter);
		listView.setAbOnListViewListener(new LoadMoreListener(this));
		searchIcon.setOnClickListener(new SearchClickListener(this));
	}

	/**
	 * The parameters shadow the keyword and pageIndex fields, so the URL uses the values passed
	 * in.
	 */
	private void loadCattleMen(String keyword, int pageIndex) {
		String key = "";
		// If encoding throws, including for a null keyword, Key is sent blank and the request
		// still goes out.
		try {
			key = URLEncoder.encode(keyword, "UTF-8");
		} catch (Exception e) {
		}
		// Page size is fixed at 20; a search for a on page 2 ends in
		// pageIndex=2&pageSize=20&Key=a.
		String url = ApiUrls.cattleManListUrl + "?Type=0&Order=0&pageIndex="
				+ pageIndex + "&pageSize=20&Key=" + key;
		Logger.debug("aaa", "牛人：" + url);
		httpUtil.get(url, new CattleManResponseHandler(this, pageIndex));
	}

	final void onLoadComplete() {
		// Reads the pageIndex field: 1 means the first load, so the refresh header stops; 2 or
		// more stops the load-more footer.
		if (pageIndex != 1)
			listView.stopLoadMore();
		else
			listView.stopRefresh();
		dismissProgressDialog();
	}
}
