/*
 * Shows the quick-win package list from ProductServerApi and handles buying a package. lazyLoad
 * sets up the RecyclerView with a one-pixel divider and a QuickWinListItemDelegate whose listener
 * is this fragment, then requests the data. onBuyClick shows a confirmation dialog with the price,
 * and confirming hands the group id and price to ProductPayHelper. ProductPayHelper reports back
 * through onPurchased, which reloads the list. A retry on the status layout's error page also
 * reloads through loadData.
 */
package com.lansator.bst.biz.user.group;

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
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.product.expert.ProductServerApi;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.common.ui.dialog.CommonTipsDialog;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.other.ProductPayHelper;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.product.QuickWinListInfo;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class QuickWinListFragment extends LazyLoadFragment implements GroupActionListener,
        ProductPayHelper.PurchaseListener, StatusLayoutManager.OnRetryListener {
    private ProductServerApi api;
    private StatusLayoutManager stateLayout;
    private ProductPayHelper orderHelper;

    private RecyclerView recyclerView;
    private DiffDelegateAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate because onCreateView needs it to wrap the layout; taps on its error
        // page come back through onRetry.
        stateLayout = new StatusLayoutManager.Builder(getContext()).build();
        stateLayout.setOnRetryListener(this);
        api = new ProductServerApi(getContext());
        // With this fragment as the purchase listener, a finished purchase comes back through
        // onPurchased.
        orderHelper = new ProductPayHelper(getContext());
        orderHelper.setPurchaseListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = stateLayout.wrapLayoutDefault(R.layout.fragment_user_list);
        recyclerView = view.findViewById(R.id.list_rv);
        return view;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // getContext() is null once the fragment is detached. In that case the divider is skipped,
        // but the adapter is still set up and loaded.
        if (getContext() != null) {
            // A 1-pixel line in the gray_line color between rows.
            recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                    .color(ContextCompat.getColor(getContext(), R.color.gray_line))
                    .size(1)
                    .build());
        }
        adapter = new DiffDelegateAdapter(false, null);
        // The listener is set before the delegate is added and before any bind, so every holder
        // gets this fragment as its listener when it is bound.
        QuickWinListItemDelegate delegate = new QuickWinListItemDelegate();
        delegate.setListener(this);
        adapter.delegatesManager.addDelegate(delegate);
        recyclerView.setAdapter(adapter);
        loadData();
    }

    @Override
    public void onBuyClick(final QuickWinListInfo.GroupItem item) {
        // The dialog needs a context to resolve the highlight color, so nothing happens while the
        // fragment is detached.
        if (getContext() != null) {
            String price = item.getPrice();
            // The price fills %s, so a price of "30" makes the text end in [30V]; SpanUtil gets
            // the main color to style the text.
            Spanned spanned = SpanUtil.buildColorSpan(
                    String.format("先到先得，助你稳健盈利<br>订购该快快赢套餐需扣[%sV]", price),
                    new int[]{ContextCompat.getColor(getContext(), R.color.main_color)});
            new CommonTipsDialog.Builder(this)
                    .setContent(spanned)
                    .setLeftButton("取消", new CommonTipsDialog.OnTipsClickListener() {
                        @Override
                        public void onTipsClick(int which, CommonTipsDialog dialog) {
                            // dismissAllowingStateLoss does not throw if the fragment's state has
                            // already been saved, unlike dismiss.
                            dialog.dismissAllowingStateLoss();
                        }
                    }).setRightButton("确定", new CommonTipsDialog.OnTipsClickListener() {
                        @Override
                        public void onTipsClick(int which, CommonTipsDialog dialog) {
                            dialog.dismissAllowingStateLoss();
                            // The dialog is closed first, then the purchase starts with an empty
                            // string, the group id and the price; the outcome arrives in
                            // onPurchased.
                            orderHelper.purchaseWithDefault(getActivity(), "", item.getGroupId(), item.getPrice());
                        }
                    })
                    .showDialog();
        }
    }

    @Override
    public void onRetry() {
        loadData();
    }

    private void loadData() {
        api.getQuickWinList(new ApiCallback<QuickWinListInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<QuickWinListInfo> response) {
                // Any exception shows the default error page; this list has no refresh layout to
                // reset.
                if (response.hasException()) {
                    stateLayout.showErrorDefault();
                } else {
                    QuickWinListInfo data = response.getData();
                    // getGroup() must be non-null when there is no exception. An empty group list
                    // shows the no-package message on the error page.
                    if (data.getGroup().isEmpty()) {
                        stateLayout.showError("暂无相关套餐");
                    } else {
                        stateLayout.showContent();
                        // Replaces every row, so a reload after a purchase or retry shows the
                        // server's current list.
                        adapter.replaceItems(data.getGroup());
                    }
                }
            }
        });
    }

    @Override
    public void onPurchased(BstProductInfoItem item) {
        // Fetches the list again after a purchase so the rows come from a fresh response.
        loadData();
    }
}
