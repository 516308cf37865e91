/*
 * Displays the quick-win package list and handles buying a package. onCreate builds the status
 * wrapper, presenter and pay helper. The list setup and first load wait for lazyLoad. Each load
 * path calls presenter.execute: first show, retry, pull-to-refresh and a finished purchase. The
 * presenter answers through showQuickWinList, which switches the status layout between error,
 * empty and content and replaces the adapter items. Buying goes through a login check, a
 * confirmation dialog and then ProductPayHelper.
 */
package com.lansator.bst.biz.product.quick;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.user.group.GroupActionListener;
import com.lansator.bst.biz.user.group.QuickWinListItemDelegate;
import com.lansator.bst.common.itemDelegate.AdListItemDelegate;
import com.lansator.bst.common.ui.dialog.CommonTipsDialog;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.other.ProductPayHelper;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.product.QuickWinListInfo;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;

/**
 * <p>
 * 快赢套餐
 */

public class QuickWinFragment extends LazyLoadFragment implements QuickWinContract.QuickWinView,
        GroupActionListener, ProductPayHelper.PurchaseListener, StatusLayoutManager.OnRetryListener
        , RefreshLayout.OnRefreshListener {
    /**
     * Wraps the list layout so that error, empty and content states can be swapped; it is created
     * in onCreate because onCreateView depends on it.
     */
    private StatusLayoutManager statusLayout;
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private QuickWinContract.QuickWinPresenter presenter;
    private DiffDelegateAdapter adapter;
    private ProductPayHelper payHelper;

    /**
     * Runs before onCreateView, so the status wrapper exists when the layout is wrapped. The
     * presenter is given this fragment and reads getContext from it right away.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusLayout = new StatusLayoutManager.Builder(getContext()).build();
        statusLayout.setOnRetryListener(this);
        presenter = new QuickWinPresenterImpl(this);

        payHelper = new ProductPayHelper(getContext());
        payHelper.setPurchaseListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The returned view is the status wrapper around fragment_common_list, not the bare list
        // layout.
        View layout = statusLayout.wrapLayoutDefault(R.layout.fragment_common_list);

        refreshLayout = (RefreshLayout) layout.findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) layout.findViewById(R.id.list_rv);

        return layout;
    }

    /**
     * Adapter and listeners are set up here, not in onCreateView. The adapter must be attached
     * before execute, because the response callback writes into it.
     */
    @Override
    public void lazyLoad() {
        super.lazyLoad();

        refreshLayout.setInterceptHorizontalScroll(true);
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // getContext can be null once the fragment is detached; in that case the divider is
        // skipped and the list still works.
        if (getContext() != null) {
            recyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getContext()).size(1).color(ContextCompat.getColor(getContext(), R.color.gray_line)).build());
        }

        // The adapter has two delegates. Group items from the response are drawn by
        // QuickWinListItemDelegate, which sends buy clicks back here. Advertisement lists are
        // drawn by AdListItemDelegate.
        adapter = new DiffDelegateAdapter(false, null);
        QuickWinListItemDelegate delegate = new QuickWinListItemDelegate();
        delegate.setListener(this);
        adapter.delegateManager.addDelegate(delegate);
        AdListItemDelegate adDelegate = new AdListItemDelegate();
        adapter.delegateManager.addDelegate(adDelegate);
        recyclerView.setAdapter(adapter);

        presenter.execute();
    }

    @Override
    public void onRetry() {
        presenter.execute();
    }

    /**
     * The presenter is built directly in onCreate, so nothing is stored here.
     */
    @Override
    public void setPresenter(QuickWinContract.QuickWinPresenter presenter) {

    }

    @Override
    public void onRefresh() {
        presenter.execute();
    }

    /**
     * The method returns early when ensureLoggedIn reports no login; otherwise it asks for
     * confirmation before any charge.
     */
    @Override
    public void onBuyClick(final QuickWinListInfo.GroupItem group) {
        if (!LoginChecker.ensureLoggedIn(getActivity())) {
            return;
        }

        if (getContext() != null) {
            // The group price is put inside square brackets so that highlightBrackets can colour
            // that part in the main colour. For a price of 10 the text ends with "[10V]".
            Spanned content = SpanUtil.highlightBrackets(String.format("先到先得，助你稳健盈利<br>订购该快快赢套餐需扣[%sV]", group.getPrice())
                    , new int[]{ContextCompat.getColor(getContext(), R.color.main_color)});

            new CommonTipsDialog.Builder(this)
                    .setContent(content)
                    .setLeftButton("取消", new CommonTipsDialog.OnTipsClickListener() {
                        @Override
                        public void onTipsClick(int which, CommonTipsDialog dialog) {
                            dialog.dismissAllowingStateLoss();
                        }
                    })
                    .setRightButton("确定", new CommonTipsDialog.OnTipsClickListener() {
                        @Override
                        public void onTipsClick(int which, CommonTipsDialog dialog) {
                            dialog.dismissAllowingStateLoss();
                            // The dialog is dismissed before the purchase starts. Completion comes
                            // back through onPurchased.
                            payHelper.purchaseWithDefault(getActivity(), "", group.getGroupId(), group.getPrice());
                        }
                    })
                    .showDialog();
        }
    }

    @Override
    public void showAdvertises(List<AdvertiseItem> advertises) {
        // Inserts the advertisement list as one item at position 0, above the groups.
        adapter.addItemAt(0, advertises);
    }

    /**
     * Every response stops the refresh spinner first, then picks exactly one state. An exception
     * shows the default error. An empty group list shows the error view with a "no data" message.
     * Otherwise the content is shown and the items are fully replaced.
     */
    @Override
    public void showQuickWinList(ApiRequestResponse2<QuickWinListInfo> response) {
        refreshLayout.setRefreshing(false);
        if (response.hasException()) {
            statusLayout.showErrorDefault();
        } else {
            QuickWinListInfo data = response.getData();
            if (data.getGroup().isEmpty()) {
                statusLayout.showError("暂无相关数据");
            } else {
                statusLayout.showContent();

                // Clearing first makes a refresh replace the old groups rather than append
                // duplicates.
                adapter.clearItems();
                adapter.appendItems(data.getGroup());
            }
        }
    }

    /**
     * Reloads the list after a purchase, so the groups show their updated state.
     */
    @Override
    public void onPurchased(BstProductInfoItem productItem) {
        presenter.execute();
    }
}
