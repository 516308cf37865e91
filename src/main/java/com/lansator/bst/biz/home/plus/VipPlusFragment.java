/*
 * Shows the VIP plus area as one list: a header from the index data, then an optional AI block
 * between two spacers, then an optional title row followed by its items. Data comes from
 * VIPAreaApi.fetchPlusIndex in loadIndex, which every reload path reuses: retry from the error
 * page, pull to refresh, a RESULT_OK from a launched screen, onFinished, and a login event while
 * logged in. Call order matters: onCreate builds the status manager and API, onCreateView wraps
 * the layout, and lazyLoad builds the adapter and then starts the first load. The EventBus
 * subscription begins after a load answers and ends in onDestroyView.
 */
package com.lansator.bst.biz.home.plus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.product.vip.VIPAreaApi;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.home.plus.buy.VipPlusBuyActivity;
import com.lansator.bst.biz.home.plus.calculator.VipPlusCalculatorDialog;
import com.lansator.bst.biz.home.plus.item.HeaderActionListener;
import com.lansator.bst.biz.home.plus.item.TjTitleItemDelegate;
import com.lansator.bst.biz.home.plus.item.VipPlusHeaderBuyItemDelegate;
import com.lansator.bst.biz.home.plus.item.VipPlusHeaderNoItemDelegate;
import com.lansator.bst.biz.homepage.ai.HomeTabActivity;
import com.lansator.bst.biz.homepage.ai.detail.AIInfoActivity;
import com.lansator.bst.biz.homepage.home.itemDelegate.ai.HomeAITJItemDelegate;
import com.lansator.bst.biz.product.analysis.list.AnalysisItemClickHandler;
import com.lansator.bst.biz.product.analysis.list.SenAnalysisAdapter;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.biz.product.analysis.list2.AnalysisListItemDelegate;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.image.DividerFactory;
import com.lansator.bst.model.home.ai.AIListItem;
import com.lansator.bst.model.home.plus.VipPlusIndexInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <b>功能描述：</b>vip plus fragment <br>
 * <b>使用注意：</b>无<br>
 */
public class VipPlusFragment extends LazyLoadFragment implements HeaderActionListener,
        HomeAITJItemDelegate.AIClickListener, AnalysisItemClickHandler.PaySuccessListener,
        AnalysisListItemDelegate.OnItemClickListener, StatusLayoutManager.OnRetryListener, RefreshLayout.OnRefreshListener {

    /**
     * onActivityResult does not check the request code, so this and REQUEST_BUY both reload on
     * RESULT_OK.
     */
    private static final int REQUEST_ANALYSIS_DETAIL = 0X11;

    /**
     * Created in lazyLoad, so it stays null until the fragment's lazy load runs.
     */
    private DiffDelegateAdapter adapter;
    private StatusLayoutManager statusLayoutManager;

    private VIPAreaApi vipAreaApi;

    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate because onCreateView needs it to wrap the layout; the retry listener
        // calls loadIndex.
        statusLayoutManager = new StatusLayoutManager.Builder(getContext())
                .build();
        statusLayoutManager.setOnRetryListener(this);

        vipAreaApi = new VIPAreaApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The returned root is the wrapped layout, and the refresh layout and list are looked up
        // inside it.
        View view = statusLayoutManager.wrapLayoutDefault(R.layout.fragment_common_list);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        recyclerView = view.findViewById(R.id.list_rv);
        return view;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // The refresh listener is attached here, alongside the adapter, and not in onCreateView.
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(DividerFactory.createDefault(getContext()));
        adapter = new DiffDelegateAdapter(false, null);

        // Every delegate is registered before setAdapter and before the first load fills the list;
        // the fragment is passed as listener to several of them, which is why it implements their
        // callbacks.
        VipPlusHeaderNoItemDelegate noItemDelegate = new VipPlusHeaderNoItemDelegate();
        noItemDelegate.setListener(this);
        adapter.delegateManager.addDelegate(noItemDelegate);

        VipPlusHeaderBuyItemDelegate buyItemDelegate = new VipPlusHeaderBuyItemDelegate();
        buyItemDelegate.setListener(this);
        adapter.delegateManager.addDelegate(buyItemDelegate);
        adapter.delegateManager.addDelegate(new SpaceItemDelegate());

        HomeAITJItemDelegate aiItemDelegate = new HomeAITJItemDelegate();
        aiItemDelegate.setClickListener(this);
        adapter.delegateManager.addDelegate(aiItemDelegate);
        adapter.delegateManager.addDelegate(new TjTitleItemDelegate());

        AnalysisListItemDelegate analysisListItemDelegate = new AnalysisListItemDelegate();
        analysisListItemDelegate.setItemClickListener(this);
        adapter.delegateManager.addDelegate(analysisListItemDelegate);

        // The click handler receives this fragment as its listener, together with a context and
        // the child fragment manager.
        adapter.delegateManager.addDelegate(new SenAnalysisAdapter(new AnalysisItemClickHandler(
                getContext(), getChildFragmentManager(), this)));

        recyclerView.setAdapter(adapter);

        loadIndex();
    }

    @Override
    public void onRetry() {
        loadIndex();
    }


    @Override
    public void onRefresh() {
        loadIndex();
    }

    private void loadIndex() {
        vipAreaApi.fetchPlusIndex(new ApiCallback<VipPlusIndexInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<VipPlusIndexInfo> response) {
                // The refresh spinner stops on both outcomes.
                refreshLayout.setRefreshing(false);
                if (response.hasException()) {
                    // An error replaces the content with the default error page, whose retry calls
                    // onRetry and so loadIndex.
                    statusLayoutManager.showErrorDefault();
                } else {
                    VipPlusIndexInfo data = response.getData();
                    statusLayoutManager.showContent();
                    // A raw list because it mixes header data, spacers, AI data and recommendation
                    // entries.
                    List items = new ArrayList();

                    // The index data always becomes the first row.
                    items.add(data);
                    adapter.addItem(data);

                    VipPlusIndexInfo.AiEntity ai = data.getAi();
                    // The AI block needs a non-null entity with a non-empty list, and adds three
                    // rows: spacer, block, spacer, each spacer 8dp converted to pixels.
                    if (ai != null && ai.getList().size() > 0) {
                        items.add(new SpaceItemDelegate.SpaceItem(AbViewUtil.dip2px(getContext(), 8), 0));
                        HomePageBean.DataBean<AIListItem> aiData = new HomePageBean.DataBean<>();
                        aiData.setIcon(ai.getIcon());
                        aiData.setList(ai.getList());
                        aiData.setTypeId(23);
                        items.add(aiData);
                        items.add(new SpaceItemDelegate.SpaceItem(AbViewUtil.dip2px(getContext(), 8), 0));
                    }

                    VipPlusIndexInfo.TjEntity tj = data.getTj();
                    // The entity itself becomes the title row, followed by its items; with three
                    // items that adds four rows.
                    if (tj != null && !tj.getList().isEmpty()) {
                        items.add(tj);
                        items.addAll(tj.getList());
                    }

                    // Replaces the whole list, so each reload rebuilds it from the new response.
                    adapter.replaceItems(items);
                }
                // Runs after every response, success or error; the isRegistered check keeps
                // repeated loads from registering twice.
                registerEventBus();
            }
        });
    }

    private void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onItemClick(TjListItem item, int position) {
        // Opened for a result so that a RESULT_OK return reloads the list.
        startActivityForResult(AnalysisDetailActivity.createIntent(getContext(), item.getId()),
                REQUEST_ANALYSIS_DETAIL);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code qualifies; a cancelled or failed return leaves the list as it is.
        if (resultCode == Activity.RESULT_OK) {
            onRefresh();
        }
    }

    @Override
    public void onMoreClick() {
        String type = AppState.isSensitiveData()?"":"";
        startActivity(HomeTabActivity.newIntent(getContext(), "36", type));
    }

    @Override
    public void onItemClick(AIListItem item) {
        startActivity(AIInfoActivity.createIntent(getContext(), item.getMatchId(), item.getType()));
    }

    @Override
    public void onFinished() {
        onRefresh();
    }

    /**
     * 立即购买
     */
    @Override
    public void onApplyClick() {
        // The purchase screen opens only when ensureLoggedIn returns true.
        if (LoginChecker.ensureLoggedIn(getActivity())) {
            startActivityForResult(new Intent(getContext(), VipPlusBuyActivity.class),
                    REQUEST_BUY);
        }
    }

    /**
     * Declared after its use in onApplyClick, which Java allows for fields.
     */
    private static final int REQUEST_BUY = 0X111;

    @Override
    public void onDescClick() {
        if (!LoginChecker.ensureLoggedIn(getActivity())) return;
        VipPlusCalculatorDialog dialog = new VipPlusCalculatorDialog();
        // commitAllowingStateLoss lets the dialog be added even after the state is saved, at the
        // cost of not restoring it.
        getChildFragmentManager().beginTransaction().add(dialog, "dialog")
                .commitAllowingStateLoss();
    }

    /**
     * Delivered on the main thread because onRefresh leads to view updates; a login event received
     * while logged out is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        if (LoginChecker.isLoggedIn()) {
            onRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with registerEventBus, so no login events reach the fragment after its view is
        // destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
