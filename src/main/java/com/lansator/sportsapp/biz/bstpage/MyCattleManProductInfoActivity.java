/*
 * Shows one member's profile header above a paged list, which holds either that member's published
 * items or their guesses. The "owner" extra switches between the member's own view and a visitor's
 * view. onCreate binds the views, reads the intent and sets up listeners; onResume then calls
 * loadDetail, which fills the header through bindDetail, and loadProducts, which fills the list
 * through refreshList. The shared fields productType, pageIndex and tabIndex together decide which
 * list request is sent and whether the results replace or extend productList. Header actions
 * (subscribe, like, win-rate visibility, signature, activity-value exchange) post to the server,
 * and only a status-1 reply changes the local niuManInfo copy and the counters on screen.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbStrUtil;
import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.CattleProductAdapter;
import com.lansator.sportsapp.adapter.NiuProductAdapter;
import com.lansator.sportsapp.biz.ballkingpage.askQuiz.MatchGuessActivity;
import com.lansator.sportsapp.biz.ballkingpage.fragment.NewGuessFragment;
import com.lansator.sportsapp.biz.bstpage.writings.WritingsListActivity;
import com.lansator.sportsapp.core.AESCoder;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.ErrorMessageException;
import com.lansator.sportsapp.core.ErrorToaster;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.ShareHelper;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.model.BstNiuManInfo;
import com.lansator.sportsapp.model.BstNiuManVbChange;
import com.lansator.sportsapp.model.BstNiuProductItem;
import com.lansator.sportsapp.model.BstReferalSetResultDatas;
import com.lansator.sportsapp.widget.AlertDialogBuilder;
import com.lansator.sportsapp.widget.RoundProgressBar;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.json.JSONException;

/**
 * Implements OnClickListener so that a single onClick dispatches by view id, both for the header
 * views and for list rows, because the activity is handed to CattleProductAdapter. httpClient,
 * imageLoader, groupJson, payProduct and the progress-dialog helpers are not declared here, so
 * they are inherited through BstPayBaseActivity.
 */
public class MyCattleManProductInfoActivity extends BstPayBaseActivity implements View.OnClickListener {

    private static final String TAG = "BstProductInfoActivity";
    private TextView moneyNoticesText;
    private TextView moneyView;
    private ImageView productImage;
    private TextView monthIntegralText;
    private TextView monthIntegralOwnText;
    private TextView integralText;
    private TextView integralOwnText;
    private TextView monthNiuMoneyText;
    private TextView monthNiuMoneyOwnText;
    private TextView niuMoneyText;
    private TextView introduceText;
    private RadioGroup chooseGroup;
    private NiuProductAdapter infoAdapter;
    private CattleProductAdapter productAdapter;
    private LinearLayout moneyNiuLayout;
    private LinearLayout checkoutLayout;
    private LinearLayout ownNumberLayout;
    private LinearLayout noMyselfLayout;
    private LinearLayout showDataLayout;
    private ImageView introduceImage;
    private CheckBox displayWinCheck;

    private RelativeLayout takeLayout;
    private RelativeLayout likeLayout;
    private TextView takeText;
    private TextView likeText;
    private ImageView vipImage;
    private ImageView newImage;
    private TextView changeText;

    private TextView hitNumberText;
    private TextView buyNumberText;
    private TextView subscribeNumberText;
    private TextView likeNumberText;

    private TextView countrysideIntegralText;
    private TextView writingsText;
    private TextView titleText;

    private RoundProgressBar monthWinProgress;
    private RoundProgressBar tenCountProgress;

    /**
     * Id of the member whose profile is shown. It is taken from the "MemberId" extra (default 0)
     * unless groupJson supplies one, and it is used in the detail URL, the encrypted publisher id
     * and the subscribe and like requests.
     */
    private int memberId;
    /**
     * Latest parsed detail response, null until loadDetail succeeds. The action callbacks change
     * its data in place after the server confirms, so the next click reads the updated flags.
     */
    private BstNiuManInfo niuManInfo;
    /**
     * Set to true after a subscribe or unsubscribe succeeds. Both the title-bar left button and
     * the back key then return result code 911 to the caller.
     */
    private boolean resultChanged = false;
    /**
     * Holds whichever dialog was built last (exchange or signature), so that postExchange and
     * postDesc can dismiss it when the server accepts the request.
     */
    private AlertDialogBuilder dialog;
    private ShareHelper helper;
    private BroadcastReceiver payReceiver;

    /**
     * One list backs both adapters. refreshList clears it when the first page arrives and appends
     * to it for later pages.
     */
    private ArrayList<BstNiuProductItem.DataEntity.WebserviceListEntity> productList;
    /**
     * Last parsed list response. onClick checks it before starting a payment.
     */
    private BstNiuProductItem productItem;
    private int productType = 0;// 0 全部，1：胜平负，2：大小球，3：让球
    /**
     * Page number starting at 1. A filter change or a pull-to-refresh sets it back to 1, and
     * load-more adds one. A value of 1 tells refreshList to replace the list rather than append to
     * it.
     */
    private int pageIndex = 1;
    //滚动加载views
    private AbPullListView listView;
    /**
     * True when the profile belongs to the viewer. It decides which layout groups are visible,
     * which URL loadDetail uses, and whether the help icon and the exchange action appear.
     */
    private boolean owner = false;

    /**
     * Local copy of the member's activity value from the detail data. The exchange dialog checks
     * input against it, and a successful exchange lowers it until the next loadDetail replaces it.
     */
    private int ruralValue = 0;


    /**
     * Sets the layout first, because bindViews looks up the list view in the activity layout.
     * initData and setListeners then use the fields that bindViews assigned.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cattle_product_info);
        // bindViews must run first, because initData and setListeners both use the views it
        // binds.
        bindViews();
        initData();

        setListeners();
        // 支付成功回调
        IntentFilter filter = new IntentFilter("com.lansator.sportsapp.app.BasePayActivity.BASEPLAY_BROADCAST");
        // Reloads the current filter with the progress dialog and marks NewGuessFragment for
        // reload. pageIndex is left as it is, so when it is above 1 the reloaded page is appended
        // rather than replacing the list.
        payReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                loadProducts(productType, false);
                Toast.makeText(MyCattleManProductInfoActivity.this, "购买成功,并刷新成功!", Toast.LENGTH_SHORT).show();
                NewGuessFragment.needsReload = true;
            }
        };
        // Registered here and unregistered in onDestroy, so the receiver lives for the whole
        // activity lifetime, not just while it is in the foreground.
        registerReceiver(payReceiver, filter);
    }

    /**
     * Routes six header views to onClick. The new-order button and the win-rate checkbox get their
     * own listeners in initData and bindDetail.
     */
    private void setListeners() {
        takeLayout.setOnClickListener(this);
        moneyView.setOnClickListener(this);
        changeText.setOnClickListener(this);

        likeLayout.setOnClickListener(this);
        introduceImage.setOnClickListener(this);
        writingsText.setOnClickListener(this);
    }

    /**
     * Reloads both the header and the list every time the activity comes back to the foreground,
     * for example after returning from MatchGuessActivity, so counts and lists reflect actions
     * taken elsewhere.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Analytics page start here pairs with the page end in onPause under the same page name.
        MobclickAgent.onPageStart("BstProductInfoActivity");
        MobclickAgent.onResume(this);
        loadDetail();
        loadProducts(productType, false);
    }

    @Override
    public void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd("BstProductInfoActivity");
        MobclickAgent.onPause(this);
    }

    //---------------------------处理TabLaout 点击事件-----------------------------------
    TabLayout tabLayout;
    /**
     * 0 selects the published-items endpoint and productAdapter; 1 selects the bet-list endpoint
     * and infoAdapter. It starts at 0, which matches the first tab.
     */
    int tabIndex;


    /**
     * Most widgets live in a separately inflated header that becomes the list's header view, so
     * the profile scrolls together with the items. Only the list itself and the owner-only
     * new-order button are looked up in the activity layout.
     */
    private void bindViews() {

        headerView = getLayoutInflater().inflate(R.layout.activity_cattle_produch_myhead, null);
        tabLayout = (TabLayout) headerView.findViewById(R.id.mytabyout);
        // The tab positions 0 and 1 are the values the selection listener copies into tabIndex.
        tabLayout.addTab(tabLayout.newTab().setText("我的推介"), 0);
        tabLayout.addTab(tabLayout.newTab().setText("我的竞猜"), 1);

        titleText = (TextView) headerView.findViewById(R.id.tv_title);

        displayWinCheck = (CheckBox) headerView.findViewById(R.id.rb_show_data);

        chooseGroup = (RadioGroup) headerView.findViewById(R.id.rbtn_choose);
        chooseGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps each radio button to the type sent to the server. An id that matches no
                // branch leaves productType unchanged, but the list still reloads from page 1.
                if (checkedId == R.id.rbtn_all) {
                    productType = 0;
                } else if (checkedId == R.id.rbtn_smg) {
                    productType = 1;
                } else if (checkedId == R.id.rbtn_sizeball) {
                    productType = 2;
                } else if (checkedId == R.id.rbtn_asia) {
                    productType = 3;
                }
                pageIndex = 1;
                // Passes false so that the progress dialog is shown while the newly filtered first
                // page loads.
                loadProducts(productType, false);
            }
        });

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Logger.info("aaaa", "onTabSelected>>" + tab.getPosition());
                // Both cases differ only in the tabIndex they store. pageIndex is not reset here,
                // so the new tab is asked for whatever page is current. true suppresses the
                // progress dialog.
                switch (tab.getPosition()) {
                    case 0:
                        tabIndex = 0;
                        loadProducts(productType, true);
                        break;
                    case 1:
                        tabIndex = 1;
                        loadProducts(productType, true);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Logger.info("aaaa", "onTabUnselected>>" + tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Logger.info("aaaa", "onTabReselected>>" + tab.getPosition());
            }
        });
        takeLayout = (RelativeLayout) headerView.findViewById(R.id.rl_take);
        likeLayout = (RelativeLayout) headerView.findViewById(R.id.rl_like);
        takeText = (TextView) headerView.findViewById(R.id.tv_take);
        likeText = (TextView) headerView.findViewById(R.id.tv_like);
        vipImage = (ImageView) headerView.findViewById(R.id.iv_vip);
        newImage = (ImageView) headerView.findViewById(R.id.iv_new);
        productImage = (ImageView) headerView.findViewById(R.id.productImage);
        monthIntegralText = (TextView) headerView.findViewById(R.id.tv_month_integral);
        monthIntegralOwnText = (TextView) headerView.findViewById(R.id.tv_month_integral_own);
        integralText = (TextView) headerView.findViewById(R.id.tv_integral);
        integralOwnText = (TextView) headerView.findViewById(R.id.tv_integral_own);
        monthNiuMoneyText = (TextView) headerView.findViewById(R.id.tv_month_niu_money);
        monthNiuMoneyOwnText = (TextView) headerView.findViewById(R.id.tv_month_niu_money_own);
        niuMoneyText = (TextView) headerView.findViewById(R.id.tv_niu_money);
        changeText = (TextView) headerView.findViewById(R.id.tv_change);
        introduceText = (TextView) headerView.findViewById(R.id.tv_productIntroduce);
        introduceImage = (ImageView) headerView.findViewById(R.id.iv_productIntroduce);

        noMyselfLayout = (LinearLayout) headerView.findViewById(R.id.tv_no_myself);
        checkoutLayout = (LinearLayout) headerView.findViewById(R.id.ll_money_checkout);
        ownNumberLayout = (LinearLayout) headerView.findViewById(R.id.ll_own_number);
        showDataLayout = (LinearLayout) headerView.findViewById(R.id.ll_show_data_layout);
        moneyNiuLayout = (LinearLayout) headerView.findViewById(R.id.ll_money_niu);
        moneyNoticesText = (TextView) headerView.findViewById(R.id.iv_money_notices);
        moneyView = (TextView) headerView.findViewById(R.id.iv_money);

        countrysideIntegralText = (TextView) headerView.findViewById(R.id.tv_countryside_integral);
        hitNumberText = (TextView) headerView.findViewById(R.id.tv_hit_nunber);
        buyNumberText = (TextView) headerView.findViewById(R.id.tv_buy_nunber);
        subscribeNumberText = (TextView) headerView.findViewById(R.id.tv_subscribe_nunber);
        likeNumberText = (TextView) headerView.findViewById(R.id.tv_like_nunber);
        writingsText = (TextView) headerView.findViewById(R.id.tv_writings);

        monthWinProgress = (RoundProgressBar) headerView.findViewById(R.id.roundProgressBar1);
        tenCountProgress = (RoundProgressBar) headerView.findViewById(R.id.roundProgressBar2);
        monthWinProgress.setMax(100);
        monthWinProgress.setTextStr("月胜率");
        monthWinProgress.setProgress(0);
        tenCountProgress.setMax(100);
        tenCountProgress.setTextStr("近10场");
        tenCountProgress.setProgress(0);


        // The list comes from the activity layout, not from headerView; the header must be added
        // to it before any adapter is set by refreshList.
        listView = (AbPullListView) findViewById(R.id.lv_productList);
        listView.addHeaderView(headerView);
        listView.setPullRefreshEnable(true);
        // Load-more starts disabled, and refreshList disables it again after every response.
        listView.setPullLoadEnable(false);

        listView.getHeaderView().setHeaderProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
        listView.getFooterView().setFooterProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));

        listView.setAbOnListViewListener(new AbOnListViewListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh restarts at page 1 and refreshes the header data as well, so
                // counts such as likes and subscriptions are re-read from the server.
                pageIndex = 1;
                loadDetail();
                loadProducts(productType, true);
            }

            @Override
            public void onLoadMore() {

                // Load-more asks for the next page. Because pageIndex is then above 1, refreshList
                // appends the results and stopListRefresh ends the footer animation.
                pageIndex++;
                loadProducts(productType, true);

            }
        });
    }

    /**
     * Must run after bindViews, because it toggles visibility on the header views and builds the
     * adapters over productList.
     */
    private void initData() {

        helper = new ShareHelper(this);
        productList = new ArrayList<BstNiuProductItem.DataEntity.WebserviceListEntity>();
        owner = getIntent().getBooleanExtra("owner", false);
        memberId = getIntent().getIntExtra("MemberId", 0);

        // A non-null groupJson overrides the intent's member id and is then cleared so it is not
        // read again. If MemberId is missing, the exception is ignored and the extra's value
        // stays.
        if (groupJson != null) {
            try {
                memberId = groupJson.getInt("MemberId");
                groupJson = null;
            } catch (JSONException e) {

            }
        }

        setTitle(owner ? "我的推介" : "个人主页");

        // Owner mode shows the statistics, checkout and own-number groups, the signature edit icon
        // and the exchange action. Visitor mode shows the other set. changeText is made INVISIBLE
        // rather than GONE for visitors, so it keeps its space in the layout.
        if (owner) {
            noMyselfLayout.setVisibility(View.GONE);
            showDataLayout.setVisibility(View.VISIBLE);
            moneyNiuLayout.setVisibility(View.GONE);
            checkoutLayout.setVisibility(View.VISIBLE);
            ownNumberLayout.setVisibility(View.VISIBLE);
            // The new-order button appears only for the owner and opens MatchGuessActivity.
            // onResume reloads the list when that screen closes.
            findViewById(R.id.tv_new_order).setVisibility(View.VISIBLE);
            introduceImage.setVisibility(View.VISIBLE);

            findViewById(R.id.tv_new_order).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MyCattleManProductInfoActivity.this, MatchGuessActivity.class);
                    startActivity(intent);
                }
            });

            writingsText.setText("我的文章");
            changeText.setVisibility(View.VISIBLE);
        } else {
            noMyselfLayout.setVisibility(View.VISIBLE);
            showDataLayout.setVisibility(View.GONE);
            moneyNiuLayout.setVisibility(View.VISIBLE);
            checkoutLayout.setVisibility(View.GONE);
            ownNumberLayout.setVisibility(View.GONE);
            introduceImage.setVisibility(View.GONE);
            changeText.setVisibility(View.INVISIBLE);
        }

        setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors onKeyDown, so both ways of leaving report 911 after a subscription
                // change.
                if (resultChanged)
                    setResult(911);
                finish();
            }
        });


        // Both adapters wrap the same productList. refreshList attaches whichever one matches
        // tabIndex, so switching tabs does not copy any data.
        infoAdapter = new NiuProductAdapter(this, R.layout.activity_bst_product_myinfo, productList);
        // The activity is passed as the click listener, and onClick expects the pay buttons to
        // carry their WebserviceListEntity as the view tag.
        productAdapter = new CattleProductAdapter(this, owner, productList, this);
    }

    //查詢詳情
    private void loadDetail() {
        // The owner's view asks only for memberId. A visitor's request names both the current user
        // and the target member, through a separate endpoint.
        String url = ApiUrls.niuPlayerUrl + "?memberId=" + memberId;
        if (!owner)
            url = ApiUrls.targetNiuPlayerUrl + "?memberid=" + AppState.getCurrentUserId() + "&targetMid=" + memberId;


        Logger.info("aaa", "牛人详细信息：" + url);
        httpClient.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                Logger.info("牛人用户详情返回数据", content);
                // The header is shown only once a detail response arrives and hidden again on a
                // failed request, so a failed load leaves no stale profile visible.
                if (headerView != null)
                    headerView.setVisibility(View.VISIBLE);
                // An unparseable body yields null, and nothing is bound; the header stays visible
                // with its previous values.
                niuManInfo = JsonHelper.fromJson(content, BstNiuManInfo.class);
                if (niuManInfo != null) {
                    bindDetail();
                }

            }

            // On failure only the header visibility changes; niuManInfo keeps whatever it held
            // before.
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                if (headerView != null)
                    headerView.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Status 0 means the server rejected the request. Its message is shown and nothing is bound,
     * so all views keep their previous values.
     */
    private void bindDetail() {
        if (niuManInfo.getStatus() == 0) {
            Toast.makeText(this, niuManInfo.getMsg(), Toast.LENGTH_SHORT).show();
            return;
        }
        if (niuManInfo == null || niuManInfo.getData() == null) {
            return;
        }
        // A level above 0 shows the level badge loaded from getLevelImg; otherwise the badge is
        // hidden.
        if (niuManInfo.getData() != null && niuManInfo.getData().getLevel() > 0) {
            vipImage.setVisibility(View.VISIBLE);
            imageLoader.displayImage(niuManInfo.getData().getLevelImg(), vipImage, coverImageOptions);
        } else {
            vipImage.setVisibility(View.GONE);
        }
        newImage.setVisibility(View.GONE);
        // An empty image URL falls back to a bundled placeholder instead of asking the image
        // loader for nothing.
        if (AbStrUtil.isEmpty(niuManInfo.getData().getImg())) {
            productImage.setImageResource(R.drawable.expert_produst);
        } else {
            imageLoader.displayImage(niuManInfo.getData().getImg(), productImage, defaultImageOptions, imageLoadingListener);
        }
        Logger.info("前瞻分析", niuManInfo.getData().isHasNews());

        // The owner always sees the articles link. A visitor sees the analysis link only when
        // hasNews is true; otherwise it is made INVISIBLE, keeping its space.
        if (owner) {
            writingsText.setText("我的文章");
            writingsText.setVisibility(View.VISIBLE);
        } else {

            if (niuManInfo.getData().isHasNews() && !owner) {
                writingsText.setText("前瞻分析");
                writingsText.setVisibility(View.VISIBLE);
            } else {
                writingsText.setVisibility(View.INVISIBLE);
            }
        }

        titleText.setText(niuManInfo.getData().getName());
        // Each statistic is written to both its plain and its Own text view with identical HTML,
        // so whichever set initData left visible shows current data.
        monthIntegralText.setText(Html.fromHtml(getResources().getString(R.string.game_money_unit) + "月排名<br/><font color='#FF9c25'>" + niuManInfo.getData().getNumber() + "</font>"));
        monthIntegralOwnText.setText(Html.fromHtml(getResources().getString(R.string.game_money_unit) + "月排名<br/><font color='#FF9c25'>" + niuManInfo.getData().getNumber() + "</font>"));
        // Integral and activity values are cast to double and formatted by
        // LoginChecker.formatDoubleString before being placed inside the orange font tag.
        integralText.setText(Html.fromHtml("现有" + getResources().getString(R.string.game_money_unit) + "<br/><font color='#FF9c25'>" + LoginChecker.formatDoubleString((double) (niuManInfo.getData().getIntegral())) + "</font>"));
        integralOwnText.setText(Html.fromHtml("现有" + getResources().getString(R.string.game_money_unit) + "<br/><font color='#FF9c25'>" + LoginChecker.formatDoubleString((double) (niuManInfo.getData().getIntegral())) + "</font>"));
        niuMoneyText.setText(Html.fromHtml("活跃值<br/><font color='#FF9c25'>" + LoginChecker.formatDoubleString((double) (niuManInfo.getData().getRural())) + "</font>"));
        monthNiuMoneyText.setText(Html.fromHtml("活跃值月排名<br/><font color='#FF9c25'>" + niuManInfo.getData().getRural_Rank() + "</font>"));
        monthNiuMoneyOwnText.setText(Html.fromHtml("活跃值月排名<br/><font color='#FF9c25'>" + niuManInfo.getData().getRural_Rank() + "</font>"));

        countrysideIntegralText.setText(Html.fromHtml("活跃值:  <font color='#FF9c25'>" + niuManInfo.getData().getRural() + "</font>"));

        // Refreshing this from the server discards any local deduction made by postExchange, so
        // the value shown always ends up matching the server after a reload.
        ruralValue = niuManInfo.getData().getRural();

        // The account value shown here as income is the same value onClick passes as the "money"
        // extra to MoneyCheckOutHomeActivity.
        moneyNoticesText.setText(Html.fromHtml("我的收入 <font color='#FF9c25'>" + (niuManInfo.getData().getAccount()) + "</font> 元"));

        takeText.setText(niuManInfo.getData().getReadCount() + "");
        likeText.setText("" + niuManInfo.getData().getGood());

        hitNumberText.setText(niuManInfo.getData().getWinCount() + "");
        buyNumberText.setText(niuManInfo.getData().getBuyCount() + "");
        subscribeNumberText.setText(niuManInfo.getData().getReadCount() + "");
        likeNumberText.setText(niuManInfo.getData().getGood() + "");

        bindDesc();

        // The checked state is set before the listener is attached, and an OnClickListener is
        // used, so this programmatic update never sends a request; only a user tap calls
        // postDisplayWin.
        displayWinCheck.setChecked(niuManInfo.getData().isDisplayWin());
        displayWinCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postDisplayWin(displayWinCheck.isChecked());
            }
        });

        // Only the owner gets the help icon in the title bar. It opens the inherited blank web
        // view.
        if (owner) {
            super.setRightImageAction(R.drawable.spot_icon_help_default, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openBlankWebView();
                }
            });
        }

        // For visitors the two win-rate rings follow the member's isDisplayWin setting; the owner
        // always sees them.
        boolean showMargins = false;

        if (!owner) {
            showMargins = niuManInfo.getData().isDisplayWin();
        } else {
            showMargins = true;
        }

        if (showMargins) {
            monthWinProgress.setVisibility(View.VISIBLE);
            tenCountProgress.setVisibility(View.VISIBLE);
        } else {
            monthWinProgress.setVisibility(View.GONE);
            tenCountProgress.setVisibility(View.GONE);
        }

    }


    /**
     * Dispatches by view id. The pay ids come from list rows built by CattleProductAdapter; the
     * other ids are header views registered in setListeners.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_fbz || id == R.id.tv_buy_notice) {
            if (productItem != null && productItem.getData() != null && productItem.getData().getWebserviceList() != null) {
                BstNiuProductItem.DataEntity.WebserviceListEntity item = (BstNiuProductItem.DataEntity.WebserviceListEntity) v.getTag();
                // A null productId becomes 2; otherwise the string is parsed, so "5" gives 5.
                // needConfirm and messageId come from the same tagged item.
                payProduct(item.getNeedConfirm(), item.getProductId() == null ? 2 : Integer.valueOf(item.getProductId()), item.getMessageId(), null);
            }
        } else if (id == R.id.rl_take) {
            postSubscribe();
        } else if (id == R.id.rl_like) {
            postLike();
        } else if (id == R.id.iv_money) {//牛币查询
            Intent intent = new Intent(this, MoneyCheckOutHomeActivity.class);

            // If the detail has not loaded yet, the money screen starts without the "money" extra.
            if (niuManInfo != null && niuManInfo.getData() != null) {
                intent.putExtra("money", niuManInfo.getData().getAccount() + "");
            }
            startActivity(intent);
        } else if (id == R.id.iv_productIntroduce) {//签名
            showEditSignDialog();
        } else if (id == R.id.tv_writings) {
            Intent intent_writings = new Intent(this, WritingsListActivity.class);
            // The current signature text is sent as "cattlemanname", together with the member id,
            // type 1 and the owner flag.
            intent_writings.putExtra("cattlemanname", introduceText.getText().toString());
            intent_writings.putExtra("memberId", memberId);
            intent_writings.putExtra("type", 1);
            intent_writings.putExtra("owner", owner);

            startActivity(intent_writings);
        } else if (id == R.id.tv_change) {//活动值转成v币
            showExchangeDialog();
        }
    }

    /**
     * Builds a dialog that previews how many V coins an entered amount of activity value yields
     * and lets the owner submit it through postExchange.
     */
    private void showExchangeDialog() {
        View view = View.inflate(this, R.layout.check_v_currency_dialog_view, null);
        TextView ownText = (TextView) view.findViewById(R.id.tv_own);
        // Shows the available amount, taken from the ruralValue cached by bindDetail or reduced by
        // earlier exchanges.
        ownText.setText("" + ruralValue);
        final EditText changeEdit = (EditText) view.findViewById(R.id.et_fields);
        final TextView changeResult = (TextView) view.findViewById(R.id.tv_v_change);
        changeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty input previews 0. Otherwise the input must be strictly below ruralValue:
                // with ruralValue 120, entering 50 previews 5.0, while entering 120 shows a
                // warning and previews 0.
                String entity = s.toString();
                if (AbStrUtil.isEmpty(entity)) {
                    changeResult.setText("0");
                } else {
                    if (ruralValue > Double.valueOf(entity)) {
                        changeResult.setText("" + (Double.valueOf(entity) / 10));
                    } else {
                        ToastUtil.makeText(MyCattleManProductInfoActivity.this, "你没有那么多亩数", Toast.LENGTH_SHORT).show();
                        changeResult.setText("0");
                    }
                }
            }
        });
        dialog = new AlertDialogBuilder(this).builder();
        dialog.setTitle("V币兑换")
                .setCancelable(true)
                .setCanceledOnTouchOutside(false)
                .setView(view)
                .setNegativeButton("取消", null);

        // The confirm button is added only when more than 50 is available; at 50 or below the
        // dialog offers only cancel.
        if (ruralValue > 50) {
            dialog.setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The preview text is the gate: an empty or zero preview refuses to
                            // submit. Otherwise the raw entered amount, not the previewed coin
                            // value, is sent.
                            if (AbStrUtil.isEmpty(changeResult.getText().toString().trim()) || (Double.valueOf(changeResult.getText().toString().trim()) == 0)) {
                                ToastUtil.makeText(MyCattleManProductInfoActivity.this, "可兑换币为空", Toast.LENGTH_SHORT).show();
                                changeEdit.requestFocus();
                            } else {
                                if (Double.valueOf(changeResult.getText().toString().trim()) > 0) {
                                    postExchange(changeEdit.getText().toString().trim());
                                }
                            }
                        }
                    }
                    , false);
        }
        dialog.show();

    }

    //设置签名
    private void bindDesc() {
        // An empty signature shows the "not yet edited" placeholder, so the text view is never
        // blank.
        if (TextUtils.isEmpty(niuManInfo.getData().getDesc())) {
            introduceText.setText("暂未编辑");
        } else {
            introduceText.setText(niuManInfo.getData().getDesc());
        }
    }

    /**
     * Adjusts the displayed subscriber count by one without a reload, for example "12" becomes
     * "13" after subscribing and "11" after unsubscribing.
     */
    private void updateTakeCount(boolean value) {
        if (value) {
            takeText.setText((Integer.valueOf(takeText.getText().toString()) + 1) + "");
        } else {
            takeText.setText((Integer.valueOf(takeText.getText().toString()) - 1) + "");
        }
    }

    /**
     * Same one-step adjustment for the like count shown in the header.
     */
    private void updateLikeCount(boolean value) {
        if (value) {
            likeText.setText((Integer.valueOf(likeText.getText().toString()) + 1) + "");
        } else {
            likeText.setText((Integer.valueOf(likeText.getText().toString()) - 1) + "");
        }
    }

    /**
     * Relative compound drawables take start, top, end, bottom in that order, so the drawable ends
     * up above the text. This needs API 17.
     */
    @TargetApi(17)
    private void setTopDrawable(TextView textView, Drawable drawable) {
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable, null, null);
    }

    /**
     * The drawable argument is not used; all four compound drawables are removed.
     */
    @TargetApi(17)
    private void clearTopDrawable(TextView textView, Drawable drawable) {
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
    }

    /**
     * The back key is intercepted only when a subscription changed; otherwise normal back handling
     * runs and no result is set.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && resultChanged) {
            setResult(911);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /*关注订阅*/
    private void postSubscribe() {

        // The current isRead value picks unsubscribe or subscribe. It is flipped only when the
        // server returns status 1, which keeps the next click choosing the opposite call. Nothing
        // is sent until niuManInfo has loaded.
        if (niuManInfo == null || niuManInfo.getData() == null)
            return;
        String url = niuManInfo.getData().isRead() ? ApiUrls.delBookUrl : ApiUrls.addBookUrl;
        AbRequestParams params = new AbRequestParams();
        // Each post request carries the same identity set: current user id, the user's crypto
        // certificate, the sport type, the app version code and the device id.
        params.put("memberId", String.valueOf(AppState.getCurrentUserId()));
        params.put("bookMid", String.valueOf(memberId));
        params.put("cer", AppState.currentUser.getCryptoCer());
        params.put("App", String.valueOf(AppConfig.sportType));
        params.put("version", String.valueOf(MyApplication.getInstance().getVersionCode(this)));
        params.put("Serial", LoginChecker.getDeviceId(this));

        httpClient.post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                BstReferalSetResultDatas result = JsonHelper.fromJson(content, BstReferalSetResultDatas.class);
                if (result != null) {
                    if (result.getStatus() == 1) {
                        resultChanged = true;
                        // After the flip, isRead holds the new state, and that state picks both
                        // the message and whether the count goes up or down by one.
                        niuManInfo.getData().setIsRead(!niuManInfo.getData().isRead());
                        ToastUtil.makeText(MyCattleManProductInfoActivity.this, niuManInfo.getData().isRead() ? "关注订阅!" : "成功取消订阅!", Toast.LENGTH_SHORT);

                        updateTakeCount(niuManInfo.getData().isRead());
                    } else {
                        ToastUtil.makeText(MyCattleManProductInfoActivity.this, result.getMsg(), Toast.LENGTH_SHORT);
                    }
                } else {
                    ToastUtil.makeText(MyCattleManProductInfoActivity.this, R.string.nodata, Toast.LENGTH_SHORT);
                }

            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                ErrorToaster.showError(MyCattleManProductInfoActivity.this, error);

            }
        });
    }

    /*点赞*/
    private void postLike() {
        // No local check of isGood is made before posting, so the server decides whether a repeat
        // like is accepted. Each accepted like marks isGood and adds one to the count.
        String url = ApiUrls.addGoodUrl;
        AbRequestParams params = new AbRequestParams();
        params.put("toMid", String.valueOf(memberId));
        params.put("fromMid", String.valueOf(AppState.getCurrentUserId()));
        params.put("cer", AppState.currentUser.getCryptoCer());
        params.put("App", String.valueOf(AppConfig.sportType));
        params.put("version", String.valueOf(MyApplication.getInstance().getVersionCode(this)));
        params.put("Serial", LoginChecker.getDeviceId(this));
        httpClient.post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                BstReferalSetResultDatas result = JsonHelper.fromJson(content, BstReferalSetResultDatas.class);
                if (result != null) {
                    if (result.getStatus() == 1) {
                        if (niuManInfo != null && niuManInfo.getData() != null)
                            niuManInfo.getData().setIsGood(true);
                        ToastUtil.makeText(MyCattleManProductInfoActivity.this, "成功点赞!", Toast.LENGTH_SHORT);
                        updateLikeCount(true);
                    } else {
                        ToastUtil.makeText(MyCattleManProductInfoActivity.this, result.getMsg(), Toast.LENGTH_SHORT);
                    }
                } else {
                    ToastUtil.makeText(MyCattleManProductInfoActivity.this, R.string.nodata, Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                ErrorToaster.showError(MyCattleManProductInfoActivity.this, error);
            }
        });

    }

    /*显示命中率*/
    private void postDisplayWin(boolean showWin) {
        // Sends "1" or "0" for the requested state. On success the stored isDisplayWin is toggled,
        // not set from showWin.
        String url = ApiUrls.updateWinDisplayUrl;
        AbRequestParams params = new AbRequestParams();
        params.put("show", showWin ? "1" : "0");
        params.put("memberId", String.valueOf(AppState.getCurrentUserId()));
        params.put("cer", AppState.currentUser.getCryptoCer());
        params.put("App", String.valueOf(AppConfig.sportType));
        params.put("version", String.valueOf(MyApplication.getInstance().getVersionCode(this)));
        params.put("Serial", LoginChecker.getDeviceId(this));
        httpClient.post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                BstReferalSetResultDatas result = JsonHelper.fromJson(content, BstReferalSetResultDatas.class);
                if (result != null) {
                    if (result.getStatus() == 1) {
                        niuManInfo.getData().setIsDisplayWin(!niuManInfo.getData().isDisplayWin());
                        ToastUtil.makeText(MyCattleManProductInfoActivity.this, "设置成功!", Toast.LENGTH_SHORT);
                    } else {
                        ToastUtil.makeText(MyCattleManProductInfoActivity.this, result.getMsg(), Toast.LENGTH_SHORT);
                    }
                } else {
                    ToastUtil.makeText(MyCattleManProductInfoActivity.this, R.string.nodata, Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                ErrorToaster.showError(MyCattleManProductInfoActivity.this, error);
            }
        });
    }

    /**
     * Prefills the editor with the current signature when one exists, so the owner edits it rather
     * than retyping it.
     */
    private void showEditSignDialog() {
        final EditText signEdit = new EditText(this);
        signEdit.setHint("请输入签名信息");
        if (niuManInfo != null && niuManInfo.getData() != null && !TextUtils.isEmpty(niuManInfo.getData().getDesc()))
            signEdit.setText(niuManInfo.getData().getDesc());
        dialog = new AlertDialogBuilder(this).builder();
        dialog.setTitle("修改牛人签名")
                .setCancelable(true)
                .setCanceledOnTouchOutside(false)
                .setView(signEdit)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the trimmed text. The dialog is dismissed only by postDesc when
                        // the server accepts the change, so a rejected edit keeps the dialog open.
                        postDesc(signEdit.getText().toString().trim());
                    }
                }, false)
                .show();
    }

    /**
     * On success the new signature is stored in niuManInfo and rebound locally, without another
     * detail request.
     */
    private void postDesc(final String desc) {
        String url = ApiUrls.updateDescUrl;
        AbRequestParams params = new AbRequestParams();
        params.put("desc", desc);
        params.put("memberId", String.valueOf(AppState.getCurrentUserId()));
        params.put("cer", AppState.currentUser.getCryptoCer());
        params.put("App", String.valueOf(AppConfig.sportType));
        params.put("version", String.valueOf(MyApplication.getInstance().getVersionCode(this)));
        params.put("Serial", LoginChecker.getDeviceId(this));
        httpClient.post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                BstReferalSetResultDatas result = JsonHelper.fromJson(content, BstReferalSetResultDatas.class);
                if (result != null) {
                    if (result.getStatus() == 1) {
                        dialog.dismiss();
                        niuManInfo.getData().setDesc(desc);
                        ToastUtil.makeText(MyCattleManProductInfoActivity.this, "修改成功!", Toast.LENGTH_SHORT);
                        bindDesc();
                    } else {
                        ToastUtil.makeText(MyCattleManProductInfoActivity.this, result.getMsg(), Toast.LENGTH_SHORT);
                    }
                } else {
                    ToastUtil.makeText(MyCattleManProductInfoActivity.this, R.string.nodata, Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                ErrorToaster.showError(MyCattleManProductInfoActivity.this, error);
            }
        });
    }

    /**
     * The progress dialog shown here is dismissed in both the success and the failure callbacks.
     */
    private void postExchange(final String rural) {
        showProgressDialog();
        String url = ApiUrls.exchangeRuralUrl;
        AbRequestParams params = new AbRequestParams();
        params.put("rural", rural);
        params.put("memberId", String.valueOf(AppState.getCurrentUserId()));
        params.put("cer", AppState.currentUser.getCryptoCer());
        params.put("App", String.valueOf(AppConfig.sportType));
        params.put("version", String.valueOf(MyApplication.getInstance().getVersionCode(this)));
        params.put("Serial", LoginChecker.getDeviceId(this));
        Logger.info("aaa", "获取牛人推介：" + url);
        httpClient.post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                BstNiuManVbChange result = JsonHelper.fromJson(content, BstNiuManVbChange.class);
                if (result != null) {
                    if (result.getStatus() == 1) {
                        dialog.dismiss();

                        // Deducts the exchanged amount locally, for example 120 minus "50" leaves
                        // 70. Only the activity line is updated; the other activity texts change
                        // at the next detail load.
                        ruralValue = ruralValue - Integer.valueOf(rural);

                        countrysideIntegralText.setText(Html.fromHtml("活跃值:  <font color='#FF9c25'>" + ruralValue + "</font>"));

                        ToastUtil.makeText(MyCattleManProductInfoActivity.this, "兑换成功!", Toast.LENGTH_SHORT);
                    } else {
                        ToastUtil.makeText(MyCattleManProductInfoActivity.this, result.getMsg(), Toast.LENGTH_SHORT);
                    }
                } else {
                    ToastUtil.makeText(MyCattleManProductInfoActivity.this, R.string.nodata, Toast.LENGTH_SHORT);
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                dismissProgressDialog();
                ErrorToaster.showError(MyCattleManProductInfoActivity.this, error);
            }
        });
    }

    /**
     * Holds the last list URL that loadProducts built from tabIndex, the page and the type.
     */
    String requestUrl;
    /**
     * Assigned in bindViews and added as the list header; the detail callbacks change its
     * visibility.
     */
    View headerView;

    /**
     * 加载推介或竞猜列表
     */
    private void loadProducts(int type, final boolean isAylsor) {
        // isAylsor true suppresses the progress dialog, which suits refresh, load-more and tab
        // switches; false shows it for filter changes, resume and payment reloads.
        String publishId = "";
        try {
            // The member id is encrypted with the key from AESCoder.decryptCNew. If encryption
            // fails, the exception is swallowed and publishId keeps its initial value.
            publishId = AESCoder.encrypt(memberId + "", AESCoder.decryptCNew());
        } catch (ErrorMessageException e) {
        }

        // Only the endpoint depends on the tab. For example, tab 0, page 2, type 1 asks
        // webserviceListUrl for pageIndex=2 and type=1 with the configured page size.
        if (tabIndex == 0) {
            requestUrl = ApiUrls.webserviceListUrl + "?encryPublisherId=" + publishId + "&mid=" + (AppState.getCurrentUserId()) + "&pageIndex=" + pageIndex + "&pageSize=" + AppConfig.pageSize + "&type=" + type;
        } else if (tabIndex == 1) {
            requestUrl = ApiUrls.webserviceBetListUrl + "?encryPublisherId=" + publishId + "&mid=" + (AppState.getCurrentUserId()) + "&pageIndex=" + pageIndex + "&pageSize=" + AppConfig.pageSize + "&type=" + type;
        }
        Logger.info("aaa", "获取牛人推介：" + requestUrl);

        // The dialog is dismissed in both callbacks, even when it was never shown.
        if (!isAylsor)
            showProgressDialog();
        Logger.info("aaaa", "个人中心》》》" + requestUrl);
        httpClient.get(requestUrl, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                // Each page response replaces productItem. Its two win rates drive the rings,
                // whose maximum was set to 100 in bindViews.
                productItem = JsonHelper.fromJson(content, BstNiuProductItem.class);
                if (productItem != null) {
                    if (productItem.getData() != null) {
                        monthWinProgress.setProgress(productItem.getData().getMonthWinrate());
                        tenCountProgress.setProgress(productItem.getData().getTenCountWinrate());
                    }

                    // A body that cannot be parsed skips refreshList, so the list keeps its
                    // current contents.
                    refreshList();
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                dismissProgressDialog();
            }
        });
    }

    /**
     * On page 1 the list is cleared before the new items are added; on later pages they are
     * appended, so 10 items plus a second page of 10 gives 20. The adapter is reattached every
     * time to match the current tab.
     */
    private void refreshList() {

        if (pageIndex == 1)
            productList.clear();

        if (productItem != null && productItem.getData() != null && productItem.getData().getWebserviceList() != null)
            productList.addAll(productItem.getData().getWebserviceList());

        //这里进行两个适配器的切换
        switch (tabIndex) {
            case 0:
                listView.setAdapter(productAdapter);
                productAdapter.notifyDataSetChanged();
                break;
            case 1:
                listView.setAdapter(infoAdapter);
                infoAdapter.notifyDataSetChanged();
                break;
        }

        // Load-more is switched off after each response.
        listView.setPullLoadEnable(false);
        stopListRefresh();
    }

    /**
     * Ends the animation that started the request: the header after a page-1 refresh, the footer
     * after a load-more.
     */
    private void stopListRefresh() {
        if (pageIndex != 1) {
            listView.stopLoadMore();
        } else
            listView.stopRefresh();
    }

    /**
     * Unregisters the payment receiver registered in onCreate; the null check covers the case
     * where it was never created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (payReceiver != null)
            unregisterReceiver(payReceiver);
    }
}
