/*
 * Shows a list of expert products under a header that has two filter dropdowns, one for match type
 * and one for sort order. onCreateView binds the views, and initView adds the header, wires the
 * adapter and registers with EventBus. After that, onFragmentVisible and a type-0 bstExpertType
 * event each fetch both the expert list and the filter menus. matchType and orderType hold the
 * shared filter state: they go into every list request, decide which menu entry is marked
 * selected, and change only in onMenuItemSelected, which then reloads the list. Each filter
 * control exists twice, once in the scrolling header and once in a floating bar, and every label
 * is written to both copies.
 */
package com.lansator.sportsapp.biz.fragment.bstpage;

import android.os.Bundle;
import android.util.Log;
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
import com.lansator.sportsapp.core.AppConfig;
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
import com.lansator.sportsapp.widget.DialogHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A simple {@link Fragment} subclass.
 */
public class BstpageNewRecommendFM extends BaseFragment implements View.OnClickListener, FilterPopupWindow.OnMenuItemSelectedListener {
    /**
     * Used as the analytics page name in onResume and onPause.
     */
    private static final String logTag = "BstpageNewRecommendFM";

    @BindView(R.id.lv_new_recommend)
    ListView mListView;
    /**
     * The *Floating views form a second filter bar outside the list. Its labels are kept in step
     * with the header copy held in headHolder.
     */
    @BindView(R.id.tv_fl_floating)
    TextView tvFlFloating;
    @BindView(R.id.iv_fl_floating)
    ImageView ivFlFloating;
    @BindView(R.id.li_layout_fl_floating)
    LinearLayout liLayoutFlFloating;
    @BindView(R.id.tv_px_floating)
    TextView tvPxFloating;
    @BindView(R.id.iv_px_floating)
    ImageView ivPxFloating;
    @BindView(R.id.li_layout_px_floating)
    LinearLayout liLayoutPxFloating;
    @BindView(R.id.ll_order_floating)
    LinearLayout llOrderFloating;
    @BindView(R.id.iv_nulldata)
    ImageView ivNullData;

    /**
     * Created in initView, so it is null until onCreateView has run.
     */
    private HeadViewHolder headHolder;  //顶部筛选项的控件


    private ExpertListAdapter expertAdapter;
    /**
     * This is the same list instance given to expertAdapter, so it is cleared and refilled in
     * place, followed by notifyDataSetChanged, and never reassigned.
     */
    private List<ExpertListData> expertList;
    private ExpertFmModle expertData;
    /*专家列表请求参数*/
    private int matchType = 0;  //赛事类型
    private int orderType = 0;//排序序号

    /**
     * Cleared and refilled in place by loadProductTypes and never reassigned. The popups receive
     * these same instances, and onMenuItemSelected indexes into them by the popup position.
     */
    private List<Menu> matchMenus;  //赛事类型筛选列表
    private List<Menu> orderMenus;  //重新排序列表
    /**
     * Each popup is created on its first tap and then reused.
     */
    private FilterPopupWindow matchPopup;  //赛事类型筛选菜单
    private FilterPopupWindow orderPopup;  //重新排序筛选菜单
    private View rootView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_bstpage_new_recommend, container, false);
        // Binding must come before initView, which uses mListView at once.
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // Paired with the unregister in onDestroyView. EventBus throws if the same subscriber
        // registers twice, so each created view must register exactly once.
        EventBus.getDefault().register(this);

        // The header is inflated without a parent and added as a list header, so it scrolls with
        // the rows. It is added before setAdapter because older platform versions throw when a
        // header is added after an adapter is set.
        View view = layoutInflater.inflate(R.layout.head_base_bst_list, null);
        headHolder = new HeadViewHolder(view);
        mListView.addHeaderView(view);
        // The header's filter buttons call this fragment directly. The floating buttons reach
        // onClick through the @OnClick binding instead.
        headHolder.liLayoutFl.setOnClickListener(this);
        headHolder.liLayoutPx.setOnClickListener(this);

        matchMenus = new ArrayList<>();
        orderMenus = new ArrayList<>();
        expertList = new ArrayList<>();

        expertAdapter = new ExpertListAdapter(getActivity(), expertList, false);
        // Tapping a product reloads the whole expert list.
        expertAdapter.setProductClickListener(new ExpertListAdapter.ProductClickListener() {
            @Override
            public void onProductClick(BstProductInfoItem item) {
                loadExpertList();
            }
        });
        mListView.setAdapter(expertAdapter);

    }

    @Override
    public void onFragmentVisible() {
        // Reloads both the list and the menus each time the fragment becomes visible.
        super.onFragmentVisible();
        loadExpertList(); //加载数据（专家列表信息）
        loadProductTypes();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExpertTypeEvent(bstExpertType type) {
        // Events of any type other than 0 are ignored.
        if (type.getType() == 0) {
            loadExpertList(); //加载数据（专家列表信息）
            loadProductTypes();
        }
    }

    public void loadExpertList() {
        // Left empty when there is no current user or the user has no crypto cer, so the request
        // then carries an empty "&cer=".
        String cer = "";
        if (AppState.currentUser != null && AppState.currentUser.getCryptoCer() != null) {
            cer = AppState.currentUser.getCryptoCer();
        }

        // For example, with orderType 2 and matchType 1 the query ends in
        // "&type=0&isGet=1&orderType=2&matchType=1".
        String url = ApiUrls.initProductInfoUrl + "?memberId=" + AppState.getMemberId() + "&nodeId=" + AppConfig.getNodeId() + "&cer=" + cer +
                "&type=0&isGet=1&orderType=" + orderType + "&matchType=" + matchType;

        // the credential is masked in the log
        Log.i("aaa", "专家url:" + url.replace("&cer=" + cer, "&cer=***"));
        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                // A null parse result, for example from unparseable content, leads to the generic
                // failure toast below.
                expertData = JsonParser.parseObject(content, ExpertFmModle.class);
                if (expertData != null) {
                    if (expertData.getStatus() == 1) {  //访问接口成功
                        List<ExpertListData> data = expertData.getData();
                        // An empty result clears the previous rows.
                        expertList.clear();
                        expertAdapter.notifyDataSetChanged();
                        // Only a non-empty result adds rows, recomputes the list height and posts
                        // NewBluePrintEvent at position 0.
                        if (data.size() > 0) {   //数据不为空
                            expertList.addAll(data);
                            expertAdapter.notifyDataSetChanged();
                            if (mListView != null) {  //重新布局listview高度
                                AbViewUtil.setAbsListViewHeight(mListView, 1, 1);
                            }
                            NewBluePrintEvent event = new NewBluePrintEvent();
                            event.setPosition(0);
                            EventBus.getDefault().post(event);
                        }
                    } else {
                        // Any status other than 1 shows the server's message. Status -1 also
                        // clears currentUser, so the next request is sent with an empty cer.
                        ToastUtil.show(getActivity(), expertData.getMsg(), Toast.LENGTH_SHORT);
                        if (expertData.getStatus() == -1) {
                            AppState.currentUser = null;
                        }
                    }
                } else {
                    ToastUtil.show(getActivity(), R.string.referral_fail_tip1, Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFinish() {
                // Runs after both success and failure. It hides the spinner that
                // onMenuItemSelected showed and posts NewBluePrintEvent at position 0 again, so a
                // non-empty success posts that event twice.
                super.onFinish();
                hideLoading();
                NewBluePrintEvent event = new NewBluePrintEvent();
                event.setPosition(0);
                EventBus.getDefault().post(event);
            }
        });
    }


    /*获取赛事类型等数据*/
    private void loadProductTypes() {
        // Both menus come from one response. Nothing in the UI changes unless the status is 1 and
        // data is present.
        String url = ApiUrls.productTypeUrl;
        LogUtil.log("aaa", "分类url:" + url);
        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                ProductTypeModel productTypeModel = JsonParser.parseObject(content, ProductTypeModel.class);
                if (productTypeModel != null && productTypeModel.getStatus() == 1) {
                    ProductTypeModel.DataEntity data = productTypeModel.getData();
                    if (data != null) {
                        List<ProductTypeModel.DataEntity.ListEntity> matchList = data.getMatchList();
                        matchMenus.clear();
                        // The scan keeps the last entry whose type equals matchType and falls back
                        // to 0. For example, with types [0,1,2] and matchType 2 it picks index 2,
                        // while with matchType 7 it picks index 0 and matchType stays 7.
                        int matchSelected = 0;
                        for (int i = 0; i < matchList.size(); i++) {
                            // Both sides are compared as strings, so the match does not depend on
                            // the numeric type that getType returns.
                            if (("" + matchList.get(i).getType()).equals("" + matchType)) {
                                matchSelected = i;
                            }
                        }
                        for (int i = 0; i < matchList.size(); i++) {
                            String name = matchList.get(i).getName();
                            String type = "" + matchList.get(i).getType();
                            // The entry for the current matchType (else the first) is marked
                            // selected, matching the label set below.
                            if (i == matchSelected) {
                                matchMenus.add(new Menu(name, type, true));
                            } else {
                                matchMenus.add(new Menu(name, type));
                            }

                        }
                        // Labels follow the entry for matchType on every reload, and matchType
                        // keeps its last value.
                        if (matchMenus != null && matchMenus.size() > 0) {
                            tvFlFloating.setText(matchMenus.get(matchSelected).getName());
                            headHolder.tvFl.setText(matchMenus.get(matchSelected).getName());
                        }
                        List<ProductTypeModel.DataEntity.ListEntity> orderListData = data.getOrderList();
                        orderMenus.clear();
                        int orderSelected = 0;
                        // Picks the selected order entry the same way: the last match, or 0 if
                        // none.
                        for (int i = 0; i < orderListData.size(); i++) {
                            if (("" + orderListData.get(i).getType()).equals("" + orderType)) {
                                orderSelected = i;
                            }
                        }

                        for (int i = 0; i < orderListData.size(); i++) {
                            String name = orderListData.get(i).getName();
                            String khos = "" + orderListData.get(i).getType();
                            if (i == orderSelected) {
                                orderMenus.add(new Menu(name, khos, true));
                            } else {
                                orderMenus.add(new Menu(name, khos));
                            }
                        }

                        // The size check avoids calling get on an empty list when the server
                        // returns no order entries.
                        if (orderMenus.size() > 0) {
                            tvPxFloating.setText(orderMenus.get(orderSelected).getName());
                            headHolder.tvPx.setText(orderMenus.get(orderSelected).getName());
                        }
                    }
                }
            }
        });
    }

    @OnClick({R.id.li_layout_fl_floating, R.id.li_layout_px_floating})
    @Override
    public void onClick(View v) {
        // A floating id and its header id share one case and differ only in where the popup is
        // anchored.
        switch (v.getId()) {
            case R.id.li_layout_fl_floating:
            case R.id.li_layout_fl:
                // The header arrow turns upward on every tap, and the dismiss listener turns it
                // back down. The floating bar's arrow is never changed here.
                headHolder.ivFl.setBackgroundResource(R.drawable.arrow_top_gray);
                // Built once, using the id of whichever view was tapped first and the shared
                // matchMenus list.
                if (matchPopup == null) {
                    matchPopup = DialogHelper.createFilterPopup(getActivity(), BstpageNewRecommendFM.this,
                            matchMenus, v.getId());
                }
                // A tap opens the popup if it is closed and closes it if it is open. The popup
                // drops below whichever bar was tapped.
                if (!matchPopup.isShowing()) {
                    if (v.getId() == R.id.li_layout_fl_floating) {//悬浮按钮弹窗
                        matchPopup.showAsDropDown(llOrderFloating);
                    } else {//固定的按钮弹窗
                        matchPopup.showAsDropDown(headHolder.llOrder);
                    }
                } else {
                    matchPopup.dismiss();
                }
                // Set on every tap, replacing the earlier listener. A first tap never dismisses,
                // so the listener is always in place before any dismiss.
                matchPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        headHolder.ivFl.setBackgroundResource(R.drawable.arrow_bottom_gray);
                    }
                });
                break;
            case R.id.li_layout_px_floating:
            case R.id.li_layout_px:
                headHolder.ivPx.setBackgroundResource(R.drawable.arrow_top_gray);
                if (orderPopup == null) {
                    orderPopup = DialogHelper.createFilterPopup(getActivity(), BstpageNewRecommendFM.this,
                            orderMenus, v.getId());
                }
                if (!orderPopup.isShowing()) {
                    if (v.getId() == R.id.li_layout_px_floating) {//悬浮按钮弹窗
                        orderPopup.showAsDropDown(llOrderFloating);
                    } else {//固定的按钮弹窗
                        orderPopup.showAsDropDown(headHolder.llOrder);
                    }
                } else {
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

    /*popupwindow监听*/
    @Override
    public void onMenuItemSelected(int viewId, int position, String item) {
        // viewId selects which menu list is indexed by position.
        switch (viewId) {
            case R.id.li_layout_fl_floating:
            case R.id.li_layout_fl:
                // The list reloads only when the chosen type differs from the current one.
                // Integer.valueOf throws NumberFormatException if a menu value is not an integer
                // string.
                if (Integer.valueOf(matchMenus.get(position).getValue()) != matchType) {
                    tvFlFloating.setText(matchMenus.get(position).getName());
                    headHolder.tvFl.setText(matchMenus.get(position).getName());
                    matchType = Integer.valueOf(matchMenus.get(position).getValue());
                    // The spinner shown here is hidden in loadExpertList's onFinish.
                    showLoading();
                    loadExpertList();
                }
                break;
            case R.id.li_layout_px_floating:
            case R.id.li_layout_px:
                // The sort branch has no equality check, so picking the current order still
                // reloads the list.
                tvPxFloating.setText(orderMenus.get(position).getName());
                headHolder.tvPx.setText(orderMenus.get(position).getName());
                orderType = Integer.valueOf(orderMenus.get(position).getValue());
                showLoading();
                loadExpertList();
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Page start and page end are paired across onResume and onPause under the same name.
        com.umeng.analytics.MobclickAgent.onPageStart(logTag);
    }

    @Override
    public void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd(logTag);
    }

    @Override
    public void onDestroyView() {
        // Balances the registration made in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Holds the header's views. Its constructor fills the fields through ButterKnife.bind.
     */
    static class HeadViewHolder {
        @BindView(R.id.tv_exchange)
        TextView tvExchange;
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
        LinearLayout liDescListLayout;  //内容为空时需要的
        @BindView(R.id.li_exchange_layout)
        LinearLayout liExchangeLayout;

        HeadViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
