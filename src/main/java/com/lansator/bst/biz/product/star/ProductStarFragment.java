/*
 * Shows one star product entry followed by its list of items, and handles login-gated purchase and
 * toggle clicks. In onCreate the fragment builds the status layout, the purchase helper and the
 * presenter from its arguments. lazyLoad later wires the refresh listener, the RecyclerView and
 * the adapter delegates, then starts the first load. The presenter answers through showList, or
 * through refreshAdapter after in-place flag changes. Retry, pull-to-refresh and finished
 * purchases all rerun the same presenter load. onDestroyView releases the presenter's requests.
 * The adapter exists only after lazyLoad, so showList and refreshAdapter depend on lazyLoad having
 * run.
 */
package com.lansator.bst.biz.product.star;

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
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.product.analysis.list.AnalysisItemClickHandler;
import com.lansator.bst.biz.product.analysis.list.SenAnalysisAdapter;
import com.lansator.bst.biz.product.analysis.list2.AnalysisListItemDelegate;
import com.lansator.bst.biz.product.group.GroupTools;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.common.ui.dialog.CommonTipsDialog;
import com.lansator.bst.image.DividerFactory;
import com.lansator.bst.model.product.NewBstProductDetail;
import com.lansator.bst.model.product.star.ProductStarInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.other.ProductPayHelper;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;

public class ProductStarFragment extends LazyLoadFragment implements AnalysisItemClickHandler.PaySuccessListener,
        ProductStarHeaderListener,
        ProductStarContract.ProductStarView, ProductPayHelper.PurchaseListener,
        StatusLayoutManager.OnRetryListener, RefreshLayout.OnRefreshListener {


    public static final String TYPE_1201 = "1201";
    public static final String TYPE_1301 = "1301";
    public static final String TYPE_1501 = "1501";


    /**
     * STATE_0 is the fallback product type, used only when the fragment has no arguments at all.
     */
    public static final String STATE_0 = "0";
    public static final String STATE_1 = "1";
    public static final String STATE_2 = "2";
    public static final String STATE_3 = "3";
    public static final String STATE_4 = "4";
    public static final String STATE_5 = "5";

    /**
     * newInstance always writes both keys, so onCreate reads the values set there.
     */
    private static final String ARG_TYPE = "type";
    private static final String ARG_GROUP = "group";

    /**
     * Wraps the list layout and shows either the content or a default error view whose retry
     * button calls onRetry.
     */
    private StatusLayoutManager statusLayout;
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Created in lazyLoad rather than in onCreateView, so it stays null until the lazy load
     * happens.
     */
    private DiffDelegateAdapter adapter;


    /**
     * Built in onCreate. setPresenter can replace it later.
     */
    private ProductStarContract.ProductStarPresenter presenter;
    private LoadingDialog2 loadingDialog;
    private ProductPayHelper purchaseHelper;
    private GroupTools groupTools;
    /**
     * Also passed to GroupTools when toggling SMS push, alongside the item id.
     */
    private String productType;

    /**
     * Type-only variant. The group is empty, so the presenter adds no groupId parameter.
     */
    public static ProductStarFragment newInstanceOfType(String type) {
        return newInstance(type, "");
    }

    /**
     * Group-only variant. The type is empty, but the presenter still sends it as the "type"
     * parameter.
     */
    public static ProductStarFragment newInstanceOfGroup(String group) {
        return newInstance("", group);
    }

    public static ProductStarFragment newInstance(String type, String group) {
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        args.putString(ARG_GROUP, group);
        ProductStarFragment fragment = new ProductStarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must exist before onCreateView, because that method asks it to wrap the list layout.
        statusLayout = new StatusLayoutManager.Builder(getContext()).build();
        statusLayout.setOnRetryListener(this);

        purchaseHelper = new ProductPayHelper(getContext());
        purchaseHelper.setPurchaseListener(this);

        productType = STATE_0;
        String group = "";
        if (getArguments() != null) {
            productType = getArguments().getString(ARG_TYPE);
            group = getArguments().getString(ARG_GROUP);
        }
        // The presenter constructor calls getContext on this view to create its API client, so it
        // is built here while the fragment is attached.
        presenter = new ProductStarPresenterImpl(this, productType, group);

        groupTools = new GroupTools(this);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The returned view is the status wrapper. The refresh and list views are looked up inside
        // it and used later by lazyLoad.
        View view = statusLayout.wrapLayoutDefault(R.layout.fragment_common_list);
        refreshLayout = (RefreshLayout) view.findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) view.findViewById(R.id.list_rv);


        return view;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Listeners and the adapter are wired here, not in onCreateView, so no data is requested
        // until the lazy load fires.
        refreshLayout.setOnRefreshListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(DividerFactory.createDefault(getContext()));
        adapter = new DiffDelegateAdapter(false, null);
        adapter.delegatesManager.addDelegate(new AnalysisListItemDelegate());
        adapter.delegatesManager.addDelegate(new SpaceItemDelegate());
        // Item clicks on this delegate can end in a payment, which is reported back through this
        // fragment as PaySuccessListener.
        adapter.delegatesManager.addDelegate(new SenAnalysisAdapter(new AnalysisItemClickHandler(getContext(), getChildFragmentManager(), this)));
        ProductStarHeaderItemDelegate headerItemDelegate = new ProductStarHeaderItemDelegate();
        // Header clicks (price, attention, remind, SMS receive, group buy) are routed to this
        // fragment's ProductStarHeaderListener methods.
        headerItemDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(headerItemDelegate);
        recyclerView.setAdapter(adapter);

        // First load. Its result arrives through showList.
        presenter.execute();
    }

    @Override
    public void onRetry() {
        // The error view's retry reruns the full load, the same as pull-to-refresh.
        presenter.execute();
    }

    @Override
    public void onRefresh() {
        presenter.execute();
    }

    @Override
    public void setPresenter(ProductStarContract.ProductStarPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showList(boolean success, String msg, List<Object> starInfo) {
        // The refresh spinner is stopped on both outcomes. On failure msg is not shown and the old
        // adapter items stay in place.
        refreshLayout.setRefreshing(false);
        if (success) {
            statusLayout.showContent();
            adapter.replaceItems(starInfo);
        } else {
            statusLayout.showErrorDefault();
        }
    }

    @Override
    public void showLoading() {
        // One dialog is created lazily and reused for every show and hide pair.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog2();
        }
        loadingDialog.show(getChildFragmentManager(), null);
    }

    @Override
    public void hideLoading() {
        // Guards against hideLoading arriving before any showLoading call.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void refreshAdapter() {
        // Toggles change item objects in place rather than producing a new list, so the whole
        // adapter is redrawn.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPriceClick(final ProductStarInfo item) {
        // ensureLoggedIn returning false stops the click, so no dialog or purchase happens for a
        // logged-out user.
        if (!LoginChecker.ensureLoggedIn(getActivity())) return;
        // The tip text is built from the item price and colorized with the app's main color.
        Spanned tips = SpanUtil.colorize(String.format("", item.getPrice()), new int[]{ContextCompat.getColor(getContext(), R.color.main_color)});
        new CommonTipsDialog.Builder(this)
                .setContent(tips)
                .setLeftButton("", new CommonTipsDialog.OnTipsClickListener() {
                    @Override
                    public void onTipsClick(int which, CommonTipsDialog dialog) {
                        dialog.dismissAllowingStateLoss();
                    }
                })
                .setRightButton("", new CommonTipsDialog.OnTipsClickListener() {
                    @Override
                    public void onTipsClick(int which, CommonTipsDialog dialog) {
                        dialog.dismissAllowingStateLoss();
                        // The purchase starts only after the right button confirms. Its outcome
                        // comes back through onPurchased or onFinished, and both reload the list.
                        purchaseHelper.purchaseWithDefault(getActivity(), "", item.getId(), item.getPrice());
                    }
                })
                .showDialog();
    }


    @Override
    public void onAttentionClick() {
        if (!LoginChecker.ensureLoggedIn(getActivity())) return;
        // The presenter flips its own loaded star info and asks this view to redraw.
        presenter.toggleAttention();
    }

    @Override
    public void onRemindClick() {
        if (!LoginChecker.ensureLoggedIn(getActivity())) return;
        presenter.toggleRemind();
    }

    @Override
    public void onMsgReceiveClick(final ProductStarInfo item) {
        if (!LoginChecker.ensureLoggedIn(getActivity())) return;
        // A null item is ignored after the login check.
        if (item == null) return;
        // The current receive flag is passed in. The local flag is flipped only when GroupTools
        // reports success, and the toast shows msg for both outcomes.
        groupTools.toggleSmsPush(item.getId(), productType, item.isIsReceive(), new GroupTools.Callback() {
            @Override
            public void onResult(boolean success, String msg) {
                ToastUtil.getInstance(getContext()).show(msg);
                if (success) {
                    item.setReceive(!item.isIsReceive());
                    refreshAdapter();
                }
            }
        });

    }

    @Override
    public void onGroupBuyClick(final NewBstProductDetail.GroupListItem item) {
        if (!LoginChecker.ensureLoggedIn(getActivity())) return;
        // Same confirm-then-buy flow as onPriceClick, but it buys by the group id of the group
        // list item.
        Spanned tips = SpanUtil.colorize(String.format("", item.getPrice()), new int[]{ContextCompat.getColor(getContext(), R.color.main_color)});
        new CommonTipsDialog.Builder(this)
                .setContent(tips)
                .setLeftButton("", new CommonTipsDialog.OnTipsClickListener() {
                    @Override
                    public void onTipsClick(int which, CommonTipsDialog dialog) {
                        dialog.dismissAllowingStateLoss();
                    }
                })
                .setRightButton("", new CommonTipsDialog.OnTipsClickListener() {
                    @Override
                    public void onTipsClick(int which, CommonTipsDialog dialog) {
                        dialog.dismissAllowingStateLoss();
                        purchaseHelper.purchaseWithDefault(getActivity(), "", item.getGroupId(), item.getPrice());
                    }
                })
                .showDialog();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes the presenter's pending API calls when the view goes away.
        presenter.release();
    }

    @Override
    public void onPurchased(BstProductInfoItem item) {
        // A completed purchase reloads the list so the purchased state shows.
        presenter.execute();
    }

    @Override
    public void onFinished() {
        // Goes through onRefresh, which is the same full reload.
        onRefresh();
    }
}
