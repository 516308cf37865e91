/*
 * Shows one expert product's detail page: a header with the product's picture, prices, win-rate
 * rings and a subscribe button, above a pull-to-refresh list of its recommendation history.
 * onCreate builds the views, reads the product id, creates the adapter and registers a pay
 * broadcast receiver, and onResume then fires two HTTP requests on every resume. Response handler
 * classes take the replies, and the code expects them to fill productInfo and itemList and then
 * call fillHeadData and refreshList. Clicks on the header and on adapter rows all come to onClick,
 * which starts payment, toggles the subscription, or opens messaging or the top-up page.
 */
package com.lansator.sportsapp.app.bstpage;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ab.http.AbRequestParams;
import com.ab.util.AbStrUtil;
import com.ab.view.pullview.AbPullListView;
import com.lansator.R;
import com.lansator.sportsapp.adapter.ProductInfoAdapter;
import com.lansator.sportsapp.app.PayWebViewActivity;
import com.lansator.sportsapp.app.usercenter.HintActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConstants;
import com.lansator.sportsapp.core.AppUtils;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.PayHelper;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.BstProductInfo;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.widget.RoundProgressBar;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class BstProductInfoActivity extends BstPayBaseActivity implements View.OnClickListener {

    private static final String TAG = "BstProductInfoActivity";
    PayHelper shareHelper;
    LinearLayout stateLayout;

    /**
     * Full list of history items as last loaded. hasEmptyMessage and refreshList read it and need
     * it to be non-null.
     */
    List<BstProductInfoItem> itemList;

    // 数据显示
    private AbPullListView listView;
    private ProductInfoAdapter adapter;
    // 筛选的条件
    String filterType;
    /**
     * The list object handed to the adapter. It is refilled in place, so the adapter keeps seeing
     * the same instance.
     */
    private ArrayList<BstProductInfoItem> itemListCopy;
    // 单个商品的productInfoID
    private int productId2;
    private String powerType;
    /**
     * Stays null until the product info request succeeds, which is why the pay and subscribe
     * branches of onClick return early when it is null.
     */
    BstProductInfo productInfo;
    /**
     * Registered in onCreate and unregistered in onDestroy, so it lives exactly as long as the
     * activity.
     */
    private BroadcastReceiver receiver;

    private boolean pendingFlag = false;
    //view
    private TextView tvWritings;
    private ImageView productImage;//商品图片
    private TextView introduceText;// 商品介绍
    private TextView singlePriceText;//体验价
    private TextView memberPriceText;//会员价
    private TextView vipPriceText; // VIP价
    private TextView platinumPriceText;//白金价
    private TextView tvWinInfo;//月战绩 或者 积分
    private RoundProgressBar monthWinRoundBar; // 月胜率
    private RoundProgressBar winRateRoundBar; // 近10场胜率

    private TextView tvTake;//订阅按钮
    private ImageView vipImage; // VIP标识
    private ImageView newImage; // NEW标识

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bst_product_info);

        // Order matters: initData sets the adapter on the listView that initView creates, and
        // initListener needs tvTake from the header.
        initView();
        initData();
        initListener();
        IntentFilter intentFilter = new IntentFilter(
                "com.lansator.sportsapp.app.BasePayActivity.BASEPLAY_BROADCAST");
        // 为广播实例化
        receiver = new ReceiverCallback(this);

        registerReceiver(receiver, intentFilter);

    }

    //设置监听器
    private void initListener() {
        tvTake.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("BstProductInfoActivity");
        MobclickAgent.onResume(this);
        // Both requests run on every resume, not just once, so returning from payment or messaging
        // reloads prices, subscription state and history.
        loadProductInfo();
        loadRecommendHistory();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("BstProductInfoActivity");
        MobclickAgent.onPause(this);
    }

    private void initView() {

        // Inflated with no parent, then attached below as the list's header, so the whole header
        // scrolls with the history rows.
        View headView = getLayoutInflater().inflate(R.layout.activity_produch_head, null);

        // 找到HeadView上的数据
        tvTake = (TextView) headView.findViewById(R.id.tv_take);
        vipImage = (ImageView) headView.findViewById(R.id.iv_vip);
        newImage = (ImageView) headView.findViewById(R.id.iv_new);
        tvWritings = (TextView) headView.findViewById(R.id.tv_writings);
        productImage = (ImageView) headView.findViewById(R.id.productImage);
        introduceText = (TextView) headView.findViewById(R.id.tv_productIntroduce);
        singlePriceText = (TextView) headView.findViewById(R.id.pr_SinglePrice);
        memberPriceText = (TextView) headView.findViewById(R.id.pr_MemberPrice);
        vipPriceText = (TextView) headView.findViewById(R.id.pr_VipPrice);
        tvWinInfo = (TextView) headView.findViewById(R.id.tv_wininfo);
        //白金价
        platinumPriceText = (TextView) headView.findViewById(R.id.tv_PlatinumPrice);

        // 月胜率
        monthWinRoundBar = (RoundProgressBar) headView
                .findViewById(R.id.roundProgressBar1);
        // 近10场胜率
        winRateRoundBar = (RoundProgressBar) headView
                .findViewById(R.id.roundProgressBar2);
        // 显示/隐藏 的面板
        stateLayout = (LinearLayout) headView.findViewById(R.id.li_state);
        // 监听器
        headView.findViewById(R.id.li_money).setOnClickListener(this);
        headView.findViewById(R.id.tv_message).setOnClickListener(this);
        // 找到显示数据的listView

        listView = (AbPullListView) findViewById(R.id.lv_productList);

        listView.addHeaderView(headView);// 添加头部

        // 开启下拉刷新
        listView.setPullRefreshEnable(true);
        // 关闭加载更多
        listView.setPullLoadEnable(false);
        // 设置进度条的样式
        listView.getHeaderView().setHeaderProgressBarDrawable(
                this.getResources().getDrawable(R.drawable.progress_circular));
        listView.getFooterView().setFooterProgressBarDrawable(
                this.getResources().getDrawable(R.drawable.progress_circular));

        // A pull-down refresh goes through ListRefreshListener. Load-more is turned off above, so
        // the whole history is fetched in one request.
        listView.setAbOnListViewListener(new ListRefreshListener(this));
    }

    private void initData() {

        shareHelper = new PayHelper(this);

        // Defaults to 0 when the caller passes no "productId" extra.
        productId2 = getIntent().getIntExtra("productId", 0);
        String title = getIntent().getStringExtra("productName");

        itemListCopy = new ArrayList<BstProductInfoItem>();

        // jsonData 不为空时从中读取产品信息
        if (jsonData != null) {
            // Pushed data overrides the intent values. If "ProductId" parses but "ProductName"
            // throws, productId2 keeps the JSON id, the title keeps the intent value and jsonData
            // is not cleared.
            try {
                productId2 = jsonData.getInt("ProductId");
                title = jsonData.getString("ProductName");
                // Clearing jsonData means a later initData call does not apply the same pushed
                // product again.
                jsonData = null;
            } catch (JSONException e) {

            }
        }

        setTitle("专家推介");
        setLeftClickListener(new TitleLoadCallback(this));
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        // This activity is passed as the row listener, so button clicks inside rows reach onClick
        // and onProductItemClick.
        adapter = new ProductInfoAdapter(this, itemListCopy, this);
        listView.setAdapter(adapter);
        listView.setTag(adapter);

    }

    // 查询数据
    final void loadProductInfo() {
        // With productId2 = 12 the URL is PRODUCT_INFO_URL + "?productId=12&memberId=" + user id,
        // followed by the common app parameters.
        String url = ApiUrls.PRODUCT_INFO_URL
                + "?productId=" + productId2 + "&memberId="
                + UserSession.userInfo.getUserId()
                + AppUtils.getUrlParams(this);
        Logger.log("aaa", "单个推介信息：" + url);

        httpUtil.get(url, new ProductInfoResponseHandler(this));
    }


    // 查询推荐历史
    final void loadRecommendHistory() {
        String url = ApiUrls.RECOMMEND_HISTORY_URL + "?productId=" + productId2 + "&memberName="
                + (UserSession.userInfo.getMemberName())
                + AppUtils.getUrlParams(this);
        Logger.log("aaa", "推荐历史：" + url);
        httpUtil.get(url, new RecommendHistoryResponseHandler(this));
    }

    // 是否有内容为空的推介
    final boolean hasEmptyMessage() {
        // Stops at the first item with an empty message and returns true. An empty list returns
        // false.
        for (BstProductInfoItem item : itemList) {
            if (AbStrUtil.isEmpty(item.getMessage())) {
                return true;
            }
        }
        return false;
    }

    //执行分享功能
    final void share() {
        String url = ApiUrls.PRODUCT_SHARE_URL + productId2 + AppUtils.getUrlParams(this);
        // The shared text is the product description, two spaces, then the share URL. productInfo
        // must already be loaded.
        String title = productInfo.getDescribe() + "  " + url;
        if (shareHelper != null)
            shareHelper.share(null, null, title, url);
    }

    //为头布局中的内容填充数据
    final void fillHeadData() {

        // These markers are only ever made visible here, never hidden again, so after a reload
        // they stay as the first load left them.
        if (productInfo.getIsVip() == 1)
            vipImage.setVisibility(View.VISIBLE);
        if (productInfo.getIsNew() == 1)
            newImage.setVisibility(View.VISIBLE);

        imageLoader.displayImage(productInfo.getImgUrl(), productImage, imageOptions,
                imageListener);
        // 商品介绍
        introduceText.setText("\t" + productInfo.getDescribe());
        // 设置金额，分开显示
        singlePriceText.setText(productInfo.getExperiencePrice() + "元/场");
        memberPriceText.setText(productInfo.getMemberPrice() + "元/场");
        vipPriceText.setText(productInfo.getVipPrice() + "元/场");
        platinumPriceText.setText(productInfo.getPlatinumPrice() + "元/场");
        // The power type is stored and pushed to the adapter before any header checks. Type "3"
        // switches the win-info line to a score display and shows the welfare link.
        powerType = productInfo.getPowerType();
        // 更新adapter
        adapter.setPowerType(powerType);
        adapter.notifyDataSetChanged();

        // 设置积分
        if ("3".equals(powerType)) {
            if (productInfo.getProfitScore() > 0)
                tvWinInfo.setText(Html.fromHtml("现有积分 <font color='#FF9c25'>"
                        + AppUtils.formatScore(productInfo.getProfitScore())
                        + "</font>"));
            // The welfare link only appears for power type "3". A nonzero profit score is needed
            // only for the score text, not for the link.
            TextView welfare = tvWritings;
            welfare.setVisibility(View.VISIBLE);
            welfare.setOnClickListener(new WinningInfoClickListener(this));
        }

        // 设置右上角的分享功能
        setRightImageButton(R.drawable.nav_share, new ShareClickListener(this));

        //从实体类中获取的 胜率
        monthWinRoundBar.setMax(100);
        monthWinRoundBar.setTextStr("月胜率");
        // Both rings use a maximum of 100, so the win values are treated as percentages, e.g. 65
        // fills 65% of the ring.
        monthWinRoundBar.setProgress(productInfo.getWinMonth());

        winRateRoundBar.setMax(100);
        winRateRoundBar.setTextStr("近10场");
        winRateRoundBar.setProgress(productInfo.getWin10());


        // An empty group id means not subscribed. Otherwise mode 1 reads the GoodBall group, where
        // 3 means not subscribed, and other modes read the DFW group, where 6 means not
        // subscribed.
        if (AbStrUtil.isEmpty(productInfo.getCustomgGroupId())) {//如果该参数为空 -- 按钮显示订阅
            updateSubscribeButton(false);
        } else {
            if (AppConstants.appMode == 1) {
                if (productInfo.getCustomgGroupId_GoodBall() == 3)
                    updateSubscribeButton(false);
                else
                    // 显示取消
                    updateSubscribeButton(true);
            } else {
                if (productInfo.getCustomgGroupId_DFW() == 6)
                    updateSubscribeButton(false);
                else
                    // 显示取消
                    updateSubscribeButton(true);
            }
        }
    }

    // 显示/刷新 数据
    final void refreshList() {

        if (itemListCopy != null) {
            // Clears and refills the adapter's list from itemList, then passes the current
            // filterType so the adapter picks its row style.
            itemListCopy.clear();
        }
        itemListCopy.addAll(itemList);
        // filterType is never assigned in this class, so the adapter receives whatever value it
        // holds.
        adapter.setFilterType(filterType);// 通知apater显示什么样式的数据
        adapter.notifyDataSetChanged();
        // 清除刷新
        listView.stopRefresh();
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // 分级情报的按钮
            case R.id.btn_fbz:
                // The row's tag carries its BstProductInfoItem, and its message id goes to
                // submitPay.
                if (productInfo == null) {
                    return;
                }
                //iteminfo是每一场的信息，有比赛时间，比赛队伍
                BstProductInfoItem itemInfo = (BstProductInfoItem) v.getTag();
                String customIsConfirm = productInfo.getSettingValue(productInfo.getCustomIsComfirm());
                // An empty confirm setting falls back to "1", which is passed as the isVip
                // argument of submitPay.
                String isVip = AbStrUtil.isEmpty(customIsConfirm) ? "1" : customIsConfirm;

                submitPay(isVip, productInfo.getProductId(),
                        itemInfo.getMessageId(), productInfo.getDescribe());
                break;

            // 订阅按钮
            case R.id.tv_take:
                if (productInfo == null) {
                    return;
                }
                // Flips the local group value before the request. GoodBall goes 3→1 or anything
                // else→3; DFW goes 6→4 or anything else→6. The button text is not updated in this
                // branch.
                if (AppConstants.appMode == 1) {
                    if (productInfo.getCustomgGroupId_GoodBall() == 3)
                        productInfo.setCustomgGroupId_GoodBall(1);
                    else
                        productInfo.setCustomgGroupId_GoodBall(3);
                } else {
                    if (productInfo.getCustomgGroupId_DFW() == 6)
                        productInfo.setCustomgGroupId_DFW(4);
                    else
                        productInfo.setCustomgGroupId_DFW(6);
                }
                // The group id sent is read back from productInfo after the toggle, so it reflects
                // the new state.
                requestTakeOrder(productInfo.getCustomgGroupId());
                break;

            // 点击发送私信跳转到私信处
            case R.id.tv_message:
                if (AppUtils.isLoggedIn(this)) {
                    Intent intent = new Intent(this, HintActivity.class);
                    intent.putExtra("current", 1);
                    startActivity(intent);
                }
                break;

            // 跳转到支付页面
            case R.id.li_money:
                if (AppUtils.isLoggedIn(this)) {
                    // The pay parameter list is read by position: index 0 is the page title and
                    // index 1 is the URL.
                    List<String> payParamList = AppUtils.buildPayParams("0");
                    Intent intent = new Intent(this, PayWebViewActivity.class);
                    intent.putExtra("title", payParamList.get(0));
                    intent.putExtra("url", payParamList.get(1));
                    intent.putExtra("ProductId", productId2);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 请求订阅订单
     *
     * @param groupId        分组
     */
    private void requestTakeOrder(final String groupId) {
        // Posts the subscribe or unsubscribe request with the member, node, product, certificate,
        // group, app type, version code and device serial. BuyResponseHandler handles the reply.
        String url = ApiUrls.SUBSCRIBE_PRODUCT_URL;
        final AbRequestParams params = new AbRequestParams();
        params.put("memberId", String.valueOf(UserSession.getMemberId()));
        params.put("nodeId", String.valueOf(AppConstants.getNodeId()));
        params.put("productId", String.valueOf(productInfo.getProductId()));
        params.put("cer", UserSession.userInfo.getCryptoCer());
        params.put("groupId", groupId);
        params.put("App", String.valueOf(AppConstants.appType));
        params.put("version", String.valueOf(MyApplication
                .getInstance().getVersionCode(this)));
        params.put("Serial", AppUtils.getSerial(this));

        httpUtil.post(url, params, new BuyResponseHandler(this));
    }

    /**
     * true shows the grey "cancel subscription" style, false shows the green "subscribe+" style.
     * Both set the same padding.
     */
    private void updateSubscribeButton(boolean subscribedNormal) {
        if (subscribedNormal) {//已订阅
            tvTake.setText("订阅取消");
            tvTake.setBackgroundResource(R.drawable.hui_solid);
            tvTake.setTextColor(getResources().getColor(R.color.black));
            tvTake.setPadding(1, 1, 1, 1);
        } else {//未订阅
            tvTake.setText("订阅+");
            tvTake.setBackgroundResource(R.drawable.green_solid);
            tvTake.setTextColor(getResources().getColor(R.color.white));
            tvTake.setPadding(1, 1, 1, 1);
        }
    }

    @Override
    public void onProductItemClick(BstProductInfoItem itemInfo) {
        // Copies match time, match and message into every entry with the same message id. Only the
        // displayed copy changes, so the next refreshList replaces it with itemList.
        for (int i = 0; i < itemListCopy.size(); i++) {
            if (itemListCopy.get(i).getMessageId() == itemInfo.getMessageId()) {
                itemListCopy.get(i).setMatchTime(itemInfo.getMatchTime());
                itemListCopy.get(i).setMatch(itemInfo.getMatch());
                itemListCopy.get(i).setMessage(itemInfo.getMessage());
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back sets result code 911 and finishes, and returning true keeps the default back
            // handling from also running.
            setResult(911);
            this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 根据用户水平取对应级别的价格
     *
     * @return 价格
     */
    private String getPriceByGrade(BstProductInfo productInfo) {
        String price = "";
        int grade = 0;

        if (AppConstants.appMode == 1) {
            // The grade string must be numeric, because parseInt throws on anything else.
            grade = Integer.parseInt(UserSession.userInfo.getSportsGrade());
        } else {//DFW用户
            grade = Integer.parseInt(UserSession.userInfo.getDfwGrade());
        }

        // Grades 3 and 4 both get the VIP price. For example, grade 4 returns getVipPrice(). An
        // unlisted grade returns an empty string.
        switch (grade) {
            case 1:
                price = productInfo.getExperiencePrice();
                break;
            case 2:
                price = productInfo.getMemberPrice();
                break;
            case 5:
                price = productInfo.getPlatinumPrice();
                break;
            case 3:
                price = productInfo.getVipPrice();
                break;
            case 4:
                price = productInfo.getVipPrice();
                break;

            default:
                break;
        }
        return price;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the share helper created in initData.
        if (shareHelper != null) {
            shareHelper.release();
        }

        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwarded so the share helper can complete flows that return through an activity result.
        if (shareHelper != null) {
            shareHelper.handleActivityResult(requestCode, resultCode, data);
        }
    }

}
