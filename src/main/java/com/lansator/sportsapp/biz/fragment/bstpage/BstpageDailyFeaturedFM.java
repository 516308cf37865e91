/*
 * Shows a list of experts fetched over HTTP, with a header row and a matching floating bar that
 * each offer a match filter and an order filter. initViews wires the header, the adapter and the
 * EventBus registration. onLazyLoad and type-1 bstExpertType events fetch the filter menus and the
 * list. Choosing a popup entry updates matchType or orderType, rewrites both the floating and the
 * header label, and refetches the list with the new query.
 */
package com.lansator.sportsapp.biz.fragment.bstpage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbViewUtil;
import com.lansator.R;
import com.lansator.sportsapp.adapter.ExpertListAdapter;
import com.lansator.sportsapp.biz.fragment.BaseFragment;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.JsonParser;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.ExpertFmModle;
import com.lansator.sportsapp.model.ExpertListData;
import com.lansator.sportsapp.model.Menu;
import com.lansator.sportsapp.model.NewBluePrintEvent;
import com.lansator.sportsapp.model.ProductTypeModel;
import com.lansator.sportsapp.model.evbus.bstExpertType;
import com.lansator.sportsapp.widget.FilterPopupWindow;
import com.lansator.sportsapp.widget.PopupFactories;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 专家精选-每日推荐
 */
public class BstpageDailyFeaturedFM extends BaseFragment implements View.OnClickListener, FilterPopupWindow.OnMenuItemSelectedListener {

    /**
     * These fields are filled by ButterKnife.bind in onCreateView and stay null until then; the
     * header's own views are kept separately in HeadViewHolder.
     */
    @BindView(R.id.lv_daily_featured)
    ListView dailyFeaturedListView;
    @BindView(R.id.tv_fl_floating)
    TextView tvFlFloating;
    @BindView(R.id.ll_order_floating)
    LinearLayout llOrderFloating;
    @BindView(R.id.tv_px_floating)
    TextView tvPxFloating;
    @BindView(R.id.iv_nulldata)
    ImageView ivNullData;

    private View rootView;
    /**
     * The adapter reads expertList directly, so loadExperts changes that list in place and calls
     * notifyDataSetChanged instead of giving it a new list.
     */
    private ExpertListAdapter featuredAdapter;
    private List<ExpertListData> expertList;
    private ExpertFmModle expertFmModel;
    private HeadViewHolder headHolder;

    /**
     * Both menu lists are created once in initViews and refilled in place by loadProductTypes; the
     * popups are built from these same list objects.
     */
    private List<Menu> matchMenus, orderMenus;
    /**
     * Each popup is created on the first click of its filter and reused after that.
     */
    private FilterPopupWindow matchPopup, orderPopup;
    /**
     * Both filters start at 0 and are sent as the orderType and matchType query parameters on
     * every list request. They change only in onMenuItemSelected.
     */
    private int matchType = 0;
    private int orderType = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_bstpage_daily_featured, container, false);
        // Binding has to come before initViews, which already uses dailyFeaturedListView.
        ButterKnife.bind(this, rootView);
        initViews();

        return rootView;
    }

    private void initViews() {
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // this instance is already registered. The unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        expertList = new ArrayList<>();

        // The header is added to the list, so it scrolls with the rows; the floating views are a
        // second copy of the same two filters, and both copies are kept in step.
        View head = layoutInflater.inflate(R.layout.head_base_bst_list,null);
        headHolder = new HeadViewHolder(head);
        dailyFeaturedListView.addHeaderView(head);
        // The header filter rows use this fragment as their listener and so reach the same onClick
        // as the floating rows bound by annotation.
        headHolder.liLayoutFl.setOnClickListener(this);
        headHolder.liLayoutPx.setOnClickListener(this);

        matchMenus = new ArrayList<>();
        orderMenus = new ArrayList<>();

        expertList = new ArrayList<>();
        featuredAdapter = new ExpertListAdapter(getActivity(), expertList, false);
        // Clicking a product in any row refetches the whole list with the current filters.
        featuredAdapter.setProductClickListener(new ExpertListAdapter.ProductClickListener() {
            @Override
            public void onProductClick(BstProductInfoItem item) {
              loadExperts();
            }
        });
        dailyFeaturedListView.setAdapter(featuredAdapter);
    }
    /**
     * This runs on the main thread. Event type 1 refreshes both the list and the menus; any other
     * type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExpertTypeEvent(bstExpertType event) {
        if (event.getType()==1){
            loadExperts();
            loadProductTypes();
        }
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // Both requests are sent at once and may answer in either order; they update different
        // views, so neither depends on the other.
        loadExperts();
        loadProductTypes();
    }

    /**
     * Fills both popup menus from one response. Nothing changes unless the body parses and has
     * status 1 with non-null data.
     */
    private void loadProductTypes() {
        String url = ApiUrls.productTypeUrl;
        LogUtil.log("aaa", "分类url:" + url);

        httpUtil.get(url, new AbStringHttpResponseListener() {

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                ProductTypeModel model = JsonParser.fromJson(content, ProductTypeModel.class);
                if (model != null) {
                    if (model.getStatus() == 1) {
                        ProductTypeModel.DataEntity data = model.getData();
                        if (data != null) {
                            List<ProductTypeModel.DataEntity.ListEntity> matches = data.getMatchList();
                            matchMenus.clear();
                            // The first entry of each list is marked selected and its name is
                            // shown in both labels; matchType and orderType keep their values, so
                            // the list query is not changed here.
                            for (int j = 0; j < matches.size(); j++) {

                                String name = matches.get(j).getName();
                                // Menu stores the type as text, and onMenuItemSelected parses it back.
                                // For example, type 3 becomes "3" and then 3 again.
                                String value = matches.get(j).getType() + "";
                                if (j == 0) {
                                    matchMenus.add(new Menu(name, value, true)); // 选中
                                } else {
                                    matchMenus.add(new Menu(name, value));
                                }
                            }

                            // The size check keeps an empty list from failing on get(0); the
                            // labels then stay as they were.
                            if (matchMenus.size() > 0) {
                                tvFlFloating.setText(matchMenus.get(0).getName());
                                headHolder.tvFl.setText(matchMenus.get(0).getName());
                            }

                            // The order menu is filled the same way as the match menu.
                            List<ProductTypeModel.DataEntity.ListEntity> order = data.getOrderList();
                            orderMenus.clear();
                            for (int j = 0; j < order.size(); j++) {
                                String name = order.get(j).getName();
                                String value = order.get(j).getType() + "";
                                if (j == 0) {
                                    orderMenus.add(new Menu(name, value, true)); // 选中
                                } else {
                                    orderMenus.add(new Menu(name, value));
                                }
                            }

                            if (orderMenus.size() > 0) {
                                tvPxFloating.setText(orderMenus.get(0).getName());
                                headHolder.tvPx.setText(orderMenus.get(0).getName());
                            }

                        }

                    }
                }


            }
        });
    }

    private void loadExperts() {
        // For example, with orderType 0 and matchType 3 the query ends in
        // &orderType=0&matchType=3, after the memberid taken from AppState.
        String url = ApiUrls.productListUrl + "?memberid=" + AppState.getMemberId() + "&orderType=" + orderType + "&matchType=" + matchType;
        LogUtil.log("aaa", url);

        httpUtil.get(url, new AbStringHttpResponseListener() {

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);

                LogUtil.log("aaa返回数据>>", content);

                // The parsed model is kept in a field. A null result leaves the list untouched,
                // and any status other than 1 shows the server's msg as a toast.
                expertFmModel = JsonParser.fromJson(content, ExpertFmModle.class);

                if (expertFmModel != null) {
                    if (expertFmModel.getStatus() == 1) {
                        List<ExpertListData> list = expertFmModel.getData();
                        // An empty result clears the rows and shows the empty-data image.
                        expertList.clear();
                        expertList.addAll(list);
                        featuredAdapter.notifyDataSetChanged();
                        ivNullData.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
                        // The null check skips the height update when the list field has already
                        // been cleared.
                        if (dailyFeaturedListView != null)
                            AbViewUtil.setAbsListViewHeight(dailyFeaturedListView, 1, 1);
                        // The position-1 event is posted here only when rows came back; onFinish
                        // posts the same event after every request as well.
                        if (list.size() > 0) {
                            NewBluePrintEvent event = new NewBluePrintEvent();
                            event.setPosition(1);
                            EventBus.getDefault().post(event);
                        }
                    } else {
                        ToastUtil.show(getActivity(), expertFmModel.getMsg(), Toast.LENGTH_SHORT);
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoading();
                NewBluePrintEvent event = new NewBluePrintEvent();
                event.setPosition(1);
                EventBus.getDefault().post(event);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in initViews.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    @OnClick({R.id.li_layout_fl_floating, R.id.li_layout_px_floating})
    public void onClick(View v) {
        // The floating id and the header id of each filter share one branch. The id passed to the
        // popup is returned in onMenuItemSelected, where the same pairs are grouped.
        switch (v.getId()) {
            case R.id.li_layout_fl_floating:
            case R.id.li_layout_fl:
                // Only the header arrow is turned up, for header and floating clicks alike; the
                // dismiss listener below turns it back down.
                headHolder.ivFl.setBackgroundResource(R.drawable.arrow_top_gray);
                // The popup is built once, with the id of whichever row was clicked first. That id
                // comes back in onMenuItemSelected, where both ids share a case, so either one
                // selects the match filter.
                if (matchPopup == null) {
                    matchPopup = PopupFactories.DialogHelper.createMenuPopup(getActivity(), this, matchMenus, v.getId());
                }

                // A click while the popup is open closes it. Otherwise it opens below the bar that
                // was clicked: llOrderFloating for the floating row, the header's llOrder for the
                // header row.
                if (!matchPopup.isShowing()) {
                    if (v.getId() == R.id.li_layout_fl_floating) {
                        matchPopup.showAsDropDown(llOrderFloating);
                    } else {
                        matchPopup.showAsDropDown(headHolder.llOrder);
                    }
                }else{
                    matchPopup.dismiss();
                }
                // This is set again on every click, replacing the earlier listener with one that
                // has the same effect.
                matchPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

                    @Override
                    public void onDismiss() {
                        headHolder.ivFl.setBackgroundResource(R.drawable.arrow_bottom_gray);
                    }
                });

                break;

            case R.id.li_layout_px_floating:
            case R.id.li_layout_px:
                // The order filter repeats the match filter's toggle and arrow handling, with its
                // own popup and arrow.
                headHolder.ivPx.setBackgroundResource(R.drawable.arrow_top_gray);
                if (orderPopup == null) {
                    orderPopup = PopupFactories.DialogHelper.createMenuPopup(getActivity(), this, orderMenus, v.getId());
                }

                if (!orderPopup.isShowing()) {
                    if (v.getId() == R.id.li_layout_px_floating) {
                        orderPopup.showAsDropDown(llOrderFloating);
                    } else {
                        orderPopup.showAsDropDown(headHolder.llOrder);
                    }
                }else{
                    orderPopup.dismiss();
                }
                orderPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

                    @Override
                    public void onDismiss() {
                        headHolder.ivPx.setBackgroundResource(R.drawable.arrow_bottom_gray);
                    }
                });


                break;

        }
    }

    @Override
    public void onMenuItemSelected(int id, int index, String value) {
        switch (id) {
            case R.id.li_layout_fl_floating:
            case R.id.li_layout_fl:
                // Choosing the match type already in use does nothing. For example, with matchType
                // 2, an entry whose value is "2" skips the reload, while "5" sets matchType to 5
                // and refetches.
                if (Integer.valueOf(matchMenus.get(index).getValue()) != matchType) {
                    tvFlFloating.setText(matchMenus.get(index).getName());
                    headHolder.tvFl.setText(matchMenus.get(index).getName());
                    matchType = Integer.valueOf(matchMenus.get(index).getValue());
                    showLoading();
                    loadExperts();
                }
                break;
            case R.id.li_layout_px_floating:
            case R.id.li_layout_px:
                // Unlike the match filter, the order filter reloads even when the entry already in
                // use is chosen again.
                tvPxFloating.setText(orderMenus.get(index).getName());
                headHolder.tvPx.setText(orderMenus.get(index).getName());
                orderType = Integer.valueOf(orderMenus.get(index).getValue());
                showLoading();
                loadExperts();
                break;

        }
    }
    /**
     * Holds the header's views; ButterKnife.bind in the constructor fills these fields through the
     * matching ViewBinding class.
     */
    static class HeadViewHolder{
        @BindView(R.id.tv_fl)
        TextView tvFl;
        @BindView(R.id.iv_fl)
        ImageView ivFl;
        @BindView(R.id.li_layout_fl)
        LinearLayout liLayoutFl;
        @BindView(R.id.tv_px)
        TextView tvPx;
        @BindView(R.id.iv_px)
        ImageView ivPx;
        @BindView(R.id.li_layout_px)
        LinearLayout liLayoutPx;
        @BindView(R.id.ll_order)
        LinearLayout llOrder;
        @BindView(R.id.li_desc_list_layout)
        LinearLayout liDescListLayout;
        @BindView(R.id.li_exchange_layout)
        LinearLayout liExchangeLayout;
        @BindView(R.id.tv_exchange)
        TextView tvExchange;
        HeadViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
