/*
 * Shows a pull-to-refresh list of group products for one sport, requested through ProductServerApi
 * the first time the fragment is lazily loaded. onCreate builds the status wrapper, the purchase
 * helper and the API client and reads the sport from the arguments; onCreateView wraps the common
 * list layout; lazyLoad wires the adapter, its two item delegates and the refresh listener, then
 * makes the first request. Retry, pull-to-refresh and a finished purchase all re-run the same
 * loadData request. Tapping buy in a row opens a confirmation dialog before the purchase helper is
 * asked to pay.
 */
package com.lansator.bst.biz.homepage.hotProduct.group;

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
import com.lansator.bst.biz.user.group.GroupActionListener;
import com.lansator.bst.common.ui.dialog.CommonTipsDialog;
import com.lansator.bst.image.DividerFactory;
import com.lansator.bst.model.product.HomeHotGroupInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.other.ProductPayHelper;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.product.QuickWinListInfo;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeHotGroupFragment extends LazyLoadFragment implements GroupActionListener,
        ProductPayHelper.PurchaseListener, StatusLayoutManager.OnRetryListener, RefreshLayout.OnRefreshListener {
    /**
     * Argument key read in onCreate; its value is the sport type passed to getHotGroup.
     */
    public static final String SPORT_KEY = "sport";
    private RefreshLayout refreshLayout;
    private StatusLayoutManager statusView;
    private RecyclerView listView;
    /**
     * Kept as "0" only when there is no arguments bundle; a bundle without this key makes
     * getString return null, which replaces the default.
     */
    private String sportType = "0";
    private DiffDelegateAdapter adapter;
    private ProductServerApi productApi;
    private ProductPayHelper purchaseHelper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here, before onCreateView, because that method needs it to wrap the layout.
        statusView=new StatusLayoutManager.Builder(getContext()).build();
        statusView.setOnRetryListener(this);

        purchaseHelper = new ProductPayHelper(getContext());
        // This fragment receives the purchase result and reloads in onPurchased.
        purchaseHelper.setPurchaseListener(this);

        if(getArguments()!=null){
            sportType=getArguments().getString(SPORT_KEY);
        }
        productApi=new ProductServerApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The returned view is the status wrapper, so the refresh layout and list are looked up
        // inside it.
        View view=statusView.wrapLayoutDefault(R.layout.fragment_common_list);
        refreshLayout=view.findViewById(R.id.refresh_layout);
        listView=view.findViewById(R.id.list_rv);
        return view;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Registered here rather than in onCreateView so a pull cannot start loadData before the
        // adapter it fills exists.
        refreshLayout.setOnRefreshListener(this);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.addItemDecoration(DividerFactory.createDefault(getContext()));


        adapter=new DiffDelegateAdapter(false,null);
        HomeHotGroupPkgItemDelegate pDelegate=new HomeHotGroupPkgItemDelegate();
        HomeHotGroupStrItemDelegate sDelegate=new HomeHotGroupStrItemDelegate();
        // Both row delegates report buy taps to this fragment, which handles them in onBuyClick.
        pDelegate.setListener(this);
        sDelegate.setListener(this);
        adapter.delegateManager.addDelegate(pDelegate);
        adapter.delegateManager.addDelegate(sDelegate);
        listView.setAdapter(adapter);

        // First request; later ones come only from retry, refresh or purchase.
        loadData();
    }

    @Override
    public void onRetry() {
        loadData();
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    private void loadData(){
        productApi.getHotGroup(sportType, new ApiCallback<HomeHotGroupInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<HomeHotGroupInfo> response) {
                // The spinner is stopped before any branch, so it ends on error and on empty data
                // alike.
                refreshLayout.setRefreshing(false);
                if(response.hasException()){
                    statusView.showErrorDefault();
                }else{
                    HomeHotGroupInfo data = response.getData();
                    // The empty state is shown only when both lists are empty; one non-empty list
                    // is enough to show content.
                    if(data.getSingle().isEmpty()&&data.getMultiple().isEmpty()){
                        statusView.showError("暂无相关数据");
                    }else {
                        statusView.showContent();
                        setGroupItems(data);
                    }
                }
            }
        });
    }

    @Override
    public void onBuyClick(final QuickWinListInfo.GroupItem item) {
        // getContext is null once the fragment is detached, and the colour lookup and dialog need
        // it, so the tap is ignored then.
        if(getContext()!=null) {
            // The item's price is formatted into the HTML message and styled with main_color
            // through SpanUtil.
            Spanned spanned = SpanUtil.fromHtmlWithColors(String.format("先到先得，助你稳健盈利<br>订购该快快赢套餐需扣[%sV]", item.getPrice()), new int[]{
                    ContextCompat.getColor(getContext(), R.color.main_color)
            });
            new CommonTipsDialog.Builder(this)
                    .setContent(spanned)
                    .setLeftButton("取消", new CommonTipsDialog.OnTipsClickListener() {
                        @Override
                        public void onTipsClick(int whichButton, CommonTipsDialog dialog) {
                            // Cancel only closes the dialog; nothing is charged.
                            dialog.dismissAllowingStateLoss();
                        }
                    })
                    .setRightButton("确定", new CommonTipsDialog.OnTipsClickListener() {
                        @Override
                        public void onTipsClick(int whichButton, CommonTipsDialog dialog) {
                            // The dialog is dismissed before the pay request starts, and the
                            // result arrives later through onPurchased.
                            dialog.dismissAllowingStateLoss();
                            purchaseHelper.requestGroupPay(getActivity(), "", item.getGroupId(), item.getPrice());
                        }
                    })
                    .showDialog();
        }
    }

    /**
     * Singles come first, tagged type 1, followed by multiples tagged type 2, and the whole list
     * replaces the adapter contents; 2 singles and 3 multiples give 5 rows, the first 2 of type 1.
     * The items are tagged in place.
     */
    private void setGroupItems(HomeHotGroupInfo proInfo) {
        List<Object> itemList=new ArrayList<>();
        List<QuickWinListInfo.GroupItem> stList = proInfo.getSingle();
        List<QuickWinListInfo.GroupItem> pkgList = proInfo.getMultiple();

        for (QuickWinListInfo.GroupItem item : stList) {
            item.setType(1);
            itemList.add(item);
        }

        for (QuickWinListInfo.GroupItem item : pkgList) {
            item.setType(2);
            itemList.add(item);
        }

        adapter.replaceItems(itemList);
    }

    @Override
    public void onPurchased(BstProductInfoItem product) {
        // Reloads the list after a purchase.
        loadData();
    }
}
