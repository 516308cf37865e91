/*
 * Shows one product's detail screen as a single RecyclerView list, and handles the purchase,
 * follow, reminder, SMS, share, bargain and bet actions started from it. initViews reads the
 * product id from the intent and asks the ExpertPresenter to load the detail. The answer arrives
 * in onDetailResult, which registers adapter delegates according to the rebate flag and which
 * lists are non-empty, then fills the list with the detail header at position 0, the messages and
 * the tj items. Clicks and delegate callbacks check login, then call ProductPayHelper, the
 * presenter or the API clients, and their results flip flags on the stored productDetail or reload
 * it. onDetailResult uses analysisPayManager and the guide presenters, which onCreate assigns only
 * after initViews has already issued the first load.
 */
package com.lansator.bst.biz.product.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.Time;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.ballGuess.MatchGuessApi;
import com.lansator.bst.api.product.expert.ProductServerApi;
import com.lansator.bst.api.product.pay.PayServerApi;
import com.lansator.bst.image.IntentParams;
import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.ballking.guess.BetSelectScoreDialog;
import com.lansator.bst.biz.ballking.guess.MatchDataInfo;
import com.lansator.bst.biz.message.chat.MessageChatActivity;
import com.lansator.bst.biz.product.analysis.PayPrizeManager;
import com.lansator.bst.biz.product.analysis.list.PaySelectDialog;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.biz.product.analysis.list2.AnalysisListItemDelegate;
import com.lansator.bst.biz.product.analysis.list.SenAnalysisAdapter;
import com.lansator.bst.biz.product.analysis.list.AnalysisItemClickHandler;
import com.lansator.bst.biz.product.analysis.pay.ActivityDrawDialog;
import com.lansator.bst.biz.product.analysis.pay.ActivityDrawManager;
import com.lansator.bst.biz.product.free.ProductFreeActivity;
import com.lansator.bst.biz.product.promotion.ExpertPresenter;
import com.lansator.bst.biz.product.promotion.PromotionListener;
import com.lansator.bst.biz.sms.SmsPushDialog;
import com.lansator.bst.common.StatisticHelper;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.common.ui.dialog.CommonTipsDialog;
import com.lansator.bst.model.product.BargainEntity;
import com.lansator.bst.model.product.NewBstProductDetail;
import com.lansator.bst.model.product.PayAfterPrizeInfo;
import com.lansator.bst.model.product.ShareMode;
import com.lansator.bst.model.product.pin.ProductBarginResultInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.other.ProductPayHelper;
import com.lansator.sportsapp.biz.fragment.bstpage.ShareFragment;
import com.lansator.sportsapp.biz.guide.GuideWindowPresenter;
import com.lansator.sportsapp.biz.homemenupage.set.HintActivity;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.PatchPrefs;
import com.lansator.sportsapp.core.ShareHelper;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.evbus.UpdateRecommendList;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.model.socket.PushNewProduct;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.TopBarHelper;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.lansator.sportsapp.widget.MultipleStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * The activity passes itself as the listener to its adapters, dialogs, presenter, pay helper,
 * guide presenter and refresh layout, so every result callback in this class lands on this one
 * instance and its shared fields.
 */
public class BstProductDetailActivity extends BaseActivity implements View.OnClickListener,
        SmsPushDialog.OnReceiveListener,
        AnalysisItemClickHandler.PaySuccessListener,
        PaySelectDialog.PayResultListener,
        ProductDetailHeadAdapter.ClickListener,
        ProductDetailNoBuyAdapter.GuessClickListener,
        ProductDetailTjBuyItemDelegate.OnBuyListener,
        PromotionListener.AttentionListener,
        PromotionListener.DetailListener,
        PromotionListener.ProductListListener,
        PromotionListener.RemindListener,
        ProductPayHelper.PurchaseListener,
        GuideWindowPresenter.GuideCallback,
        RefreshLayout.OnRefreshListener {

    /**
     * Presenter for loading the detail and toggling remind and attention; each call gets this
     * activity back as its result listener.
     */
    ExpertPresenter promotionApi;

    @BindView(R.id.toolbar)
    Toolbar mToolBar;

    @BindView(R.id.product_detail_ry)
    RecyclerView mProductDetailView;

    @BindView(R.id.realive)
    RefreshLayout mRefreshLayout;

    TopBarHelper toolbarHelper;
    /**
     * Product id taken from the loaded detail, not from the intent; it stays empty until a load
     * succeeds, which keeps the SMS dialog from opening.
     */
    String productId;
    String mobile;
    String smsContent;

    /**
     * Value of the "free" intent extra, default 0, passed to the pay helper through setFree on
     * every ticket purchase.
     */
    int freeFlag;

    SmsPushDialog smsDialog;
    ArrayList<Object> items;

    /**
     * Last successfully loaded detail, shown as the header row at adapter position 0; onClick can
     * also replace it with a detail object found in a view's tag.
     */
    NewBstProductDetail productDetail;
    BstProductInfoItem selectedItem;

    /**
     * Created once and reused across reloads; its product type is reset on each successful load.
     */
    ProductDetailTjBuyItemDelegate tjBuyDelegate;
    ProductDetailMemberAdapter memberAdapter;

    // 是否接受推荐
    boolean isReceived;

    public static final String EXTRA_PRODUCT_ID = "ProductId";

    /**
     * Same key as the literal "free" that createIntent writes and initViews reads.
     */
    public static final String EXTRA_FREE = "free";

    public static final String EXTRA_PRODUCT_TYPE = "ProductType";

    /**
     * Product id from the intent; used for every reload and for the bargain result request, and
     * becomes "0" when the intent carries none.
     */
    private String detailProductId;

    private DiffDelegateAdapter adapterManager;

    /**
     * Converts the int id to a String so that initViews finds it through getStringExtra; for
     * example 42 is stored as "42".
     */
    public static Intent createIntent(Context context, int productId) {
        return createIntent(context, String.valueOf(productId));
    }

    public static Intent createIntent(Context context, String productId) {
        Intent intent = new Intent(context, BstProductDetailActivity.class);
        intent.putExtra(EXTRA_PRODUCT_ID, productId);
        return intent;
    }

    /**
     * The free flag is written as an int under "free" and read back by initViews with getIntExtra,
     * defaulting to 0.
     */
    public static Intent createIntent(Context context, int productId, int free) {
        Intent intent = createIntent(context, productId);
        intent.putExtra("free", free);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_product_detail);
        ButterKnife.bind(this);

        // initViews already starts the detail load, so the API clients, draw manager and guide
        // presenters below are only assigned after that request is in flight.
        initViews();

        matchGuessApi = new MatchGuessApi(this);
        payApi = new PayServerApi(this);
        productApi = new ProductServerApi(this);

        analysisPayManager = new ActivityDrawManager(this, "1", getSupportFragmentManager());

        // Two guide presenters with different keys; only the second reports back through
        // onGuideClosed, which is how back navigation ends the activity.
        guideFirst = new GuideWindowPresenter(this, getSupportFragmentManager(), "4");
        guideSecond = new GuideWindowPresenter(this, getSupportFragmentManager(), "5");
        guideSecond.setCallback(this);
    }

    private void initViews() {
        toolbarHelper = new TopBarHelper(this, mToolBar, true);
        toolbarHelper.setTitleText("");

        if (AppState.isSensitiveData()) {
            toolbarHelper.setTitleText("");
        }

        findViewById(R.id.service_iv).setOnClickListener(this);
        findViewById(R.id.share_iv).setOnClickListener(this);

        orderHelper = new ProductPayHelper(this);
        orderHelper.setPurchaseListener(this);

        items = new ArrayList<>();

        freeFlag = getIntent().getIntExtra("free", 0);

        IntentParams intentParams = new IntentParams(getIntent());

        // Group-data intents carry the id inside IntentParams, with "0" as the fallback; other
        // intents store it as a plain extra.
        if (intentParams.hasGroupData()) {
            detailProductId = intentParams.getString(EXTRA_PRODUCT_ID, "0");
        } else {
            detailProductId = getIntent().getStringExtra(EXTRA_PRODUCT_ID);
            // Falls back to an int extra when no string extra is present, so an id written as int
            // 42 still becomes "42", and a missing id becomes "0".
            if (TextUtils.isEmpty(detailProductId)) {
                detailProductId = String.valueOf(getIntent().getIntExtra(EXTRA_PRODUCT_ID, 0));
            }
        }

        StatisticHelper.trackEvent(this, "", detailProductId);

        mRefreshLayout.setOnRefreshListener(this);
        // Pull to refresh may only start when the list cannot scroll further up, so a downward
        // drag in the middle of the list scrolls it instead of reloading.
        mRefreshLayout.setOnChildScrollUpCallback(new RefreshLayout.ChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(RefreshLayout parent, View child) {
                return BstProductDetailActivity.this.canChildScrollUp();
            }
        });

        promotionApi = new ExpertPresenter();

        mProductDetailView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no delegates; onDetailResult registers them once the detail shows which row
        // types are needed.
        adapterManager = new DiffDelegateAdapter(false, null);

        tjBuyDelegate = new ProductDetailTjBuyItemDelegate();
        tjBuyDelegate.setBuyListener(this);

        memberAdapter = new ProductDetailMemberAdapter(this, this);

        // The loading state stays visible until onDetailResult switches to content or error; retry
        // reloads and shows loading again.
        multiple_detail_view.showLoading();
        multiple_detail_view.setOnRetryClickListener(retryClickListener);

        promotionApi.loadDetail(this, detailProductId, this);
    }

    /**
     * Direction -1 asks whether the list can still scroll toward its top; with no list view it
     * answers true, which keeps the refresh gesture from starting.
     */
    private boolean canChildScrollUp() {
        if (mProductDetailView != null) {
            return ViewCompat.canScrollVertically(mProductDetailView, -1);
        }
        return true;
    }


    /**
     * Before checking the id, the view's tag may overwrite productDetail, selectedItem or
     * shareMode, so adapter rows that tag their buttons also change the state that later clicks
     * use.
     */
    @Override
    public void onClick(View v) {
        Object object = v.getTag();
        if (object instanceof NewBstProductDetail) {
            productDetail = (NewBstProductDetail) object;
            // Caches the receive state so that showSmsDialog can choose which SMS dialog mode to
            // open.
            isReceived = productDetail.getData().isReceive();
        }

        if (object instanceof BstProductInfoItem) {
            selectedItem = (BstProductInfoItem) object;
        }

        if (object instanceof ShareMode) {
            shareMode = (ShareMode) object;
        }

        int i = v.getId();
        // Opens a chat about the product, but only once the detail, its data and its product are
        // all present; the product's id, avatar, name, grade and description are copied into a
        // PushNewProduct.
        if (i == R.id.service_iv) {
            if (productDetail == null) {
                return;
            }

            if (productDetail.getData() == null) {
                return;
            }

            if (productDetail.getData().getProduct() == null) {
                return;
            }

            NewBstProductDetail.DataBean.ProductBean tempProduct = productDetail.getData().getProduct();
            PushNewProduct product = new PushNewProduct();
            product.setId(tempProduct.getProduct_id());
            product.setHeadUrl(tempProduct.getHead_url());
            product.setName(tempProduct.getProduct_name());
            product.setGradeName(tempProduct.getGrade_name());
            product.setDesc(tempProduct.getProduct_desc());

            Intent intent = MessageChatActivity.newIntent(this, "0", "", product);
            startActivity(intent);

        } else if (i == R.id.detail_share_tv || i == R.id.share_iv) {
            // Needs a shareMode from the loaded detail or from the view's tag; the empty media
            // array is passed through to ShareFragment unchanged.
            if(shareMode == null) return;

            int[] media = {};
            ShareFragment fragment = ShareFragment.newInstanceWithMedia(shareMode.getShare_title(), shareMode
                    .getShare_desc(), shareMode.getShare_img(), shareMode.getShare_url(), media);
            fragment.show(getSupportFragmentManager(), "shareMode_Fragment");

        } else if (i == R.id.btn_fbz || i == R.id.member_buy_tv) {
            if (productDetail == null) {
                return;
            }

            if (!LoginChecker.ensureLoggedIn(this)) {
                return;
            }

            if (productDetail.getData() == null) {
                return;
            }

            // The clicked view's tag must be a BstProductInfoItem here, because the cast is
            // unchecked; its product id, message id and price feed the ticket purchase, and
            // onPurchased follows on success.
            BstProductInfoItem item = (BstProductInfoItem) v.getTag();
            orderHelper.setPayType(2).setProductId(item.getProductId()).setFree(freeFlag);
            orderHelper.buyWithTicket("1", productDetail.getData().getProduct().getProduct_id(),
                    String.valueOf(item.getMessageId()), productDetail.getData().getProduct().getProduct_desc(),
                    item.getPrice(), getSupportFragmentManager());

        } else if (i == R.id.tv_take) {
            // Sends "2" when a reminder is already on and "1" otherwise; the local flag flips only
            // later in onRemindResult. productDetail must already be loaded, because it is
            // dereferenced without a null check.
            if (LoginChecker.ensureLoggedIn(this) && productDetail.getData() != null) {
                promotionApi.updateRemind(this, String.valueOf(productDetail.getData().getProduct().getProduct_id()), productDetail.getData().isRemind() ? "2" : "1", this);
            }
        } else if (i == R.id.li_money) {
            if (!LoginChecker.ensureLoggedIn(this)) {
                return;
            }

            if (productDetail == null) {
                return;
            }

            // Opens the detail's button URL as a web page for this product; nothing happens when
            // that URL is absent.
            if (productDetail.getData() != null && productDetail.getData().getBtn_url() != null) {

                ProductPayHelper helper = new ProductPayHelper(this);
                helper.setProductId(productDetail.getData().getProduct().getProduct_id())
                        .setBaseUrl(productDetail.getData().getBtn_url())
                        .openWebPage("0");
            }
        } else if (i == R.id.tv_message) {
            if (!LoginChecker.ensureLoggedIn(this)) {
                return;
            }
            Intent intent = new Intent(this, HintActivity.class);
            // Opens the hint screen with "current" set to 1.
            intent.putExtra("current", 1);
            startActivity(intent);
        } else if (i == R.id.attention_tv) {
            if (LoginChecker.ensureLoggedIn(this) && productDetail.getData() != null) {
                // Same toggle pattern as the reminder, "2" to turn attention off and "1" to turn
                // it on; onAttentionResult then flips the local flag.
                promotionApi.updateAttention(this, String.valueOf(productDetail.getData().getProduct().getProduct_id()), productDetail.getData().isAttention() ? "2" : "1", this);
            }
        } else if (i == R.id.set_msg_ll) {
            if (!LoginChecker.ensureLoggedIn(this)) {
                return;
            }
            // productId is filled only by a successful detail load, so the SMS dialog cannot open
            // before one.
            if (!TextUtils.isEmpty(productId)) {
                showSmsDialog();
            }
        }
    }

    /**
     * The first argument is the negation of isReceived: when recommendations are not yet received
     * the dialog opens with true. Its result comes back through onReceived.
     */
    private void showSmsDialog() {
        if (isReceived) {
            smsContent = "";
            smsDialog = SmsPushDialog.newInstance(false, productId, mobile, smsContent);

        } else {
            smsContent = "";
            smsDialog = SmsPushDialog.newInstance(true, productId, mobile, smsContent);
        }
        smsDialog.setListener(BstProductDetailActivity.this);
        smsDialog.show(getSupportFragmentManager(), "mSetSMSDialog");
    }

    /**
     * 专家详情
     */
    @Override
    public void onDetailResult(boolean isSuccess, String msg, NewBstProductDetail detail) {
        // The draw manager starts, the content view shows and the refresh spinner stops on both
        // success and failure, so a failed pull to refresh never leaves the spinner running.
        analysisPayManager.start();

        multiple_detail_view.showContent();

        mRefreshLayout.setRefreshing(false);

        // Success needs the callback flag, a response code of 0 and non-null data; anything else
        // leads to the toast and error view.
        if (isSuccess && detail.getCode() == 0 && detail.getData() != null) {
            final NewBstProductDetail.DataBean data = detail.getData();

            // 显示中奖图片
            if (!TextUtils.isEmpty(data.getPrizeImg())) {
                new PayPrizeManager(this).showPrizeImage(getSupportFragmentManager(), data.getPrizeImg());
            }

            productId = data.getProduct().getProduct_id();
            productType = data.getProduct().getProduct_type();
            ArrayList<ShareMode> list = data.getShare();
            // Takes the first share entry; when the list is empty, the shareMode from an earlier
            // load or tag is kept.
            if (list.size() > 0) {
                shareMode = list.get(0);
            }

            rebate = data.isIs_rebate();
            // Decides whether the header shows its top view, through setTopViewState, using a
            // per-day list of rebate product ids kept in preferences.
            Time time = new Time();
            time.setToNow();
            int day = time.monthDay;

            int oldDay = (int) PatchPrefs.getValue(this, ProductDetailHeadAdapter.showEveryDayKey, 0);

            boolean cache = false;
            // monthDay runs from 1 to 31. When it differs from the saved day, the id list is
            // cleared and the day saved, and cache stays false, so on a new day the id is only
            // recorded by a later load that same day.
            if (oldDay != day) {
                // 新的一天
                PatchPrefs.saveValue(this, ProductDetailHeadAdapter.productIdKey, "");
                PatchPrefs.saveValue(this, ProductDetailHeadAdapter.showEveryDayKey, day);
            } else {
                String ids = (String) PatchPrefs.getValue(this, ProductDetailHeadAdapter.productIdKey, "");
                // Ids are stored as dot-prefixed entries; for example ".5" with productId "12"
                // becomes ".5.12" and cache is true, while the next load that day finds ".12" and
                // leaves cache false.
                if (rebate && !ids.contains("." + productId)) {
                    // 如果没有，才存起来，否则则不更新值
                    cache = true;
                    ids = ids + ("." + productId);
                    PatchPrefs.saveValue(this, ProductDetailHeadAdapter.productIdKey, ids);
                }
            }

            // Delegates are added on each successful load; the header delegate always comes first,
            // matching the detail item added first below.
            ProductDetailHeadAdapter headAdapter = new ProductDetailHeadAdapter(this, this);
            headAdapter.setListener(this);
            adapterManager.delegates.addDelegate(headAdapter);

            // Message rows use the member delegate for rebate products and the buy delegate
            // otherwise, along with the no-buy delegate whose guess clicks reach onGuessClick.
            if (detail.getData().getMessages().size() > 0) {
                if (rebate) {
                    adapterManager.delegates.addDelegate(memberAdapter);
                } else {
                    adapterManager.delegates.addDelegate(tjBuyDelegate);
                }

                ProductDetailNoBuyAdapter noBuyAdapter = new ProductDetailNoBuyAdapter(this, this);
                noBuyAdapter.setGuessListener(this);
                adapterManager.delegates.addDelegate(noBuyAdapter);
            }

            // Tj rows get the analysis delegates, plus the new-member delegate for rebate
            // products; their pay success comes back through this activity.
            if (detail.getData().getTj().size() > 0) {
                if (rebate) {
                    adapterManager.delegates.addDelegate(new ProductDetailNewMemberAdapter());
                }
                AnalysisListItemDelegate analysisListItemDelegate = new AnalysisListItemDelegate();
                adapterManager.delegates.addDelegate(analysisListItemDelegate);
                AnalysisItemClickHandler analysisItemClickHandler = new AnalysisItemClickHandler(this,
                        getSupportFragmentManager(), this);
                adapterManager.delegates.addDelegate(new SenAnalysisAdapter(analysisItemClickHandler));
            }

            mProductDetailView.setAdapter(adapterManager);
            // The list is rebuilt from scratch, so the detail header is always at position 0,
            // which the remind, attention and receive callbacks refresh with notifyItemChanged(0).
            adapterManager.clearItems();

            memberAdapter.setPageName(productType);

            NewBstProductDetail.DataBean.ProductBean product = data.getProduct();
            tjBuyDelegate.setProductType(product.getProduct_type());

            productDetail = detail;
            productDetail.getData().setTopViewState(cache);

            adapterManager.addItem(productDetail);

            if (detail.getData().getMessages().size() > 0) {
                adapterManager.appendItems(detail.getData().getMessages());
            }

            // For rebate products, tj items with status "0" are marked as rebate before they are
            // appended; other statuses and non-rebate products are appended unchanged.
            if (detail.getData().getTj().size() > 0) {
                if (rebate) {
                    List<TjListItem> item = detail.getData().getTj();
                    for (TjListItem tmp : item) {
                        if ("0".equals(tmp.getStatus())) {
                            tmp.setRebate(true);
                        }
                    }
                    adapterManager.appendItems(detail.getData().getTj());
                } else {
                    adapterManager.appendItems(detail.getData().getTj());
                }
            }

            showBargain(data.getBargain());

            showGuides();
        } else {
            // Shows the server message and the error view, whose retry listener reloads the
            // detail.
            ToastUtil.getInstance(this).show(msg);
            multiple_detail_view.showError();
        }
    }

    /**
     * Copied from the detail's is_rebate on each successful load; it picks the delegates and the
     * tj marking.
     */
    private boolean rebate;

    private String productType;

    @BindView(R.id.bargain_ll)
    LinearLayout mBargainLl;

    @BindView(R.id.bargain_status_tv)
    TextView mBargainStatusTv;

    @BindView(R.id.bargain_desc_tv)
    TextView mBargainDescTv;

    @BindView(R.id.bargain_more_tv)
    TextView mBargainMoreTv;

    /**
     * Both guides are requested with the same count of 2; only the first gets true as its flag.
     */
    private void showGuides() {
        guideFirst.requestGuide(true, 2);
        guideSecond.requestGuide(false, 2);
    }

    private ShareMode shareMode;
    private ProductServerApi productApi;
    private BargainEntity bargain;

    /**
     * Stores the bargain for OnBargainClick and hides the bar when there is no bargain or its
     * status is empty. Status values other than "0", "1" and "2" show the bar but leave its texts
     * as an earlier call set them.
     */
    private void showBargain(BargainEntity bargain) {
        this.bargain = bargain;
        if (this.bargain == null || TextUtils.isEmpty(bargain.getStatus())) {
            mBargainLl.setVisibility(View.GONE);
        } else {
            mBargainLl.setVisibility(View.VISIBLE);
            mBargainMoreTv.setText("免费领取更多");
            String temp;
            switch (this.bargain.getStatus()) {
                case "0":
                    mBargainStatusTv.setText("");
                    mBargainDescTv.setVisibility(View.VISIBLE);
                    // The person count is formatted into the text, so a getPerson() of 8 reads
                    // 已有8人成功领取.
                    temp = String.format("已有%s人成功领取", this.bargain.getPerson());
                    mBargainDescTv.setText(temp);
                    break;
                case "1":
                    temp = String.format("", this.bargain.getDerate());
                    mBargainStatusTv.setText(temp);
                    mBargainDescTv.setVisibility(View.GONE);
                    break;
                case "2":
                    mBargainStatusTv.setText("");
                    mBargainDescTv.setVisibility(View.VISIBLE);
                    mBargainDescTv.setText("您可直接点击现有推介查看或自动接收下一场推介");
                    break;
            }
        }
    }

    /**
     * Bound through ButterKnife to the "more" text and the get button of the bargain bar.
     */
    @OnClick({R.id.bargain_more_tv, R.id.bargain_get_ll})
    public void OnBargainClick(View v) {
        switch (v.getId()) {
            case R.id.bargain_get_ll:
                if (LoginChecker.ensureLoggedIn(this)) {
                    // No share is offered when no bargain is loaded or its status is "2".
                    if (bargain == null || TextUtils.equals(bargain.getStatus(), "2")) {
                        return;
                    }
                    ShareFragment fragment = ShareFragment.newInstanceWithMedia(bargain.getShareTitle(),
                            bargain.getShareDesc(),
                            bargain.getShareImg(),
                            bargain.getShareUrl(), new int[]{0, 1});
                    // commitAllowingStateLoss lets the share fragment be added even after the
                    // activity state has been saved.
                    getSupportFragmentManager().beginTransaction().add(fragment, "share").commitAllowingStateLoss();
                    fragment.setShareResultListener(new ShareHelper.ShareCallback() {
                        @Override
                        public void onShareSuccess(SHARE_MEDIA share_media) {
                            Logger.info("bargain share onResult", share_media);
                            // After a successful share, the server is asked for the bargain result
                            // for the current user and the intent's product id; when it returns
                            // without exception, onRefresh reloads the detail, so showBargain runs
                            // again with the new status.
                            productApi.getBarginResult(AppState.getCurrentUserId(), detailProductId,
                                    new ApiCallback<ProductBarginResultInfo>() {
                                        @Override
                                        public void onResult(ApiRequestResponse2<ProductBarginResultInfo> response) {
                                            if (!response.hasException()) {
                                                onRefresh();
                                            }
                                        }
                                    });
                        }

                        @Override
                        public void onShareError(SHARE_MEDIA share_media, Throwable throwable) {
                            Logger.info("bargain share onError", share_media);
                        }

                        @Override
                        public void onShareCancel(SHARE_MEDIA share_media) {
                            Logger.info("bargain share onCancel", share_media);
                        }
                    });
                }
                break;
            case R.id.bargain_more_tv:
                Intent intent = ProductFreeActivity.createIntent(this, 1);
                // FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing free-product
                // screen instead of stacking a new one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
        }
    }

    private ProductPayHelper orderHelper;
    private GuideWindowPresenter guideFirst;
    private GuideWindowPresenter guideSecond;

    /**
     * Rebuilds the list as the detail header followed by the returned items; on failure or an
     * empty list only the header remains and the message is toasted.
     */
    @Override
    public void onProductListResult(boolean success, String msg, List<BstProductInfoItem> items) {
        adapterManager.clearItems();

        if (productDetail != null) {
            adapterManager.addItem(productDetail);
        }

        if (success && items != null && items.size() > 0) {
            adapterManager.appendItems(items);
            // Scrolls by zero pixels after 500 ms, once the appended rows have been laid out.
            mProductDetailView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mProductDetailView.smoothScrollBy(0, 0);
                }
            }, 500);
        } else {
            ToastUtil.getInstance(this).show(msg);
        }
    }

    /**
     * The confirmation dialog (type 2) appears only when the reminder is being turned on, because
     * the check reads the flag before it is flipped; row 0 is then rebound.
     */
    @Override
    public void onRemindResult(boolean success, String msg, ABaseModel data) {
        if (success) {
            if (productDetail != null) {
                if (!productDetail.getData().isRemind()) {
                    ProductDetailDailog fragment = ProductDetailDailog.newInstance(2);
                    getSupportFragmentManager().beginTransaction().add(fragment, "productDetailDialog").commitAllowingStateLoss();
                }
                productDetail.getData().setRemind(!productDetail.getData().isRemind());
                adapterManager.notifyItemChanged(0);
            }
        }
    }

    /**
     * A null model is ignored. Code 0 with a loaded detail flips the receive flag and shows dialog
     * type 1 only when turning it on; any other case, including code 0 before a detail has loaded,
     * shows the model's error message.
     */
    @Override
    public void onReceived(ABaseModel model) {
        if (model == null) {
            return;
        }
        int code = model.getCode();
        if (code == 0) {
            if (productDetail != null) {
                if (!productDetail.getData().isReceive()) {
                    ProductDetailDailog fragment = ProductDetailDailog.newInstance(1);
                    fragment.show(getSupportFragmentManager(), "productDetailDailog");
                }
                productDetail.getData().setReceive(!productDetail.getData().isReceive());
                adapterManager.notifyItemChanged(0);
                return;
            }
        }
        ToastUtil.getInstance(this).show(model.getErrMsg());
    }

    /**
     * Notifies recommendation lists through EventBus, reloads the detail, marks the activity
     * result as OK and then checks for a post-payment prize draw.
     */
    @Override
    public void onPurchased(BstProductInfoItem item) {
        EventBus.getDefault().post(new UpdateRecommendList());
        promotionApi.loadDetail(this, detailProductId, this);
        setResult(Activity.RESULT_OK);
        checkPrizeDraw();
    }

    @Override
    public void onRefresh() {
        promotionApi.loadDetail(BstProductDetailActivity.this, detailProductId, BstProductDetailActivity.this);
    }

    /**
     * Flips attention locally only after a successful server call and rebinds the header row.
     */
    @Override
    public void onAttentionResult(boolean success, String msg, ABaseModel data) {
        if (success) {
            if (productDetail != null) {
                productDetail.getData().setAttention(!productDetail.getData().isAttention());
                adapterManager.notifyItemChanged(0);
            }
        }
    }

    /**
     * With sensitive data, a PaySelectDialog handles payment and reports back through onResult;
     * otherwise the ticket purchase runs through orderHelper, just as the buy button does in
     * onClick.
     */
    @Override
    public void onBuy(BstProductInfoItem info) {
        if (productDetail == null) {
            return;
        }

        if (!LoginChecker.ensureLoggedIn(this)) {
            return;
        }

        if (AppState.isSensitiveData()) {
            PaySelectDialog dialog = PaySelectDialog.newInstance(String.valueOf(info.getMessageId()),
                    info.getProductId());
            dialog.setPresenter(this);
            getSupportFragmentManager().beginTransaction().add(dialog, "payDialog").commitAllowingStateLoss();
        } else {

            if (productDetail.getData() == null) {
                return;
            }

            orderHelper.setPayType(2).setProductId(info.getProductId()).setFree(freeFlag);
            orderHelper.buyWithTicket("1", productDetail.getData().getProduct().getProduct_id(),
                    String.valueOf(info.getMessageId()), productDetail.getData().getProduct().getProduct_desc(),
                    info.getPrice(), getSupportFragmentManager());
        }
    }

    @Override
    public void onGuessClick(BstProductInfoItem infoItem) {
        if (!LoginChecker.ensureLoggedIn(this)) return;
        // The score dialog gets an empty MatchDataInfo; on commit, its option and this item's
        // message id go to placeBet, and the price argument is not used.
        BetSelectScoreDialog dialog = BetSelectScoreDialog.newInstance(new MatchDataInfo());
        final String temp = String.valueOf(infoItem.getMessageId());
        dialog.setListener(new BetSelectScoreDialog.BetCommitListener() {
            @Override
            public void onCommit(int option, String price) {
                placeBet(dialog, option, temp);
            }
        });
        getSupportFragmentManager().beginTransaction().add(dialog, dialog.getClass().getName()).commitAllowingStateLoss();
    }

    private LoadingDialog2 loadingDialog;

    /**
     * A single loading dialog is created lazily and reused for each bet.
     */
    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog2();
        }

        loadingDialog.show(getSupportFragmentManager(), loadingDialog.getClass().getName());
    }

    private void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    private MatchGuessApi matchGuessApi;

    /**
     * Hides the loading dialog on every response. Errors toast the error message; otherwise the
     * server message is shown, sendPlaySuccess is posted and a statistics event is recorded, while
     * the dialog closes only when the code is 0 and it is still visible.
     */
    private void placeBet(final BetSelectScoreDialog dialog, int type, String messageId) {
        showLoading();

        matchGuessApi.followBet(type, messageId, new ApiCallback<ABaseModel>() {
            @Override
            public void onResult(ApiRequestResponse2<ABaseModel> response) {
                hideLoading();
                if (response.hasException()) {
                    ToastUtil.getInstance(BstProductDetailActivity.this).show(response.getErrorMessage());
                } else {
                    final ABaseModel data = response.getData();
                    ToastUtil.getInstance(BstProductDetailActivity.this).show(data.getMsg());
                    EventBus.getDefault().post(new sendPlaySuccess());
                    if (data.getCode() == 0 && dialog.isVisible()) {
                        dialog.dismissAllowingStateLoss();
                    }

                    // 埋点
                    StatisticsManager.recordDefault(BstProductDetailActivity.this, "50011", "球王争霸-赛事竞猜-产品详情-下注");
                }
            }
        });
    }

    private PayServerApi payApi;

    /**
     * Opens the draw dialog only when the parsed draw count is positive; for example "3" shows it,
     * while "0" returns without a dialog.
     */
    private void checkPrizeDraw() {
        payApi.fetchPayAfterPrize(new ApiCallback<PayAfterPrizeInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<PayAfterPrizeInfo> response) {
                if (!response.hasException()) {
                    PayAfterPrizeInfo info = response.getData();
                    if (NumberUtil.parse(info.getNum()) <= 0) {
                        return;
                    }
                    ActivityDrawDialog dialog = ActivityDrawDialog.newInstance(info);
                    getSupportFragmentManager().beginTransaction().add(dialog, dialog.getClass().getName())
                            .commitAllowingStateLoss();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls disposeAll on each of the three API clients created in onCreate.
        matchGuessApi.disposeAll();
        payApi.disposeAll();
        productApi.disposeAll();
    }

    /**
     * super.onBackPressed is not called, so back does not close the activity directly; finish is
     * reached through onGuideClosed when the second guide is closed other than by a click.
     */
    @Override
    public void onBackPressed() {
        if (analysisPayManager != null) {
            analysisPayManager.release();
        }
        guideSecond.showIfReady();
    }

    @BindView(R.id.multiple_detail_view)
    MultipleStatusView multiple_detail_view;

    private View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            promotionApi.loadDetail(BstProductDetailActivity.this, detailProductId, BstProductDetailActivity.this);
            multiple_detail_view.showLoading();
        }
    };

    /**
     * Created in onCreate with "1"; started after every detail result and released on back press.
     */
    private ActivityDrawManager analysisPayManager;

    /**
     * Asks for confirmation in a dialog with a colorized price hint; the right button closes the
     * dialog and buys the group by its id and price through orderHelper, and the left button only
     * closes it.
     */
    @Override
    public void onGroupClick(final NewBstProductDetail.GroupListItem item) {
        if (!LoginChecker.ensureLoggedIn(this)) {
            return;
        }


        String buyHint = String.format("",
                item.getPrice());

        Spanned tips = SpanUtil.colorize(buyHint, new int[]{ContextCompat.getColor(this, R.color.main_color)});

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

                        orderHelper.purchaseWithDefault(BstProductDetailActivity.this, "", item.getGroupId(), item.getPrice());
                    }
                }).showDialog();
    }

    @Override
    public void onFieldClick(NewBstProductDetail.FieldEntity item) {
        if (!LoginChecker.ensureLoggedIn(this)) {
            return;
        }

        // The price is formatted with the global price-unit string before it goes into the
        // confirmation title.
        String title = String.format("",
                getString(R.string.global_price_unit, item.getPrice()));

        orderHelper.showPriceConfirm(this, item.getFid(), item.getNum(), item.getPrice(), title);
    }

    /**
     * Called by PaySelectDialog; for either value of success it runs the purchase follow-up with
     * an empty item and opens the analysis detail for pm.
     */
    @Override
    public void onResult(boolean success, String pm) {
        onPurchased(new BstProductInfoItem());
        startActivity(AnalysisDetailActivity.createIntent(this, pm));
    }

    @Override
    public void onFinished() {
        onPurchased(new BstProductInfoItem());
    }

    /**
     * A guide closed by a click keeps the screen open; any other close finishes the activity,
     * which is how back navigation ends up closing it.
     */
    @Override
    public void onGuideClosed(boolean isFromClick) {
        if (!isFromClick) {
            finish();
        }
    }
}
