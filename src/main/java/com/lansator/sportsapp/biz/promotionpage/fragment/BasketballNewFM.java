/*
 * Shows one tab's recommended-product list in a pull-to-refresh RecyclerView. It reads the tab
 * from the "TABDATA" argument, and its type becomes the productType query parameter. Setup builds
 * a new ExpertRecommendAdapter, the layout manager, the spring header and footer, and a refresh
 * listener. It then calls loadRecommendList(), which shows the loading dialog, GETs the list and
 * replaces the adapter's items when status is 1. Both lazyLoad() and onActivityCreated() can run
 * the setup, and onActivityCreated() skips it when an adapter already exists.
 */
package com.lansator.sportsapp.biz.promotionpage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.homemenupage.adapter.ExpertRecommendAdapter;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.model.ExpertListData;
import com.lansator.sportsapp.model.ExpertListModle;
import com.lansator.sportsapp.model.TabsModel;
import com.lansator.sportsapp.pull.SpringFooter;
import com.lansator.sportsapp.pull.SpringHeader;
import com.lansator.sportsapp.pull.SpringView;
import com.lansator.sportsapp.widget.LoadingDialog3;

import java.util.ArrayList;
import java.util.List;

public class BasketballNewFM extends LazyLoadFragment {
    /**
     * Created on the first setup and reused afterwards. loadRecommendList() shows it on each
     * request and dismisses it in onFinish().
     */
    LoadingDialog3 loadingDialog;
    private TabsModel.DataEntity tabData;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.springview)
    SpringView springview;
    /**
     * Stays 0 until a tab is read. It becomes the tab's type and is sent as productType in every
     * request.
     */
    private int productType = 0;
    private List<ExpertListData> experts = new ArrayList<>();
    private ExpertRecommendAdapter recommendAdapter = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fm_baskballnew_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * This path does not check for an existing adapter. Each call replaces the adapter and starts
     * a new request.
     */
    @Override
    public void lazyLoad() {
        super.lazyLoad();
        if (this.loadingDialog == null) {
            this.loadingDialog = new LoadingDialog3(getActivity());
        }
        this.tabData = (TabsModel.DataEntity) getArguments().getSerializable("TABDATA");
        // With no tab data, setup stops here, so the adapter stays null and no request is made.
        if (this.tabData == null) {
            return;
        }
        Logger.info("aaaa", "item>>>>" + this.tabData.getType());
        this.productType = this.tabData.getType();
        this.recommendAdapter = new ExpertRecommendAdapter(getActivity());
        // The orientation argument 1 is LinearLayoutManager.VERTICAL, with items in normal order.
        LinearLayoutManager linearLayoutManage = new LinearLayoutManager(getActivity(), 1, false);
        this.recycler_view.setLayoutManager(linearLayoutManage);
        this.recycler_view.setAdapter(this.recommendAdapter);
        // Only pull-down refresh is used. Load-more is turned off and onLoadmore() does nothing.
        this.springview.setLoadmore(false);
        this.springview.setType(SpringView.SpringType.FOLLOW);
        this.springview.setFooter(new SpringFooter(getActivity()));
        this.springview.setHeader(new SpringHeader(getActivity()));
        this.springview.setListener(new SpringView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                BasketballNewFM.this.loadRecommendList();
            }

            @Override
            public void onLoadmore() {
            }
        });
        loadRecommendList();
    }

    /**
     * Same setup as lazyLoad(), including a new adapter and a first load, unless that setup
     * has already been done.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A non-null adapter means setup has already run, so this path does nothing.
        if (this.recommendAdapter != null) {
            return;
        }
        if (this.loadingDialog == null) {
            this.loadingDialog = new LoadingDialog3(getActivity());
        }
        this.tabData = (TabsModel.DataEntity) getArguments().getSerializable("TABDATA");
        if (this.tabData == null) {
            return;
        }
        Logger.info("aaaa", "item>>>>" + this.tabData.getType());
        this.productType = this.tabData.getType();
        this.recommendAdapter = new ExpertRecommendAdapter(getActivity());
        LinearLayoutManager linearLayoutManage = new LinearLayoutManager(getActivity(), 1, false);
        this.recycler_view.setLayoutManager(linearLayoutManage);
        this.recycler_view.setAdapter(this.recommendAdapter);
        this.springview.setLoadmore(false);
        this.springview.setType(SpringView.SpringType.FOLLOW);
        this.springview.setFooter(new SpringFooter(getActivity()));
        this.springview.setHeader(new SpringHeader(getActivity()));
        this.springview.setListener(new SpringView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                BasketballNewFM.this.loadRecommendList();
            }

            @Override
            public void onLoadmore() {
            }
        });
        loadRecommendList();
    }

    /**
     * Needs loadingDialog, which is created in lazyLoad() or onActivityCreated(), and an attached activity.
     */
    private void loadRecommendList() {
        // getActivity() must be non-null here; a finishing activity skips the request and does not
        // show the dialog.
        if (getActivity().isFinishing()) {
            return;
        }
        this.loadingDialog.show();
        String url = ApiUrls.productListV5Url + "?memberId=" + AppState.getCurrentUserId() + "&productType=" + this.productType;
        Logger.info("aaa", "篮球》》》》" + url);
        new AbHttpUtil(getActivity()).get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                // The refresh indicator is also finished in onFinish(), so it stops whether the
                // parse succeeds or not.
                BasketballNewFM.this.springview.finishRefresh();
                ExpertListModle jsonToData = JsonHelper.fromJson(content, ExpertListModle.class);
                if (jsonToData == null) {
                    ToastUtil.makeToast(BasketballNewFM.this.getActivity(), R.string.referral_fail_tip1, Toast.LENGTH_SHORT);
                } else if (jsonToData.getStatus() == 1) {
                    ExpertListModle.DataEntity data = jsonToData.getData();
                    // Items are replaced only when the list is non-empty. A status of 1 with an
                    // empty list keeps the items already shown.
                    if (data != null && data.getListProuct().size() > 0) {
                        BasketballNewFM.this.recommendAdapter.clearItems();
                        BasketballNewFM.this.recommendAdapter.addItems(data.getListProuct());
                        BasketballNewFM.this.recommendAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Any status other than 1 passes the server's message to ToastUtil.
                    ToastUtil.makeToast(BasketballNewFM.this.getActivity(), jsonToData.getMsg(), Toast.LENGTH_SHORT);
                    // Status -1 drops the cached user
                    if (jsonToData.getStatus() == -1) {
                        AppState.currentUser = null;
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
            }

            @Override
            public void onFinish() {
                // onFinish() dismisses the dialog, so every request that shows it also closes it,
                // whether it succeeds or fails.
                super.onFinish();
                BasketballNewFM.this.springview.finishRefresh();
                BasketballNewFM.this.loadingDialog.dismiss();
            }
        });
    }
}
