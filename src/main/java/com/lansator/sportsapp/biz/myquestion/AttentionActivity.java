/*
 * Shows the current user's followed experts as a paged list and lets the user unfollow them.
 * onCreate binds the views, wires the adapter, pull-to-refresh and load-more, then fetches page 1.
 * Every fetch goes through loadAttentions, which builds the request from the shared mPageIndex and
 * mPageSize and either replaces (page 1) or extends mAttentions. Tapping a row opens the expert's
 * ask page; the adapter's Integer callback sends an unfollow request, which on success broadcasts
 * the change on EventBus and reloads from page 1.
 */
package com.lansator.sportsapp.biz.myquestion;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ItemClickListener;
import com.lansator.sportsapp.adapter.question.AttentionAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.bstpage.AskExpertActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.Callback;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.evbus.ExpertAttentionEvent;
import com.lansator.sportsapp.model.myquestion.AttentionModel;
import com.lansator.sportsapp.model.myquestion.SetAttentionModel;
import com.lansator.sportsapp.widget.LoadMoreRecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 我关注的页面
 */

public class AttentionActivity extends AbstractActivity implements Callback<Integer> {

    @BindView(R.id.recycler_view)
    LoadMoreRecyclerView mRecyclerView;

    @BindView(R.id.store_house_ptr_frame)
    PtrFrameLayout mPtrFrameLayout;

    @BindView(R.id.tv_nodata)
    TextView mNoData;

    /**
     * Backing list shared by reference with mAdapter, so changes show after notifyDataSetChanged;
     * loadAttentions is the only method that clears or fills it.
     */
    ArrayList<AttentionModel.DataBean.ListBean> mAttentions = new ArrayList<>();

    AttentionAdapter mAdapter;

    /**
     * 1-based page number sent to the server; load-more increments it before fetching, while
     * refresh and a successful unfollow reset it to 1.
     */
    int mPageIndex = 1;

    int mPageSize = 20;

    /**
     * Last parsed response, overwritten on every successful reply, and null when parsing yields
     * nothing.
     */
    AttentionModel mAttentionModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_attention);

        ButterKnife.bind(this);
        setTitle("");
        setLeftVisible(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        mAdapter = new AttentionAdapter(this, R.layout.item_ask_expert2, mAttentions);

        mAdapter.setListener(new ItemClickListener<AttentionModel.DataBean.ListBean>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, AttentionModel.DataBean.ListBean item, int position) {

                Intent intent = new Intent(AttentionActivity.this, AskExpertActivity.class);
                // The expert ID is passed as a string extra under "expert_id".
                intent.putExtra("expert_id", item.getId() + "");
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View v, AttentionModel.DataBean.ListBean item, int position) {
                return false;
            }
        });
        // Also registers the activity as a Callback<Integer>; onCallback takes the value as an
        // index into mAttentions and unfollows that expert.
        mAdapter.setListener(this);
        mRecyclerView.setAdapter(mAdapter);

        setPtrHeader(mPtrFrameLayout);

        mRecyclerView.setFreshListener(new LoadMoreRecyclerView.FreshListener() {
            @Override
            public void onLoadMore() {
                // The page advances before fetching so the reply is appended; with size 20, going
                // from page 1 to 2 asks for rows 21 to 40.
                mPageIndex++;
                loadAttentions();
            }
        });

        mPtrFrameLayout.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {

                // Pull-to-refresh may start only while the list cannot scroll further up.
                return isListAtTop();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPageIndex = 1;
                loadAttentions();
            }
        });

        loadAttentions();
    }

    private boolean isListAtTop() {
        if (mRecyclerView != null) {
            // Direction -1 asks about scrolling up, so false means the first row is at the top; a
            // missing view also counts as at the top.
            return !ViewCompat.canScrollVertically(mRecyclerView, -1);
        }
        return true;
    }

    private void loadAttentions() {
        // With mPageIndex 2 the query becomes ?pageIndex=2&pageSize=20.
        String url = ApiUrls.getMyAttentionUrl + "?pageIndex=" + mPageIndex + "&pageSize=" + mPageSize;
        Logger.info("aaaa", url);
        showProgressDialog();
        httpClient.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                dismissProgressDialog();
                Logger.info("aaaa", content);
                // Ends the refresh animation before the body is even parsed; onFinish repeats this
                // and the dialog dismissal.
                mPtrFrameLayout.refreshComplete();
                mAttentionModel = JsonHelper.fromJson(content, AttentionModel.class);

                if (mAttentionModel == null) {
                    return;
                }

                // Only code 0 together with status 1 counts as success; any other reply leaves the
                // list and the no-data label untouched.
                if (mAttentionModel.getCode() == 0 && mAttentionModel.getStatus() == 1) {
                    if (null == mAttentionModel.getData()) {
                        return;
                    }
                    // hasNext is mapped to a boolean for load-more: 0 gives false, any other value
                    // true.
                    mRecyclerView.setLoadmoreState(mAttentionModel.getData().getHasNext() != 0);

                    if (null == mAttentionModel.getData().getList()) {
                        return;
                    }

                    // Page 1 (first load, pull-to-refresh, after an unfollow) replaces the rows;
                    // later pages append to them.
                    if (mPageIndex == 1) {
                        mAttentions.clear();
                    }

                    if (mAttentionModel.getData().getList().size() > 0) {
                        mAttentions.addAll(mAttentionModel.getData().getList());
                        Logger.info("aaaa", mAttentions.size());
                        mAdapter.notifyDataSetChanged();
                    }

                    // The no-data label is shown only when no rows remain after this page is
                    // applied.
                    mNoData.setVisibility(mAttentions.size() > 0 ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgressDialog();
                mPtrFrameLayout.refreshComplete();
            }
        });

    }

    @Override
    public void onCallback(Integer item) {
        // item is a row position; the expert ID at that position is read now, before any reload
        // changes the list.
        setAttention(mAttentions.get(item).getId());
    }

    private void setAttention(final int id) {

        // Always sends type=0, the value ListenAndAskActivity uses to unfollow an expert who is
        // already followed.
        String url = ApiUrls.qaSetAttentionUrl + "?memberId=" + AppState.getCurrentUserId() + "&expertId=" + id + "&type=0";
        httpClient.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                SetAttentionModel setAttentionModel = JsonHelper.fromJson(content, SetAttentionModel.class);
                if (setAttentionModel == null) {
                    return;
                }
                if (setAttentionModel.getCode() == 0 && setAttentionModel.getStatus() == 1) {
                    Toast.makeText(AttentionActivity.this, "", Toast.LENGTH_SHORT).show();

                    // Tells other screens this expert is no longer followed, then reloads from
                    // page 1 so the row disappears.
                    EventBus.getDefault().post(new ExpertAttentionEvent("" + id, false));
                    mPageIndex = 1;
                    loadAttentions();
                } else {
                    // A rejected request shows the server's errMsg and keeps the list as it is.
                    Toast.makeText(AttentionActivity.this, setAttentionModel.getErrMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


}
