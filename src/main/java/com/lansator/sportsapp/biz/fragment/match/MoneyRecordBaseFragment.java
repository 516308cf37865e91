/*
 * Base for a paged, pull-to-refresh list of money records for the current user; subclasses supply
 * the endpoint, the tab type and the analytics page name. Pulling down to refresh resets pageIndex
 * to 1 and pulling up advances it, and each loadData call asks for that page of 10 rows. A good
 * reply replaces the rows on page 1 and appends them on later pages. An empty page, a non-success
 * status or a failure goes through cancelNextPage, which rolls pageIndex back. The tab type picks
 * the header of the last column and is also passed to the adapter.
 */
package com.lansator.sportsapp.biz.fragment.match;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.MoneyRecordAdapter;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.model.MoneyCheckModel;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public abstract class MoneyRecordBaseFragment extends LazyLoadFragment {

    private View rootView;

    private AbPullListView     pullListView;
    private MoneyRecordAdapter adapter;
    private List<MoneyCheckModel.DataEntity> dataList  = new ArrayList<>();
    /**
     * Page numbers start at 1. Page 1 is the only page that clears the rows, and cancelNextPage
     * never takes the value below 1.
     */
    private int                              pageIndex = 1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.activity_money_show_fragment, container, false);
        pullListView = (AbPullListView) rootView.findViewById(R.id.mPullView);
        TextView tv = (TextView) rootView.findViewById(R.id.tv_status);
        // Type 1, the withdrawal tab, gets a status header; every other type gets a content
        // header.
        if (getTabType() == 1) {
            tv.setText("状态");
        } else {
            tv.setText("内容");
        }


        initList();
        return rootView;
    }

    protected abstract int getTabType();

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getPageName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getPageName());
    }

    public void initList() {


        pullListView.getHeaderView().setHeaderProgressBarDrawable(this.getResources()
                .getDrawable(R.drawable.progress_circular));
        pullListView.getFooterView().setFooterProgressBarDrawable(this.getResources()
                .getDrawable(R.drawable.progress_circular));
        //设置可以上拉和下拉刷新
        pullListView.setPullRefreshEnable(true);
        // Loading more starts off and is turned on only by a reply whose hasNext flag is set.
        pullListView.setPullLoadEnable(false);


        //自动刷新, 仅第一次
        pullListView.onFirstRefersh();

        //设置事件监听
        pullListView.setAbOnListViewListener(new AbOnListViewListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                loadData();
            }

            @Override
            public void onLoadMore() {
                pageIndex++;
                loadData();
            }
        });

        adapter = new MoneyRecordAdapter(getActivity(), dataList, getTabType());
        pullListView.setAdapter(adapter);

    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        loadData();
    }

    public void refresh() {
        pullListView.onFirstRefersh();
    }


    protected abstract String getUrl();

    private void loadData() {

        if (isDetached()) {
            return;
        }

        // For example, page 2 for user U gives getUrl() + "?memberId=U&pageIndex=2&pageSize=10".
        String url = getUrl() + "?memberId=" + AppState.getCurrentUserId()
                + "&pageIndex=" + pageIndex + "&pageSize=10";

        Logger.info("aa", url);


        AbHttpUtil http = new AbHttpUtil(getActivity());

        http.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);

                MoneyCheckModel model = JsonHelper.fromJson(content, MoneyCheckModel.class);
                if (model != null) {
                    // Status 1 means success. Any other status toasts the server message and rolls
                    // back a next-page request.
                    if (model.getStatus() == 1) {
                        List<MoneyCheckModel.DataEntity> list = model.getData();
                        if (list != null && list.size() > 0) {
                            // Page 1 replaces the rows and later pages append. An empty or null
                            // page leaves the rows as they are and turns load more off.
                            if (pageIndex == 1) dataList.clear();
                            dataList.addAll(list);
                            adapter.notifyDataSetChanged();

                            // The server's hasNext flag decides whether pulling up can ask for
                            // another page.
                            pullListView.setPullLoadEnable(model.getHasNext());

                            updateRefreshState();
                        } else {
                            pullListView.setPullLoadEnable(false);
                            cancelNextPage();
                        }
                    } else {
                        ToastUtil.makeToast(getActivity(), model.getMsg(), Toast.LENGTH_LONG).show();
                        cancelNextPage();
                    }

                }

            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();

                // Every request ends the refresh header here, whatever its outcome. The load-more
                // footer is stopped only through updateRefreshState.
                pullListView.stopRefresh();

            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                ToastUtil.makeToast(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
                cancelNextPage();
            }
        });

    }

    /**
     * Stops whichever indicator belongs to the current request: the footer for a later page, the
     * header for page 1.
     */
    private void updateRefreshState() {
        if (pageIndex != 1)
            pullListView.stopLoadMore();
        else
            pullListView.stopRefresh();
    }

    /**
     * A next page that brought nothing stops load more, and the page number goes back so the
     * next pull asks for that page again.
     */
    private void cancelNextPage() {
        // Page 1 is left alone. For example, an empty reply to page 3 stops the footer and sets
        // pageIndex back to 2.
        if (pageIndex > 1) {
            updateRefreshState();
            pageIndex--;
        }
    }

    protected abstract String getPageName();
}
