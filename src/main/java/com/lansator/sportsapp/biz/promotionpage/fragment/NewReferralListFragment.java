/*
 * Shows a pull-to-refresh list of expert products for the productType passed in the arguments,
 * filtered by a match type and sorted by an order type that the user picks from two drop-down
 * popups. setupViews wires the SpringView and the adapter, then sends two independent GET
 * requests: one fills the list, the other fills the two menu lists and puts their first names in
 * the header labels. Header taps go through onClick to a SelectPopupWindow, which reports the pick
 * back to onMenuItemSelected. That method updates matchType or orderType and reloads. The first
 * load, pull-down refresh and menu picks all go through loadExpertList.
 */
package com.lansator.sportsapp.biz.promotionpage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.homemenupage.adapter.ExpertRecommendAdapter;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.model.ExpertListData;
import com.lansator.sportsapp.model.ExpertListModle;
import com.lansator.sportsapp.model.Menu;
import com.lansator.sportsapp.model.ProductTypeModel;
import com.lansator.sportsapp.pull.SpringFooter;
import com.lansator.sportsapp.pull.SpringHeader;
import com.lansator.sportsapp.pull.SpringView;
import com.lansator.sportsapp.widget.LoadingDialog3;
import com.lansator.sportsapp.widget.SelectPopupWindow;
import com.lansator.sportsapp.widget.dialog.CommentDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists expert products for one productType. A match-type menu filters the list and an order menu
 * sorts it. Picks from both menus come back through onMenuItemSelected.
 */
public class NewReferralListFragment extends LazyLoadFragment implements View.OnClickListener, SelectPopupWindow.OnItemSelectListener {

    private View rootView;
    /**
     * Argument key for the int productType. onActivityCreated and lazyLoad both read it through
     * getArguments(), so the fragment must be created with a Bundle holding it.
     */
    public static final String TYPE = "Type";

    @BindView(R.id.m_pull_view)
    RecyclerView mPullView;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.springview)
    SpringView springview;

    private ExpertRecommendAdapter adapter;
    private LoadingDialog3 loadingDialog;

    /**
     * Each popup is built on the first tap of its header and then reused. flMenus and orderMenus
     * are the lists handed to them, and loadProductTypes fills them.
     */
    private SelectPopupWindow flPopup;
    private SelectPopupWindow orderPopup;
    private List<Menu> flMenus;
    private List<Menu> orderMenus;

    /**
     * Read from the arguments before each setupViews call and sent in both request URLs.
     */
    int productType;
    /**
     * matchType and orderType start at 0 and go into the list URL as they are. Only a menu pick in
     * onMenuItemSelected changes them.
     */
    private int matchType=0;
    private int orderType=0;


    @BindView(R.id.tv_fl_floating)
    TextView tvFlFloating;
    @BindView(R.id.tv_px_floating)
    TextView tvPxFloating;
    @BindView(R.id.iv_fl_floating)
    ImageView ivFlFloating;
    @BindView(R.id.iv_px_floating)
    ImageView ivPxFloating;
    @BindView(R.id.ll_order_floating)
    LinearLayout llOrderFloating;


    private List<ExpertListData> expertList = new ArrayList<>();
    /**
     * The loading dialog is created here so that loadExpertList can show it as soon as setupViews
     * runs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.new_referral_fm, container, false);
        ButterKnife.bind(this, rootView);
        loadingDialog = new LoadingDialog3(getActivity());
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // productType must be set before setupViews, because setupViews builds both request URLs
        // from it at once.
        productType = getArguments().getInt(TYPE);
        setupViews();
    }


    /**
     * Reads the argument again and reruns setupViews, so each call creates fresh menu lists and a
     * fresh adapter and sends both requests again.
     */
    @Override
    public void lazyLoad() {
        super.lazyLoad();
        productType = getArguments().getInt(TYPE);
        setupViews();
    }

    /**
     * Loading more is switched off, so only the pull-down refresh calls back, and onRefresh
     * reloads with the current matchType and orderType. The list response fills whatever adapter
     * the field holds when the response arrives.
     */
    private void setupViews() {
        flMenus = new ArrayList<>();
        orderMenus = new ArrayList<>();
        springview.setLoadmore(false);
        springview.setType(SpringView.SpringType.FOLLOW);
        springview.setFooter(new SpringFooter(getActivity()));
        springview.setHeader(new SpringHeader(getActivity()));
        springview.setListener(new SpringView.OnRefreshListener() {
            @Override
            public void onLoadMore() {
            }

            @Override
            public void onRefresh() {

                loadExpertList();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        adapter = new ExpertRecommendAdapter(getActivity());
        mPullView.setLayoutManager(manager);
        mPullView.setAdapter(adapter);

        // Neither request waits for the other. The first list load therefore uses the current
        // matchType and orderType (0 on first display), not the values of the first menu entries.
        loadExpertList();
        //获取分类和排序
        loadProductTypes();
    }

    /**
     * 加载分类
     */
    private void loadProductTypes() {
        // Skips the request while the hosting activity is finishing; getActivity() must be
        // non-null here.
        if (getActivity().isFinishing()) {
            return;
        }
        // tabType is fixed at 0. For productType 2 the query is ?productType=2&tabType=0.
        String url = ApiUrls.searchDropdownUrl + "?productType=" + productType+"&tabType="+0;

        Logger.info("aaa", "分类url:"+url);
        new AbHttpUtil<>(getActivity()).get(url, new AbStringHttpResponseListener() {

            @Override
            public void onSuccess(int statusCode, String content) {
                // A response that arrives after the fragment is detached is dropped before it
                // touches views or menus.
                if (isDetached()) {return;}
                super.onSuccess(statusCode, content);
                ProductTypeModel typeModel = JsonHelper.fromJson(content, ProductTypeModel.class);
                if (typeModel == null) {return;}
                // Only status 1 with a non-null data block updates the menus. Any other reply
                // leaves the earlier menu lists and labels as they were.
                if (typeModel.getStatus() != 1) {return;}

                ProductTypeModel.DataEntity data = typeModel.getData();
                if (data == null) {
                    return;
                }


                List<ProductTypeModel.DataEntity.ListEntity> list = data.getMatchList();
                // Clearing first keeps a reload from adding duplicate entries. Only the first
                // entry is built with the extra true flag.
                flMenus.clear();
                for (int i = 0; i < list.size(); i++) {
                    String name = list.get(i).getName();
                    // The type is stored as text. onMenuItemSelected parses it back with
                    // Integer.valueOf, so it must be an integer.
                    String value = list.get(i).getType() + "";

                    if (i == 0) {
                        flMenus.add(new Menu(name, value, true));
                    } else {
                        flMenus.add(new Menu(name, value));
                    }
                }
                // The label shows the first entry's name, but matchType is not changed here; it
                // keeps its value until the user picks from the menu.
                if (flMenus.size() > 0) {
                    if (tvFlFloating != null)
                        tvFlFloating.setText(flMenus.get(0).getName());
                }

                List<ProductTypeModel.DataEntity.ListEntity> listOrder = data.getOrderList();
                // Built the same way as the match menu, with the first name going to the order
                // label.
                orderMenus.clear();
                for (int i = 0; i < listOrder.size(); i++) {
                    String name = listOrder.get(i).getName();
                    String value = listOrder.get(i).getType() + "";

                    if (i == 0) {
                        orderMenus.add(new Menu(name, value, true));
                    } else {
                        orderMenus.add(new Menu(name, value));
                    }

                }
                if (orderMenus.size() > 0) {
                    tvPxFloating.setText(orderMenus.get(0).getName());
                }
            }


        });
    }

    private void loadExpertList() {
        // Returns early once detached, so no request or dialog starts for a fragment that has left
        // its activity.
        if (isDetached()) {return;}
        // Example: user 42, productType 2, orderType 1 and matchType 3 give
        // ?memberId=42&productType=2&orderType=1&matchType=3.
        String url = ApiUrls.productListV5Url + "?memberId=" + AppState.getCurrentUserId() + "&productType=" + productType + "&orderType="
        + orderType+ "&matchType=" + matchType;
        Logger.info("aaaa","最新》》》"+url + "getUserVisibleHint()>>");
        //只有用户可见的时候才有加载框
        if (getUserVisibleHint())
            loadingDialog.show();
        new AbHttpUtil<>(getActivity()).get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {

                // The refresh indicator is stopped before the detach check, so it stops even when
                // the result is dropped. The dialog is dismissed only if the page is visible at
                // this point, which matches the condition for showing it.
                springview.finishRefresh();
                if (getUserVisibleHint())
                    loadingDialog.dismiss();

                if (isDetached()) {return;}

                Log.i("aaa", "产品列表url:返回数据" + content);
                ExpertListModle modle = JsonHelper.fromJson(content, ExpertListModle.class);

                // A body that does not parse shows a fixed failure toast and leaves the list
                // unchanged.
                if (modle == null) {
                    ToastUtil.show(getActivity(), R.string.referral_fail_tip1, Toast.LENGTH_SHORT);
                    return;
                }

                // Any status other than 1 shows the server's message and keeps the current items.
                // Status -1 also sets AppState.currentUser to null.
                if (modle.getStatus() != 1) {
                    ToastUtil.show(getActivity(), modle.getMsg(), Toast.LENGTH_SHORT);
                    if (modle.getStatus() == -1) {
                        AppState.currentUser = null;
                    }
                    return;
                }

                ExpertListModle.DataEntity data = modle.getData();

                // A non-empty product list replaces all of the adapter's items. A missing data
                // block or an empty list clears them and shows the no-data text.
                if (data != null && data.getListProuct().size() > 0) {
                    if (tvNodata != null)
                        tvNodata.setVisibility(View.GONE);
                    adapter.clearItems();
                    adapter.addItems(data.getListProuct());
                    adapter.notifyDataSetChanged();
                } else {
                    if (tvNodata != null)
                        tvNodata.setVisibility(View.VISIBLE);
                    expertList.clear();
                    adapter.clearItems();
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                // On a network failure only the refresh indicator and the dialog are reset; the
                // current items stay and no toast is shown.
                springview.finishRefresh();
                if (getUserVisibleHint())
                    loadingDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }


    /**
     * Bound to both floating headers. A tap while the popup is closed opens it under
     * llOrderFloating and turns the arrow up; a tap while it is open dismisses it. The dismiss
     * listener is set again on each tap and puts the down arrow back however the popup closes.
     */
    @OnClick({R.id.li_layout_fl_floating, R.id.li_layout_px_floating})
    @Override
    public void onClick(final View v) {

        int id = v.getId();
        if (id == R.id.li_layout_fl_floating || id == R.id.li_layout_fl) {

                // The popup is built once, on the first tap, from flMenus. The tapped view id is
                // handed to it and comes back as `id` in onMenuItemSelected.
                if (flPopup == null) {
                    flPopup = new SelectPopupWindow(getActivity(), this, flMenus, v.getId());
                }
                if (!flPopup.isShowing()) {
                    // The popup opens only for the floating header id. For li_layout_fl it is
                    // built but not shown.
                    if (v.getId() == R.id.li_layout_fl_floating){
                        ivFlFloating.setBackgroundResource(R.drawable.arrow_top_gray);
                        flPopup.showAsDropDown(llOrderFloating);
                    }
                }else {
                    flPopup.dismiss();
                }
                flPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        ivFlFloating.setBackgroundResource(R.drawable.arrow_bottom_gray);
                    }
                });

        } else if (id == R.id.li_layout_px_floating || id == R.id.li_layout_px) {
                // Same flow as the match popup, using orderMenus and the order arrow.
                if (orderPopup == null) {
                    orderPopup = new SelectPopupWindow(getActivity(), this, orderMenus, v.getId());
                }
                if (!orderPopup.isShowing()) {
                    if (v.getId() == R.id.li_layout_px_floating){
                        ivPxFloating.setBackgroundResource(R.drawable.arrow_top_gray);
                        orderPopup.showAsDropDown(llOrderFloating);
                    }
                } else {
                    orderPopup.dismiss();
                }

                orderPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        ivPxFloating.setBackgroundResource(R.drawable.arrow_bottom_gray);
                    }
                });

        }

    }


    /**
     * id is the view id the popup was built with, so it tells which menu was used; position
     * indexes that menu's list. Example: with matchType 3, picking an entry whose value is "7"
     * sets the label, sets matchType to 7 and reloads. Picking the entry whose value is already 3
     * returns without a request.
     */
    @Override
    public void onMenuItemSelected(int id, int position, String text) {

        if (id == R.id.li_layout_fl_floating || id == R.id.li_layout_fl) {

                if (Integer.valueOf(flMenus.get(position).getValue()) == matchType) {
                    return;
                }
                tvFlFloating.setText(flMenus.get(position).getName());
                matchType = Integer.valueOf(flMenus.get(position).getValue());
                loadExpertList();

        } else if (id == R.id.li_layout_px_floating || id == R.id.li_layout_px) {
                // The order menu has no same-value check, so picking the current order reloads the
                // list anyway.
                tvPxFloating.setText(orderMenus.get(position).getName());
                orderType = Integer.valueOf(orderMenus.get(position).getValue());
                loadExpertList();

        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
