/*
 * Lists promotion entries for one match in a pull-to-refresh RecyclerView that loads more on
 * scroll, fetching 20 per page from the memberTjByMatch endpoint. Setup runs in onActivityCreated
 * when the is_view_pager argument is false, or in lazyLoad when it is true, the default; initView
 * wires the header, adapter and handlers and issues the first loadData. The shared state is
 * pageIndex plus dataList, which the adapter renders directly. Pull-to-refresh and onDataSelected
 * reset pageIndex to 1 so the next success replaces the list, while load-more increments it so
 * results are appended.
 */
package com.lansator.sportsapp.biz.dklivechatpage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.score.CattleManAdapter;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.CattleManModel;
import com.lansator.sportsapp.pull.AbPtrHander;
import com.lansator.sportsapp.widget.LoadMoreRecyclerView;
import com.lansator.sportsapp.widget.LoadingDialog3;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;

import java.util.ArrayList;

public class MasterPromotionFragment extends LazyLoadFragment implements CattleManAdapter.CattleManCallback {

    public static final String ARG_MATCH_ID = "matchId";

    /**
     * Only matchId is passed; the refresh and view-pager flags keep their default of true.
     */
    public static MasterPromotionFragment newInstance(String matchId) {

        Bundle args = new Bundle();
        args.putString(ARG_MATCH_ID,matchId);
        MasterPromotionFragment fragment = new MasterPromotionFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @BindView(R.id.mRecyclerView)
    LoadMoreRecyclerView mRecyclerView;
    @BindView(R.id.mPtrFrameLayout)
    PtrFrameLayout mPtrFrameLayout;
    @BindView(R.id.null_data)
    TextView null_data;

    CattleManAdapter adapter;
    /**
     * The adapter is given this same list, so it is changed in place and followed by
     * notifyDataSetChanged.
     */
    ArrayList<CattleManModel.DataEntity> dataList = new ArrayList<>();
    LoadingDialog3 loadingDialog;
    String matchId;
    /**
     * These defaults apply when there is no argument Bundle or the keys are absent.
     */
    private boolean enableRefresh = true;
    private boolean isViewPager = true;


    public static final String ARG_ENABLE_REFRESH = "enable_refresh";
    public static final String ARG_IS_VIEW_PAGER = "is_view_pager";

    /**
     * One-based page number sent to the server.
     */
    int pageIndex = 1;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_master_promotion, container, false);
        // Fills the @BindView fields; they are null until this runs, so initView must come after
        // onCreateView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            matchId = bundle.getString(ARG_MATCH_ID);
            enableRefresh = bundle.getBoolean(ARG_ENABLE_REFRESH,true);
            isViewPager = bundle.getBoolean(ARG_IS_VIEW_PAGER,true);
        }
        Logger.info("aaa",matchId);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // When not hosted in a ViewPager, the list is set up once the activity exists; otherwise
        // lazyLoad does it, so initView runs on one path or the other.
        if (!isViewPager) {
            initView();
        }


    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // A new LoadingDialog3 is made on each lazyLoad call; loadData shows it and the request's
        // onFinish dismisses it.
        loadingDialog = new LoadingDialog3(getActivity());
        if (isViewPager) {
            initView();
        }

    }

    private void initView() {
        AbPtrHander header = new AbPtrHander(getActivity());
        // The same header object is both the header view and a UI handler, so it receives
        // pull-progress events.
        mPtrFrameLayout.setHeaderView(header);
        mPtrFrameLayout.addPtrUIHandler(header);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        adapter = new CattleManAdapter(getActivity(), R.layout.item_ball_king_guess_content, dataList);
        // The child fragment manager ties anything the adapter shows to this fragment.
        adapter.setFragmentManager(getChildFragmentManager());
        // The adapter reports a selection through onDataSelected, which reloads page 1.
        adapter.setViewBindCallback(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setFreshListener(new LoadMoreRecyclerView.FreshListener() {
            @Override
            public void onLoadMore() {
                // Incremented before loading: after page 1, reaching the end requests pageIndex 2
                // and that result is appended.
                pageIndex++;
                loadData();
            }
        });
        mPtrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts only when the list is scrolled to the top and the enable_refresh
                // argument allowed it.
                return isAtTop() && enableRefresh;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                pageIndex = 1;
                loadData();
            }

        });
        loadData();
    }

    private boolean isAtTop() {
        if (mRecyclerView != null) {
            // canScrollVertically with -1 asks about scrolling up; false means the list is at its
            // top. Before binding, the list counts as at the top.
            return !ViewCompat.canScrollVertically(mRecyclerView, -1);
        }
        return true;
    }


    private void loadData() {
        // Stops when the hosting activity is finishing.
        if (getActivity().isFinishing()) return;
        loadingDialog.show();
        // For matchId "m1" on page 2 this builds
        // "...?matchId=m1&pageIndex=2&pageSize=20&memberId=" followed by the current user id.
        String url = ApiUrls.memberTjByMatchUrl + "?matchId=" + matchId + "&pageIndex=" + pageIndex + "&pageSize=20&memberId=" + AppState.getCurrentUserId();
        Logger.info("aaaa",url);
        AbHttpUtil abHttpUtil = new AbHttpUtil<>(getActivity());
        abHttpUtil.get(url,new AbStringHttpResponseListener(){
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                // Ends the pull header animation as soon as a response arrives; onFinish calls it
                // again.
                mPtrFrameLayout.refreshComplete();
                CattleManModel responesBean = JsonHelper.fromJson(content, CattleManModel.class);
                // An unparsable body, a status other than 1, or null or empty data all stop
                // load-more and show the empty view, leaving dataList as it was.
                if (null == responesBean || responesBean.getStatus() != 1 || responesBean.getData() == null || responesBean.getData().size() <= 0) {
                    mRecyclerView.setRefres(false);
                    null_data.setVisibility(View.VISIBLE);
                    return;
                }

                // The server's hasNext flag decides whether load-more stays active.
                mRecyclerView.setRefres(responesBean.isHasNext());
                // Page 1 replaces the list, later pages append: refreshing after three pages
                // clears 60 rows and shows the 20 new ones.
                if (pageIndex == 1) {
                    dataList.clear();
                }
                dataList.addAll(responesBean.getData());
                if (dataList.size() > 0) {
                    null_data.setVisibility(View.INVISIBLE);
                } else {
                    null_data.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                loadingDialog.dismiss();
                mPtrFrameLayout.refreshComplete();
            }


        });
    }

    /**
     * The selected entry is not used; the first page is reloaded and replaces the list.
     */
    @Override
    public void onDataSelected(CattleManModel.DataEntity data) {
        pageIndex = 1;
        loadData();
    }
}
