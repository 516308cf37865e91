/*
 * Shows a paged, pull-to-refresh list of articles for one member, with an optional keyword search.
 * Intent extras say whether the viewer is the owner, which swaps the search bar for a publish
 * action, and supply the member id, name and type sent with each query. loadWritings builds the
 * request from pageIndex and the search text. addData replaces the rows on page 1 and appends them
 * on later pages, and the response's hasNext flag decides whether load-more is enabled. Tapping a
 * row opens the detail screen with that row's entity.
 */
package com.lansator.sportsapp.biz.bstpage.writings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbStrUtil;
import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.WritingsAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.model.WritingsModel;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description 波经前瞻（ 牛人文章 ）
 */
public class WritingsListActivity extends AbstractActivity implements View.OnClickListener {

    /**
     * Intent keys read once in initViews: the member id and type go into every list query, the
     * owner flag picks the screen mode and the name fills the header.
     */
    public static final String EXTRA_MEMBER_ID = "memberId";
    public static final String EXTRA_OWNER = "owner";
    public static final String EXTRA_CATTLEMAN_NAME = "cattlemanname";
    public static final String EXTRA_TYPE = "type";

    private boolean isOwner = false;//是否能发表文章
    private AbPullListView listView;
    private WritingsAdapter adapter;
    private String memberId, cattlemanName;
    private List<WritingsModel.DataEntity> dataList;
    private ImageView emptyImage;
    private EditText searchEdit;
    private InputMethodManager inputManager;
    /**
     * type defaults to 1 when the extra is absent. pageIndex starts at 1 and is read by addData
     * and stopLoading when a response arrives, so its value at that moment decides whether rows
     * are replaced or appended.
     */
    private int type = 1, pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_writingslist);
        setTitle("波经前瞻");
        initViews();
    }

    private void initViews() {
        inputManager = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        dataList = new ArrayList<>();
        isOwner = getIntent().getBooleanExtra(EXTRA_OWNER, false);
        memberId = getIntent().getStringExtra(EXTRA_MEMBER_ID);
        type = getIntent().getIntExtra(EXTRA_TYPE,1);
        cattlemanName = getIntent().getStringExtra(EXTRA_CATTLEMAN_NAME);

        // Owners get the publish action and no search bar; everyone else sees the search bar with
        // the member's name and a search button wired to onClick.
        if (isOwner) {
            findViewById(R.id.li_search).setVisibility(View.GONE);
            setRightTextAction("发表文章", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(WritingsListActivity.this, LaunchWritingsActivity.class);
                    startActivity(intent);
                }
            });

        } else {
            findViewById(R.id.li_search).setVisibility(View.VISIBLE);
            TextView tvName = (TextView) findViewById(R.id.tv_cattleman_name);
            tvName.setText(cattlemanName);
            findViewById(R.id.iv_refresh_search).setOnClickListener(this);
        }
        searchEdit = (EditText) findViewById(R.id.ev_search);

        emptyImage = (ImageView) findViewById(R.id.iv_nulldata);
        listView = (AbPullListView) findViewById(R.id.mPullView);
        // The empty image is shown whenever the adapter has no rows.
        listView.setEmptyView(emptyImage);
        //设置进度条的样式
        listView.getHeaderView().setHeaderProgressBarDrawable(this.getResources().getDrawable(
                R.drawable.progress_circular));
        listView.getFooterView().setFooterProgressBarDrawable(this.getResources().getDrawable(
                R.drawable.progress_circular));
        // Load-more starts disabled and is turned on only when a response reports hasNext.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.onFirstRefersh();
        listView.setAbOnListViewListener(new AbOnListViewListener() {

            @Override
            public void onRefresh() {
                // Pull-to-refresh clears the search text, so a refresh always reloads the
                // unfiltered first page.
                pageIndex = 1;
                searchEdit.setText(null);
                loadWritings();
            }

            @Override
            public void onLoadMore() {
                //下一页
                pageIndex++;
                // pageIndex was just advanced, so addData appends; after one refresh, three
                // load-mores request pages 2, 3 and 4 of 10 rows each.
                loadWritings();
            }
        });

        adapter = new WritingsAdapter(this, dataList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Subtracts 1 to step over the pull-refresh header row at position 0; a null
                // entity from getEntity is ignored.
                WritingsModel.DataEntity item = adapter.getEntity(position - 1);
                if (item != null) {
                    Intent intent = new Intent(WritingsListActivity.this, WritingsInfoActivity.class);
                    intent.putExtra(WritingsInfoActivity.EXTRA_ITEM, item);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first show and on every return, starting again from page 1 with the current
        // search text.
        pageIndex = 1;
        loadWritings();
    }

    private void loadWritings() {
        String url;
        // A non-empty search box adds a URL-encoded key parameter; otherwise the key is left out
        // of the query.
        String content = searchEdit.getText().toString();
        if (AbStrUtil.isEmpty(content)) {
            url = ApiUrls.findNiuNewsUrl + "?targetMid=" + memberId + "&pageIndex=" + pageIndex + "&pageSize=10&type=" + type;
        } else {
            String key;
            try {
                // UTF-8 form encoding turns spaces into + and non-ASCII text into percent escapes,
                // e.g. "a b" becomes a+b.
                key = URLEncoder.encode(content, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // Every Java platform must support UTF-8, so this fallback to the raw text is not
                // expected to run.
                key = content;
            }
            url = ApiUrls.findNiuNewsUrl + "?targetMid=" + memberId + "&pageIndex=" + pageIndex + "&pageSize=10&key="+key+"&type=" + type;
        }

        Logger.info("aaa", url);
        httpClient.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                WritingsModel data = JsonHelper.fromJson(content, WritingsModel.class);
                if (data != null) {
                    if (data.getStatus() == 1) {
                        List<WritingsModel.DataEntity> dataEntityList = data.getData();
                        // A missing data list is treated as empty, so page 1 still clears the old
                        // rows and the empty image appears.
                        if (dataEntityList == null) {
                            dataEntityList = new ArrayList<>();
                        }
                        addData(dataEntityList);
                    } else {
                        if (!AbStrUtil.isEmpty(data.getMsg())) {
                            ToastUtil.show(WritingsListActivity.this, data.getMsg(), Toast.LENGTH_LONG);
                        }
                    }
                    // Runs for any parsed response, including a non-1 status, so hasNext alone
                    // decides whether load-more stays available.
                    listView.setPullLoadEnable(data.isHasNext());
                }
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Stops the spinner that matches pageIndex and dismisses the progress dialog,
                // which only a search tap shows.
                stopLoading();
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
            }
        });
    }

    private void addData(List<WritingsModel.DataEntity> item) {
        // Page 1 replaces the rows and later pages append; e.g. page 1 with 10 rows followed by
        // page 2 with 4 rows leaves 14.
        if (pageIndex == 1) {
            dataList.clear();
        }
        dataList.addAll(item);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_refresh_search) {//搜索

            // An empty box does nothing, so clearing a search relies on pull-to-refresh.
            if (AbStrUtil.isEmpty(searchEdit.getText().toString())) {
                return;
            }
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            showProgressDialog();
            // Searching restarts at page 1, so the results replace the current rows instead of
            // being appended to them.
            pageIndex = 1;
            loadWritings();
        }
    }

    private void stopLoading() {
        // Any page other than 1 came from load-more, so only the footer is stopped; page 1 covers
        // refresh, resume and search reloads alike.
        if (pageIndex != 1) {
            listView.stopLoadMore();
        } else {
            listView.stopRefresh();
        }
    }
}
