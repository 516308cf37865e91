/*
 * Shows a screen with a header built from a ProductStarInfo and a product list where the user
 * picks two products and a buy option, then pays from their balance. The presenter's execute loads
 * the data into showData, which fills the adapter with the header item first and then the
 * products. If the user has already bought, only the chosen products are listed; otherwise every
 * product is selectable and a bottom bar shows the price and pay controls. Header actions and
 * purchases call back into the presenter, which reports through the View methods. The loading
 * dialog is shown by showError and dismissed by showEmpty.
 */
package com.lansator.bst.biz.product.inexpensive;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.product.group.GroupTools;
import com.lansator.bst.common.ui.dialog.CommonTipsDialog;
import com.lansator.bst.image.DividerFactory;
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.bst.model.product.star.ProductStarInfo;
import com.lansator.bst.widget.webview.CommonWebActivity;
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

/**
 * Des：超值专区
 */
public class ProductInexpensiveFragment extends LazyLoadFragment implements View.OnClickListener, BuyListListener,
        HeaderActionListener,
        ProductInexpensiveContract.View, ProductInexpensiveItemDelegate.ProductSelectListener, ProductPayHelper.PurchaseListener,
        StatusLayoutManager.OnRetryListener, RefreshLayout.OnRefreshListener {
    /**
     * Wraps the page layout so it can switch between content and error states; its retry calls
     * onRetry.
     */
    private StatusLayoutManager layoutInflater;

    private RefreshLayout refreshLayout;

    private RecyclerView recyclerView;
    /**
     * Created in lazyLoad, so every callback that touches it assumes lazyLoad has already run.
     */
    private DiffDelegateAdapter adapter;
    /**
     * Its visibility doubles as the list mode that onChangeClick reads: visible means the full
     * selectable list is shown.
     */
    private FrameLayout bottomLayout;

    private LinearLayout buyLayout;
    private TextView selectProductText;
    private TextView priceText;
    private TextView oriPriceText;
    private TextView countText;
    private TextView payText;
    private TextView changeText;

    private ProductInexpensiveContract.Presenter presenter;
    /**
     * Latest successfully loaded data; stays null until the first good response, and several
     * handlers return early on null.
     */
    private ProductStarInfo starInfo;

    private ProductPayHelper buyHelper;
    /**
     * Buy option used by the pay flow; set by onItemSelected from the popup or from the first
     * entry after a load.
     */
    private ProductStarInfo.BuyListEntity selectedBuyItem;

    private GroupTools groupTools;
    private LoadingDialog2 loadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built in onCreate because onCreateView needs it to wrap the layout.
        layoutInflater = new StatusLayoutManager.Builder(getContext()).build();
        layoutInflater.setOnRetryListener(this);

        presenter = new ProductInexpensivePresenter(this);
        buyHelper = new ProductPayHelper(getContext());
        buyHelper.setPurchaseListener(this);

        groupTools = new GroupTools(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        // Views are looked up in the wrapper this returns, which holds the inflated page.
        View contentView = layoutInflater.wrapLayoutDefault(R.layout.fragment_product_inexpensive);
        refreshLayout = contentView.findViewById(R.id.refresh_layout);
        recyclerView = contentView.findViewById(R.id.list_rv);
        bottomLayout = contentView.findViewById(R.id.bottom_fl);
        buyLayout = contentView.findViewById(R.id.buy_ll);
        selectProductText = contentView.findViewById(R.id.select_product_tv);
        priceText = contentView.findViewById(R.id.price_tv);
        oriPriceText = contentView.findViewById(R.id.ori_price_tv);
        countText = contentView.findViewById(R.id.count_tv);
        payText = contentView.findViewById(R.id.pay_tv);
        changeText = contentView.findViewById(R.id.change_tv);

        payText.setOnClickListener(this);
        changeText.setOnClickListener(this);
        countText.setOnClickListener(this);

        return contentView;
    }

    @Override
    public void lazyLoad() {
        // Sets up the list and makes the first request only when the fragment is lazily shown, not
        // when it is created.
        super.lazyLoad();

        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(DividerFactory.createDefault(getContext()));

        // Two delegates share one adapter: the header is added as the ProductStarInfo item and
        // rows as ProductListItem items.
        adapter = new DiffDelegateAdapter(false, null);
        ProductInexpensiveHeaderItemDelegate headerItemDelegate = new ProductInexpensiveHeaderItemDelegate();
        headerItemDelegate.setListener(this);
        adapter.delegateManager.addDelegate(headerItemDelegate);

        ProductInexpensiveItemDelegate itemDelegate = new ProductInexpensiveItemDelegate();
        itemDelegate.setListener(this);
        adapter.delegateManager.addDelegate(itemDelegate);
        recyclerView.setAdapter(adapter);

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
    public void setPresenter(ProductInexpensiveContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Rebinds only position 0, the header item added first in showProductList, so changed remind
     * or receive flags show there.
     */
    @Override
    public void showLoading() {
        adapter.notifyItemChanged(0);
    }

    @Override
    public void showData(ApiRequestResponse2<ProductStarInfo> result) {
        // The spinner is stopped on both success and error; on error the previous starInfo and
        // list are kept.
        refreshLayout.setRefreshing(false);

        if (result.hasException()) {
            layoutInflater.showErrorDefault();
            return;
        }
        layoutInflater.showContent();
        starInfo = result.getData();

        showProductList();
    }

    /**
     * Rebuilds the list from scratch: header first, then either the chosen products or the full
     * list.
     */
    private void showProductList(){
        adapter.clearItems();
        adapter.addItem(starInfo);
        List<ProductListItem> itemList = starInfo.getProductList();
        // Puts products from getProductList in select mode, so tapping a row toggles it instead of
        // opening its detail page.
        for (ProductListItem item : itemList) {
            item.setSelectMode(true);
        }

        // Hidden first so a page that is already bought ends with no bottom bar.
        bottomLayout.setVisibility(View.GONE);
        if (starInfo.isIsBuy()) {
            // 买过的
            adapter.appendItems(starInfo.getSelectProductList());
        } else {
            // 没买过的
            adapter.appendItems(starInfo.getProductList());

            bottomLayout.setVisibility(View.VISIBLE);
            buyLayout.setVisibility(View.VISIBLE);
            changeText.setVisibility(View.GONE);
            // Preselects the first buy option so the price and count fields are filled and pay has
            // a selectedBuyItem; an empty buy list leaves the previous selection.
            if (!starInfo.getBuyList().isEmpty()) {
                onItemSelected(starInfo.getBuyList().get(0));
            }
        }
    }

    @Override
    public void showError() {
        // One dialog is created lazily and reused across requests.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog2();
        }
        loadingDialog.show(getChildFragmentManager(), null);
    }

    @Override
    public void showEmpty() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Requires login, then opens the header's buy URL in a web page only when it is non-empty.
     */
    @Override
    public void onItemClick(ProductStarInfo headInfo) {
        if(!LoginChecker.ensureLoggedIn(getActivity())){
            return;
        }
        if (!TextUtils.isEmpty(headInfo.getBuyUrl())) {
            startActivity(CommonWebActivity.createIntent(getContext(),headInfo.getBuyUrl()));
        }
    }

    /**
     * Switches between the two list modes using the bottom bar's visibility. If it is visible, the
     * chosen products are shown and the bar hidden; if it is gone, the full list is shown with the
     * bar holding only the change button, not the buy layout.
     */
    @Override
    public void onChangeClick() {
        adapter.clearItems();
        adapter.addItem(starInfo);
        if(bottomLayout.getVisibility()==View.VISIBLE){
            adapter.appendItems(starInfo.getSelectProductList());
            bottomLayout.setVisibility(View.GONE);
        }else {
            adapter.appendItems(starInfo.getProductList());
            bottomLayout.setVisibility(View.VISIBLE);
            buyLayout.setVisibility(View.GONE);
            changeText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRemindClick() {
        // Login is checked first; the presenter then flips the remind flag on the server and
        // refreshes the header.
        if(!LoginChecker.ensureLoggedIn(getActivity())){
            return;
        }
        presenter.loadMore();
    }

    @Override
    public void onMsgReceiveClick() {
        if(!LoginChecker.ensureLoggedIn(getActivity())){
            return;
        }
        if (starInfo != null) {
            // Passes the current receive flag so the tool can switch it; on success the local flag
            // is flipped and the header rebound to match.
            groupTools.toggleSmsPush(starInfo.getId(), "", starInfo.isIsReceive(), new GroupTools.Callback() {
                @Override
                public void onResult(boolean success, String msg) {
                    ToastUtil.with(getContext()).show(msg);
                    if (success) {
                        starInfo.setReceive(!starInfo.isIsReceive());
                        showLoading();
                    }
                }
            });
        }
    }


    /**
     * Reloads all data so the page reflects the new purchase state.
     */
    @Override
    public void onPurchased(BstProductInfoItem infoItem) {
        presenter.execute();
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        // The change button sends the two chosen products to the presenter, which reloads the data
        // if the call succeeds.
        if (vId == R.id.change_tv) {
            presenter.refresh();

        }else if(vId == R.id.pay_tv){
            showPayConfirm();

        }else if (vId == R.id.count_tv) {
            // The count field opens a popup of buy options; the user's choice comes back through
            // onItemSelected.
            if (starInfo == null || starInfo.getBuyList().isEmpty()) {
                return;
            }
            BuyListPopup popup = new BuyListPopup(getContext(), starInfo.getBuyList());
            popup.setListener(this);
            popup.show(v);
        }
    }

    /**
     * Returns silently without a chosen buy option or loaded data, then requires login before
     * showing the dialog.
     */
    private void showPayConfirm() {
        if(selectedBuyItem==null||starInfo==null){
            return;
        }

        if(!LoginChecker.ensureLoggedIn(getActivity())){
            return;
        }

        // The template takes the title and the option price; its <br> breaks the text into two
        // lines inside the Spanned.
        String text = "先到先得，助你稳健盈利<br>订购该%s套餐需扣[%sV]";
        text = String.format(text, starInfo.getTitle(), selectedBuyItem.getPrice());
        Spanned spanned = SpanUtil.formatHtmlColors(text, new
                int[]{ContextCompat.getColor(getContext(), R.color.main_color)});

        // Only the right button goes on to submitOrder; both buttons dismiss with state loss
        // allowed.
        new CommonTipsDialog.Builder(this)
                .setContent(spanned)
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
                        submitOrder();
                    }
                })
                .showDialog();
    }

    /**
     * Joins the ids of the selected products with commas, e.g. ids 11 and 23 give "11,23" once the
     * trailing comma is removed.
     */
    private void submitOrder() {
        List<ProductListItem> productList = starInfo.getProductList();
        StringBuilder productIds = new StringBuilder();
        int selectNum = 0;
        for (ProductListItem item : productList) {
            if(item.isSelected()){
                productIds.append(item.getProductId()).append(",");
                selectNum++;
            }
        }
        String productIdText = productIds.toString();
        if(productIdText.endsWith(",")){
            productIdText = productIdText.substring(0, productIdText.length() - 1);
        }
        // At least two products must be selected; onProductSelected stops the count from going
        // above two.
        if (TextUtils.isEmpty(productIdText)||selectNum<2) {
            ToastUtil.with(getContext()).show("请选择两个产品");
            return;
        }
        // Pays with the chosen option's id and price; success returns through onPurchased.
        buyHelper.purchaseByBalance(getActivity(), "", selectedBuyItem.getId(), selectedBuyItem.getPrice(), productIdText);

    }

    /**
     * Updates the bottom bar with the option's price, original price and count.
     */
    @Override
    public void onItemSelected(ProductStarInfo.BuyListEntity buyItem) {
        selectedBuyItem = buyItem;
        priceText.setText(getString(R.string.global_price_unit, selectedBuyItem.getPrice()));
        oriPriceText.setText(getString(R.string.global_price_unit, selectedBuyItem.getOriPrice()));
        countText.setText(selectedBuyItem.getCount());
    }

    @Override
    public void onProductSelected(ProductListItem item, int position) {
        List<ProductListItem> productList = starInfo.getProductList();
        // Checked only when a product is being added: the count stops at 2, e.g. with A and B
        // selected, tapping C is refused, while tapping A deselects it.
        if(!item.isSelected()){
            int selectNum = 0;
            for (ProductListItem item1 : productList) {
                if(item1.isSelected()){
                    selectNum++;
                }
                if(selectNum==2){
                    ToastUtil.with(getContext()).show("只能选择两个产品");
                    return;
                }
            }
        }
        item.setSelected(!item.isSelected());

        // Rebuilds the summary with up to two selected names, one per line.
        int selectNum = 0;
        StringBuilder builder = new StringBuilder();
        for (ProductListItem item1 : productList) {
            if(item1.isSelected()){
                if(!TextUtils.isEmpty(builder.toString())){
                    builder.append("\n");
                }
                builder.append(item1.getProductName());

                selectNum++;
                if(selectNum==2){
                    break;
                }
            }

        }
        selectProductText.setText(builder.toString());

        // Rebinds only the tapped row so its selection marker updates.
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Through loadData, disposes the presenter's pending API requests before the group tools
        // are released.
        presenter.loadData();
        groupTools.destroy();
    }

}
