/*
 * Lists articles for a member in a pull-to-refresh list, either as the owner's own list with a
 * publish button or as a searchable list of another member's articles. Intent extras set the owner
 * flag, target member id, type and a display name, and loadList builds a paged GET from these and
 * the search box. The response handler and the refresh and item-click listeners each get this
 * activity. appendList replaces items on page 1 and appends on later pages, and stopLoading ends
 * whichever spinner matches pageIndex.
 */
package com.lansator.sportsapp.app.bstpage.writings;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ab.util.AbStrUtil;
import com.ab.view.pullview.AbPullListView;
import com.lansator.R;
import com.lansator.sportsapp.adapter.WritingsAdapter;
import com.lansator.sportsapp.app.AbstractActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.WritingsModel;

import java.util.ArrayList;
import java.util.List;

public class WritingsListActivity extends AbstractActivity implements
        View.OnClickListener {

    /**
     * Boolean extra; true hides the search bar and shows a publish button instead.
     */
    public static final String OWNER_KEY = "owner";
    /**
     * Int extra sent as targetMid; it is 0 when the extra is absent.
     */
    public static final String MEMBER_ID_KEY = "memberId";
    public static final String CATTLEMAN_NAME_KEY = "cattlemanname";
    /**
     * Int extra sent as type; it is 1 when the extra is absent.
     */
    public static final String TYPE_KEY = "type";

    AbPullListView listView;
    WritingsAdapter adapter;

    private boolean owner = false;
    private int memberId;
    private String cattlemanName;
    private int type = 1;
    private List<WritingsModel.DataEntity> items;

    private ImageView nullDataView;

    /**
     * Page number sent with each request. Both appendList and stopLoading treat 1 as a fresh load.
     */
    int pageIndex = 1;
    EditText searchInput;

    private InputMethodManager inputMethodManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_writingslist);
        setTitle("波经前瞻");
        initViews();


    }

    private void initViews() {
        inputMethodManager = (InputMethodManager) getApplicationContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        items = new ArrayList<WritingsModel.DataEntity>();
        owner = super.getIntent().getBooleanExtra(OWNER_KEY, false);
        memberId = super.getIntent().getIntExtra(MEMBER_ID_KEY, 0);
        type = super.getIntent().getIntExtra(TYPE_KEY, 1);
        cattlemanName = super.getIntent().getStringExtra(CATTLEMAN_NAME_KEY);
        // Only the non-owner layout shows the member name from the intent and wires the search
        // refresh icon to onClick.
        if (owner) {
            findViewById(R.id.li_search).setVisibility(View.GONE);
            setRightText("发表文章", new OpenPublishListener(this));
        } else {
            findViewById(R.id.li_search).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_cattleman_name))
                    .setText(cattlemanName);
            findViewById(R.id.iv_refresh_search).setOnClickListener(this);
        }
        searchInput = (EditText) super.findViewById(R.id.ev_search);

        nullDataView = (ImageView) findViewById(R.id.iv_nulldata);

        listView = (AbPullListView) super.findViewById(R.id.mPullView);
        // The empty-data image takes the list's place while the adapter has no rows.
        listView.setEmptyView(nullDataView);
        listView.getHeaderView().setHeaderProgressBarDrawable(
                getResources().getDrawable(R.drawable.progress_circular));
        listView.getFooterView().setFooterProgressBarDrawable(
                getResources().getDrawable(R.drawable.progress_circular));
        // Only pull-down refresh is enabled here; the load-more footer stays off.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.onFirstRefersh();
        listView.setAbOnListViewListener(new ListRefreshListener(this));
        adapter = new WritingsAdapter(WritingsListActivity.this, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ListItemClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume reloads the list using the current search text and page.
        loadList();
    }

    final void loadList() {
        // The key parameter is added only for non-empty text, and it is appended to the query
        // string URL-encoded.
        String se = searchInput.getText().toString();
        String url;
        // For example, memberId 7, page 1, type 1 and an empty box give
        // ?targetMid=7&pageIndex=1&pageSize=10&type=1 after the list URL.
        if (AbStrUtil.isEmpty(se)) {
            url = ApiUrls.WRITINGS_LIST + "?targetMid=" + memberId + "&pageIndex=" + pageIndex
                    + "&pageSize=10&type=" + type;
        } else {
            url = ApiUrls.WRITINGS_LIST + "?targetMid=" + memberId + "&pageIndex=" + pageIndex
                    + "&pageSize=10" + "&key=" + Uri.encode(se) + "&type=" + type;
        }

        Logger.log("aaa", url);
        httpUtil.get(url, new ListResponseHandler(this));

    }

    private void appendList(List<WritingsModel.DataEntity> list) {

        // Page 1 replaces the shown rows so a refresh does not duplicate them; any other page adds
        // to them.
        if (pageIndex == 1) {
            items.clear();
        }
        items.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_refresh_search:
                // With an empty search box the icon does nothing. Otherwise the keyboard is
                // hidden, a progress dialog is shown and the list is reloaded with the text as the
                // key.
                if (!AbStrUtil.isEmpty(searchInput.getText().toString())) {
                    inputMethodManager.hideSoftInputFromWindow(WritingsListActivity.this
                            .getCurrentFocus().getWindowToken(), 2);
                    showProgressDialog();
                    loadList();
                }

                break;

            default:
                break;
        }
    }

    final void stopLoading() {
        // Ends the load-more footer on later pages and the pull-down header on page 1, matching
        // how appendList treats the page.
        if (pageIndex != 1) {
            listView.stopLoadMore();
        } else {
            listView.stopRefresh();
        }
    }

}
