/*
 * Shows the shopping cart as a RecyclerView whose rows are drawn by five item delegates, inside a
 * status layout that can show loading, content or retry. onCreate builds the status helper and a
 * presenter. onCreateView binds the view fields, and onViewCreated hands the refresh layout to the
 * status helper. lazyLoad sets up the adapter and, two seconds later, fills it with a fixed run of
 * product, Tj, order and spacer items. A retry goes to the presenter's loadCart, and the pay
 * button opens a DiscountPayDialog.
 */
package com.lansator.bst.biz.cart;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.product.analysis.pay.DiscountPayDialog;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.model.cart.ShopCartOrderItem;
import com.lansator.bst.model.cart.ShopCartProductItem;
import com.lansator.bst.model.cart.ShopCartTjItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.widget.RefreshLayout;

public class ShopCartFragment extends LazyLoadFragment implements ShopCartContract.ShopCartView, StatusLayoutManager.OnRetryListener {


    /**
     * These view fields are filled when ButterKnife.bind runs in onCreateView, and they stay null
     * before that.
     */
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.list_rv)
    RecyclerView mListRv;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    @BindView(R.id.count_tx_tv)
    TextView mCountTxTv;
    @BindView(R.id.price_tv)
    TextView mPriceTv;
    @BindView(R.id.discount_tv)
    TextView mDiscountTv;
    @BindView(R.id.discount_tips_tv)
    TextView mDiscountTipsTv;
    @BindView(R.id.pay_tv)
    TextView mPayTv;
    /**
     * Created in initList during lazyLoad and null until then, so nothing may add items before
     * lazyLoad has run.
     */
    private DiffDelegateAdapter adapter;

    /**
     * Built in onCreate, but setPresenter replaces it if called later.
     */
    private ShopCartContract.ShopCartPresenter presenter;
    private StatusLayoutManager refreshHelper;


    public ShopCartFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built in onCreate so it already exists when onViewCreated wraps the refresh layout and
        // when a retry callback arrives.
        refreshHelper = new StatusLayoutManager.Builder(getContext()).build();
        refreshHelper.setOnRetryListener(this);
        presenter = new ShopCartPresenterImpl(this);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_cart, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hands the refresh layout to refreshHelper, so the later showLoading and showContent
        // calls act on it.
        refreshHelper.wrapViewDefault(mRefreshLayout);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // initList must run first, because the delayed task below adds items to the adapter it
        // creates.
        initList();
        mRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The task runs 2000 ms later. If the fragment has been detached by then,
                // getContext returns null, and returning early avoids the pixel conversion and
                // adapter calls that need a context.
                if (getContext() == null) {
                    return;
                }
                refreshHelper.showLoading();
                // Converts 8 dp to pixels for the screen density, for example 16 px at density
                // 2.0. This value is passed to each spacer item.
                int space = AbViewUtil.dip2px(getContext(), 8.0F);
                adapter.addItem(new ShopCartProductItem());
                adapter.addItem(new ShopCartTjItem());
                adapter.addItem(new ShopCartTjItem());
                adapter.addItem(new SpaceItemDelegate.SpaceItem(space, 0));


                adapter.addItem(new ShopCartProductItem());
                adapter.addItem(new ShopCartTjItem());
                adapter.addItem(new SpaceItemDelegate.SpaceItem(space, 0));


                adapter.addItem(new ShopCartProductItem());
                adapter.addItem(new ShopCartTjItem());

                // Status 1 sends this order item to OrderPaidMenuDelegate, while the status 2 item
                // below goes to UnpayMenuDelegate.
                ShopCartOrderItem shopCartOrderItem = new ShopCartOrderItem();
                shopCartOrderItem.setStatus(1);
                adapter.addItem(shopCartOrderItem);
                adapter.addItem(new SpaceItemDelegate.SpaceItem(space, 0));


                adapter.addItem(new ShopCartProductItem());
                adapter.addItem(new ShopCartTjItem());
                ShopCartOrderItem shopCartOrderItem2 = new ShopCartOrderItem();
                shopCartOrderItem2.setStatus(2);
                adapter.addItem(shopCartOrderItem2);

                adapter.addItem(new SpaceItemDelegate.SpaceItem(space, 0));
                refreshHelper.showContent();
            }
        }, 2000L);
    }

    private void initList() {
        mListRv.setLayoutManager(new LinearLayoutManager(getContext()));

        // One delegate is registered per row kind. The two order delegates split ShopCartOrderItem
        // by status 1 or 2.
        adapter = new DiffDelegateAdapter(false, null);
        adapter.delegateManager.addDelegate(new ProductDelegate());
        adapter.delegateManager.addDelegate(new TjDelegate());
        adapter.delegateManager.addDelegate(new SpaceItemDelegate());
        adapter.delegateManager.addDelegate(new OrderPaidMenuDelegate());
        adapter.delegateManager.addDelegate(new UnpayMenuDelegate());
        mListRv.setAdapter(adapter);
    }

    @Override
    public void onRetry() {
        // A retry from the status layout asks the presenter to load the cart again.
        presenter.loadCart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setPresenter(ShopCartContract.ShopCartPresenter shopCartPresenter) {
        // Replaces the presenter created in onCreate.
        presenter = shopCartPresenter;
    }


    @OnClick(R.id.pay_tv)
    public void onViewClicked() {
        DiscountPayDialog discountPayDialog = new DiscountPayDialog();
        // Adds the dialog as a child fragment tagged with its class name. commitAllowingStateLoss
        // lets the commit happen even after the fragment's state has been saved, though the
        // transaction may then be lost on restore.
        getChildFragmentManager().beginTransaction().add( discountPayDialog,discountPayDialog.getClass().getName()).commitAllowingStateLoss();
    }
}
