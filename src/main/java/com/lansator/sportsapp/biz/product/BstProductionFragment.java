/*
 * Shows one product's detail and its message list in a pull-to-refresh RecyclerView, loaded by a
 * chain of three GET requests. loadProductInfo fetches the detail. On success it triggers
 * loadConcernState, which fetches the follow and receive state and copies it into that detail. On
 * success that triggers loadProductList, which rebuilds productModels with the detail as a header
 * row followed by message rows. One click listener serves the adapter's buy, follow, buy-more and
 * receive-messages views and the error view's retry, and a finished purchase restarts the chain.
 */
package com.lansator.sportsapp.biz.product;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbStrUtil;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.product.ProductDetailAdapter;
import com.lansator.sportsapp.biz.PayWebViewActivity;
import com.lansator.sportsapp.biz.ballkingpage.other.ProductPayHelper;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.BstProductDetail;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.product.BstProductModel;
import com.lansator.sportsapp.model.product.GoldNoSetModel;
import com.lansator.sportsapp.model.recommend.RecommendStrategyInfo;
import com.lansator.sportsapp.pull.AbPtrHander;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.MultipleStatusView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements PurchaseListener so the ProductPayHelper created in onActivityCreated can report a
 * completed purchase back through onPurchased.
 */
@Deprecated
public class BstProductionFragment extends LazyLoadFragment implements View.OnClickListener, ProductPayHelper.PurchaseListener {


    @BindView(R.id.ptrFrameLayout)
    PtrFrameLayout mPtrFrameLayout;
    @BindView(R.id.list_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.MultipleStatusView)
    MultipleStatusView mMultipleStatusView;
    /**
     * Taken from productEntity in onCreate and sent with the detail and list requests; stays null
     * when no entity argument was given.
     */
    private String productId;
    ProductPayHelper productHelper;
    /**
     * Result of the detail request, shared by every later step: loadConcernState writes state into
     * it, loadProductList shows it as row 0, and the click handlers read it. It is null until the
     * first successful detail response.
     */
    private BstProductDetail productDetail;
    //产品列表
    private List<BstProductInfoItem> productInfoItems;
    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place and
     * followed by notifyDataSetChanged rather than replaced.
     */
    private List<BstProductModel> productModels;
    ProductDetailAdapter productAdapter;
    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    static final String ARG_PRODUCT_ENTITY = "ProductEntity";
    static final String ARG_TYPE = "type";
    RecommendStrategyInfo.ProductEntity productEntity;
    /**
     * Sent as goldType with the state, follow and receive requests.
     */
    private String goldType;

    public BstProductionFragment() {
        // Required empty public constructor
    }

    /**
     * Puts both values in the arguments Bundle so they are still there when the system recreates
     * the fragment through the empty constructor.
     */
    public static BstProductionFragment newInstance(RecommendStrategyInfo.ProductEntity productEntity, String goldType) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_PRODUCT_ENTITY, productEntity);
        args.putString(ARG_TYPE, goldType);
        BstProductionFragment fragment = new BstProductionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_three_six_product, container, false);
        // Assigns the @BindView fields from the inflated view; they are null before this call.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built through the empty constructor, and then
        // productEntity, goldType and productId all stay null.
        Bundle args = getArguments();
        Logger.info("aaa", args == null);
        if (args != null) {
            productEntity = args.getParcelable(ARG_PRODUCT_ENTITY);
            goldType = args.getString(ARG_TYPE);
            if (productEntity != null) {
                productId = productEntity.getProductId();
            }
        }
    }

    /**
     * Runs after onCreateView, so the bound views exist when the helper, adapter and listeners are
     * wired here.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        productHelper = new ProductPayHelper(getActivity());
        productHelper.setPurchaseListener(this);
        mMultipleStatusView.setOnRetryClickListener(this);
        productModels = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        productAdapter = new ProductDetailAdapter(getActivity(), productModels);
        mRecyclerView.setLayoutManager(manager);
        // Routes the adapter's buy buttons to onClick, which also handles the retry view
        // registered above.
        productAdapter.setBuyClickListener(this);
        mRecyclerView.setAdapter(productAdapter);
        // Called last because it starts loading, and the response handlers use the adapter and the
        // list created above.
        setupViews();
    }

    private void setupViews() {

        setHeader(mPtrFrameLayout);
        // A pull is allowed only when the list is scrolled to the top, and a refresh restarts the
        // whole three-request chain.
        mPtrFrameLayout.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return isAtTop();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadProductInfo();
            }
        });
        // The loading state is shown only for the first load; a pull refresh shows the pull header
        // instead.
        mMultipleStatusView.showLoading();
        loadProductInfo();
    }

    /**
     * Second step of the chain, called only from loadProductInfo's success once productDetail and
     * its data are non-null.
     */
    private void loadConcernState() {
        if (isDetached()) return;
        String url = ApiUrls.goldNoSetInfoUrl;
        AbRequestParams params = new AbRequestParams();
        params.put("memberId", AppState.getCurrentUserId());
        params.put("goldType", goldType);
        params.put("no", productEntity.getNo());
        new AbHttpUtil<>(getActivity()).get(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                GoldNoSetModel model = JsonHelper.fromJson(content, GoldNoSetModel.class);
                // Needs status 1, code 0 and data present; otherwise the list request is not made
                // and the chain ends here.
                if (model != null && model.getStatus() == 1
                        && model.getCode() == 0 && model.getData() != null) {
                    received = model.getData().isIsReceive();
                    // The detail keeps the follow count as a string, so an int such as 12 becomes
                    // "12", which updateConcernCount later parses back.
                    concernCount = "" + model.getData().getConcerns();
                    concerned = model.getData().isIsConcern();
                    productDetail.getData().setConcerns(concernCount);
                    productDetail.getData().setConcern(concerned);
                    productDetail.getData().setReceive(received);
                    // The list is loaded only after the state is merged, so the header row shows
                    // the current follow and receive state.
                    loadProductList();

                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                mMultipleStatusView.showError();
            }
        });


    }

    /**
     * Cached state from loadConcernState; received decides which type toggleReceive sends and is
     * flipped when that request succeeds.
     */
    private boolean concerned;
    private boolean received;
    private String concernCount;


    /**
     * canScrollVertically with -1 asks whether the list can still scroll up, so false means it is
     * at the top; an unbound RecyclerView counts as at the top.
     */
    public boolean isAtTop() {
        return mRecyclerView != null ? !ViewCompat.canScrollVertically(mRecyclerView, -1) : true;
    }

    /**
     * 头部设置
     */
    protected void setHeader(PtrFrameLayout frameLayout) {
        if (null != frameLayout) {
            AbPtrHander header = new AbPtrHander(getActivity());
            frameLayout.setHeaderView(header);
            // The header is also added as a UI handler so it gets pull-progress and refresh
            // callbacks to draw itself.
            frameLayout.addPtrUIHandler(header);
        }
    }

    /**
     * First step of the chain, and the entry point for the first load, pull refresh, the error
     * retry and onPurchased.
     */
    private void loadProductInfo() {
        if (isDetached()) return;
        // productId and the current user id are appended directly to the URL as query parameters.
        String url = ApiUrls.productDetailUrl + "?productId=" + productId + "&memberId=" + AppState.getCurrentUserId();
        Logger.info("aaa", "单个推介信息：" + url);
        new AbHttpUtil<>(getActivity()).get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                // Ends the pull header animation; onFinish does the same so the header also stops
                // when the request fails.
                mPtrFrameLayout.refreshComplete();
                productDetail = JsonHelper.fromJson(content, BstProductDetail.class);
                // If parsing gives null or no data, the chain stops and no state or list request
                // follows.
                if (productDetail != null && productDetail.getData() != null) {
                    //返回数据后先获取是否关注了推荐和购买更多方案
                    loadConcernState();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mPtrFrameLayout.refreshComplete();
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                mMultipleStatusView.showError();
            }
        });
    }

    /**
     * Third step of the chain, which builds the rows; memberName is an empty string when no user
     * is logged in.
     */
    private void loadProductList() {
        if (isDetached()) return;
        String userName = AppState.currentUser == null ? "" : AppState.currentUser.getMemberName();
        String url = ApiUrls.newAndViewedUrl;
        AbRequestParams params = new AbRequestParams();
        params.put("productId", productId);
        params.put("memberName", userName);
        new AbHttpUtil<>(getActivity()).get(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                mMultipleStatusView.showContent();
                // Clearing first means a reload replaces the rows instead of appending duplicates;
                // row 0, of type 0, always holds the detail.
                productModels.clear();
                productModels.add(new BstProductModel(0, productDetail));
                productInfoItems = JsonHelper.parseList(content, BstProductInfoItem.class);
                if (productInfoItems != null && productInfoItems.size() > 0) {
                    for (BstProductInfoItem item : productInfoItems) {
                        // Status 0 gives a row of type 1, statuses 1 and 2 give a row of type 2,
                        // and any other status is skipped; statuses [0, 2, 5] thus add rows of
                        // types 1 and 2 after the header.
                        switch (item.getStatus()) {
                            case 0:
                                productModels.add(new BstProductModel(1, item));
                                break;
                            case 1:
                            case 2:
                                productModels.add(new BstProductModel(2, item));
                                break;
                        }
                    }
                }
                // Runs even when the list is empty or unparsable, so the header row alone is still
                // shown.
                productAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                mMultipleStatusView.showError();
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Buy button: its tag is the message item the adapter attached to it.
        if (id == R.id.btn_fbz) {
            if (productDetail == null || productDetail.getData() == null) {
                return;
            }
            BstProductInfoItem item = (BstProductInfoItem) v.getTag();
            // The confirmation setting is read from the product info, and "1" is used when it
            // comes back empty.
            String isConfirm = productDetail.getData().getProductInfo().getSettingValue(productDetail.getData().getProductInfo().getCustomIsComfirm());
            if (AbStrUtil.isEmpty(isConfirm)) {
                isConfirm = "1";
            }
            // The helper is set to pay type 1 and the item's product id before buyWithConfirm; the
            // outcome comes back through onPurchased.
            productHelper.setPayType(1).setProductId(item.getProductId());
            productHelper.buyWithConfirm(isConfirm, String.valueOf(productDetail.getData().getProductInfo().getProductId()), String.valueOf(item.getMessageId()), productDetail.getData().getProductInfo().getDescribe());
        } else if (id == R.id.tv_take) {//关注
            // The follow view's tag carries the detail; without a tag no request is sent.
            BstProductDetail tag = (BstProductDetail) v.getTag();
            if (tag == null) {
                return;
            }
            toggleConcern(tag);
        } else if (id == R.id.li_money) {//购买更多方案
            // Login is checked first, and the handler stops when ensureLoggedIn returns false.
            if (!LoginChecker.ensureLoggedIn(getActivity())) {
                return;
            }
            if (productDetail == null) {
                return;
            }
            if (productDetail.getData() == null || productDetail.getData().getBtnUrl() == null || productDetail.getData().getBtnUrlWebTitle() == null) {
                return;
            }
            // The code reads the title from index 0 and the URL from index 1 of the returned list.
            List<String> params = LoginChecker.buildWebServiceParams(productDetail.getData().getBtnUrlWebTitle(), productDetail.getData().getBtnUrl(), "0&ProductId=" + productDetail.getData().getProductInfo().getProductId());
            Intent intent = new Intent(getActivity(), PayWebViewActivity.class);
            Logger.info("aaaa", params.get(1));
            intent.putExtra("PayScene", 2);
            intent.putExtra("title", params.get(0));
            intent.putExtra("url", params.get(1));
            intent.putExtra("ProductId", productId);
            startActivity(intent);
        } else if (id == R.id.set_msg_ll) {//是否接受消息
            toggleReceive();
        } else if (id == R.id.default_load_error_text) {
            // Retry from the error view shows the loading state again and restarts the chain from
            // the detail request.
            mMultipleStatusView.showLoading();
            loadProductInfo();
        }
    }

    /**
     * Sends type "0" while messages are received and "1" while they are not, so it asks for the
     * opposite state. On status 1 it flips both the cached flag and the detail's flag and redraws;
     * any other status shows the server's error message.
     */
    private void toggleReceive() {
        if (isDetached()) return;
        String url = ApiUrls.receiveGoldNoUrl;
        AbRequestParams params = new AbRequestParams();
        params.put("memberId", AppState.getCurrentUserId());
        params.put("type", received ? "0" : "1");
        params.put("goldType", goldType);
        params.put("no", productEntity.getNo());
        new AbHttpUtil<>(getActivity()).post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                ABaseModel model = JsonHelper.fromJson(content, ABaseModel.class);
                if (model != null) {
                    if (model.getStatus() == 1) {
                        received = !received;
                        if (productDetail != null) {
                            productDetail.getData().setReceive(!productDetail.getData().isReceive());
                            productAdapter.notifyDataSetChanged();
                        }

                    } else {
                        ToastUtil.getInstance(getActivity()).show(model.getErrMsg());
                    }

                }
            }
        });
    }

    /**
     * Type comes from the tagged detail: "0" while followed and "1" while not. Any success
     * response flips the local state through updateConcernCount, and the body is only logged.
     */
    private void toggleConcern(BstProductDetail tag) {
        if (isDetached()) return;
        String url = ApiUrls.concernGoldNoUrl;
        AbRequestParams params = new AbRequestParams();
        params.put("memberId", AppState.getCurrentUserId());
        params.put("type", tag.getData().isConcern() ? "0" : "1");
        params.put("goldType", goldType);
        params.put("no", productEntity.getNo());
        new AbHttpUtil<>(getActivity()).post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                Logger.info("aaaa", content);
                updateConcernCount();
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
            }
        });
    }

    /**
     * 关注更新数量
     */
    private void updateConcernCount() {
        // Flips the follow flag and moves the count by one: "12" while followed becomes not
        // followed and "11", while not followed it becomes followed and "13". The count must be a
        // plain integer string for Integer.parseInt.
        if (productDetail != null && productDetail.getData() != null) {
            if (productDetail.getData().isConcern()) {
                productDetail.getData().setConcern(false);
                int concernCount = Integer.parseInt(productDetail.getData().getConcerns()) - 1;
                productDetail.getData().setConcerns(concernCount + "");
            } else {
                productDetail.getData().setConcern(true);
                int concernCount = Integer.parseInt(productDetail.getData().getConcerns()) + 1;
                productDetail.getData().setConcerns(concernCount + "");
            }
        }
        // Redraws even when there is no detail to update.
        productAdapter.notifyDataSetChanged();
    }

    /**
     * Called by ProductPayHelper after a purchase; reloading from the detail request refreshes the
     * header and the message rows.
     */
    @Override
    public void onPurchased(BstProductInfoItem item) {
        loadProductInfo();
    }
}
