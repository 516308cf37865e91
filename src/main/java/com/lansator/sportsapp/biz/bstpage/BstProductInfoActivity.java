/*
 * Shows one expert product's detail page: a header with the expert's profile, win trend,
 * SMS-receive row and attention toggle, above a list that holds either plain product items or,
 * when the cp type extra is 12, the fourteen-match list. initRecycler reads the intent extras
 * once, fixing productId, cpType, the free flag and the list position, and cpType also decides
 * which adapter is attached. ExpertPresenter loads the detail and the list and answers through the
 * listener callbacks, which store results in fields and then rebind the header or notify the
 * adapter. Row clicks hand purchases to ProductPayHelper, and a payment broadcast, a pull to
 * refresh, onResume or a finished payment each reload the data.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.biz.product.promotion.ExpertPresenter;
import com.lansator.bst.biz.product.promotion.PromotionListener;
import com.lansator.bst.biz.sms.SmsPushDialog;
import com.lansator.bst.model.product.NewBstProductDetail;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.adapter.product.FootballWinAdapter;
import com.lansator.sportsapp.adapter.product.ProductInfoAdapter;
import com.lansator.sportsapp.biz.PayWebViewActivity;
import com.lansator.sportsapp.biz.ballkingpage.other.ProductPayHelper;
import com.lansator.sportsapp.biz.homemenupage.set.HintActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.evbus.UserAttentionProductEvent;
import com.lansator.sportsapp.model.product.ProductFourteenMode;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.mediaplayer.IjkVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * 已废弃
 */
@Deprecated
public class BstProductInfoActivity extends BstPayBaseActivity implements View.OnClickListener, SmsPushDialog.OnReceiveListener,
        PromotionListener.ProductDetailListener,
        PromotionListener.ProductItemsListener,
        PromotionListener.FourteenListener,
        PromotionListener.RefreshListener,
        ProductPayHelper.PurchaseListener,
        ProductPayHelper.PayCallback,
        RefreshLayout.OnRefreshListener {

    /**
     * 专家一单产品商品ID值
     */
    public static final String EXTRA_PRODUCT_ID = "productId";
    /**
     * Index of this product in the caller's list; initRecycler defaults it to -1 when absent, and
     * postAttentionEvent posts nothing for -1.
     */
    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_POWER_TYPE = "PowerType";
    public static final String EXTRA_CP_TYPE = "cpType";
    public static final String EXTRA_FREE = "free";
    private static final String TAG = "BstProductInfoActivity";
    /**
     * Wraps the bound header view so its children can be looked up and set by id in chained calls.
     */
    ViewHolder headHolder;
    /**
     * Product id taken from the latest detail response; it is handed to the SMS dialog.
     */
    String detailProductId;
    String phone;
    /**
     * "2" when the user already receives messages, "1" otherwise, as chosen in showSetMsgDialog.
     */
    String smsMode;
    SmsPushDialog smsDialog;
    @BindView(R.id.product_recycler_view)
    RecyclerView productRecyclerView;
    @BindView(R.id.product_head_view)
    LinearLayout mProductHeadView;
    @BindView(R.id.RefreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.NestedScrollView)
    NestedScrollView mNestedScrollView;
    TextView receiveMsgTv;
    ImageView setImgLine, setMsgIcon;
    Activity self;
    /**
     * Free flag from EXTRA_FREE, 0 when absent; every purchase path passes it to
     * ProductPayHelper.setFree.
     */
    int freeFlag;
    /**
     * 投注接口实现类
     */
    ProductPayHelper ballKingPresenter;
    /**
     * 专家推介实现类
     */
    ExpertPresenter promotionPresenter = new ExpertPresenter();
    private LinearLayout setMsgLayout;
    /**
     * 专家一单产品Id
     */
    private String productId;
    private ProductInfoAdapter productAdapter;
    /**
     * Last non-empty list from onProductItemsReceived; refreshItemList copies it into itemList.
     */
    private List<BstProductInfoItem> productItems;
    private NewBstProductDetail productDetail;
    /**
     * ProductInfoAdapter is built on this same list instance, so it is cleared and refilled in
     * place rather than replaced, or the adapter would keep showing the old rows.
     */
    private ArrayList<BstProductInfoItem> itemList;//产品商品详情集合
    private double price;
    /**
     * Registered in onCreate and unregistered in onDestroy, so it only reacts while this activity
     * exists.
     */
    private BroadcastReceiver basePayReceiver;//支付广播接收者
    /**
     * Starts from EXTRA_POWER_TYPE, is overwritten by the product type in bindDetail, and is
     * pushed to ProductInfoAdapter as its profit type.
     */
    private String powerType;//权益类型
    /**
     * Receive flag from the last detail; it drives the SMS row's text, icons and enabled state and
     * the mode showSetMsgDialog opens with.
     */
    private boolean isReceived;
    /**
     * List position from EXTRA_POSITION, -1 when the caller gave none.
     */
    int position;
    /**
     * 已关注提醒
     */
    private TextView attentionTv;
    /**
     * Set after a successful remind toggle; both the toolbar back action and the back key then
     * finish with result 911.
     */
    private boolean remindChanged = false;

    @BindView(R.id.hot_tv)
    TextView hot_tv;
    @BindView(R.id.layout_view)
    LinearLayout layout_view;
    /**
     * Shared by reference with FootballWinAdapter and refilled in place by onFourteenReceived.
     */
    ArrayList<ProductFourteenMode> fourteenList = new ArrayList<>();
    private FootballWinAdapter fourteenAdapter;
    /**
     * Read from EXTRA_CP_TYPE, 0 when absent; 12 selects the fourteen-match list and adapter.
     */
    private int cpType;

    /**
     * Stores the id as an int; initRecycler first asks for a string extra, gets null, and falls
     * back to the int, so productId 35 becomes "35".
     */
    public static Intent newIntent(Context context, int productId) {
        Intent intent = new Intent(context, BstProductInfoActivity.class);
        intent.putExtra(EXTRA_PRODUCT_ID, productId);
        return intent;
    }

    /**
     * Adds the free flag, which purchases later forward to the payment helper.
     */
    public static Intent newFreeIntent(Context context, int productId, int free) {
        Intent intent = new Intent(context, BstProductInfoActivity.class);
        intent.putExtra(EXTRA_PRODUCT_ID, productId);
        intent.putExtra(EXTRA_FREE, free);
        return intent;
    }

    /**
     * Carries the power type and cpType; passing cpType 12 switches the page to the fourteen-match
     * list.
     */
    public static Intent newPowerTypeIntent(Context context, int productId, String powerType, int cpType) {
        Intent intent = new Intent(context, BstProductInfoActivity.class);
        intent.putExtra(EXTRA_PRODUCT_ID, productId);
        intent.putExtra(EXTRA_POWER_TYPE, powerType);
        intent.putExtra(EXTRA_CP_TYPE, cpType);
        return intent;
    }

    /**
     * Adds the caller's list position so attention changes can be reported back to that row.
     */
    public static Intent newPositionIntent(Context context, int productId, int position) {
        Intent intent = new Intent(context, BstProductInfoActivity.class);
        intent.putExtra(EXTRA_PRODUCT_ID, productId);
        intent.putExtra(EXTRA_POSITION, position);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bst_product_info);
        // Binding must come before bindViews and initRecycler, which use the bound header, refresh
        // layout and recycler view.
        ButterKnife.bind(this);
        self = this;

        // Created before the receiver and the views so any click or callback finds the payment
        // helper ready.
        ballKingPresenter = new ProductPayHelper(this);
        ballKingPresenter.setPayCallback(this);
        bindViews();
        initRecycler();

        // The receiver reloads the detail plus whichever list matches cpType, the same pair of
        // calls as onRefresh.
        IntentFilter filter = new IntentFilter("com.lansator.sportsapp.app.BasePayActivity.BASEPLAY_BROADCAST");
        basePayReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                //收到支付广播后刷新页面
                // 专家一单的的详情页接口
                promotionPresenter.loadProductDetail(BstProductInfoActivity.this, productId, BstProductInfoActivity.this);
                //专家一单的商品接口
                if(cpType==12){
                    promotionPresenter.loadFourteenList(BstProductInfoActivity.this, productId, BstProductInfoActivity.this);
                }else{
                    promotionPresenter.loadProductItems(BstProductInfoActivity.this, productId, BstProductInfoActivity.this);
                }
            }
        };
        registerReceiver(basePayReceiver, filter);

    }

    /**
     * Runs after onCreate as well, so this is where the first load happens and every return to the
     * page reloads the detail and list.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Page analytics start here and end in onPause, so each visible period is counted once.
        com.umeng.analytics.MobclickAgent.onPageStart(TAG);
        com.umeng.analytics.MobclickAgent.onResume(this);
        // 专家一单的的详情页接口
        promotionPresenter.loadProductDetail(BstProductInfoActivity.this, productId, BstProductInfoActivity.this);
        //专家一单的产品商品接口
        if(cpType==12){
            promotionPresenter.loadFourteenList(BstProductInfoActivity.this, productId, BstProductInfoActivity.this);
        }else{
            promotionPresenter.loadProductItems(BstProductInfoActivity.this, productId, BstProductInfoActivity.this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd(TAG);
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    /**
     * Looks up the header's children through the ViewHolder and connects the pull-to-refresh
     * gesture.
     */
    private void bindViews() {
        headHolder = new ViewHolder(this, mProductHeadView);
        setMsgLayout = (LinearLayout) headHolder.getView(R.id.set_msg_ll);
        attentionTv = (TextView) headHolder.getView(R.id.tv_take);
        setMsgIcon = (ImageView) headHolder.getView(R.id.imag_set_msg);
        receiveMsgTv = (TextView) headHolder.getView(R.id.receive_msg_tv);
        setImgLine = (ImageView) headHolder.getView(R.id.set_img_line);
        mRefreshLayout.setOnRefreshListener(this);
        // The refresh gesture is only allowed to start when the outer scroll view is already at
        // its top.
        mRefreshLayout.setOnChildScrollUpCallback(new RefreshLayout.ChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(RefreshLayout parent, View child) {
                return canScrollUp();
            }
        });
    }

    /**
     * Direction -1 asks whether the content can still scroll toward the top; a missing scroll view
     * reports true, which keeps refresh from starting.
     */
    private boolean canScrollUp(){
        if(null != mNestedScrollView){
            return ViewCompat.canScrollVertically(mNestedScrollView, -1);
        }
        return true;
    }

    private void initRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        productRecyclerView.setLayoutManager(linearLayoutManager);
        // With nested scrolling off, the list scrolls as part of the enclosing NestedScrollView
        // instead of on its own.
        productRecyclerView.setNestedScrollingEnabled(false);

        itemList = new ArrayList<>();

        // The string extra is tried first; when it is null or empty the int extra is used, and a
        // missing id becomes "0".
        productId = getIntent().getStringExtra(EXTRA_PRODUCT_ID);
        freeFlag = getIntent().getIntExtra(EXTRA_FREE, 0);
        if (TextUtils.isEmpty(productId)) {
            productId = String.valueOf(getIntent().getIntExtra(EXTRA_PRODUCT_ID, 0));
        }
        // -1 marks that no list position was passed.
        position = getIntent().getIntExtra(EXTRA_POSITION, -1);
        cpType = getIntent().getIntExtra(EXTRA_CP_TYPE, 0);
        powerType = getIntent().getStringExtra(EXTRA_POWER_TYPE);
        // 接收跳转参数 ProductId
        if (groupJson != null) {
            // A ProductId in groupJson overrides the intent id, and groupJson is set to null so it
            // is used only once; a JSON error keeps the intent id.
            try {
                productId = groupJson.getString("ProductId");
                groupJson = null;
            } catch (JSONException e) {

            }
        }

        setTitle("专家推介");
        // Finishes with result 911 only when the remind flag changed here, matching onKeyDown.
        setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (remindChanged) {
                    setResult(911);
                }
                finish();
            }
        });

        // The adapter is fixed once at creation from cpType. Every reload path (onResume,
        // onRefresh, onPurchased, the pay broadcast) branches on the same value so data reaches
        // the adapter that is attached.
        if(cpType==12){
            fourteenAdapter = new FootballWinAdapter(this,fourteenList,this,cpType);
            productRecyclerView.setAdapter(fourteenAdapter);
            productRecyclerView.setTag(fourteenAdapter);

        }else {
            productAdapter = new ProductInfoAdapter(this, itemList, this,cpType);
            productRecyclerView.setAdapter(productAdapter);
            productRecyclerView.setTag(productAdapter);
        }

    }

    /**
     * Fills the header from productDetail; the locals start as empty strings, so when the detail
     * or its product is missing the header texts are cleared while isReceived keeps its previous
     * value.
     */
    private void bindDetail() {
        if (headHolder == null) {
            return;
        }
        String label = "", button_orange = "",
                product_typename = "", head_url = "", product_desc = "",
                attention_count = "", name = "", winning = "";
        boolean remind = false;
        if(productDetail != null && productDetail.getData() != null && productDetail.getData().getProduct() != null) {
            NewBstProductDetail.DataBean.ProductBean productBean = productDetail.getData().getProduct();
            isReceived = productDetail.getData().isReceive();

            detailProductId = productDetail.getData().getProduct().getProduct_id();
            remind = productDetail.getData().isRemind();
            //专家等级背景色
            int expert_grade_color_stroke = R.drawable.shape_stroke_orange_corner;
            // Grade badge always uses the orange stroke background and the main color font,
            // whatever the grade.
            int expert_grade_color_font = getResources().getColor(R.color.main_color);
            // 是否显示金标、最近一周战绩
            headHolder
                    .setVisible(R.id.gold_iv, productBean.IsNecessary())
                    .setVisible(R.id.hot_tv, productDetail.getData().isDis_info()) //显示是否有买一送一
                    .setVisible(R.id.is_bk_tv,productDetail.getData().is_bk())
                    .setHtml(R.id.hot_tv, "您拥有购买以下推介<font color='#EF2900'> 买一送一 </font>特惠")
                    .setVisible(R.id.recommend_expert_grade_tv, productBean.IsGrade_name())
                    .setText(R.id.recommend_expert_grade_tv, productBean.getGrade_name())//设置等级
                    .setBackgroundRes(R.id.recommend_expert_grade_tv, expert_grade_color_stroke)//设置背景色
                    .setTextColor(R.id.recommend_expert_grade_tv, expert_grade_color_font);//设置字体色
            // Cp types 1 and 2 show the last-week and this-week profit rows, each colored #2F805D
            // when its size flag is true and #FF0034 otherwise; other types show the alternative
            // view instead.
            if (productBean.getCp_type() == 1 || productBean.getCp_type() == 2) {
                headHolder.setVisible(R.id.week_win_view,true)
                        .setVisible(R.id.week_view_one,false)
                        .setText(R.id.up_week_win_tv, productBean.getLastweek_profit() + "分")
                        .setText(R.id.week_win_tv, productBean.getThisweek_profit() + "分")
                        .setTextColor(R.id.up_week_win_tv, Color.parseColor(productBean.IsLastweekSize() ? "#2F805D" : "#FF0034"))
                        .setTextColor(R.id.week_win_tv, Color.parseColor(productBean.IsThisweekSize() ? "#2F805D" : "#FF0034"));
            } else {
                headHolder.setVisible(R.id.week_win_view,false)
                        .setVisible(R.id.week_view_one, true);

            }

            // 按钮
            label = productDetail.getData().getBtn_title();
            // Both buttons receive the same button title, so they read alike.
            button_orange = productDetail.getData().getBtn_title();
            // 赢的图片
            if (productBean.getWin_trend() != null) {
                headHolder.setShown(R.id.winning_layout, productBean.getWin_trend().size() > 0);
                LinearLayout layout = (LinearLayout) headHolder.getView(R.id.add_winning_view);
                // Clearing first stops repeated bindings from stacking icons on top of earlier
                // ones.
                layout.removeAllViews();
                for (int i = 0; i < productBean.getWin_trend().size(); i++) {
                    ImageView imageView = (ImageView) View.inflate(BstProductInfoActivity.this, R.layout.add_winning_view, null);
                    switch (productBean.getWin_trend().get(i)) {
                        //win
                        case "1":
                            imageView.setImageResource(R.drawable.user_icon_win);
                            layout.addView(imageView);
                            break;
                        //lose
                        case "0":
                            imageView.setImageResource(R.drawable.user_icon_lose);
                            layout.addView(imageView);
                            break;
                    }
                }
            } else {
                headHolder.setShown(R.id.winning_layout, false);
            }

            product_typename = productBean.getProduct_typename();
            head_url = productBean.getHead_url();
            product_desc = productBean.getProduct_desc();
            attention_count = productBean.getAttention_count() + "关注";
            name = productBean.getProduct_name();
            winning = productBean.getWin_month();
            // The product type replaces any power type from the intent, so the adapter switches to
            // the server's value.
            powerType = productBean.getProduct_type();//将value值传入powerType字段
            if (productAdapter != null) {
                productAdapter.setProfitType(powerType);
                productAdapter.notifyDataSetChanged();
            }
        }

        // The SMS row is enabled only once the user already receives messages; otherwise the set
        // icon and line are shown with the bst_set_msg text.
        headHolder
                .setEnabled(R.id.set_msg_ll, isReceived)
                .setText(R.id.winning_tv, winning + "%")//中成率
                .setText(R.id.goodat_tv, product_typename)//擅长
                .setOnClickListener(R.id.set_msg_ll, this)//填写手机号
                .setOnClickListener(R.id.li_money, this)
                .setShown(R.id.imag_set_msg, !isReceived)
                .setShown(R.id.set_img_line, !isReceived)
                .setText(R.id.receive_msg_tv, isReceived ? getResources().getString(R.string.bst_set_msg_no) : getResources().getString(R.string.bst_set_msg))
                .setImageUrl(R.id.productImage, head_url)//头像
                .setText(R.id.tv_productIntroduce, product_desc)//简介
                .setText(R.id.tv_attionCount, attention_count)//关注人数
                .setText(R.id.tv_title, name)//标题
                .setOnClickListener(R.id.tv_take, this)//关注
                .setSelected(R.id.tv_take, remind)

                .setText(R.id.li_bnt_notice, button_orange)  //第一个btn
                .setText(R.id.li_bnt_notice_second, label);   //第二个btn

        mNestedScrollView.smoothScrollBy(0,0);

    }

    /**
     * 更新列表内容
     */
    private void refreshItemList() {
        // Callers only invoke this with a non-empty productItems, so the addAll below has data.
        if (itemList != null) {
            itemList.clear();
        }
        itemList.addAll(productItems);
        if (productAdapter != null) {
            productAdapter.setAmount(price);
            productAdapter.setProfitType(powerType);
            productAdapter.notifyDataSetChanged();
            // The zero-distance scroll of the outer view is posted 300 ms later so it runs after
            // the list has been laid out again.
            mNestedScrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mNestedScrollView.smoothScrollBy(0,0);
                }
            },300);
        }
    }

    /**
     * Row views carry their data model in their tag, so each purchase case casts the tag to the
     * model its adapter set.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Plain product row: pay type 2 with the row's own product id, then a ticket purchase
            // for that row's message id.
            case R.id.btn_fbz://点击购买
                if(productDetail==null || productDetail.getData()==null){
                    return;
                }
                final BstProductInfoItem item = (BstProductInfoItem) v.getTag();
                ballKingPresenter.setPayType(2).setProductId(item.getProductId()).setFree(freeFlag);
                // Arguments are "1", the detail's product id, the row's message id, the product
                // description, the price as a string and the fragment manager.
                ballKingPresenter.buyWithTicket( "1", productDetail.getData().getProduct().getProduct_id(),
                        String.valueOf(item.getMessageId()), productDetail.getData().getProduct().getProduct_desc(), String.valueOf(price), getSupportFragmentManager());
                break;
            case R.id.football_buy:
                if(fourteenAdapter==null || productDetail==null){
                    return;
                }
                if(productDetail.getData()==null){
                   return;
                }
                 ProductFourteenMode.TjListBean mode = (ProductFourteenMode.TjListBean) v.getTag();
                    // Only rows with status 0 start a purchase; any other status makes the click
                    // do nothing.
                    if(mode.getStatus()==0){
                        ballKingPresenter.setPayType(0).setFree(freeFlag);
                        ballKingPresenter.buyWithTicket( "1", productDetail.getData().getProduct().getProduct_id(),
                                String.valueOf(mode.getMessageId()), productDetail.getData().getProduct().getProduct_desc(), String.valueOf(price), getSupportFragmentManager());

                }

                break;
            case R.id.tv_buy:
                //足彩，团购
                if (fourteenAdapter == null || productDetail==null) {
                    return;
                }
                if(productDetail.getData() == null){
                    return;
                }
                // Group purchase: the row's group number is posted to the confirm URL with pay
                // type 0.
                ProductFourteenMode mode1 = (ProductFourteenMode) v.getTag();
                ballKingPresenter.setPayType(0).setFree(freeFlag);
                ballKingPresenter.postPurchase( ApiUrls.viewConfirmSfc14Url, "1", productDetail.getData().getProduct().getProduct_id(),
                        String.valueOf(mode1.getGroup()), productDetail.getData().getProduct().getProduct_desc(), String.valueOf(price));
                break;
            // Sends "2" when reminders are currently on and "1" when off; the result comes back
            // through onRemindChanged.
            case R.id.tv_take:
                if (productDetail.getData() != null) {
                    promotionPresenter.changeRemind(this, String.valueOf(productDetail.getData().getProduct().getProduct_id()),
                            productDetail.getData().isRemind() ? "2" : "1", this);
                }
                break;
            // Requires a logged-in user and a button URL; the product id is appended to the URL
            // parameters before the payment web page opens.
            case R.id.li_money:
                if (!LoginChecker.ensureLoggedIn(this)) {
                    return;
                }
                if(productDetail == null){
                    return;
                }
                if(productDetail.getData() != null && productDetail.getData().getBtn_url() != null){
                    List<String> stringList=  LoginChecker.buildWebServiceParams(productDetail.getData().getBtn_title(),productDetail.getData().getBtn_url(),"0"+"&ProductId="+productDetail.getData().getProduct().getProduct_id());
                    Intent i = new Intent(this, PayWebViewActivity.class);
                    Logger.d("aaaa",stringList.get(1));
                    i.putExtra("PayScene", 2);
                    // Index 0 of the built list is used as the title and index 1 as the URL.
                    i.putExtra("title", stringList.get(0));
                    i.putExtra("url", stringList.get(1));
                    i.putExtra("ProductId", productId);
                    startActivity(i);
                }

                break;
            case R.id.tv_message:
                // 去站点信设置提醒
                if (!LoginChecker.ensureLoggedIn(this)) {
                    return;
                }
                // Opens the reminder settings screen with its "current" extra set to 1.
                Intent intent = new Intent(this, HintActivity.class);
                intent.putExtra("current", 1);
                startActivity(intent);
                break;
            case R.id.set_msg_ll:
                // 设置提醒
                showSetMsgDialog();
                break;

        }
    }

    /**
     * 设置消息接收弹框
     */
    private void showSetMsgDialog() {
        if (isReceived) {
            smsMode = "2";
            smsDialog = SmsPushDialog.newInstance(false, detailProductId, phone, smsMode);
            smsDialog.setListener(this);
            smsDialog.show(getSupportFragmentManager(), "mSetSMSDialog");
        } else {
            smsMode = "1";
            smsDialog = SmsPushDialog.newInstance(true, detailProductId, phone, smsMode);
            smsDialog.setListener(this);
            smsDialog.show(getSupportFragmentManager(), "mSetSMSDialog");
        }
    }

    /**
     * Reports the attention state with the list position through EventBus so the list screen can
     * update its row; no event without a position.
     */
    private void postAttentionEvent(boolean attention) {
        if (position == -1) {
            return;
        }
        EventBus.getDefault().post(new UserAttentionProductEvent(position, attention));
    }

    /**
     * Selected state and text change together, "已关注" when attending and " +关注提醒" otherwise.
     */
    private void updateAttentionText(boolean attention) {
        attentionTv.setText(attention ? "已关注" : " +关注提醒");
        attentionTv.setSelected(attention);
    }

    /**
     * After a purchase only the list matching cpType is reloaded, not the header detail.
     */
    @Override
    public void onPurchased(BstProductInfoItem item) {
        //购买成功后直接刷新列表
        if(cpType==12){
            promotionPresenter.loadFourteenList( BstProductInfoActivity.this, productId, this);
        }else{
            promotionPresenter.loadProductItems( BstProductInfoActivity.this, productId, this);
        }
    }

    /**
     * The back key consumes the event and returns 911 only after a remind change; otherwise the
     * default handling runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && remindChanged) {
            setResult(911);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared video player instance along with the page.
        IjkVideoPlayer.getInstance().release();
        if (basePayReceiver != null) {
            unregisterReceiver(basePayReceiver);
        }
    }

    /**
     * The refresh indicator is stopped on failure as well; a failed or empty result keeps the
     * previous productDetail.
     */
    @Override
    public void onProductDetailReceived(boolean success, String msg, NewBstProductDetail result) {
        stopRefresh();
        if (success) {
            productDetail = result;
            if(productDetail != null && productDetail.getData() != null && productDetail.getData().getProduct() != null) {
                bindDetail();
                if (productAdapter != null) {
                    productAdapter.setAmount(price);
                    productAdapter.setProfitType(powerType);//更新竞猜权益
                    productAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * The indicator is cleared 300 ms later rather than immediately.
     */
    private void stopRefresh(){
        mRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(false);
            }
        },300);
    }

    /**
     * A null or empty result leaves the current rows on screen.
     */
    @Override
    public void onProductItemsReceived(boolean success, String msg, List<BstProductInfoItem> result) {
        if (success) {
            productItems = result;
            if (productItems != null && productItems.size() > 0) {
                refreshItemList();
            }
        }
    }

    /**
     * Same rule as the item list: an empty or null result keeps the old rows, and otherwise the
     * shared list is replaced in place.
     */
    @Override
    public void onFourteenReceived(boolean success, String msg, ArrayList<ProductFourteenMode> result) {
        if (success && result != null) {
            if(result.size() >0){
                fourteenList.clear();
                fourteenList.addAll(result);
                if(fourteenAdapter != null){
                    fourteenAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * The SMS dialog's result is not used; the receive flag only changes with the next detail
     * load.
     */
    @Override
    public void onReceived(ABaseModel result) {

    }

    /**
     * The local remind flag is flipped instead of reloading the detail, and remindChanged makes
     * closing the page return 911.
     */
    @Override
    public void onRemindChanged(boolean success, String msg, ABaseModel result) {
        if (success) {
            remindChanged = true;
            productDetail.getData().setRemind(!productDetail.getData().isRemind());
            updateAttentionText(productDetail.getData().isRemind());
        }
    }

    /**
     * A finished payment reloads both the header and the list through onRefresh.
     */
    @Override
    public void onPayFinished() {
        onRefresh();
    }

    /**
     * Also called by the pull gesture; onProductDetailReceived ends the refresh indicator.
     */
    @Override
    public void onRefresh() {
        // 专家一单的的详情页接口
        promotionPresenter.loadProductDetail( BstProductInfoActivity.this, productId, BstProductInfoActivity.this);
        //专家一单的商品接口
        if(cpType==12){
            promotionPresenter.loadFourteenList( BstProductInfoActivity.this, productId, BstProductInfoActivity.this);
        }else{
            promotionPresenter.loadProductItems( BstProductInfoActivity.this, productId, BstProductInfoActivity.this);
        }
    }
}
