/*
 * Shows a pull-to-refresh expandable list of referral products and lets the signed-in user change
 * one per-product setting by tapping one of four radio buttons. fragmentNum must be set before the
 * view is created, and it picks both the layout and what the buttons mean: case 1 maps them to an
 * SMS type, case 2 to a league flag, and any other value to a confirm flag. loadProductList
 * fetches the groups into squareItems, the same list the adapter holds. The adapter routes radio
 * clicks back through onClick to handleRadioChecked, which may show dialogs first. When the user
 * has no mobile number it chains showReceiveMsgDialog, showPhoneBindDialog and bindMobile before
 * postSettingChange handles the choice.
 */
package com.lansator.sportsapp.biz.fragment.bstpage;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbStrUtil;
import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullExpandableListView;
import com.ab.view.pullview.AbPullExpandableListView.OnHeaderUpdateListener;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.ReferralSetAdapter;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.ErrorToaster;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.model.BstProductInfo;
import com.lansator.sportsapp.model.BstReferalDatas;
import com.lansator.sportsapp.model.BstReferalSetResultDatas;
import com.lansator.sportsapp.model.BstReferalSquareItem;
import com.lansator.sportsapp.model.Update;
import com.lansator.sportsapp.model.usercenter.UpdateUser;
import com.lansator.sportsapp.widget.AlertDialogBuilder;
import com.lansator.sportsapp.widget.LoadingDialog3;
import com.lansator.sportsapp.widget.dialog.AlertDialog;

import java.util.ArrayList;
import java.util.List;

public class BstReferralSettingFragment extends com.lansator.bst.base.LazyLoadFragment implements OnClickListener, OnHeaderUpdateListener {

    /**
     * Created in initViews; shown while a verification code request or a mobile bind is in flight,
     * and dismissed in those requests' onFinish callbacks.
     */
    LoadingDialog3 loadingDialog;
    private View rootView;
    private AbPullExpandableListView listView;
    /**
     * Last parsed product list response; refreshList reads its data, so it must be set before that
     * call.
     */
    private BstReferalDatas referralDatas;
    /**
     * This is the same list instance given to the adapter in initAdapter, so it is cleared and
     * refilled in place rather than replaced.
     */
    private List<BstReferalSquareItem> squareItems;
    private ReferralSetAdapter adapter;
    /**
     * Chooses the layout in onCreateView and the setting that postSettingChange sends. It is also
     * passed to the adapter, so setFragmentNum must be called before the view is created.
     */
    private int fragmentNum;
    protected String title = "";
    /**
     * Code button of the most recent phone-bind dialog; it is reassigned each time that dialog
     * opens, and the timer and updateObtainCodeButton write to whichever view it holds.
     */
    private TextView obtainCodeView;
    /**
     * True from a code request until the countdown ends, and it blocks new code requests. It is
     * shared across dialog openings, so reopening the dialog mid-countdown shows the gray state.
     */
    private boolean isCounting = false;
    /**
     * Field initializers run in textual order, so this must stay above the timer that reads it.
     */
    private long countdownMillis = 60 * 1000;
    /**
     * Counts 60 seconds in 1000 ms steps; it is started only from the code button click, after
     * obtainCodeView has been set.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(countdownMillis, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division gives whole seconds left, e.g. 42500 ms remaining shows 42 followed
            // by the seconds suffix.
            obtainCodeView.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            // Clearing the flag first lets updateObtainCodeButton restore the green label and its
            // prompt text.
            isCounting = false;
            updateObtainCodeButton();
        }
    };

    public void setFragmentNum(int num) {
        this.fragmentNum = num;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Value 1 uses the message-setting layout and any other value uses the publish-setting
        // layout; either layout must contain lv_referralmegset, which initViews looks up.
        if (fragmentNum == 1) {
            rootView = inflater.inflate(R.layout.activity_bst_referral_message_set_fragment, null);
        } else {
            rootView = inflater.inflate(R.layout.activity_bst_referral_publish_set_fragment, null);
        }

        // Order matters: initAdapter uses listView from initViews, and refreshList later needs the
        // adapter it creates.
        initViews();
        initAdapter();
        initListeners();

        return rootView;
    }

    private void initViews() {
        loadingDialog = new LoadingDialog3(getActivity());

        listView = (AbPullExpandableListView) rootView.findViewById(R.id.lv_referralmegset);

        listView.getHeaderView().setHeaderProgressBarDrawable(getActivity().getResources().getDrawable(R.drawable.progress_circular));

        // Only pull-down refresh is used; load-more is off, matching the empty onLoadMore below.
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(false);
        listView.setOnHeaderUpdateListener(this);
    }

    private void initAdapter() {
        squareItems = new ArrayList<BstReferalSquareItem>();
        // The adapter receives this fragment as its click listener, so radio clicks arrive in
        // onClick with the product as the view tag.
        adapter = new ReferralSetAdapter(getActivity(), squareItems, fragmentNum, this);
        listView.setAdapter(adapter);
    }

    private void initListeners() {

        this.listView.onFirstRefersh();
        listView.setAbOnListViewListener(new AbOnListViewListener() {

            @Override
            public void onRefresh() {
                // Each pull-down reloads the whole list.
                loadProductList();
            }

            @Override
            public void onLoadMore() {
            }
        });
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Lazy loading and pull-to-refresh share this one loader.
        loadProductList();
    }

    public void loadProductList() {
        // Without a signed-in user no request is made; the memberId and cer query values come from
        // that user.
        if (AppState.currentUser != null) {
            final String url = ApiUrls.productSetInfoV620Url + "?nodeId=" + AppConfig.getSiteDomain() + "&memberId=" + AppState.getCurrentUserId()
                    + "&cer=" + AppState.currentUser.getCryptoCer();
            Logger.info("aaa", "产品列表" + ApiUrls.productSetInfoV620Url);

            AbHttpUtil mAbHttpUtil = new AbHttpUtil<>(getActivity());

            mAbHttpUtil.get(url, new AbStringHttpResponseListener() {

                @Override
                public void onSuccess(int statusCode, String content) {
                    // Status 1 stores the data in AppState.referralData and refills the list. Any
                    // other status shows the server message, and -1 also clears currentUser
                    // locally. A null parse result shows the no-data toast.
                    referralDatas = JsonHelper.fromJson(content,
                            BstReferalDatas.class);
                    if (referralDatas != null) {
                        if (referralDatas.getStatus() == 1) {
                            AppState.referralData = referralDatas;
                            refreshList();
                        } else {
                            ToastUtil.show(getActivity(), referralDatas.getMsg(),
                                    Toast.LENGTH_SHORT);
                            if (referralDatas.getStatus() == -1) {
                                AppState.currentUser = null;
                            }
                        }
                    } else {
                        ToastUtil.show(getActivity(), R.string.nodata, Toast.LENGTH_SHORT);
                    }
                }

                @Override
                public void onFailure(int statusCode, String content,
                                      Throwable error) {
                    ErrorToaster.showError(getActivity(), error);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    listView.stopRefresh();
                }
            });
        }
    }

    private void refreshList() {

        // The list is created in initAdapter during onCreateView, so it exists before any load
        // completes.
        if (squareItems != null) {
            squareItems.clear();
        }
        if (squareItems != null) {
            squareItems.addAll(referralDatas.getData());
        }
        // Redraws all rows, then expands each group so every product row is shown; e.g. three
        // groups expand indices 0, 1 and 2.
        adapter.notifyDataSetInvalidated();
        listView.stopRefresh();
        int len = squareItems.size();
        for (int i = 0; i < len; i++) {
            listView.expandGroup(i);
        }
    }

    @Override
    public void onClick(View v) {
        // The tag must be the BstProductInfo the adapter bound to the button; ids other than
        // radio1 to radio4 are ignored.
        BstProductInfo product = (BstProductInfo) v.getTag();
        int viewId = v.getId();
        if (viewId == R.id.radio1) {
            handleRadioChecked(product, v.getId());
        } else if (viewId == R.id.radio2) {
            handleRadioChecked(product, v.getId());
        } else if (viewId == R.id.radio3) {
            handleRadioChecked(product, v.getId());
        } else if (viewId == R.id.radio4) {
            handleRadioChecked(product, v.getId());
        }
    }

    private void handleRadioChecked(BstProductInfo product, int id) {
        Logger.info("aaaa", "mFragmentNum>>>" + fragmentNum);
        // Decides whether a choice is posted directly or goes through a dialog first. The outcome
        // depends on fragmentNum, the chosen button, and whether the user has a mobile number.
        switch (fragmentNum) {
            case 1:
                // Case 1: radio1 needs no phone, but the other buttons need a mobile number,
                // otherwise the receive-message dialog starts the bind flow. Example: a user with
                // a number moving from radio1 to radio3 gets the remind dialog, while moving from
                // radio2 to radio3 posts at once.
                if ((AppState.currentUser.getMobile() != null && !"".equals(AppState.currentUser.getMobile())) || id == R.id.radio1) {
                    if (id != R.id.radio1 && product.getPreviousStateId() == R.id.radio1) {
                        // While isFromCancel is set by the remind dialog's cancel handler, nothing
                        // is shown or posted here.
                        if (!product.isFromCancel()) {
                            Logger.info("aaaa", "affirmReceiverMessagerRemind>>>");
                            showRemindDialog(product, id);
                        }
                    } else {
                        Logger.info("aaaa", "postCheckChanged>>>");
                        postSettingChange(product, id);
                    }
                } else {
                    Logger.info("aaaa", "showReceiveMsgDialog>>>");
                    showReceiveMsgDialog(product, id);
                }
                break;
            case 2:
                // Case 2: only radio1 requires a mobile number; radio2 and the other buttons post
                // straight away.
                if (id == R.id.radio1) {
                    if (AppState.currentUser != null && (AppState.currentUser.getMobile() == null || "".equals(AppState.currentUser.getMobile()))) {
                        Logger.info("aaaa", "showReceiveMsgDialog2222222222>>>");
                        showReceiveMsgDialog(product, id);
                    } else {
                        Logger.info("aaaa", "postCheckChanged22222>>>");
                        postSettingChange(product, id);
                    }
                } else {
                    postSettingChange(product, id);
                }
                break;
            // Other fragment numbers never need a number or a dialog.
            default:
                postSettingChange(product, id);
                break;
        }
    }

    private void showReceiveMsgDialog(final BstProductInfo p, final int id) {

        // Asks the user to turn on SMS referral delivery, noting that a fee is charged for each
        // delivered referral; confirming leads to phone binding.
        final AlertDialog dialog = AlertDialog.newInstance(new AlertDialog.AlertDialogBuilder()
                .setTitle("开启推介短信接收功能").setTitleTextSize(15)
                .setNegativeText("取消", android.R.color.holo_blue_dark)
                .setPositiveText("确定", android.R.color.holo_blue_dark)
                .setContent("系统将自动发送该产品最新推介到您手机号,成功收到推介短信后将自动扣除推介费用"));

        dialog.setPositiveListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showPhoneBindDialog(p, id);
            }
        });

        dialog.setNegativeListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Cancelling posts nothing and asks the adapter to redraw its rows.
                adapter.notifyDataSetInvalidated();
            }
        });

        dialog.show(getChildFragmentManager(), null);
    }

    private void showRemindDialog(final BstProductInfo product, final int id) {
        // Confirming posts the choice; cancelling redraws the rows instead.
        new AlertDialogBuilder(getActivity()).create().setTitle("短信接收").setMessage("开启推介短信提醒功能？").setPositiveButton("确定", new OnClickListener() {
            @Override
            public void onClick(View v) {
                postSettingChange(product, id);
            }
        }).setNegativeButton("取消", new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is raised only around the invalidate call; handleRadioChecked skips the
                // remind dialog for this product while it is set.
                product.setIsFromCancel(true);
                adapter.notifyDataSetInvalidated();
                product.setIsFromCancel(false);
            }
        }).show();
    }

    /**
     * 向服务器提交改变
     */
    private void postSettingChange(BstProductInfo product, int id) {

        // Common fields identify the user, site and product; exactly one setting field is then
        // added, depending on fragmentNum.
        AbRequestParams params = new AbRequestParams();

        params.put("memberId", String.valueOf(AppState.getCurrentUserId()));
        params.put("nodeId", String.valueOf(AppConfig.getSiteDomain()));
        params.put("productId", String.valueOf(product.getProductId()));
        params.put("cer", AppState.currentUser.getCryptoCer());

        int smsType = 0;
        int league = 0;
        int isConfirm = 0;
        // Each case maps the button to a value. If the product already holds that value for the
        // current site type, the method returns without a request; otherwise it stores the value
        // on the product before the post. Site type 1 uses the GoodBall fields and any other value
        // uses the DFW fields.
        switch (fragmentNum) {
            case 1:
                // SMS type: radio1 gives -1, radio2 gives 1, radio3 gives 3 and radio4 gives 0.
                // Example: with siteType 1 and a stored GoodBall value of 3, picking radio3 sends
                // nothing.
                if (id == R.id.radio1) {
                    smsType = -1;
                } else if (id == R.id.radio2) {
                    smsType = 1;
                } else if (id == R.id.radio3) {
                    smsType = 3;
                } else if (id == R.id.radio4) {
                    smsType = 0;
                }

                if (AppConfig.siteType == 1) {
                    if (smsType == product.getCustomSmsType_GoodBall()) {
                        return;
                    }
                    product.setCustomSmsType_GoodBall(smsType);
                } else {
                    if (smsType == product.getCustomSmsType_DFW()) {
                        return;
                    }
                    product.setCustomSmsType_DFW(smsType);
                }

                // The sent value is read back through getCustomSmsType rather than taken from the
                // local variable.
                params.put("smsType", product.getCustomSmsType());
                break;
            case 2:
                // League: radio1 gives 1 and radio2 gives 0; any other button keeps the initial 0.
                if (id == R.id.radio1) {
                    league = 1;
                } else if (id == R.id.radio2) {
                    league = 0;
                }
                if (AppConfig.siteType == 1) {
                    if (league == product.getCustomLeague_GoodBall()) {
                        return;
                    }
                    product.setCustomLeague_GoodBall(league);
                } else {
                    if (league == product.getCustomLeague_DFW()) {
                        return;
                    }
                    product.setCustomLeague_DFW(league);
                }
                params.put("league", product.getCustomLeague());
                break;
            default:
                // Confirm flag: radio2 gives 0; radio1 and any other button give 1.
                if (id == R.id.radio1) {
                    isConfirm = 1;
                } else if (id == R.id.radio2) {
                    isConfirm = 0;
                } else {
                    isConfirm = 1;
                }
                if (AppConfig.siteType == 1) {
                    if (isConfirm == product.getCustomIsComfirm_GoodBall()) {
                        return;
                    }
                    product.setCustomIsComfirm_GoodBall(isConfirm);
                } else {
                    if (isConfirm == product.getCustomIsComfirm_DFW()) {
                        return;
                    }
                    product.setCustomIsComfirm_DFW(isConfirm);
                }

                params.put("isConfirm", product.getCustomIsComfirm());
                break;
        }

        // The product was already updated above. On failure or a non-1 status these callbacks only
        // show a message and do not restore the previous value. Status 1 redraws the rows, and an
        // unparsable body shows the no-data toast.
        AbHttpUtil mAbHttpUtil = new AbHttpUtil<>(getActivity());
        final String url = ApiUrls.updateConfigUrl;

        mAbHttpUtil.post(url, params, new AbStringHttpResponseListener() {

            @Override
            public void onSuccess(int arg0, String arg1) {
                super.onSuccess(arg0, arg1);
                BstReferalSetResultDatas dInfoData = JsonHelper.fromJson(arg1,
                        BstReferalSetResultDatas.class);
                if (dInfoData != null) {
                    if (dInfoData.getStatus() == 1) {
                        adapter.notifyDataSetInvalidated();
                    } else {
                        ToastUtil.show(getActivity(), dInfoData.getMsg(), Toast.LENGTH_LONG);
                    }
                } else {
                    ToastUtil.show(getActivity(), R.string.nodata, Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(int arg0, String arg1, Throwable arg2) {
                super.onFailure(arg0, arg1, arg2);
                ErrorToaster.showError(getActivity(), arg2);
            }
        });
    }

    /**
     * Builds a dialog with phone and code fields. Obtaining a code starts the shared countdown.
     * Binding validates both fields, then calls bindMobile with the product and button that
     * started the flow.
     */
    private void showPhoneBindDialog(final BstProductInfo p, final int id) {
        View popView = View.inflate(getActivity(), R.layout.dialog_phone, null);

        final EditText phoneEdit = (EditText) popView.findViewById(R.id.et_phone);
        final EditText codeEdit = (EditText) popView.findViewById(R.id.et_code);
        // Stored in the field so the countdown timer can update this dialog's button.
        obtainCodeView = (TextView) popView.findViewById(R.id.tv_obtain_code);

        // Applied at once so that a countdown still running from an earlier dialog shows its gray
        // state here.
        updateObtainCodeButton();
        obtainCodeView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // An empty field, or a non-empty value that AbStrUtil rejects as a mobile number,
                // shows the error. Validation is skipped while counting, so the click then falls
                // through to the isCounting return below.
                if ((AbStrUtil.isEmpty(phoneEdit.getText().toString().trim()) || (!phoneEdit.getText().toString().equals("") && !AbStrUtil.isMobileNo(phoneEdit.getText().toString().trim()))) && !isCounting) {
                    phoneEdit.setError(Html.fromHtml("<font color='#FF0000'>" + getActivity().getResources().getString(R.string.registermobile) + "</font>"));
                    phoneEdit.requestFocus();
                    return;
                }

                if (isCounting) {
                    return;
                }

                // The flag is set before the request, so a failed request still leaves the button
                // locked until the 60 seconds end.
                isCounting = true;
                updateObtainCodeButton();
                countDownTimer.start();

                requestVerifyCode(phoneEdit.getText().toString());
            }
        });
        final AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(getActivity());
        dialogBuilder.create().setTitle("为了你的账号安全和方便找回密码，请绑定手机号码");
        dialogBuilder.setCanceledOnTouchOutside(true);
        // The bind action sits on the negative button and cancelling on the positive one. Checks
        // run in order: the phone first, then the code.
        dialogBuilder.setNegativeButton("确定绑定", new OnClickListener() {

            @Override
            public void onClick(View v) {
                if ((AbStrUtil.isEmpty(phoneEdit.getText().toString().trim()) || (!phoneEdit.getText().toString().equals("") && !AbStrUtil.isMobileNo(phoneEdit.getText().toString().trim())))) {
                    phoneEdit.setError(Html.fromHtml("<font color='#FF0000'>" + getActivity().getResources().getString(R.string.registermobile) + "</font>"));
                    phoneEdit.requestFocus();
                } else if (AbStrUtil.isEmpty(codeEdit.getText().toString().trim())) {
                    codeEdit.setError(Html.fromHtml("<font color='#FF0000'>请输入验证码</font>"));
                    codeEdit.requestFocus();
                } else {
                    // The loading dialog shown here is dismissed in bindMobile's onFinish; this
                    // dialog closes before the response arrives.
                    loadingDialog.show();
                    bindMobile(p, id, phoneEdit.getText().toString(), codeEdit.getText().toString());
                    dialogBuilder.dismiss();
                }
            }
        }, false).setPositiveButton("取消", null).setView(popView).setCancelable(false).show();
    }

    private void updateObtainCodeButton() {
        // Idle state is green with the prompt text; while counting the button is gray with black
        // text, and onTick supplies the text.
        if (!isCounting) {
            obtainCodeView.setBackgroundResource(R.drawable.green_solid);
            obtainCodeView.setTextColor(getActivity().getResources().getColor(R.color.white));
            obtainCodeView.setText("获取验证码");
        } else {
            obtainCodeView.setBackgroundResource(R.drawable.gray_solid);
            obtainCodeView.setTextColor(getActivity().getResources().getColor(R.color.black));
        }
    }

    /**
     * Sends the phone and code along with user, device and app-version fields. Success requires
     * code 0 and status "1"; the mobile is then saved on currentUser and the pending choice is
     * posted with postSettingChange.
     */
    private void bindMobile(final BstProductInfo p, final int id, final String mobile, String code) {
        Logger.info("aaaa", mobile);
        // 请求获取接口地址
        String url = ApiUrls.updateUserInfoUrl;
        // 设置参数
        AbRequestParams params = new AbRequestParams();
        params.put("mobile", mobile);
        params.put("code", code);
        params.put("source", AppConfig.platformName);
        params.put("serial", LoginChecker.getDeviceId(getActivity()));
        params.put("node", AppState.currentUser.getNode());
        params.put("cer", AppState.currentUser.getCryptoCer());
        params.put("memberId", String.valueOf(AppState.getCurrentUserId()));
        params.put("version", String.valueOf(MyApplication.getInstance().getVersionCode(getActivity())));
        new AbHttpUtil<>(getActivity()).post(url, params,
                new AbStringHttpResponseListener() {
                    @Override
                    public void onSuccess(int statusCode, String content) {
                        super.onSuccess(statusCode, content);
                        Logger.info("aaaa", "绑定手机返回数据" + content);
                        UpdateUser data = JsonHelper.fromJson(content, UpdateUser.class);
                        if (data != null && data.getCode() == 0 && "1".equals(data.getStatus())) {
                            System.out.println("data=" + data.toString());
                            // Saving the number means later radio taps pass the mobile check in
                            // handleRadioChecked and skip the bind flow.
                            AppState.currentUser.setMobile(mobile);
                            ToastUtil.getInstance(getActivity()).show(data.getMsg());
                            ToastUtil.show(getActivity(), R.string.PhoneNumAddSuccess, Toast.LENGTH_SHORT);
                            postSettingChange(p, id);
                        } else if (data != null) {
                            ToastUtil.getInstance(getActivity()).show(data.getErrMsg());
                        }

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        loadingDialog.dismiss();
                    }
                });
    }

    @Override
    public View getPinnedHeader() {
        // Pinned header inflated from the group layout and stretched to full list width.
        View headerView = View.inflate(getActivity(), R.layout.activity_bst_referralsquare_group, null);
        headerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        return headerView;
    }

    @Override
    public void updatePinnedHeader(View headerView, int firstVisibleGroupPos) {
        // Returns quietly when there is no adapter or view. The text is the group's title followed
        // directly by its description, with no separator.
        if (adapter == null || headerView == null) {
            return;
        }
        BstReferalSquareItem firstVisibleGroup = (BstReferalSquareItem) adapter.getGroup(firstVisibleGroupPos);

        TextView tv = (TextView) headerView.findViewById(R.id.tv_group);

        if (tv != null && firstVisibleGroup != null) {
            tv.setText(firstVisibleGroup.getTitle() + firstVisibleGroup.getDesc());
        }
    }

    private void requestVerifyCode(String mobile) {
        // Sends the mobile in the query string with fixed way, verifyType and key values; success
        // here is code 1, unlike bindMobile's code 0.
        String url = ApiUrls.verifyCodeUrl + "?mobile=" + mobile + "&way=bst&verifyType=1&key=1";

        AbHttpUtil mAbHttpUtil = new AbHttpUtil<>(getActivity());

        mAbHttpUtil.get(url, new AbStringHttpResponseListener() {

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                Update update = JsonHelper.fromJson(content, Update.class);
                if (update == null) {
                    ToastUtil.show(getActivity(), R.string.nodata, Toast.LENGTH_SHORT);
                    return;
                }
                if (update.getCode() == 1) {
                    ToastUtil.show(getActivity(), "已发送验证码请注意查收", Toast.LENGTH_SHORT);
                } else {
                    ToastUtil.show(getActivity(), update.getMessage(), Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                // The loading dialog spans from onStart to onFinish.
                loadingDialog.show();
            }

            @Override
            public void onFailure(int statusCode, String content,
                                  Throwable error) {
                super.onFailure(statusCode, content, error);
                ToastUtil.show(getActivity(), "获取失败", Toast.LENGTH_SHORT);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Stops the timer so that no tick writes to obtainCodeView after the fragment is
        // destroyed.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
