package com.lansator.sportsapp.biz.promotionpage.famoustab.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.aspsine.irecyclerview.IRecyclerView;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.AnalysisModels;
import com.lansator.bst.api.product.expert.ProductExpertApi;
import com.lansator.bst.api.product.expert.ProductServerApi;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.api.ClickLogApi;
import com.lansator.sportsapp.biz.ballkingpage.other.ProductPayHelper;
import com.lansator.sportsapp.biz.fragment.expertpage.PageFragment;
import com.lansator.sportsapp.biz.homepage.adapter.RecommendSingleAdapter;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.recommend.PaySuccessEvent;
import com.lansator.sportsapp.model.recommend.SingleListInfo;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 精选单关tab
 */
public class RecommendSingleFragment extends PageFragment implements RecommendSingleAdapter.ItemActionListener, StatusLayoutManager.OnRetryListener {


    /**
     * Its selected state mirrors the server's remind flag, and toggleNotice reads it to decide
     * which kind to send.
     */
    @BindView(R.id.recommend_single_notice_status_tv)
    TextView mNoticeStatusTv;

    @BindView(R.id.recommend_recycler_view)
    IRecyclerView mRecyclerView;

    /**
     * Shows the recommend_single_notice string filled with a count and noticeSuffix.
     */
    @BindView(R.id.recommend_single_count_tv)
    TextView mSetNoticeTv;


    /**
     * Read from the arguments in onCreate and sent with the list, remind and follow requests; the
     * TYPE_PAID value switches the tracking codes.
     */
    private String type = "";

    private RecommendSingleAdapter adapter;
    /**
     * Shared with the adapter by reference, so bindListData changes it in place and then notifies
     * the adapter.
     */
    private List<SingleListInfo.ListEntity> items = new ArrayList<>();

    // 网络，数据 状态处理

    private StatusLayoutManager stateHelper;
    private ProductPayHelper orderDialogHelper;
    /**
     * tjId of the last item whose purchase was started; onPaySuccess reloads only for a matching
     * event.
     */
    private String selectedTjId;
    private ProductServerApi productApi;
    private String noticeSuffix = "";

    public static final String ROUTE_NORMAL = "";
    public static final String ROUTE_LIST = "";

    private static final String PREFIX_TRACK_OTHER = "";
    private static final String PREFIX_TRACK_NORMAL = "";
    private static final String PREFIX_TRACK_PAID = "";

    /**
     * 参数 {@link #type} 的 可选值
     */
    public static final String TYPE_PAID = "2";

    /**
     * Stores the type under "params_type", the key that onCreate reads back.
     */
    public static RecommendSingleFragment newInstance(String type) {
        RecommendSingleFragment fragment = new RecommendSingleFragment();
        Bundle args = new Bundle();
        args.putString("params_type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be non-null, so the fragment must be created through newInstance or
        // given arguments; "1" is used when the key is absent.
        this.type = getArguments().getString("params_type", "1");
        stateHelper = new StatusLayoutManager.Builder(getActivity()).build();
        stateHelper.setOnRetryListener(this);
        orderDialogHelper = new ProductPayHelper(getActivity());
        this.productApi = new ProductServerApi(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_recommend_single, container, false);
        ButterKnife.bind(this, root);
        // Wraps only the list, so the empty and error states replace the RecyclerView while the
        // notice views above it stay visible.
        stateHelper.wrapViewDefault(mRecyclerView);
        // Registered per view here and unregistered in onDestroyView, keeping the two calls
        // paired.
        EventBus.getDefault().register(this);
        return root;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        if (TextUtils.equals(type, TYPE_PAID)) {
            noticeSuffix = "";
        }
        // Shows a count of "0" until the first load fills in the real count.
        mSetNoticeTv.setText(getString(R.string.recommend_single_notice, "0", noticeSuffix));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is given the shared items list rather than a copy.
        adapter = new RecommendSingleAdapter(getActivity(), items);
        mRecyclerView.setIAdapter(adapter);
        loadList();

        adapter.setListener(this);

        // Any broadcast with this action reloads the list through refreshReceiver.
        IntentFilter filter = new IntentFilter("com.lansator.sportsapp.app.BasePayActivity.BASEPLAY_BROADCAST");
        getActivity().registerReceiver(refreshReceiver, filter);

    }

    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadContent();
        }
    };

    private void loadList() {
        productApi.getSingleList(type, new ApiCallback<SingleListInfo.DataEntity>() {
            @Override
            public void onResult(ApiRequestResponse2<SingleListInfo.DataEntity> apiRequestResponse2) {
                // A failed request only switches to the error state; the items already shown stay
                // in the list.
                if (apiRequestResponse2.hasException()) {
                    stateHelper.showErrorDefault();
                } else {
                    bindListData(apiRequestResponse2.getData());
                }
            }
        });
    }

    private void bindListData(SingleListInfo.DataEntity data) {
        // The remind toggle and count are updated before the empty check, so they refresh even
        // when no items come back.
        updateNoticeStatus(data.isRemind());
        updateSetCount(data);
        List<SingleListInfo.ListEntity> temp = new ArrayList<>();
        for (SingleListInfo.ListEntity item : data.getList()) {
            // Each item is tagged with view type 1 before it reaches the adapter.
            item.setViewType(1);
            temp.add(item);
        }
        // An empty result shows a message through the error state and keeps the previous items.
        if (temp.size() == 0) {
            stateHelper.showError("暂无相关数据");
            return;
        }
        items.clear();
        items.addAll(temp);
        adapter.notifyDataSetChanged();
        stateHelper.showContent();
    }

    @Override
    public void loadContent() {
        loadList();
    }


    @Override
    public void onRetry() {
        loadContent();
    }

    @OnClick(R.id.recommend_single_notice_status_tv)
    public void onClick() {
        toggleNotice();
    }

    private void updateNoticeStatus(boolean isSelect) {
        // Only the selected state differs between the two branches; the selected state is what
        // toggleNotice reads.
        if (isSelect) {
            mNoticeStatusTv.setSelected(true);
            mNoticeStatusTv.setText("");
        } else {
            mNoticeStatusTv.setSelected(false);
            mNoticeStatusTv.setText("");
        }
    }

    private void updateSetCount(SingleListInfo.DataEntity data) {
        // Fills the notice string with the server's count and the current suffix.
        mSetNoticeTv.setText(this.getString(R.string.recommend_single_notice, data.getSetCount(), noticeSuffix));
    }

    private void toggleNotice() {
        // Logged-out users are sent through LoginChecker and no request is made.
        if (!LoginChecker.ensureLoggedIn(getActivity())) {
            return;
        }
        // Captured before the request so the callback flips the state as it was at the time of the
        // click.
        final boolean isSelected = mNoticeStatusTv.isSelected();

        String url = ApiUrls.setSingleRemindUrl;

        AbRequestParams params = new AbRequestParams();
        params.put("type", type);
        // Sends "0" to turn reminders off when they are currently on, and "1" to turn them on.
        params.put("kind", isSelected ? "0" : "1");

        httpUtil.post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {
                super.onStart();
                hideLoading();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                ABaseModel res = JsonHelper.fromJson(content, ABaseModel.class);
                // A null parse result shows a toast and leaves the toggle unchanged.
                if (res == null) {
                    showToast("");
                    return;
                }

                showToast(res.getMsg());
                // The toast shows the server's message either way, but the toggle flips only when
                // code is 0 and status is 1.
                if (res.getCode() == 0 && res.getStatus() == 1) {
                    updateNoticeStatus(!isSelected);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                showLoading();
            }
        });
    }

    // 监听事件点击

    @Override
    public void onPayClick(SingleListInfo.ListEntity wrapper, int position) {
        // Logs the click first, before the login check, so it is recorded even for users who are
        // not logged in; the position is logged 1-based.
        if (getActivity() == null || getActivity().isFinishing()) return;
        // Page code 2401 is used for the TYPE_PAID type and 2201 for any other type.
        String pageCode = TextUtils.equals(type, TYPE_PAID) ? "2401" : "2201";
        String viewCode = String.format(Locale.getDefault(),   PREFIX_TRACK_OTHER, noticeSuffix, "", position + 1);
        ClickLogApi.saveClickLog(getActivity(), pageCode, viewCode, wrapper.getProductId());

        if (!LoginChecker.ensureLoggedIn(getActivity())) return;
        // Set before the purchase starts so a later PaySuccessEvent can be matched to this item.
        selectedTjId = wrapper.getTjId();
        orderDialogHelper.buyWithTicket( "1",
               wrapper.getProductId(), wrapper.getTjId(), wrapper.getAnalysis(),
                wrapper.getPrice(), getChildFragmentManager());
    }

    @Override
    public void onItemClick(SingleListInfo.ListEntity wrapper, int position) {
        // Page code 2301 is used for the TYPE_PAID type and 2101 otherwise; the click is logged
        // before the login check.
        String pageCode = TextUtils.equals(type, TYPE_PAID) ? "2301" : "2101";
        String viewCode = String.format(Locale.getDefault(), PREFIX_TRACK_PAID, noticeSuffix, "", position + 1);
        ClickLogApi.saveClickLog(getActivity(), pageCode, viewCode, wrapper.getProductId());

        if (!LoginChecker.ensureLoggedIn(getActivity())) return;
        // The string product id is converted with NumberUtil.toInt before the detail screen is
        // opened.
        getActivity().startActivity(BstProductDetailActivity.createIntent(getActivity(), NumberUtil.toInt(wrapper.getProductId())));
    }

    /**
     * 关注
     */
    @Override
    public void onSubscribeClick(final SingleListInfo.ListEntity item, final int position) {
        if (!LoginChecker.ensureLoggedIn(getActivity())) return;
        String title = "";
        String routeClick = "";
        if (TextUtils.equals(type, TYPE_PAID)) {
            title = "";
            routeClick = "";
        }
        StatisticsManager.recordDefault(getActivity(), routeClick, title);

        // Sends "0" to stop following when the item is already followed, and "1" to follow it.
        String kind = item.isReceive() ? "0" : "1";
        ProductExpertApi.loadExpertAttention(this, item.getSeq(), type, kind, new ApiCallback<AnalysisModels.AttentionResult>() {
            @Override
            public void onResult(ApiRequestResponse2<AnalysisModels.AttentionResult> response) {
                if (response.hasException()) {
                    ToastUtil.getInstance(getActivity()).show(response.getErrorMessage());
                } else {
                    String msg = item.isReceive() ? "" : "";
                    ToastUtil.getInstance(getActivity()).show(msg + "");
                    // On success the local flag is flipped and only that row is redrawn, without
                    // reloading the list.
                    item.setReceive(!item.isReceive());
                    adapter.notifyItemChanged(position);
                }
            }
        });

    }

    /**
     * Delivered on the main thread; TextUtils.equals also treats two nulls as equal, so an event
     * without ids reloads the list if no purchase has been started.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccess(PaySuccessEvent event) {
        if (TextUtils.equals(event.getIds(), selectedTjId)) {
            loadContent();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
