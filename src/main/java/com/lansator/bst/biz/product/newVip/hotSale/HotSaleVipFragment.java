/*
 * Hosts the hot-sale list screen and acts as the presenter's view. onCreate builds the status
 * layout and presenter, onCreateView wraps the fragment layout in that status layout,
 * onViewCreated binds the views, and lazyLoad wires the adapter before asking the presenter to
 * load. Results come back through showList or showError, which stop the refresh spinner and switch
 * the status layout; pull-to-refresh and retry both call refresh. Row taps open product detail,
 * and share taps must pass login, link and VIP checks before a share dialog opens.
 */
package com.lansator.bst.biz.product.newVip.hotSale;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.model.product.vip.GoldHotSaleList;
import com.lansator.bst.model.product.vip.HotSaleItem;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ask.fragment.ShowTipsDialog;
import com.lansator.sportsapp.biz.fragment.bstpage.ShareFragment;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;

public class HotSaleVipFragment extends LazyLoadFragment implements HotSaleVipItemDelegate.ItemListener,
        HotSaleContract.HotSaleView, StatusLayoutManager.OnRetryListener, RefreshLayout.OnRefreshListener {

    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    private StatusLayoutManager statusLayout;
    private HotSaleContract.HotSalePresenter presenter;
    private DiffDelegateAdapter adapter;
    /**
     * Kept from the last successful load so share handling can read the VIP flag and the payment
     * text and link. It stays null until the first result arrives.
     */
    private GoldHotSaleList saleList;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusLayout = new StatusLayoutManager.Builder(getContext()).build();
        statusLayout.setOnRetryListener(this);

        // The presenter reads this fragment's context in its constructor, so it is built here once
        // the fragment is attached.
        presenter = new HotSalePresenterImpl(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return statusLayout.wrapLayoutDefault(R.layout.fragment_hot_sale_vip);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();

        // This method uses mRefreshLayout and mRecyclerView, so it depends on the ButterKnife
        // binding in onViewCreated having run first.
        mRefreshLayout.setOnRefreshListener(this);

        adapter = new DiffDelegateAdapter(false, null);
        HotSaleVipItemDelegate hotSaleVipItemDelegate = new HotSaleVipItemDelegate();
        hotSaleVipItemDelegate.setListener(this);
        // The presenter's list holds title items, spacer items and the groups' products, and each
        // of these delegates handles one of those kinds.
        adapter.delegateManager.addDelegate(hotSaleVipItemDelegate);
        adapter.delegateManager.addDelegate(new HotSaleTitleDelegate());
        adapter.delegateManager.addDelegate(new SpaceItemDelegate());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);

        presenter.execute();
    }

    @Override
    public void onRetry() {
        presenter.refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void setPresenter(HotSaleContract.HotSalePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showList(List<Object> list, GoldHotSaleList saleList) {
        // The response is stored even when the list is empty, so onShare always checks the newest
        // account data.
        this.saleList = saleList;
        mRefreshLayout.setRefreshing(false);
        // An empty result shows the error state with a fixed no-data message and returns early,
        // leaving the adapter's previous rows in place.
        if (list.size() == 0) {
            statusLayout.showError("暂无相关数据");
            return;
        }
        if (statusLayout.getState() != 0) {
            statusLayout.showContent();
        }

        adapter.replaceItems(list);
    }


    @Override
    public void showError(String error) {
        mRefreshLayout.setRefreshing(false);
        ToastUtil.getInstance(getContext()).show(error);
        // The error page is shown only when the status state is nonzero; otherwise the toast is
        // the only feedback and the current rows remain.
        if (statusLayout.getState() != 0) {
            statusLayout.showErrorDefault();
        }
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public void onShare(HotSaleItem saleItem) {
        // Checks run in order: a logged-in user, then a non-empty share link, then VIP status. Any
        // failure stops the share.
        if (!LoginChecker.ensureLoggedIn(getActivity())) return;
        if (TextUtils.isEmpty(saleItem.getShareUrl())) return;
        // Before the first load saleList is null, so the VIP check is skipped.
        if (saleList != null && !saleList.isIsVip()) {
            showVipTips();
            return;
        }
        ShareFragment fragment = ShareFragment.newInstanceWithMedia(saleItem.getShareTitle(), saleItem.getShareDesc(),
                saleItem.getShareImg(), saleItem.getShareUrl(),
                new int[]{0, 1});

        // The tag includes the share link. Allowing state loss keeps the commit from throwing
        // after the fragment's state has been saved.
        getChildFragmentManager().beginTransaction().add(fragment, "shareDialog" + saleItem.getShareUrl())
                .commitAllowingStateLoss();
    }

    private void showVipTips() {
        // ShowTipsDialog.show may return null, in which case no listener is attached.
        final ShowTipsDialog dialog = ShowTipsDialog.show(getActivity(), getChildFragmentManager(), "提示", saleList.getPayDesc());
        if(dialog == null) return;
        dialog.setOnTipsActionListener(new ShowTipsDialog.OnTipsActionListener() {
            @Override
            public void onConfirm() {
                // Confirm opens the payment link from the last loaded data in a web page, then
                // closes the dialog; cancel only closes it.
                startActivity(CommonWebActivity.createIntent(getContext(), saleList.getPayUrl()));

                dialog.dismissAllowingStateLoss();
            }

            @Override
            public void onCancel() {
                dialog.dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void onDetail(HotSaleItem saleItem) {
        startActivity(BstProductDetailActivity.createIntent(getContext(), NumberUtil.parseInt(saleItem.getProductId())));
    }
}
