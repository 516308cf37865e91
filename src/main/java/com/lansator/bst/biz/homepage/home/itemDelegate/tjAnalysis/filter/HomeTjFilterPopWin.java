/*
 * Shows a side popup that loads sort, play, match and product filters from the server in one
 * response, and reports the user's choices as a parameter map. The constructor binds the annotated
 * fields to the inflated layout, configures the sort grid and starts loadData. A successful result
 * is stored in filterData, and refreshSections shows each non-empty section with a fresh adapter
 * over its list. OrderFilterDelegate tracks the chosen sort view, while the chip adapters write
 * selection into the filter items themselves. Confirm passes collectParams to the listener, and
 * default clears selections and refreshes the sections.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.tjAnalysis.filter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.homepage.home.HomeServerApi;
import com.lansator.bst.widget.scheme.OrderFilterView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.HomeTjFilterData;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.widget.RecyclerFlowLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页-->条件筛选 弹窗
 */
public class HomeTjFilterPopWin implements PopupWindow.OnDismissListener, StatusLayoutManager.OnRetryListener {
    private Context context;
    private String type, sports;

    private PopupWindow popWindow;

    /**
     * The bound fields are package-private because the binding class assigns them directly from
     * outside this class.
     */
    @BindView(R.id.order_rfl)
    RecyclerFlowLayout mOrderRfl;
    @BindView(R.id.order_ll)
    LinearLayout      mOrderLl;

    @BindView(R.id.order_rv)
    RecyclerView mOrderRv;

    @BindView(R.id.lottery_rfl)
    RecyclerFlowLayout mLotteryRfl;
    @BindView(R.id.lottery_ll)
    LinearLayout       mLotteryLl;

    @BindView(R.id.league_rfl)
    RecyclerFlowLayout mLeagueRfl;
    @BindView(R.id.league_ll)
    LinearLayout       mLeagueLl;

    @BindView(R.id.product_rfl)
    RecyclerFlowLayout mProductRfl;
    @BindView(R.id.product_ll)
    LinearLayout       mProductLl;

    @BindView(R.id.content_ll)
    LinearLayoutCompat mContentLl;

    private StatusLayoutManager  statusHelper;
    private HomeServerApi        serverApi;
    private HomeTjFilterData     filterData;
    private DiffDelegateAdapter  orderAdapter;
    /**
     * Kept as a field because it holds the sort choice that collectParams reads and resetSelection
     * clears.
     */
    private OrderFilterDelegate  orderDelegate;

    private FilterConfirmListener listener;

    public void setListener(FilterConfirmListener listener) {
        this.listener = listener;
    }

    public HomeTjFilterPopWin(Context context, String type, String sports) {
        this.context = context;
        this.type = type;
        this.sports = sports;
        statusHelper = new StatusLayoutManager.Builder(context)
                .build();
        statusHelper.setOnRetryListener(this);
        serverApi = new HomeServerApi(context);
        initView();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.view_home_tj_filter_pop, null);
        // Binding must precede the next line, which uses mContentLl, and the grid setup below,
        // which uses mOrderRv.
        ButterKnife.bind(this, view);

        statusHelper.wrapViewDefault(mContentLl);

        int dp334 = AbViewUtil.dip2px(context, 334);
        popWindow = new PopupWindow(view, dp334, ViewGroup.LayoutParams.MATCH_PARENT);
        popWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent0)));
        popWindow.setTouchable(true);
        popWindow.setOutsideTouchable(true);
        popWindow.setFocusable(true);
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popWindow.setOnDismissListener(this);

        mOrderRv.setLayoutManager(new GridLayoutManager(context, 3));
        orderAdapter = new DiffDelegateAdapter(false, null);
        orderDelegate = new OrderFilterDelegate();
        orderAdapter.delegateManager.addDelegate(orderDelegate);
        mOrderRv.setAdapter(orderAdapter);

        // The first request goes out at construction, before show is ever called.
        loadData();
    }

    @OnClick({R.id.ok_tv, R.id.default_tv})
    public void onViewClicked(View view) {
        // Both buttons do nothing until data has loaded. collectParams depends on this check,
        // since it reads filterData's lists without testing for null.
        if (filterData == null) return;
        switch (view.getId()) {
            case R.id.ok_tv:
                if (listener != null) {
                    listener.onConfirm(this, collectParams(), type);
                }
                break;
            case R.id.default_tv:
                resetSelection();
                break;
        }
    }

    /**
     * Requires filterData to be loaded. The sort entry comes from the delegate's selected view:
     * its id becomes orderType, and order is "2" when isOrderSelected is true, otherwise "1".
     * Selected play, match and product items are appended in that order as id|kind with commas.
     * For example, play id 3 kind 1 and product id 9 kind 4 give "3|1,9|4" after the final comma
     * is cut. With no sort choice and no chips the map is empty.
     */
    public Map<String, Object> collectParams() {
        Map<String, Object> params = new HashMap<>();

        if (orderDelegate != null && orderDelegate.getSelectedView() != null) {
            OrderFilterView orderFilterView = orderDelegate.getSelectedView();
            String orderType = orderDelegate.getSelectedOrderId();
            String order = orderFilterView.isOrderSelected() ? "2" : "1";
            params.put("orderType", orderType);
            params.put("order", order);
        }

        List<HomeTjFilterData.FilterItem> lotteryFilterItems = filterData.getPlay();
        List<HomeTjFilterData.FilterItem> leagueFilterItems = filterData.getMatch();
        List<HomeTjFilterData.FilterItem> productFilterItems = filterData.getProduct();

        StringBuilder builder = new StringBuilder();

        appendSelected(builder, lotteryFilterItems);
        appendSelected(builder, leagueFilterItems);
        appendSelected(builder, productFilterItems);

        String filter = builder.toString();
        if (!TextUtils.isEmpty(filter)) {
            filter = filter.endsWith(",") ? filter.substring(0, filter.length() - 1) : filter;
            params.put("filter", filter);
        }

        return params;
    }

    /**
     * Appends each selected item followed by a comma; the caller strips the last comma once, after
     * all three lists are done.
     */
    private void appendSelected(StringBuilder builder, List<HomeTjFilterData.FilterItem> filterItems) {
        for (HomeTjFilterData.FilterItem filterItem : filterItems) {
            if (filterItem.isSelected()) {
                builder.append(filterItem.getId());
                builder.append("|");
                builder.append(filterItem.getKind());
                builder.append(",");
            }
        }
    }

    private void resetSelection() {
        if (filterData == null) return;

        // The sort choice lives in the delegate rather than in the data lists, so it is reset
        // there separately from the three chip lists.
        orderDelegate.setSelectedOrderId("");

        clearSelection(filterData.getPlay());
        clearSelection(filterData.getMatch());
        clearSelection(filterData.getProduct());

        // Rebuilding the section adapters is what makes the chips redraw from their now-cleared
        // flags.
        refreshSections();
    }

    private void clearSelection(List<HomeTjFilterData.FilterItem> filterItems) {
        for (HomeTjFilterData.FilterItem filterItem : filterItems) {
            filterItem.setSelected(false);
        }
    }

    public void show(View v) {
        popWindow.showAtLocation(v, Gravity.END, 0, 0);
    }

    @Override
    public void onRetry() {
        loadData();
    }

    private void loadData() {
        serverApi.getHomeTjFilterData(type, sports, new ApiCallback<HomeTjFilterData>() {
            @Override
            public void onResult(ApiRequestResponse2<HomeTjFilterData> response) {
                if (response.hasException()) {
                    statusHelper.showErrorDefault();
                } else {
                    // The data is stored before refreshSections, which reads it. A failed request
                    // shows the error state instead, and its retry calls loadData again.
                    filterData = response.getData();
                    refreshSections();
                    statusHelper.showContent();
                }
            }
        });
    }

    private void refreshSections() {
        // Each section is hidden when its list is empty and otherwise given a new adapter over the
        // live list, so repeated calls pick up changed selection flags.
        if (filterData.getSequence().isEmpty()) {
            mOrderLl.setVisibility(View.GONE);
        } else {
            mOrderLl.setVisibility(View.VISIBLE);
            // The sort list feeds two views: the flow layout through OrderFilterAdapter and the
            // grid through orderAdapter.
            OrderFilterAdapter orderFilterAdapter = new OrderFilterAdapter(context, filterData.getSequence());
            mOrderRfl.setAdapter(orderFilterAdapter);

            orderAdapter.replaceItems(filterData.getSequence());
        }

        if (filterData.getPlay().isEmpty()) {
            mLotteryLl.setVisibility(View.GONE);
        } else {
            mLotteryLl.setVisibility(View.VISIBLE);
            FilterKindAdapter2 lotteryFilterKindAdapter = new FilterKindAdapter2(context, filterData.getPlay());
            mLotteryRfl.setAdapter(lotteryFilterKindAdapter);
        }

        if (filterData.getMatch().isEmpty()) {
            mLeagueLl.setVisibility(View.GONE);
        } else {
            mLeagueLl.setVisibility(View.VISIBLE);
            FilterKindAdapter2 leagueFilterKindAdapter = new FilterKindAdapter2(context, filterData.getMatch());
            mLeagueRfl.setAdapter(leagueFilterKindAdapter);
        }

        if (filterData.getProduct().isEmpty()) {
            mProductLl.setVisibility(View.GONE);
        } else {
            mProductLl.setVisibility(View.VISIBLE);
            FilterKindAdapter2 productFilterKindAdapter = new FilterKindAdapter2(context, filterData.getProduct());
            mProductRfl.setAdapter(productFilterKindAdapter);
        }
    }

    public void dismiss() {
        popWindow.dismiss();
    }

    /**
     * Nothing is released on dismiss; filterData and its selections persist for the next show.
     */
    @Override
    public void onDismiss() {
    }

    /**
     * Receives the popup, the map from collectParams and the type passed to the constructor.
     */
    public interface FilterConfirmListener {
        void onConfirm(HomeTjFilterPopWin pop, Map<String, Object> params, String type);
    }
}
