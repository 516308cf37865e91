/*
 * Shows the detail page for one product group: it loads the group by its id, fills a list header
 * with product info, a score chart and an SMS reminder toggle, and lists the purchasable
 * recommendations below it. onCreate must run initRecyclerView before loadData, because the load
 * callback writes into the adapter, the shared tjList and the header views created there.
 * Pull-to-refresh and the payment callback both call loadData again. The remind flag is shared
 * between loading, the header display and submitRemind. The phone-binding dialog, countdown timer
 * and bindMobile form a chain that ends by submitting the reminder.
 */
package com.lansator.sportsapp.biz.promotionpage.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbStrUtil;
import com.aspsine.irecyclerview.IRecyclerView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.adapter.product.LinkRaidersAdapter;
import com.lansator.sportsapp.biz.PayWebViewActivity;
import com.lansator.sportsapp.biz.bstpage.BstPayBaseActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.Callback;
import com.lansator.sportsapp.core.ErrorToaster;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.BstReferalSetResultDatas;
import com.lansator.sportsapp.model.Update;
import com.lansator.sportsapp.model.chart.GraphViewDataModel;
import com.lansator.sportsapp.model.product.LinkRaidersModel;
import com.lansator.sportsapp.model.usercenter.UpdateUser;
import com.lansator.sportsapp.util.ProductPayHelper;
import com.lansator.sportsapp.widget.AlertDialogBuilder;
import com.lansator.sportsapp.widget.chart.RaidersChartLeftView;
import com.lansator.sportsapp.widget.chart.RaidersChartView;
import com.lansator.sportsapp.widget.dialog.AlertDialog;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for both the header buttons and each item's buy button, and as the
 * payment callback that reloads the page.
 */
public class LinkRaidersActivity extends BstPayBaseActivity implements View.OnClickListener, Callback<ABaseModel> {
    /**
     * Extra keys written by createIntent and read back in onCreate.
     */
    public static final String GROUP_ID_EXTRA = "groupId";
    public static final String TYPE_EXTRA = "type";

    /**
     * Fallback when the intent carries no type; the value is handed to the adapter through
     * setModeAndLabel.
     */
    public static final int TYPE_DEFAULT = 1;
    public static final int TYPE_OTHER = 2;

    @BindView(R.id.ptr_house)
    PtrFrameLayout mPtrFrameLayout;

    @BindView(R.id.rv_container)
    IRecyclerView mRecyclerView;

    /**
     * When this is null, onCreate stops right after binding the layout, so no adapter is created
     * and nothing is loaded.
     */
    String groupId;

    int type;

    /**
     * Assigned in submitRemind together with the request value, from the remind state at the time
     * of the request.
     */
    String remindGroupId;

    String cancelGroupId;

    /**
     * A new helper is built for every buy click.
     */
    ProductPayHelper payDialog;
    //产品详情model
    LinkRaidersModel.DataBean product;
    //适配器
    LinkRaidersAdapter adapter;

    //推荐集合
    ArrayList<LinkRaidersModel.DataBean.TjListBean> tjList;
    //最近曲线图集合
    ArrayList<GraphViewDataModel> graphData = new ArrayList<>();

    /**
     * Header chart views, looked up again by bindViews after every successful load.
     */
    LinearLayout topView;
    RaidersChartLeftView leftChartView;
    RaidersChartView chartView;
    HorizontalScrollView scrollView;
    /**
     * Cleared when the scroll animation ends; the animator only scrolls while this is true.
     */
    boolean autoScroll = true;

    //判断验证码获取倒计时,默认没有倒计时
    private boolean countingDown = false;
    //倒计时的前面60秒
    private long countDownMillis = 60000;

    ViewHolder baseHolder;
    TextView obtainCodeTv;
    LinearLayout setMsgLayout;
    ImageView setMsgImage, setMsgLine;
    TextView receiveMsgText;

    /**
     * 验证码的倒数计时器
     */
    private CountDownTimer countDownTimer = new CountDownTimer(countDownMillis, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, e.g. 45300 ms left shows 45 followed by the
            // seconds suffix.
            obtainCodeTv.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            // Clearing the flag first lets updateObtainButton restore the idle look and text, and
            // lets the next tap request a code again.
            countingDown = false;

            updateObtainButton();
        }
    };

    /**
     * Replaced by the model's own list on each successful load, then read by bindViews.
     */
    List<LinkRaidersModel.DataBean.ScoreListBean> scoreList = new ArrayList<>();

    /**
     * The way argument is stored under TYPE_EXTRA.
     */
    public static Intent createIntent(Context context, String groupId, int way) {
        Intent intent = new Intent(context, LinkRaidersActivity.class);
        intent.putExtra(GROUP_ID_EXTRA, groupId);
        intent.putExtra(TYPE_EXTRA, way);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_linkraiders);
        ButterKnife.bind(this);
        groupId = getIntent().getStringExtra(GROUP_ID_EXTRA);
        type = getIntent().getIntExtra(TYPE_EXTRA, TYPE_DEFAULT);
        if (groupId == null) return;
        // Creates tjList, the adapter and baseHolder, which loadData's success path depends on.
        initRecyclerView();
        setPtrHeader(mPtrFrameLayout);
        loadData();
    }

    /**
     * Runs after each load: it finds the chart views in the header, rebuilds graphData from
     * scoreList, links the chart's height to the left axis view, feeds the data and then animates
     * the scroll view toward its right end.
     */
    private void bindViews() {
        topView = (LinearLayout) baseHolder.getView(R.id.topview);
        leftChartView = (RaidersChartLeftView) baseHolder.getView(R.id.RaidersChartLeftView);
        chartView = (RaidersChartView) baseHolder.getView(R.id.RaidersChartView);
        scrollView = (HorizontalScrollView) baseHolder.getView(R.id.HorizontalScrollView);
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The event is consumed only for MOVE or CANCEL when the raw screen Y is under 10
                // px, e.g. rawY 5 is swallowed while rawY 300 passes to the scroll view.
                boolean returnValue = false;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                    case MotionEvent.ACTION_CANCEL:
                        int distanceY = (int) event.getRawY() - 0;
                        if (Math.abs(distanceY) < 10) {
                            returnValue = true;
                        }
                        break;
                }
                return returnValue;
            }
        });

        // Cleared first so that a reload replaces the points rather than appending to them.
        graphData.clear();
        // Starts at 0, so with scores 3, 8, 5 it ends at 8; it is only logged.
        int maxNum = 0;
        // scoreList must be non-null here, since it is taken straight from the model.
        for (int i = 0; i < scoreList.size(); i++) {
            int num = scoreList.get(i).getScore();
            String text = scoreList.get(i).getDay();
            if (num > maxNum) {

                maxNum = num;
            }
            graphData.add(new GraphViewDataModel(num, text));
        }

        Log.d("aaaaa", ">>>>>>" + maxNum);

        // The chart reports its drawn height; the left axis view gets the same height and data,
        // and topView is resized so the fixed axis lines up with the scrolling chart.
        chartView.setiViewHeight(new RaidersChartView.OnHeightChangeListener() {

            @Override
            public void onHeightChange(int height, ArrayList<GraphViewDataModel> Model) {
                leftChartView.setData(height, Model);
                ViewGroup.LayoutParams params = topView.getLayoutParams();
                params.height = height;
                topView.setLayoutParams(params);
            }
        });

        //数据添加的时候自动滑动到最右侧
        chartView.setUpdata(graphData);
        // Waits for layout so that getMeasuredWidth returns the chart's real width instead of 0.
        chartView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // Each update adds the current animated value to the scroll offset, so the offsets
                // accumulate well past the width; HorizontalScrollView clamps the scroll to its
                // range, so the view ends at the far right.
                ValueAnimator animator = ValueAnimator.ofInt(0, chartView.getMeasuredWidth());
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int dis = (int) animation.getAnimatedValue();
                        if (autoScroll) {
                            scrollView.scrollBy(dis, 0);
                        }
                    }
                });
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        autoScroll = false;
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                animator.start();
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Dispatches the header reminder toggle, an item's buy button, and the header button that
        // opens the web payment page.
        switch (v.getId()) {
            case R.id.set_msg_ll:
                onSetRemindClick();
                break;
            case R.id.item_link_buy_state_tv:
                // Expects the button's tag to hold its item bean. Items exist only after a
                // successful load has set product, so product is non-null here.
                LinkRaidersModel.DataBean.TjListBean bean = (LinkRaidersModel.DataBean.TjListBean) v.getTag();
                // The activity itself is passed to the helper, so a completed payment reaches
                // onCallback and reloads the page.
                payDialog = new ProductPayHelper(product.getProductId() + "",
                        bean.getTjIds(),
                        String.valueOf(bean.getPrice()),
                        getSupportFragmentManager(), this, this);
                payDialog.pay();
                break;
            case R.id.li_money:
                if (!LoginChecker.ensureLoggedIn(this)) return;
                // The header is clickable before any load finishes, so a missing product is
                // ignored.
                if (product == null) return;
                // The returned list is read as title at index 0 and URL at index 1; the product id
                // is appended to the query string.
                List<String> list = LoginChecker.buildWebServiceParams(product.getBtnUrlWebTitle(), product.getBtnUrl(), "0&ProductId=" + product.getProductId());
                Intent i = new Intent(LinkRaidersActivity.this, PayWebViewActivity.class);
                Logger.info("aaaa", list.get(1));
                i.putExtra("PayScene", 2);
                i.putExtra("title", list.get(0));
                i.putExtra("url", list.get(1));
                // This extra carries groupId, not the product id.
                i.putExtra("ProductId", groupId);

                startActivity(i);
                break;
            default:
                break;
        }
    }

    /**
     * Submits at once, without the confirmation dialog or the phone check in showRemindDialog.
     */
    private void onSetRemindClick() {

        submitRemind();
    }

    /**
     * Starts from the server's isIsRemind value on each load and is flipped after each successful
     * toggle; it drives the header look and which setting string submitRemind sends.
     */
    private boolean remind;

    private void submitRemind() {

        // Ignored until a load has set product.
        if (product == null) return;
        showProgressDialog();
        String remindSetting;
        // The first constant pair is sent when reminders are currently on, and the second pair
        // when they are off.
        if (remind) {
            remindSetting = "SPORTS268.COM|3,DFW268.COM|6";

            remindGroupId = "SPORTS268.COM|3,DFW268.COM|6";
            cancelGroupId = "SPORTS268.COM|0,DFW268.COM|0";

        } else {
            remindSetting = "SPORTS268.COM|1,DFW268.COM|6";

            remindGroupId = "SPORTS268.COM|0,DFW268.COM|1";
            cancelGroupId = "SPORTS268.COM|1,DFW268.COM|0";

        }

        AbRequestParams params = new AbRequestParams();
        params.put("memberId", String.valueOf(AppState.getMemberId()));
        params.put("nodeId", String.valueOf(AppConfig.getNodeId()));
        params.put("productId", String.valueOf(product.getProductId()));
        params.put("cer", AppState.currentUser.getCryptoCer());
        params.put("groupId", remindSetting);
        params.put("App", String.valueOf(AppConfig.appType));
        params.put("version", String.valueOf(MyApplication.getInstance().getVersionCode(this)));
        params.put("Serial", LoginChecker.getDeviceId(this));
        String url = ApiUrls.updateConfigUrl;
        Logger.info("aaaa", params.toString());
        Logger.info("aaaa", url);
        httpClient.post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                dismissProgressDialog();
                BstReferalSetResultDatas datas = JsonHelper.fromJson(content, BstReferalSetResultDatas.class);
                if (datas != null) {
                    if (datas.getStatus() == 1) {
                        // The message is chosen before the flag flips, so it names the action just
                        // taken: with remind true, the cancel-success text is shown.
                        ToastUtil.show(LinkRaidersActivity.this, remind ? "取消提醒成功" : "设置提醒成功", Toast.LENGTH_LONG);
                        // Only status 1 flips the flag and refreshes the header; any other status
                        // shows the server message and leaves the state unchanged.
                        remind = !remind;
                        setMsgLayout.setSelected(remind);
                        setMsgImage.setVisibility(remind ? View.GONE : View.VISIBLE);
                        setMsgLine.setVisibility(remind ? View.GONE : View.VISIBLE);
                        receiveMsgText.setText(remind ? "短信接收取消" : "短信接收提醒");
                    } else {
                        ToastUtil.show(LinkRaidersActivity.this, datas.getMsg(), Toast.LENGTH_LONG);
                    }

                } else {
                    ToastUtil.show(LinkRaidersActivity.this, R.string.nodata, Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                // Leaves remind and the header untouched.
                ErrorToaster.showError(LinkRaidersActivity.this, error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgressDialog();
            }
        });
    }

    /**
     * Confirmation dialog; if the logged-in user has an empty or null mobile, it opens phone
     * binding first, and otherwise submits directly. With no current user it also submits
     * directly.
     */
    private void showRemindDialog() {
        final AlertDialog dialog = AlertDialog.newInstance(
                new AlertDialog.AlertDialogBuilder()
                        .setTitle("短信推介接收").setTitleTextSize(15)
                        .setNegativeText("取消", android.R.color.holo_blue_dark)
                        .setPositiveText("确定", android.R.color.holo_blue_dark).setContent(
                        "最专业最精准的临场推介将会以免费短信通知您，助你把握最佳盈利时机（接收成功后会扣除推介费用）"));
        dialog.setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (AppState.currentUser != null && (AppState.currentUser.getMobile() == null || "".equals(AppState.currentUser.getMobile()))) {
                    showBindPhoneDialog();
                } else {
                    submitRemind();
                }
            }
        });
        dialog.show(getSupportFragmentManager(), null);
    }

    /**
     * Inflates a form with phone and code fields. The get-code button validates the phone, starts
     * the 60-second countdown and requests a code. The confirm button validates both fields, then
     * calls bindMobile, which resubmits the reminder on success.
     */
    private void showBindPhoneDialog() {
        final View view = mInflater.inflate(R.layout.dialog_phone, null);

        final EditText phoneEdit = (EditText) view
                .findViewById(R.id.et_phone);
        final EditText codeEdit = (EditText) view
                .findViewById(R.id.et_code);
        // Reassigned each time the dialog opens; updateObtainButton then reflects any countdown
        // still running.
        obtainCodeTv = (TextView) view.findViewById(R.id.tv_obtain_code);
        updateObtainButton();

        obtainCodeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While not counting down, an empty phone (after trimming) or a non-empty invalid
                // one shows the error, e.g. "" or "123". A valid number, or any tap during the
                // countdown, reaches the else branch.
                if ((AbStrUtil.isEmpty(phoneEdit.getText().toString().trim()) && !countingDown) || (!phoneEdit.getText().toString().equals("") && !AbStrUtil.isMobileNo(phoneEdit.getText().toString().trim()) && !countingDown)) {

                    phoneEdit.setError(Html.fromHtml(
                            "<font color='#FF0000'>" + getResources().getString(R.string.registermobile) + "</font>"));
                    phoneEdit.requestFocus();
                } else {

                    if (countingDown) {
                        return;
                    }

                    // Setting the flag before the timer starts makes repeated taps return at the
                    // check above.
                    countingDown = true;
                    updateObtainButton();
                    countDownTimer.start();
                    // Recorded again on confirm; the value from confirm is the one bindMobile
                    // sends.
                    mobile = phoneEdit.getText().toString();
                    requestVerifyCode(phoneEdit.getText().toString());
                }
            }
        });
        final AlertDialogBuilder builder = new AlertDialogBuilder(this);
        builder.builder().setTitle("为了你的账号安全和方便找回密码，请绑定手机号码");
        builder.setShowTitle(true);
        builder.setPositiveButton("确定绑定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AbStrUtil.isEmpty(phoneEdit.getText().toString().trim()) || (!phoneEdit.getText().toString().equals("") && !AbStrUtil.isMobileNo(phoneEdit.getText().toString().trim()))) {

                    phoneEdit.setError(Html.fromHtml(
                            "<font color='#FF0000'>" + getResources().getString(R.string.registermobile) + "</font>"));
                    phoneEdit.requestFocus();

                } else {

                    if (AbStrUtil.isEmpty(codeEdit.getText().toString().trim())) {

                        codeEdit.setError(Html.fromHtml("<font color='#FF0000'>请输入验证码</font>"));
                        codeEdit.requestFocus();
                    } else {
                        // bindMobile dismisses this progress dialog in both its success and
                        // failure paths.
                        showProgressDialog();
                        mobile = phoneEdit.getText().toString();
                        bindMobile(codeEdit.getText().toString());
                        builder.dismiss();
                    }
                }
            }
        }, false).setNegativeButton("取消", null).setView(view).setCancelable(false).show();
    }

    /**
     * GET request whose query string is built by plain concatenation of the number.
     */
    private void requestVerifyCode(String mobileNo) {
        String url = ApiUrls.verifyCodeUrl + "?mobile="
                + mobileNo + "&way=bst&verifyType=1&key=1";
        httpClient.get(url, new AbStringHttpResponseListener() {

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                Update update = JsonHelper.fromJson(content, Update.class);
                // A code of 1 means the code was sent; otherwise the server's message is shown.
                if (update.getCode() == 1) {

                    ToastUtil.show(LinkRaidersActivity.this, "已发送验证码请注意查收", Toast.LENGTH_SHORT);
                } else {

                    ToastUtil.show(LinkRaidersActivity.this, update.getMessage(), Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                showProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, String content,
                                  Throwable error) {
                super.onFailure(statusCode, content, error);
                ToastUtil.show(LinkRaidersActivity.this, "获取失败", Toast.LENGTH_SHORT);

            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgressDialog();
            }
        });
    }

    String mobile;

    /**
     * Posts the stored mobile and the entered code with member and device parameters. Only code 0
     * with status "1" counts as success: it updates the current user's mobile, shows the toasts
     * and calls submitRemind. Any other response shows nothing.
     */
    private void bindMobile(String code) {

        String url = ApiUrls.checkAndBindMobileUrl;
        AbRequestParams params = new AbRequestParams();
        params.put("mobile", mobile);
        params.put("code", code);
        params.put("source", AppConfig.source);
        params.put("serial", LoginChecker.getDeviceId(this));
        params.put("node", AppState.currentUser.getNode());
        params.put("cer", AppState.currentUser.getCryptoCer());
        params.put("memberId", String.valueOf(AppState.getMemberId()));
        params.put("version", String.valueOf(MyApplication.getInstance().getVersionCode(this)));
        httpClient.post(url, params, new AbStringHttpResponseListener() {

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                Logger.info("aaaa", "绑定手机返回数据" + content);
                UpdateUser data = JsonHelper.fromJson(content, UpdateUser.class);
                dismissProgressDialog();
                if (data != null) {
                    if (data.getCode() == 0 && "1".equals(data.getStatus())) {
                        System.out.println("data=" + data.toString());
                        AppState.currentUser.setMobile(mobile);
                        com.lansator.sportsapp.util.ToastUtil.getInstance(LinkRaidersActivity.this).show(data.getMsg());
                        ToastUtil.show(LinkRaidersActivity.this, R.string.PhoneNumAddSuccess, Toast.LENGTH_SHORT);
                        submitRemind();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String content,
                                  Throwable error) {
                super.onFailure(statusCode, content, error);
                dismissProgressDialog();
            }

        });
    }

    /**
     * In the counting state only the colors change; the text then comes from onTick.
     */
    private void updateObtainButton() {
        if (!countingDown) {
            obtainCodeTv.setBackgroundResource(R.drawable.green_solid);
            obtainCodeTv.setTextColor(this.getResources().getColor(R.color.white));
            obtainCodeTv.setText("获取验证码");
        } else {
            obtainCodeTv.setBackgroundResource(R.drawable.gray_solid);
            obtainCodeTv.setTextColor(this.getResources().getColor(R.color.black));
        }
    }

    /**
     * GET with memberId and groupId. A response counts only when code is 0 and status is 1.
     * onFinish ends the pull-to-refresh and the progress dialog for every outcome.
     */
    private void loadData() {
        String url = ApiUrls.raidersDetailUrl;
        AbRequestParams params = new AbRequestParams();
        params.put("memberId", AppState.getMemberId());
        params.put("groupId", groupId);
        showProgressDialog();
        httpClient.get(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                LinkRaidersModel model = JsonHelper.fromJson(content, LinkRaidersModel.class);
                if (model != null && model.getCode() == 0 && model.getStatus() == 1) {
                    if (model.getData() != null) {

                        // The adapter receives the page type and the product id as a string.
                        adapter.setModeAndLabel(type, model.getData().getProductId() + "");
                        product = model.getData();
                        //是否提醒
                        remind = product.isIsRemind();
                        bindProduct(product);


                        scoreList.clear();
                        scoreList = model.getData().getScoreList();

                        // Must follow the scoreList assignment, since bindViews reads that list.
                        bindViews();

                        // A null or empty list leaves the previous items in place.
                        if (model.getData().getTjList() != null && model.getData().getTjList().size() > 0) {
                            tjList.clear();
                            tjList.addAll(model.getData().getTjList());
                            adapter.notifyDataSetChanged();
                        }

                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mPtrFrameLayout.refreshComplete();
                dismissProgressDialog();
            }
        });
    }


    /**
     * Writes the product into the header views: the title, the reminder toggle state, the image
     * and text fields, with the buyer count and score shown with unit suffixes.
     */
    private void bindProduct(LinkRaidersModel.DataBean data) {
        setTitle(data.getProductName());

        setMsgLayout.setSelected(remind);
        setMsgImage.setVisibility(remind ? View.GONE : View.VISIBLE);
        setMsgLine.setVisibility(remind ? View.GONE : View.VISIBLE);
        receiveMsgText.setText(remind ? "短信接收取消"
                : "短信接收提醒");
        baseHolder.setImageUrl(R.id.link_kraiders_head, data.getImg())
                .setText(R.id.li_bnt_notice, data.getBtnTitle())
                .setText(R.id.li_bnt_notice_second, data.getBtnSubTitle())
                .setText(R.id.link_raiders_name, data.getProductName())
                .setText(R.id.buyCount_tv, data.getBuyCount() + "人")
                .setText(R.id.link_raiders_score_tv, data.getScore() + "分")
                .setText(R.id.tv_productIntroduce, data.getDesc());


    }

    private void initRecyclerView() {
        // The same list instance is given to the adapter, so loadData's clear, addAll and
        // notifyDataSetChanged update the visible rows.
        tjList = new ArrayList<>();
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayout.VERTICAL, false);
        mRecyclerView.setLayoutManager(llm);
        adapter = new LinkRaidersAdapter(this,R.layout.item_linkraiders,tjList);
        adapter.setBuyClickListener(this);
        mRecyclerView.setIAdapter(adapter);
        View headView = View.inflate(this, R.layout.add_linkraiders_headerview, null);
        baseHolder = new ViewHolder(this, headView);
        // The reminder views are looked up once here, so bindProduct and submitRemind can update
        // them later.
        setMsgLayout = (LinearLayout) baseHolder.getView(R.id.set_msg_ll);
        setMsgImage = (ImageView) baseHolder.getView(R.id.imag_set_msg);
        setMsgLine = (ImageView) baseHolder.getView(R.id.set_img_line);
        receiveMsgText = (TextView) baseHolder.getView(R.id.receive_msg_tv);
        baseHolder.setOnClickListener(R.id.set_msg_ll, this)
                .setOnClickListener(R.id.li_money, this);
        mRecyclerView.addHeaderView(headView);
        //下拉刷新
        mPtrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return canPullRefresh();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadData();
            }
        });
    }

    /**
     * Allows refresh when no item is visible. Otherwise the first visible position must be 1 and
     * its top must be at or below the list top, e.g. a header scrolled to top -20 blocks the
     * refresh.
     */
    public boolean canPullRefresh() {
        boolean canRefresh = true;
        if (mRecyclerView != null
                && mRecyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager llm = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            int firstVisibleItemPosition = llm.findFirstVisibleItemPosition();
            if (firstVisibleItemPosition == RecyclerView.NO_POSITION) return true;
            View firstItem = llm.findViewByPosition(firstVisibleItemPosition);
            int top = firstItem.getTop();
            canRefresh = top >= 0 && firstVisibleItemPosition == 1;
        }
        return canRefresh;
    }

    /**
     * Reloads the whole page after the payment helper reports back.
     */
    @Override
    public void onCallback(ABaseModel model) {
        loadData();
    }
}
