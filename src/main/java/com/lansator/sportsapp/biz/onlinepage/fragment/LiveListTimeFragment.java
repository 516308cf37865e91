/*
 * Shows one page of a ranking list in a pull-to-refresh RecyclerView with paging, using the
 * ranking type and time type passed in its arguments by LiveListFragment. The base fragment asks
 * for the adapter, layout manager and divider through the create methods and calls loadPage with a
 * page number. Each reply is parsed into a PropUserDarenModel, its rows are appended to the shared
 * adapter, and onLoadFinished is always called when the request ends.
 */
package com.lansator.sportsapp.biz.onlinepage.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.ab.http.AbHttpUtil;
import com.ab.http.MyAbStringHttpResponseListener;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.LoadMoreAdapter;
import com.lansator.sportsapp.adapter.PropUserListAdapter;
import com.lansator.sportsapp.biz.fragment.BasePtrRecycViewFM;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.model.PropUseData;
import com.lansator.sportsapp.model.PropUserDarenModel;
import com.lansator.sportsapp.adapter.Base.DividerItemDecoration;

import java.util.List;

/**
 * 日周月榜
 */

public class LiveListTimeFragment extends BasePtrRecycViewFM {

    private String liveType;
    private String timeType;

    @Override
    protected LoadMoreAdapter createAdapter() {
        return newAdapter();
    }

    @Override
    protected void initView() {
        // Both keys must be in the arguments before initView runs, because loadPage builds its URL
        // from them.
        liveType = getArguments().getString(LiveListFragment.KEY_TYPE);
        timeType = getArguments().getString(LiveListFragment.KEY_TIME_TYPE);
        getHeaderLayout().getReRoot().setBackgroundColor(getResources().getColor(R.color.white));

    }

    @Override
    protected void loadPage(final int pageIndex) {
        // Page size is fixed at 10; for type "1", time type "3" and page 2 the query is
        // ?type=1&timeType=3&pageIndex=2&pageSize=10.
        String url = ApiUrls.liveTopUrl + "?type=" + liveType + "&timeType=" + timeType + "&pageIndex=" + pageIndex + "&pageSize=" + 10;
        Logger.info("aaaaa12580", url);
        new AbHttpUtil<>(getActivity()).get(url,
                new MyAbStringHttpResponseListener() {
                    @Override
                    public void onSuccess(int statusCode, Object content) {
                        super.onSuccess(statusCode, content);
                        PropUserDarenModel model = (PropUserDarenModel) content;
                        if (null!=model){
                            // Rows are added only for status 1 with a non-empty list; any other
                            // reply, including an empty later page, shows the no-data toast.
                            if (model.getStatus() == 1 && model.getData() != null  && model.getData().getList().size() > 0) {
                                List<PropUseData> result = model.getData().getList();
                                if (result.size() > 0) {
                                    // Page 1 clears the previous rows, so a refresh replaces the
                                    // list while later pages append to it.
                                    if (pageIndex == 1) {
                                        ((PropUserListAdapter) adapter).clearItems();
                                    }
                                    ((PropUserListAdapter) adapter).addItems(result);
                                    ((PropUserListAdapter) adapter).setLoading(model.getData().isHasNext());
                                    ((PropUserListAdapter) adapter).notifyDataSetChanged();
                                }
                            } else {
                                ToastUtil.showToast(getActivity(), "暂无数据", Toast.LENGTH_LONG);
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Called on success and failure alike, so the base fragment can end its
                        // refresh or load-more state.
                        onLoadFinished();
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                }, PropUserDarenModel.class);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new DividerItemDecoration(getActivity(), 1);
    }

    /**
     * The adapter is cast to PropUserListAdapter in loadPage, so an override must return that
     * type.
     */
    protected PropUserListAdapter newAdapter() {
        return new PropUserListAdapter(getActivity());
    }

}
