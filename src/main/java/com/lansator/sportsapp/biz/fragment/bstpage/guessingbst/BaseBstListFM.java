/*
 * Shows a list of expert recommendation products fetched over HTTP, with a category popup and a
 * sort popup that feed matchType and orderType into the request, plus pull-to-refresh. When a
 * successful response carries a web URL and the user is logged in, an embedded WebView can replace
 * the list. The argument bundle supplies the tab data, the name and the ViewPager flag. That flag
 * decides whether the first loadTabData call comes from lazyLoad or from onActivityCreated. Tab
 * type 3 also fetches a horizontal strip of matches, and tapping one changes matchType and
 * reloads. An EventBus event reloads the list while the page is visible.
 */
package com.lansator.sportsapp.biz.fragment.bstpage.guessingbst;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.view.progress.AbHorizontalProgressBar;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ItemClickListener;
import com.lansator.sportsapp.biz.fragment.bstpage.ExpertListTopAdapter;
import com.lansator.sportsapp.biz.match.JsBridge;
import com.lansator.sportsapp.biz.homemenupage.adapter.ExpertRecommendAdapter;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.model.Expert.ExpertListTopModel;
import com.lansator.sportsapp.model.ExpertListData;
import com.lansator.sportsapp.model.ExpertListModle;
import com.lansator.sportsapp.model.Menu;
import com.lansator.sportsapp.model.ProductTypeModel;
import com.lansator.sportsapp.model.TabsModel;
import com.lansator.sportsapp.pull.SpringView;
import com.lansator.sportsapp.pull.SpringFooter;
import com.lansator.sportsapp.pull.SpringHeader;
import com.lansator.sportsapp.widget.dialog.CommentDialog;
import com.lansator.sportsapp.widget.SelectPopupWindow;
import com.lansator.sportsapp.widget.LoadingDialog3;
import com.lansator.sportsapp.widget.datewidget.DateFormatter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseBstListFM extends LazyLoadFragment implements View.OnClickListener, SelectPopupWindow.OnItemSelectListener {

    /**
     * Argument bundle keys: PARAMS_IS_VP_KEY is read in onCreate, and TAB_DATA_KEY and NAME_KEY
     * are read in loadTabData.
     */
    public static final String TAB_DATA_KEY = "TABDATA";
    public static final String PRODUCT_TYPE_KEY = "producttype";
    public static final String TAB_TYPE_KEY = "tabtype";
    public static final String NAME_KEY = "name";
    public static final String PARAMS_IS_VP_KEY = "params_is_vp";

    /**
     * Backing list handed to topAdapter in setupTopAdapter. loadTopMatches appends the server's
     * matches here and then notifies the adapter.
     */
    ArrayList<ExpertListTopModel.DataBean.MatchListBean> matchList = new ArrayList<>();
    @BindView(R.id.pullView)
    RecyclerView mPullView;
    @BindView(R.id.top_recyclerview)
    RecyclerView mTopRecyclerview;
    @BindView(R.id.pb)
    AbHorizontalProgressBar horizontalProgressBar;
    @BindView(R.id.mywebview)
    WebView mywebview;
    @BindView(R.id.progress_bar)
    View progress_bar;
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
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.springview)
    SpringView springview;
    @BindView(R.id.features)
    RelativeLayout frListview;
    @BindView(R.id.li_web)
    LinearLayout liWebview;

    @BindView(R.id.toplayoutview)
    RelativeLayout toplayoutview;
    @BindView(R.id.ll_order_floating)
    LinearLayout llOrderFloating;
    ExpertListTopAdapter topAdapter;
    LinearLayoutManager topLayoutManager;
    private ExpertRecommendAdapter recommendAdapter;
    LoadingDialog3 loadingDialog;
    private SelectPopupWindow flPopup; // 分类Popup
    private SelectPopupWindow pxPopup; // 按什么排序Popup
    /**
     * Filled by loadMenus, with the first entry flagged as selected. Each list is passed to its
     * popup the first time that popup is created.
     */
    private List<Menu> flMenus;
    private List<Menu> orderMenus;
    /**
     * Its ids are joined into productIds once hasLoaded is true. Its items are shown when a
     * successful response has no products.
     */
    private List<ExpertListData> selectedProducts;
    /**
     * matchType and orderType go straight into the product list query and stay 0 until a menu item
     * or a top match picks another value.
     */
    private int matchType = 0; // 分类
    private int orderType = 0; //排序
    /**
     * productType and tabType both take tabData.getType() in loadTabData, so they are 0 for any
     * request made before that.
     */
    private int productType = 0;
    private int tabType = 0;
    /**
     * Becomes true only when a successful product response carries a non-empty web URL. After
     * that, requests also send isRefresh and productIds.
     */
    private boolean hasLoaded = false;
    private TabsModel.DataEntity tabData;
    private String subTabName;
    /**
     * Read in onCreate; false when the argument is absent, which routes the first load through
     * onActivityCreated.
     */
    private boolean isViewPager = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selectedProducts = new ArrayList<>();
        flMenus = new ArrayList<>();
        orderMenus = new ArrayList<>();
        // Registration stays active until onDestroy unregisters it, so onExpertListEvent can fire
        // at any point in between.
        EventBus.getDefault().register(this);
        // getArguments() must be non-null here, so this fragment always needs an argument bundle.
        isViewPager = getArguments().getBoolean(PARAMS_IS_VP_KEY);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_bst_list, container, false);
        // Binding has to come before setupViews, which uses springview and mPullView right away.
        ButterKnife.bind(this, view);
        setupViews();
        return view;
    }

    /**
     * Configures pull-to-refresh with load-more turned off and attaches the recommendation
     * adapter. It then requests the menus using the productType and tabType held at that moment,
     * which are still 0 because loadTabData has not run yet.
     */
    private void setupViews() {
        loadingDialog = new LoadingDialog3(getActivity());
        springview.setLoadmore(false);
        springview.setType(SpringView.SpringType.FOLLOW);
        springview.setFooter(new SpringFooter(getActivity()));
        springview.setHeader(new SpringHeader(getActivity()));
        springview.setListener(new SpringView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // enableWeb is false, so a pull refresh never switches to the embedded page.
                loadProductList(false, false);
            }

            @Override
            public void onLoadmore() {

            }
        });

        recommendAdapter = new ExpertRecommendAdapter(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mPullView.setLayoutManager(layoutManager);
        mPullView.setAdapter(recommendAdapter);

        loadMenus();
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Inside a ViewPager the first data load waits until the page becomes visible.
        if (isViewPager) {
            loadTabData();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Outside a ViewPager, data loads as soon as the activity is created, and lazyLoad adds
        // nothing.
        if (!isViewPager) {
            loadTabData();
        }
    }

    /**
     * Without tab data it returns early and nothing is requested. Both branches hide the top
     * layout, the top strip and the floating order bar. Type 3 builds and fills the match strip,
     * and any other type reloads the menus with the real types. Both paths end with the first
     * product request, with web display allowed.
     */
    private void loadTabData() {
        tabData = (TabsModel.DataEntity) getArguments().getSerializable(TAB_DATA_KEY);
        if (tabData == null) {
            return;
        }
        tabType = tabData.getType();
        productType = tabData.getType();
        subTabName = getArguments().getString(NAME_KEY);

        if (tabType == 3) {
            toplayoutview.setVisibility(View.GONE);
            mTopRecyclerview.setVisibility(View.GONE);
            llOrderFloating.setVisibility(View.GONE);
            // The adapter must exist before loadTopMatches, whose success callback calls
            // topAdapter.notifyDataSetChanged().
            setupTopAdapter();
            loadTopMatches();
        } else {
            toplayoutview.setVisibility(View.GONE);
            mTopRecyclerview.setVisibility(View.GONE);
            llOrderFloating.setVisibility(View.GONE);
            loadMenus();
        }

        // hasLoaded is still false on this first call, so the URL carries only memberId,
        // productType, matchType and orderType.
        loadProductList(true, false);
    }

    /**
     * Always asks for productType=3 matches, regardless of the current productType. The detach
     * check runs only before the request is sent.
     */
    private void loadTopMatches() {

        if (isDetached()) {
            return;
        }
        String url = ApiUrls.cpSearchDropdownUrl + "?productType=3";
        Logger.info("aaa", "竞彩调用接口rl:" + url);
        AbHttpUtil mAbHttpUtil = new AbHttpUtil(getActivity());
        mAbHttpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);

                ExpertListTopModel mExpertToppModel = JsonHelper.fromJson(content, ExpertListTopModel.class);
                if (mExpertToppModel == null) {
                    return;
                }

                // Both conditions must hold: code 0 and status 1. An unparsable body (null model)
                // or any other code changes nothing.
                if (mExpertToppModel.getCode() == 0 && mExpertToppModel.getStatus() == 1) {
                    ExpertListTopModel.DataBean data = mExpertToppModel.getData();
                    if (data != null) {
                        if (data.getMatchList().size() > 0) {
                            matchList.addAll(data.getMatchList());
                        }
                        topAdapter.notifyDataSetChanged();
                    }
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Sets up the horizontal match strip. Tapping an item scrolls it into place, sets matchType to
     * that item's type, highlights it and reloads the product list.
     */
    private void setupTopAdapter() {
        topLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        topAdapter = new ExpertListTopAdapter(getActivity(), R.layout.item_expertlist_top, matchList);
        topAdapter.setListener(new ItemClickListener<ExpertListTopModel.DataBean.MatchListBean>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, ExpertListTopModel.DataBean.MatchListBean data, int position) {
                // Places the tapped item 2/5 of the screen width from the left edge. For example,
                // a width of 1080 gives an offset of 2 * 1080 / 5 = 432 px.
                topLayoutManager.scrollToPositionWithOffset(position, 2 * MyApplication.screenWidth / 5);
                matchType = data.getType();
                topAdapter.setSelectedPosition(position);
                // Unlike the popup and refresh paths, this reload passes enableWeb true, so it may
                // switch to the web page.
                loadProductList(true, false);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, ExpertListTopModel.DataBean.MatchListBean data, int position) {
                return false;
            }
        });
        mTopRecyclerview.setLayoutManager(topLayoutManager);
        mTopRecyclerview.setAdapter(topAdapter);
        topAdapter.notifyDataSetChanged();

    }


    /**
     * 加载产品列表
     *
     * @param enableWeb      是否开启WebView内嵌页面显示
     * @param isShowNotLogin 为true时请求isRefresh=0
     */
    private void loadProductList(final boolean enableWeb, final boolean isShowNotLogin) {
        // The dialog is shown on every request. onSuccess and onFinish both dismiss it.
        loadingDialog.show();

        String url;
        // Example first URL: productListV5Url?memberId=7&productType=1&matchType=0&orderType=0.
        // Once hasLoaded is set, it adds isRefresh (0 only when isShowNotLogin is true; every call
        // in this class passes false, giving 1), productIds such as "12,15", and the
        // buildPostParams string appended as is.
        if (hasLoaded) { // 已经加载过一次
            if (isShowNotLogin) {
                url = ApiUrls.productListV5Url + "?memberId=" + AppState.getCurrentUserId() + "&productType=" + productType +
                        "&matchType=" + matchType + "&orderType=" + orderType +
                        "&isRefresh=0&productIds=" + joinProductIds() + LoginChecker.buildPostParams(getActivity());
            } else {
                url = ApiUrls.productListV5Url + "?memberId=" + AppState.getCurrentUserId() + "&productType=" + productType +
                        "&matchType=" + matchType + "&orderType=" + orderType +
                        "&isRefresh=1&productIds=" + joinProductIds() + LoginChecker.buildPostParams(getActivity());
            }
        } else {
            Logger.info("aaaa", ">>>>>>>>>>>>");
            url = ApiUrls.productListV5Url + "?memberId=" + AppState.getCurrentUserId() + "&productType=" + productType +
                    "&matchType=" + matchType + "&orderType=" + orderType;
        }

        Log.i("aaa", "产品列表url:" + url);
        AbHttpUtil util = new AbHttpUtil(getActivity());
        util.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                // Returns before any view is touched once the fragment is detached.
                if (isDetached()) {
                    return;
                }
                // Ends the pull-to-refresh animation whatever the response contains.
                springview.onFinishFreshAndLoad();
                loadingDialog.dismiss();
                Log.i("aaa", "产品列表url:返回数据" + content);

                ExpertListModle modle = JsonHelper.fromJson(content, ExpertListModle.class);
                if (modle != null) {
                    // Status 1 means success. Any other status shows the server message, and -1
                    // also clears the current user.
                    if (modle.getStatus() == 1) {
                        ExpertListModle.DataEntity data = modle.getData();
                        // A non-empty product list hides the empty-state text and replaces the
                        // adapter's contents entirely.
                        if (data != null && data.getListProuct().size() > 0) {
                            if (tvNodata != null) {
                                tvNodata.setVisibility(View.GONE);
                            }

                            recommendAdapter.clearItems();
                            recommendAdapter.addItems(data.getListProuct());
                            recommendAdapter.notifyDataSetChanged();
                        } else {
                            if (tvNodata != null) {
                                // The empty-state text is shown only for product type 4. For other
                                // types it keeps whatever visibility it had.
                                if (productType == 4) {
                                    tvNodata.setVisibility(View.VISIBLE);
                                    tvNodata.setText("您暂无关注任何推介产品");
                                }
                            }
                            // An empty result swaps the adapter contents for selectedProducts.
                            recommendAdapter.clearItems();
                            recommendAdapter.addItems(selectedProducts);
                            recommendAdapter.notifyDataSetChanged();
                        }

                        // A null data block yields an empty URL. In that case the list and web
                        // containers keep their current visibility and hasLoaded is unchanged.
                        String webUrl = data != null ? data.getUrl() : "";
                        if (!DateFormatter.isEmpty(webUrl)) {
                            hasLoaded = true;
                            // Both login and enableWeb are needed to show the web page. Otherwise
                            // the list container is forced visible and the web container hidden.
                            if (LoginChecker.isLoggedIn() && enableWeb) {
                                frListview.setVisibility(View.GONE);
                                liWebview.setVisibility(View.VISIBLE);
                                loadWebPage(webUrl);
                            } else {
                                frListview.setVisibility(View.VISIBLE);
                                liWebview.setVisibility(View.GONE);
                            }
                        }

                    } else {
                        ToastUtil.show(getActivity(), modle.getMsg(), Toast.LENGTH_SHORT);
                        if (modle.getStatus() == -1) {
                            AppState.currentUser = null;
                        }
                    }
                } else {
                    // Reached when the body cannot be parsed into ExpertListModle.
                    ToastUtil.show(getActivity(), R.string.referral_fail_tip1, Toast.LENGTH_SHORT);

                }
            }

            // Only stops the refresh animation here. The loading dialog is dismissed in onFinish.
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                if (isDetached()) {
                    return;
                }

                springview.onFinishFreshAndLoad();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (isDetached()) {
                    return;
                }
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Installs a fresh chrome client on every call. It drives the horizontal progress bar and, at
     * 100%, reveals the WebView and hides the loading view.
     */
    private void loadWebPage(String url) {
        mywebview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                horizontalProgressBar.setProgress(newProgress);
                if (newProgress == 100) {
                    mywebview.setVisibility(View.VISIBLE);
                    progress_bar.setVisibility(View.GONE);
                }
            }

        });

        mywebview.getSettings().setBuiltInZoomControls(true);
        // JavaScript must be on for the page to reach the JsBridge object registered below under
        // the name "jsObj".
        mywebview.getSettings().setJavaScriptEnabled(true);
        mywebview.getSettings().setDefaultTextEncodingName("utf-8");// 设置文本编码
        mywebview.addJavascriptInterface(new JsBridge(getActivity()), "jsObj");
        mywebview.loadUrl(url);
    }

    /**
     * Fetches the dropdown options for the current productType and tabType and rebuilds both menu
     * lists. The first entry of each list is marked selected and its name is shown on the floating
     * label.
     */
    private void loadMenus() {
        if (isDetached()) {
            return;
        }
        String url = ApiUrls.searchDropdownUrl + "?productType=" + productType + "&tabType=" + tabType;
        Logger.info("aaa", "分类url:" + url);
        AbHttpUtil mAbHttpUtil = new AbHttpUtil(getActivity());
        mAbHttpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                if (isDetached()) {
                    return;
                }
                super.onSuccess(statusCode, content);

                ProductTypeModel mProductTypeModel = JsonHelper.fromJson(content, ProductTypeModel.class);
                if (mProductTypeModel == null) {
                    return;
                }

                if (mProductTypeModel.getStatus() == 1) {
                    ProductTypeModel.DataEntity data = mProductTypeModel.getData();
                    if (data != null) {
                        List<ProductTypeModel.DataEntity.ListEntity> popuplist = data.getMatchList();
                        flMenus.clear();
                        for (int i = 0; i < popuplist.size(); i++) {
                            String name = popuplist.get(i).getName();
                            // The server type becomes the menu value as text. For example, an item
                            // "A" with type 2 becomes Menu("A", "2"), and onMenuItemSelected
                            // parses "2" back into matchType.
                            String value = popuplist.get(i).getType() + "";
                            if (i == 0) {
                                flMenus.add(new Menu(name, value, true));
                            } else {
                                flMenus.add(new Menu(name, value));
                            }

                        }
                        // The labels only show the first names; matchType and orderType are not
                        // reset to match them.
                        if (flMenus.size() > 0 && tvFlFloating != null) {
                            tvFlFloating.setText(flMenus.get(0).getName());
                        }

                        List<ProductTypeModel.DataEntity.ListEntity> pickerlist = data.getOrderList();
                        orderMenus.clear();
                        for (int i = 0; i < pickerlist.size(); i++) {
                            String name = pickerlist.get(i).getName();
                            String value = pickerlist.get(i).getType() + "";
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
                }
            }
        });
    }


    /**
     * Only the floating layouts are bound, but the header-layout ids li_layout_fl and li_layout_px
     * are also accepted. For those ids a closed popup is not opened; only an open popup is
     * dismissed.
     */
    @OnClick({R.id.li_layout_fl_floating, R.id.li_layout_px_floating})
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.li_layout_fl_floating || viewId == R.id.li_layout_fl) {
            if (flPopup == null) {
                // The popup is created once and keeps the id of the view that first opened it.
                // onMenuItemSelected receives that id to tell the two menus apart.
                flPopup = new SelectPopupWindow(getActivity(), this, flMenus, v.getId());
            }
            if (!flPopup.isShowing()) {
                if (v.getId() == R.id.li_layout_fl_floating) {
                    ivFlFloating.setBackgroundResource(R.drawable.arrow_top_gray);
                    // Both popups drop down below the same anchor, llOrderFloating.
                    flPopup.showAsDropDown(llOrderFloating);
                }
            } else {
                flPopup.dismiss();
            }
            // Set again on every click so the arrow always returns to the down icon when the popup
            // closes.
            flPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    ivFlFloating.setBackgroundResource(R.drawable.arrow_bottom_gray);
                }
            });
        } else if (viewId == R.id.li_layout_px_floating || viewId == R.id.li_layout_px) {
            if (pxPopup == null) {
                pxPopup = new SelectPopupWindow(getActivity(), this, orderMenus, v.getId());
            }
            if (!pxPopup.isShowing()) {
                if (v.getId() == R.id.li_layout_px_floating) {
                    ivPxFloating.setBackgroundResource(R.drawable.arrow_top_gray);
                    pxPopup.showAsDropDown(llOrderFloating);
                }
            } else {
                pxPopup.dismiss();
            }
            pxPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    ivPxFloating.setBackgroundResource(R.drawable.arrow_bottom_gray);
                }
            });
        }
    }

    /**
     * Applies a menu choice and reloads the list without web display.
     */
    @Override
    public void onMenuItemSelected(int id, int position, String itemValue) {
        if (id == R.id.li_layout_fl_floating || id == R.id.li_layout_fl) {
            // Picking the category that is already active does nothing. For example, with
            // matchType 2, choosing value "2" returns early. The sort branch has no such check and
            // always reloads.
            if (Integer.valueOf(flMenus.get(position).getValue()) == matchType) {
                return;
            }
            tvFlFloating.setText(flMenus.get(position).getName());
            matchType = Integer.valueOf(flMenus.get(position).getValue());
            loadingDialog.show();
            loadProductList(false, false);
        } else if (id == R.id.li_layout_px_floating || id == R.id.li_layout_px) {
            tvPxFloating.setText(orderMenus.get(position).getName());
            orderType = Integer.valueOf(orderMenus.get(position).getValue());
            loadingDialog.show();
            loadProductList(false, false);
        }
    }

    /**
     * Delivered on the main thread. It acts only while getUserVisibleHint() is true, forcing the
     * list container back into view before reloading.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExpertListEvent(ExpertListData eventData) {
        if (getUserVisibleHint()) {
            frListview.setVisibility(View.VISIBLE);
            liWebview.setVisibility(View.GONE);
            loadProductList(false, false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the bus stops delivering events to this
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Joins the product ids with commas. For example, ids 12, 15 and 20 give "12,15,20", and an
     * empty selection gives "".
     */
    private String joinProductIds() {
        String selectedIds = "";

        for (int i = 0; i < selectedProducts.size(); i++) {
            if (selectedIds.equals("")) {
                selectedIds = String.valueOf(selectedProducts.get(i).getProductId());
            } else {
                selectedIds = selectedIds + "," + String.valueOf(selectedProducts.get(i).getProductId());
            }
        }

        return selectedIds;
    }


    /**
     * Holds the header views for the category, sort, exchange and description areas. The
     * constructor binds them with ButterKnife.
     */
    static class HeadViewHolder {

        @BindView(R.id.li_layout_fl)
        LinearLayout liLayoutFl;
        @BindView(R.id.tv_fl)
        TextView tvFl;
        @BindView(R.id.iv_fl)
        ImageView ivFl;
        @BindView(R.id.li_layout_px)
        LinearLayout liLayoutPx;
        @BindView(R.id.tv_px)
        TextView tvPx;
        @BindView(R.id.iv_px)
        ImageView ivPx;
        @BindView(R.id.tv_exchange)
        TextView tvExchange;
        @BindView(R.id.li_exchange_layout)
        LinearLayout liExchangeLayout;
        @BindView(R.id.li_desc_list_layout)
        LinearLayout liDescListLayout;
        @BindView(R.id.ll_order)
        LinearLayout llOrder;

        HeadViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Holds the title, description and divider views of one item layout. The constructor binds
     * them with ButterKnife.
     */
    static class ViewHolderLayout {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.view_line)
        View viewLine;

        ViewHolderLayout(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
