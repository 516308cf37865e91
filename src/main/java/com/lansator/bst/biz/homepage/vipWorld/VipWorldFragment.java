/*
 * Shows one VIP world tab as a RecyclerView list whose rows come from many item delegates, and
 * sends taps on them to other screens, dialogs or the presenter. onCreate reads the tab type,
 * defaulting to 1, and builds the status layout and the presenter. onViewCreated wires
 * pull-to-refresh and registers the delegates, most with this fragment as their listener. Lazy
 * loading, refresh, retry, an OK result from the detail screen and a paid unlock all call
 * presenter.execute(). The presenter answers through showIndexInfo, showList and showAdvertise,
 * and the stored index info gates the audio, media, privilege and recharge handlers.
 */
package com.lansator.bst.biz.homepage.vipWorld;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.homepage.ai.HomeTabActivity;
import com.lansator.bst.biz.homepage.ai.detail.AIInfoActivity;
import com.lansator.bst.biz.homepage.column.detail.ColumnDetailActivity;
import com.lansator.bst.biz.homepage.home.itemDelegate.ai.HomeAITJItemDelegate;
import com.lansator.bst.biz.homepage.newbie.item.CouponItemListener;
import com.lansator.bst.biz.homepage.vipWorld.item.AudioClickListener;
import com.lansator.bst.biz.homepage.vipWorld.item.ColumnListDelegate;
import com.lansator.bst.biz.homepage.vipWorld.item.CouponListDelegate;
import com.lansator.bst.biz.homepage.vipWorld.item.OnSequenceClickListener;
import com.lansator.bst.biz.homepage.vipWorld.item.PrivilegeClickListener;
import com.lansator.bst.biz.homepage.vipWorld.item.PrivilegeListDelegate;
import com.lansator.bst.biz.homepage.vipWorld.item.PrivilegePopup;
import com.lansator.bst.biz.homepage.vipWorld.item.ServiceListDelegate;
import com.lansator.bst.biz.homepage.vipWorld.item.TjItemClickListener;
import com.lansator.bst.biz.homepage.vipWorld.item.VipWorldAudioItemDelegate;
import com.lansator.bst.biz.homepage.vipWorld.item.VipWorldModuleNewTitleID;
import com.lansator.bst.biz.homepage.vipWorld.item.VipWorldVideoItemDelegate;
import com.lansator.bst.biz.homepage.vipWorld.media.VipWorldMediaActivity;
import com.lansator.bst.biz.homepage.vipWorld.productList.VipProductListActivity;
import com.lansator.bst.biz.homepage.vipWorld.productList.VipProductListItemDelegate;
import com.lansator.bst.biz.homepage.vipWorld.report.VipReportDialogFragment;
import com.lansator.bst.biz.homepage.vipWorld.tjList.VipWorldChoiceTjActivity;
import com.lansator.bst.biz.homepage.vipWorld.tjList.VipWorldLimitActivity;
import com.lansator.bst.biz.homepage.vipWorld.tjList.VipWorldTasteTjActivity;
import com.lansator.bst.biz.message.chat.MessageChatActivity;
import com.lansator.bst.biz.product.analysis.list.AnalysisItemClickHandler;
import com.lansator.bst.biz.product.analysis.list.SenAnalysisAdapter;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.biz.product.analysis.list2.AnalysisListItemDelegate;
import com.lansator.bst.common.StatisticHelper;
import com.lansator.bst.common.itemDelegate.AdListItemDelegate;
import com.lansator.bst.common.ui.dialog.CommonTipsDialog;
import com.lansator.bst.image.DividerFactory;
import com.lansator.bst.model.home.ai.AIListItem;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bst.model.home.newbie.CouponListItem;
import com.lansator.bst.model.vipWorld.VipWorldColumnItem;
import com.lansator.bst.model.vipWorld.VipWorldIndexInfo;
import com.lansator.bst.model.vipWorld.VipWorldPrivilegeItem;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;

public class VipWorldFragment extends LazyLoadFragment implements
        HomeAITJItemDelegate.AIClickListener,
        CouponItemListener,
        VipWorldContract.VipWorldView,
        AudioClickListener,
        PrivilegeClickListener,
        OnSequenceClickListener,
        TjItemClickListener,
        ColumnListDelegate.ColumnItemClickListener,
        AnalysisItemClickHandler.PaySuccessListener,
        AnalysisListItemDelegate.OnItemClickListener,
        CommonTipsDialog.OnTipsClickListener,
        StatusLayoutManager.OnRetryListener,
        RefreshLayout.OnRefreshListener{

    /**
     * Built in onCreate; setPresenter can replace it.
     */
    private VipWorldContract.VipWorldPresenter presenter;
    private static final String KEY_TYPE = "type";
    /**
     * Passed to the analysis detail intent and to startActivityForResult; onActivityResult reloads
     * only when this code comes back with RESULT_OK.
     */
    private static final int REQUEST_CODE = 2;
    private LoadingDialog2 loadingDialog;
    private DiffDelegateAdapter adapter;
    /**
     * Null until showIndexInfo runs; while it is null, the audio, privilege and media taps and the
     * pay button do nothing.
     */
    private VipWorldIndexInfo indexInfo;
    private StatusLayoutManager statusLayout;
    private RefreshLayout refreshLayout;
    /**
     * 1 or 2 as passed by VipWorldActivity. It picks the statistic key and is forwarded to the
     * list screens opened from this tab.
     */
    private int tabType = 1;

    public static VipWorldFragment newInstance(int type) {
        Bundle args = new Bundle();
        // Stored in the arguments so the type survives fragment recreation.
        args.putInt(KEY_TYPE, type);
        VipWorldFragment fragment = new VipWorldFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here because onCreateView wraps the list layout with it; its retry taps come back
        // to onRetry.
        statusLayout = new StatusLayoutManager.Builder(getContext()).build();
        statusLayout.setOnRetryListener(this);
        if (getArguments() != null) {
            // Missing arguments or a missing key leave tabType at 1.
            tabType = getArguments().getInt(KEY_TYPE, 1);
        }
        presenter = new VipWorldPresenter(this, tabType);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return statusLayout.wrapLayoutDefault(R.layout.fragment_common_list);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a context nothing below runs, so refreshLayout and adapter stay unset.
        if (getContext() == null) return;
        refreshLayout = view.findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        RecyclerView mListRv = view.findViewById(R.id.list_rv);
        mListRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mListRv.addItemDecoration(DividerFactory.createDefault(getContext()));
        // Each delegate added below renders the row types it accepts from the mixed List<Object>
        // that showList hands to replaceItems.
        adapter = new DiffDelegateAdapter(false, null);

        CouponListDelegate couponListDelegate = new CouponListDelegate();
        couponListDelegate.setListener(this);
        adapter.delegateManager.addDelegate(couponListDelegate);
        PrivilegeListDelegate privilegeListDelegate = new PrivilegeListDelegate();
        privilegeListDelegate.setListener(this);
        adapter.delegateManager.addDelegate(privilegeListDelegate);
        ColumnListDelegate columnListDelegate = new ColumnListDelegate();
        columnListDelegate.setListener(this);
        adapter.delegateManager.addDelegate(columnListDelegate);

        VipWorldModuleNewTitleID titleIDDelegate = new VipWorldModuleNewTitleID();
        titleIDDelegate.setListener(this);
        adapter.delegateManager.addDelegate(titleIDDelegate);

        VipWorldAudioItemDelegate audioItemDelegate = new VipWorldAudioItemDelegate();
        audioItemDelegate.setContract(this);
        adapter.delegateManager.addDelegate(audioItemDelegate);
        VipWorldVideoItemDelegate videoItemDelegate = new VipWorldVideoItemDelegate();
        videoItemDelegate.setListener(this);
        adapter.delegateManager.addDelegate(videoItemDelegate);

        AnalysisListItemDelegate analysisListItemDelegate = new AnalysisListItemDelegate();
        analysisListItemDelegate.setItemClickListener(this);
        adapter.delegateManager.addDelegate(analysisListItemDelegate);
        // Analysis rows have two delegates: the list2 one reports taps to onItemClick(TjListItem),
        // and SenAnalysisAdapter works through AnalysisItemClickHandler, which gets this fragment
        // as its PaySuccessListener.
        adapter.delegateManager.addDelegate(new SenAnalysisAdapter(new AnalysisItemClickHandler(getContext(), getChildFragmentManager(), this)));

        VipProductListItemDelegate vipProductListItemDelegate = new VipProductListItemDelegate(getActivity());
        // This delegate and the ones after it are given no listener from this fragment.
        adapter.delegateManager.addDelegate(vipProductListItemDelegate);

        ServiceListDelegate serviceListDelegate = new ServiceListDelegate();
        adapter.delegateManager.addDelegate(serviceListDelegate);

        AdListItemDelegate adListItemDelegate = new AdListItemDelegate();
        adapter.delegateManager.addDelegate(adListItemDelegate);

        HomeAITJItemDelegate homeAITjItemDelegate = new HomeAITJItemDelegate();
        adapter.delegateManager.addDelegate(homeAITjItemDelegate);

        mListRv.setAdapter(adapter);

    }


    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Loading, refresh, retry, the detail result and onFinished all share presenter.execute();
        // this fragment makes no separate paging call.
        presenter.execute();
    }

    @Override
    public void onRefresh() {
        presenter.execute();
    }

    @Override
    public void onRetry() {
        presenter.execute();
    }

    @Override
    public void setPresenter(VipWorldContract.VipWorldPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showList(boolean isRefresh, String msg, List<Object> data) {
        // The spinner stops on both outcomes; the flag chooses between replacing the rows and
        // showing msg with the error state.
        refreshLayout.setRefreshing(false);
        if(isRefresh){
            adapter.replaceItems(data);
            statusLayout.showContent();
        }else {
            ToastUtil.getInstance(getContext()).show(msg);
            statusLayout.showErrorDefault();
        }
    }

    @Override
    public void showAdvertise(List<AdvertiseItem> data) {
        // the ad list is inserted as a single item
        adapter.addItemAt(0, data);
    }

    @Override
    public void showIndexInfo(VipWorldIndexInfo indexInfo) {
        this.indexInfo = indexInfo;
    }

    @Override
    public void showLoading() {
        // One dialog is created on first use and reused for every later showLoading.
        if (loadingDialog == null) loadingDialog = new LoadingDialog2();
        loadingDialog.show(getChildFragmentManager(), null);
    }

    @Override
    public void hideLoading() {
        // dismissAllowingStateLoss avoids the exception a plain dismiss throws after the host has
        // saved its state.
        if (loadingDialog != null) loadingDialog.dismissAllowingStateLoss();
    }


    @Override
    public void onItemClick(TjListItem item, int position) {
        startActivityForResult(AnalysisDetailActivity.createIntent(getContext(), item.getId(), REQUEST_CODE), REQUEST_CODE);
        // The key is "64" for tab type 1 and "71" for any other type; this overload also sends the
        // item price.
        String key = tabType == 1 ? "64" : "71";
        StatisticHelper.trackEvent(getContext(), key, item.getId(), item.getPrice());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK together with REQUEST_CODE reloads the list; any other return leaves it
        // as it is.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE:
                    presenter.execute();
                    break;
            }
        }
    }


    @Override
    public void onAudioClick(ColumnListInfo.ListEntity listEntity) {
        // The tap is ignored until index info arrives. A null entry opens the media screen with
        // the tip, VIP flag and pay URL. For a VIP, an entry opens the column detail; anyone else
        // gets a tips dialog whose buttons lead to onTipsClick.
        if (indexInfo == null) return;
        if (listEntity == null) {
            VipWorldMediaActivity.VipInfo vipInfo = new VipWorldMediaActivity.VipInfo(indexInfo.getTip(), indexInfo.isVip(), indexInfo.getPayUrl());
            startActivity(VipWorldMediaActivity.newIntent(getContext(), vipInfo));
            return;
        }
        if (indexInfo.isVip()) {
            startActivity(ColumnDetailActivity.newIntent(getContext(), listEntity.getId()));
            return;
        }
        new CommonTipsDialog.Builder(this)
                .setTitle("提示")
                .setContent(indexInfo.getTip())
                .setLeftButton("取消", this)
                .setRightButton("立即充值", this)
                .showDialog();
    }

    @Override
    public void onSequenceClick(VipWorldIndexInfo.SequenceItem item) {
        // The checks run in order and the first matching subtype wins; any other SequenceItem does
        // nothing, and the media case also needs index info loaded.
        if (item instanceof VipWorldIndexInfo.RecommendEntity) {
            startActivity(VipProductListActivity.newRecommendIntent(getContext(), tabType, item.getTitle()));
        } else if (item instanceof VipWorldIndexInfo.RefundEntity) {
            startActivity(VipWorldTasteTjActivity.newIntent(getContext(), tabType, item.getTitle()));
        } else if (item instanceof VipWorldIndexInfo.LimitEntity) {
            startActivity(VipWorldLimitActivity.newIntent(getContext(), tabType, item.getTitle()));
        } else if (item instanceof VipWorldIndexInfo.MediaEntity) {
            if (indexInfo != null) {
                VipWorldMediaActivity.VipInfo vipInfo = new VipWorldMediaActivity.VipInfo(indexInfo.getTip(), indexInfo.isVip(), indexInfo.getPayUrl());
                startActivity(VipWorldMediaActivity.newIntent(getContext(), vipInfo));
            }
        } else if (item instanceof VipWorldIndexInfo.TjsEntity) {
            startActivity(VipWorldChoiceTjActivity.newIntent(getContext(), tabType, item.getTitle()));
        }
    }

    @Override
    public void onItemClick(TjListItem item) {
        // Same navigation and key choice as the two-argument overload, but the event is tracked
        // without a price.
        startActivityForResult(AnalysisDetailActivity.createIntent(getContext(), item.getId(), REQUEST_CODE), REQUEST_CODE);
        String key = tabType == 1 ? "64" : "71";
        StatisticHelper.trackEvent(getContext(), key, item.getId());
    }

    @Override
    public void onItemClick(VipWorldColumnItem item) {
        final String id = item.getId();
        // A non-empty URL takes precedence over the id, so an item that has both opens the web
        // page.
        if (!TextUtils.isEmpty(item.getUrl())) {
            startActivity(CommonWebActivity.createIntent(getContext(), item.getUrl()));
            return;
        }

        // Ids outside "1" to "6" do nothing; for example, id "3" opens HomeTabActivity with "36"
        // and a title chosen by AppState.isSensitiveData().
        switch (id) {
            case "1":
                startActivity(VipProductListActivity.newTasteIntent(getContext(), tabType, item.getTitle()));
                break;
            case "2":
                startActivity(VipProductListActivity.newLimitsIntent(getContext(), tabType, item.getTitle()));
                break;
            case "3":
                String title = AppState.isSensitiveData() ? "AI方案" : "AI推介";
                startActivity(HomeTabActivity.newIntent(getContext(), String.valueOf(36), title));
                break;
            case "4":
                startActivity(MessageChatActivity.newIntent(getContext(), "0",""));
                break;
            case "5":
                VipReportDialogFragment fragment = new VipReportDialogFragment();
                // commitAllowingStateLoss lets the report dialog be added even after the
                // fragment's state has been saved, at the cost of it not being restored.
                getChildFragmentManager().beginTransaction()
                        .add(fragment, "report")
                        .commitAllowingStateLoss();
                break;
            case "6":
                startActivity(VipWorldChoiceTjActivity.newIntent(getContext(), tabType, item.getTitle()));
                break;
        }
    }

    @Override
    public void onMoreClick() {

    }

    @Override
    public void onTipsClick(int buttonCode, CommonTipsDialog dialog) {
        // Both tips dialogs built here register this handler for both buttons, so it serves the
        // recharge dialog and the VIP-only dialog alike. Only code 2 acts, and only when index
        // info is loaded and ensureLoggedIn returns true; it then opens the pay URL.
        dialog.dismissAllowingStateLoss();
        if (buttonCode == 2) {
            if (indexInfo != null && LoginChecker.ensureLoggedIn(getActivity()))
                startActivity(CommonWebActivity.createIntent(getContext(), indexInfo.getPayUrl()));
        }
    }

    @Override
    public void onItemClick(AIListItem item) {
        startActivity(AIInfoActivity.createIntent(getContext(), item.getMatchId(), item.getType(), true));
    }

    @Override
    public void onCouponClick(CouponListItem item, int position) {
        // Coupons already claimed are ignored, so taps on them send no claim.
        if (!item.isGet()) presenter.claimCoupon(item);
    }

    @Override
    public void onPrivilegeClick(VipWorldPrivilegeItem item, View v) {
        // Index info is not read below but must be loaded first. A URL opens directly; otherwise
        // id "8" shows the VIP-only dialog; otherwise a non-empty description pops up anchored to
        // the tapped view, and with none nothing happens.
        if (indexInfo == null) return;
        if (!TextUtils.isEmpty(item.getUrl())) IntentUtils.openUrl(getContext(), item.getUrl());
        else {
            if (TextUtils.equals(item.getId(), "8")) {
                new CommonTipsDialog.Builder(this)
                        .setContent("尊敬的用户，您好！此服务暂时只对VIP会员开放！")
                        .setLeftButton("知道了", this)
                        .setRightButton("成为VIP", this)
                        .showDialog();
                return;
            }
            if (!TextUtils.isEmpty(item.getDesc()))
                new PrivilegePopup(getContext(), item.getDesc()).show(v);
        }
    }

    @Override
    public void onFinished() {
        // A payment reported through AnalysisItemClickHandler reloads the tab the same way
        // pull-to-refresh does.
        this.onRefresh();
    }
}
