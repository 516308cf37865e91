/*
 * Shows the logged-in user's push and SMS notification settings in a pull-to-refresh list, and
 * sends each toggle the user makes to the server. loadSettings fetches the configuration and
 * flattens products (type 0) and groups (type 1) into dataList, which MessageSettingAdapter
 * renders with this fragment as its click listener. onClick dispatches by view id to local
 * expand/collapse, group attention/receive requests, or product checkbox changes. A product SMS
 * change may pass through a confirm dialog, or a mobile-binding dialog with a 60-second
 * verification-code countdown, before postCheckChanged posts it. The fragmentNum field, set in
 * onClick, carries which checkbox was tapped into handleCheckChanged and postCheckChanged, so it
 * must be set before they run.
 */
package com.lansator.sportsapp.biz.homemenupage.set.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbStrUtil;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.messagesetting.MessageSettingAdapter;
import com.lansator.sportsapp.biz.usercenter.BindMobileDialog;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.ErrorToaster;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.model.BaseModel;
import com.lansator.sportsapp.model.BstProductInfo;
import com.lansator.sportsapp.model.BstReferalSetResultDatas;
import com.lansator.sportsapp.model.BstReferalSquareItem;
import com.lansator.sportsapp.model.BstSetMSGGroupsModel;
import com.lansator.sportsapp.model.BstSetMSGModel;
import com.lansator.sportsapp.model.BstSetMSGTypeModel;
import com.lansator.sportsapp.model.Update;
import com.lansator.sportsapp.model.usercenter.UpdateUser;
import com.lansator.sportsapp.pull.AbPtrHander;
import com.lansator.sportsapp.widget.AlertDialogBuilder;
import com.lansator.sportsapp.widget.LoadingDialog3;
import com.lansator.sportsapp.widget.dialog.AlertDialog;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Package: com.lansator.sportsapp.biz.homemenupage.set.fragment
 * ClassName: BstSettingMessageFragment
 * Description: 设置 消息推送设置
 */

public class BstSettingMessageFragment extends LazyLoadFragment implements View.OnClickListener, BindMobileDialog.BindSuccessListener {
    /**
     * Injected by ButterKnife in onCreateView; both stay null until that bind has run.
     */
    @BindView(R.id.mPtrFrameLayout)
    PtrFrameLayout mPtrFrameLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Created in initView; every network callback below calls notifyDataSetChanged on it, so no
     * request may be sent before initView has built it.
     */
    MessageSettingAdapter adapter;
    LoadingDialog3 loadingDialog;

    /**
     * Last parsed settings response; replaced on every successful load.
     */
    BstSetMSGModel settingMsgModel;

    /**
     * Handed to the adapter once and then cleared and refilled in place by loadSettings rather
     * than replaced. Row positions in it are the Integer tags read back in onClick.
     */
    List<BstSetMSGTypeModel> dataList = new ArrayList<>();
    /**
     * Mobile number typed in the binding dialog. It is written when a code is requested and again
     * on confirm, read by bindMobile, and copied onto the current user once binding succeeds.
     */
    protected String mobile = "";
    // 1: subscribe box (SMS), 2: promotion box (league)
    int fragmentNum;

    /**
     * Only inflates the layout and binds the views; the rest of the setup waits for lazyLoad.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settingmessage, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Deferred setup hook from the base class. Initialisation and the first request happen here
     * instead of in onCreateView.
     */
    @Override
    public void lazyLoad() {
        super.lazyLoad();

        initView();
    }

    /**
     * Order matters: the adapter is attached before loadSettings runs, because the response
     * callback notifies it.
     */
    private void initView() {
        loadingDialog = new LoadingDialog3(getActivity());
        initPtrHeader(mPtrFrameLayout);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);

        adapter = new MessageSettingAdapter(getActivity(), dataList, this);

        mRecyclerView.setAdapter(adapter);

        // A pull is allowed only while the list is scrolled to the top, and each pull reloads the
        // whole configuration.
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
                return isAtTop();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {

                loadSettings();
            }
        });

        // The first fetch runs immediately, without waiting for a pull gesture.
        loadSettings();
    }

    /**
     * canScrollVertically with -1 asks whether the list can still scroll upward; if it cannot, the
     * list is at the top. Unbound views count as being at the top.
     */
    public boolean isAtTop() {
        if (mRecyclerView != null)
            return !ViewCompat.canScrollVertically(mRecyclerView, -1);
        else {
            return true;
        }
    }

    /**
     * AbPtrHander is registered both as the header view and as a UI handler, so the same view is
     * shown and receives the pull progress.
     */
    protected void initPtrHeader(PtrFrameLayout mPtrFrameLayout) {
        if (mPtrFrameLayout != null) {
            AbPtrHander loadViewHeader = new AbPtrHander(getActivity());
            mPtrFrameLayout.setHeaderView(loadViewHeader);
            mPtrFrameLayout.addPtrUIHandler(loadViewHeader);
        }
    }

    /**
     * Description: 获取配置信息
     */
    public void loadSettings() {


        // No request once detached, because the callbacks touch views and the activity.
        if (isDetached()) {
            return;
        }

        // Without a logged-in user nothing is requested and the list keeps its current rows.
        if (AppState.currentUser != null) {
            // Query string carries the site domain, the member id and the user's cer value.
            String settingUrl = ApiUrls.productSetInfoV620Url + "?nodeId=" + AppConfig.getSiteDomain() + "&memberId=" + AppState.getCurrentUserId() + "&cer=" + AppState.currentUser.getCryptoCer();
            new AbHttpUtil<BstSetMSGModel>(getActivity()).get(settingUrl, new AbStringHttpResponseListener() {

                @Override
                public void onSuccess(int statusCode, String content) {
                    // The refresh indicator is also stopped in onFinish; stopping it here as well
                    // ends it before parsing.
                    mPtrFrameLayout.refreshComplete();
                    settingMsgModel = JsonHelper.fromJson(content, BstSetMSGModel.class);

                    // A null parse shows the no-data toast. A status other than 1, or null data,
                    // leaves the list unchanged without a message.
                    if (settingMsgModel != null) {
                        if (settingMsgModel.getStatus() == 1) {
                            if (settingMsgModel.getData() != null) {

                                // Clearing first keeps repeated refreshes from duplicating rows.
                                // Products are added before groups, so 3 products and 2 groups
                                // give type-0 rows at positions 0–2 and type-1 rows at 3–4.
                                dataList.clear();
                                if (settingMsgModel.getData().getProducts() != null) {
                                    for (BstReferalSquareItem item : settingMsgModel.getData().getProducts()) {
                                        dataList.add(new BstSetMSGTypeModel(0, item));
                                    }
                                }
                                if (settingMsgModel.getData().getGroups() != null) {
                                    for (BstSetMSGGroupsModel model : settingMsgModel.getData().getGroups()) {
                                        dataList.add(new BstSetMSGTypeModel(1, model));
                                    }
                                }
                                adapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        ToastUtil.showRes(getActivity(), R.string.nodata, Toast.LENGTH_SHORT);
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();

                    mPtrFrameLayout.refreshComplete();
                }

                @Override
                public void onFailure(int statusCode, String content,
                                      Throwable error) {
                    // Shows the error only; the refresh indicator is stopped by onFinish.
                    ErrorToaster.showError(getActivity(), error);
                }
            });
        }
    }

    /**
     * Branches on the clicked view's id. The casts show the tag types the adapter must set: an
     * Integer position for expand rows, a ListGroupBean for group toggles, and a BstProductInfo
     * for product checkboxes.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.open_clos_ll) {
            // The tag is unboxed to the row position, and the row at that position must be a
            // product row for getmBstReferalSquareItem to return its item.
            int position = (int) v.getTag();
            BstReferalSquareItem data = dataList.get(position).getmBstReferalSquareItem();
            // Expand/collapse is purely local: the open flag is flipped and the list redrawn, with
            // no request.
            data.setOpenState(!data.isOpenState());
            adapter.notifyDataSetChanged();
        } else if (id == R.id.open_clos_ll_two) {
            int position1 = (int) v.getTag();
            BstSetMSGGroupsModel data1 = dataList.get(position1).getmBstSetMSGGroupsModel();
            data1.setOpenState(!data1.isOpenState());
            adapter.notifyDataSetChanged();
        } else if (id == R.id.promotion_box_two) {
            BstSetMSGGroupsModel.ListGroupBean listGroupBean = (BstSetMSGGroupsModel.ListGroupBean) v.getTag();
            if (listGroupBean.isIsAttention()) {
                updateAttention(0, listGroupBean);
            } else {
                updateAttention(1, listGroupBean);
            }
        } else if (id == R.id.subscribe_box) {
            // fragmentNum must be set before handleCheckChanged runs, since both that method and
            // postCheckChanged branch on it.
            fragmentNum = 1;

            BstProductInfo productInfo = (BstProductInfo) v.getTag();
            handleCheckChanged(productInfo, (AppCompatCheckBox) v);
        } else if (id == R.id.promotion_box) {
            fragmentNum = 2;
            BstProductInfo productInfo2 = (BstProductInfo) v.getTag();
            handleCheckChanged(productInfo2, (AppCompatCheckBox) v);
        } else if (id == R.id.subscribe_box_two) {
            // Receiving group messages needs a bound mobile. Without one, only BindMobileDialog is
            // shown and no request is sent; with one, type 0 or 1 is chosen from the current
            // isReceive flag.
            BstSetMSGGroupsModel.ListGroupBean listGroupBean2 = (BstSetMSGGroupsModel.ListGroupBean) v.getTag();
            if (AppState.currentUser != null) {
                if (AppState.currentUser.getMobile() == null || "".equals(AppState.currentUser.getMobile())) {
                    FragmentManager fm = getChildFragmentManager();
                    FragmentTransaction transaction = fm.beginTransaction();

                    BindMobileDialog dialog = new BindMobileDialog();
                    dialog.setListener(this);
                    transaction.add(dialog, getClass().getSimpleName());
                    dialog.setCancelable(true);
                    // commitAllowingStateLoss lets the dialog be added even after the activity has
                    // saved its state, at the cost of the dialog not being restored if that state
                    // is later reused.
                    transaction.commitAllowingStateLoss();
                } else {
                    if (listGroupBean2.isIsReceive()) {
                        updateReceive(0, listGroupBean2);
                    } else {
                        updateReceive(1, listGroupBean2);
                    }
                }
            }
        }
    }

    /**
     * i is sent as the type. isReceive flips only when the response code is 0. The list is redrawn
     * in both cases so the rows show the model's value.
     */
    private void updateReceive(int i, final BstSetMSGGroupsModel.ListGroupBean listGroupBean) {
        if (isDetached()) {
            return;
        }
        final String url = ApiUrls.setAndCancelReceiveUrl;

        AbRequestParams params = new AbRequestParams();
        params.put("type", i);
        params.put("groupId", listGroupBean.getGroupId());

        Logger.info("aaaa", "Params>>>" + params.toString());
        new AbHttpUtil<BstSetMSGGroupsModel.ListGroupBean>(getActivity()).post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                BaseModel baseModel = JsonHelper.fromJson(content, BaseModel.class);
                Logger.info("aaaa", content);
                // Success here needs code 0 alone, whereas updateAttention also requires status 1.
                if (baseModel != null && baseModel.getCode() == 0) {
                    listGroupBean.setIsReceive(!listGroupBean.isIsReceive());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Same pattern as updateReceive, but the request also carries memberId, and the flag flips
     * only when code is 0 and status is 1.
     */
    private void updateAttention(int i, final BstSetMSGGroupsModel.ListGroupBean listGroupBean) {
        if (isDetached()) {
            return;
        }
        final String url = ApiUrls.tjGroupSetAttentionUrl;
        AbRequestParams params = new AbRequestParams();

        params.put("type", i);
        params.put("memberId", AppState.getCurrentUserId());
        params.put("groupId", listGroupBean.getGroupId());
        Logger.info("aaaa", params.toString());
        new AbHttpUtil<BstSetMSGGroupsModel.ListGroupBean>(getActivity()).post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                BaseModel baseModel = JsonHelper.fromJson(content, BaseModel.class);
                if (baseModel != null) {
                    if (baseModel.getCode() == 0 && baseModel.getStatus() == 1) {
                        listGroupBean.setIsAttention(!listGroupBean.isIsAttention());
                    }
                }
                // Redrawing even on rejection puts the checkbox back in line with isAttention.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Decides whether a product checkbox change goes straight to the server or through dialogs;
     * box.isChecked is the state after the click. A checked SMS box without a mobile leads to the
     * charge dialog and then binding. A checked SMS box with a mobile and no isFromCancel leads to
     * the confirm dialog. A checked league box without a mobile also goes to binding. Every other
     * case, such as unchecking, posts directly: unchecking the SMS box posts smsType -1 at once.
     */
    private void handleCheckChanged(final BstProductInfo info, final AppCompatCheckBox box) {
        Logger.info("aaaa", "mFragmentNum>>>" + fragmentNum);

        if (fragmentNum == 1) {
            if ((AppState.currentUser.getMobile() == null || "".equals(AppState.currentUser.getMobile())) && box.isChecked()) {
                Logger.info("aaaa", "showReceiveMsgDialog>>>");
                showReceiveMsgDialog(info, box);
            } else {
                // isFromCancel marks a change coming from the confirm dialog's cancel path; such
                // changes skip the confirm dialog.
                if (!info.isFromCancel() && box.isChecked()) {
                    Logger.info("aaaa", "affirmReceiverMessagerRemind>>>");
                    showRemindConfirmDialog(info, box);
                } else {
                    postCheckChanged(info, box);
                }
            }
        } else if (fragmentNum == 2 && box.isChecked()) {
            if (AppState.currentUser != null && (AppState.currentUser.getMobile() == null || "".equals(AppState.currentUser.getMobile()))) {
                Logger.info("aaaa", "showReceiveMsgDialog2222222222>>>");
                showReceiveMsgDialog(info, box);
            } else {
                Logger.info("aaaa", "postCheckChanged22222>>>");
                postCheckChanged(info, box);
            }
        } else {

            Logger.info("aaaa", "postCheckChanged11111111111>>>");
            postCheckChanged(info, box);
        }
    }

    /**
     * Positive closes this dialog and opens the binding dialog, which carries the pending change.
     * Negative only redraws, so the checkbox returns to the model's unchanged value.
     */
    private void showReceiveMsgDialog(final BstProductInfo info, final AppCompatCheckBox box) {
        final AlertDialog alertDialog = AlertDialog.newInstance(new AlertDialog.AlertDialogBuilder()
                .setTitle("\u5f00\u542f\u63a8\u4ecb\u77ed\u4fe1\u63a5\u6536\u529f\u80fd").setTitleTextSize(15)
                .setNegativeText("\u53d6\u6d88", android.R.color.holo_blue_dark)
                .setPositiveText("\u786e\u5b9a", android.R.color.holo_blue_dark)
                .setContent("\u7cfb\u7edf\u5c06\u81ea\u52a8\u53d1\u9001\u8be5\u4ea7\u54c1\u6700\u65b0\u63a8\u4ecb\u5230\u60a8\u624b\u673a\u53f7,\u6210\u529f\u6536\u5230\u63a8\u4ecb\u77ed\u4fe1\u540e\u5c06\u81ea\u52a8\u6263\u9664\u63a8\u4ecb\u8d39\u7528"));
        alertDialog.setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                showBindMobileDialog(info, box);
            }
        });
        alertDialog.setNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                adapter.notifyDataSetChanged();
            }
        });

        alertDialog.show(getChildFragmentManager(), null);
    }

    /**
     * Binding dialog. The code button validates the number, requests a code and starts the
     * countdown. Confirm validates number and code, then calls bindMobile, which posts the pending
     * change on success.
     */
    private void showBindMobileDialog(final BstProductInfo info, final AppCompatCheckBox box) {
        View view = View.inflate(getActivity(), R.layout.dialog_phone, null);
        final EditText phoneEdit = (EditText) view.findViewById(R.id.et_phone);
        final EditText codeEdit = (EditText) view.findViewById(R.id.et_code);
        // Kept in a field because refreshCodeButton and the shared countDownTimer update it. Each
        // new dialog replaces it, so the timer always drives the latest dialog's button.
        tvObtainCode = (TextView) view.findViewById(R.id.tv_obtain_code);
        refreshCodeButton();
        tvObtainCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Proceeds when the number is non-empty and passes isMobileNo, or while a
                // countdown is running. The running case returns at once, so taps during the 60
                // seconds send no second request.
                if ((!AbStrUtil.isEmpty(phoneEdit.getText().toString()
                        .trim())
                        && (phoneEdit.getText().toString().equals("") || AbStrUtil
                        .isMobileNo(phoneEdit.getText().toString().trim())))
                        || isCounting) {
                    if (isCounting) {
                        return;
                    }
                    // isCounting is set before refreshCodeButton so the button switches to its
                    // grey counting look before the timer starts.
                    isCounting = true;
                    refreshCodeButton();
                    countDownTimer.start();

                    mobile = phoneEdit.getText().toString();
                    requestVerifyCode(phoneEdit.getText().toString());
                    // 请求验证码
                } else {
                    // An invalid number gets a red error from the registermobile string and takes
                    // focus; no code is requested.
                    phoneEdit.setError(Html
                            .fromHtml("<font color='#FF0000'>"
                                    + getActivity().getResources()
                                    .getString(
                                            R.string.registermobile)
                                    + "</font>"));
                    phoneEdit.requestFocus();
                }
            }
        });
        final AlertDialogBuilder builder = new AlertDialogBuilder(getActivity());
        builder.build().setTitle("\u4e3a\u4e86\u4f60\u7684\u8d26\u53f7\u5b89\u5168\u548c\u65b9\u4fbf\u627e\u56de\u5bc6\u7801\uff0c\u8bf7\u7ed1\u5b9a\u624b\u673a\u53f7\u7801");
        builder.setCanceledOnTouchOutside(true);
        // The builder is dismissed only after validation passes and bindMobile has been started; a
        // failed check leaves the dialog open.
        builder.setPositiveButton("\u786e\u5b9a\u7ed1\u5b9a", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same number rule as the code button: empty, or non-empty but not a mobile
                // number, is rejected.
                if (AbStrUtil.isEmpty(phoneEdit.getText().toString()
                        .trim())
                        || (!phoneEdit.getText().toString().equals("") && !AbStrUtil
                        .isMobileNo(phoneEdit.getText().toString()
                                .trim()))) {
                    phoneEdit.setError(Html.fromHtml("<font color='#FF0000'>"
                            + getActivity().getResources().getString(
                            R.string.registermobile)
                            + "</font>"));
                    phoneEdit.requestFocus();

                } else {
                    if (AbStrUtil.isEmpty(codeEdit.getText().toString()
                            .trim())) {
                        codeEdit.setError(Html
                                .fromHtml("<font color='#FF0000'>\u8bf7\u8f93\u5165\u9a8c\u8bc1\u7801</font>"));
                        codeEdit.requestFocus();
                    } else {
                        // The loading dialog shown here is dismissed by bindMobile's callbacks.
                        // mobile is re-read so a number edited after requesting the code is the
                        // one that gets bound.
                        loadingDialog.show();
                        mobile = phoneEdit.getText().toString();
                        bindMobile(info, box, codeEdit.getText().toString());
                        builder.dismiss();
                    }
                }

            }
        }, false).setNegativeButton("\u53d6\u6d88", null).setView(view).setCancelable(false).show();
    }

    /**
     * Idle: green background, white text and the idle label. Counting: grey background and black
     * text, with the label left to onTick.
     */
    private void refreshCodeButton() {
        if (!isCounting) {
            tvObtainCode.setBackgroundResource(R.drawable.green_solid);
            tvObtainCode.setTextColor(getActivity().getResources().getColor(
                    R.color.white));
            tvObtainCode.setText("\u83b7\u53d6\u9a8c\u8bc1\u7801");
        } else {
            tvObtainCode.setBackgroundResource(R.drawable.gray_solid);
            tvObtainCode.setTextColor(getActivity().getResources().getColor(
                    R.color.black));

        }
    }

    private TextView tvObtainCode;
    /**
     * True from a code request until the timer finishes; while true, further code requests are
     * ignored.
     */
    private boolean isCounting = false;
    /**
     * Field initialisers run in textual order, so this value is set before countDownTimer below is
     * constructed with it.
     */
    private long countDownMillis = 60 * 1000;
    /**
     * A single 60,000 ms timer ticking every 1,000 ms is shared by all binding dialogs. With
     * 59,400 ms left, integer division shows 59 seconds. onFinish clears isCounting and restores
     * the idle button.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(countDownMillis,
            1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvObtainCode.setText((millisUntilFinished / 1000) + "\u79d2");
        }

        @Override
        public void onFinish() {
            isCounting = false;
            refreshCodeButton();
        }
    };

    /**
     * Sends a GET with the mobile and fixed parameters. The loading dialog is shown in onStart and
     * hidden in onFinish. Here a response code of 1 means sent; any other code shows the server's
     * message.
     */
    private void requestVerifyCode(String mobileCode) {
        if (isDetached()) {
            return;
        }

        String url = ApiUrls.verifyCodeUrl;
        url += "?mobile=" + mobileCode;
        url += "&way=bst";
        url += "&verifyType=1";
        url += "&key=1";

        new AbHttpUtil<Update>(getActivity()).get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                Update baseModel = JsonHelper.fromJson(content, Update.class);
                if (baseModel == null) {
                    ToastUtil.showRes(getActivity(), R.string.nodata, Toast.LENGTH_SHORT);
                    return;
                }
                if (baseModel.getCode() == 1) {

                    ToastUtil.show(getActivity(), "\u5df2\u53d1\u9001\u9a8c\u8bc1\u7801\u8bf7\u6ce8\u610f\u67e5\u6536", Toast.LENGTH_SHORT);
                } else {
                    ToastUtil.show(getActivity(), baseModel.getMessage(), Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                loadingDialog.show();
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                ToastUtil.show(getActivity(), "\u83b7\u53d6\u5931\u8d25", Toast.LENGTH_SHORT);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Posts the binding with the entered code plus device, node, cer, member and app version
     * values. Success needs code 0 and the status string "1"; then the mobile is stored on the
     * user and the pending checkbox change is posted. A rejection shows errMsg when a body was
     * parsed.
     */
    private void bindMobile(final BstProductInfo info, final AppCompatCheckBox box, String code) {
        if (isDetached()) {
            return;
        }

        String url = ApiUrls.updateUserInfoUrl;
        AbRequestParams params = new AbRequestParams();
        params.put("mobile", mobile);
        params.put("code", code);
        params.put("source", AppConfig.platformName);
        params.put("serial", LoginChecker.getDeviceId(getActivity()));
        params.put("node", AppState.currentUser.getNode());
        params.put("cer", AppState.currentUser.getCryptoCer());
        params.put("memberId", String.valueOf(AppState.getCurrentUserId()));
        params.put("version", String.valueOf(MyApplication.getInstance()
                .getVersionCode(getActivity())));
        new AbHttpUtil<UpdateUser>(getActivity()).post(url, params,
                new AbStringHttpResponseListener() {

                    // 获取数据成功会调用这里
                    @Override
                    public void onSuccess(int statusCode, String content) {

                        super.onSuccess(statusCode, content);
                        Logger.info("aaaa", "\u7ed1\u5b9a\u624b\u673a\u8fd4\u56de\u6570\u636e" + content);
                        UpdateUser user = JsonHelper.fromJson(content,
                                UpdateUser.class);
                        // Dismissed here so the dialog is gone before toasts appear; onFinish
                        // dismisses it again as well.
                        loadingDialog.dismiss();
                        if (user == null || user.getCode() != 0
                                || !"1".equals(user.getStatus())) {
                            if (user != null) {
                                ToastUtil.getInstance(getActivity()).show(user.getErrMsg());
                            }
                        } else {
                            System.out.println("data=" + user.toString());
                            // Storing the mobile on the current user makes later
                            // handleCheckChanged calls see a bound number and skip the binding
                            // dialogs.
                            AppState.currentUser.setMobile(mobile);
                            ToastUtil.getInstance(getActivity()).show(user.getMsg());
                            ToastUtil.showRes(getActivity(), R.string.PhoneNumAddSuccess, Toast.LENGTH_SHORT);
                            postCheckChanged(info, box);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        loadingDialog.dismiss();
                    }

                    // 失败，调用
                    @Override
                    public void onFailure(int statusCode, String content,
                                          Throwable error) {
                        super.onFailure(statusCode, content, error);

                    }
                });

    }

    /**
     * Posts one product's full config: the tapped checkbox decides one value, and the other is
     * sent as currently stored. If the new value equals the stored one, it returns without a
     * request. The model is updated before the request is sent.
     */
    private void postCheckChanged(final BstProductInfo info, final AppCompatCheckBox box) {

        AbRequestParams params = new AbRequestParams();
        params.put("memberId", String.valueOf(AppState.getCurrentUserId()));
        params.put("nodeId", String.valueOf(AppConfig.getSiteDomain()));
        params.put("productId", String.valueOf(info.getProductId()));
        params.put("cer", AppState.currentUser.getCryptoCer());

        if (fragmentNum == 1) {

            // SMS box: checked maps to 0 and unchecked to -1. The value is kept in the GoodBall
            // field when siteType is 1 and in the DFW field otherwise. For example, checking on
            // siteType 1 with a stored -1 sets GoodBall to 0 and posts.
            int smsType = (box.isChecked() ? 0 : -1);
            if (AppConfig.siteType == 1) {
                if (smsType == info.getCustomSmsType_GoodBall()) {
                    return;
                }
                info.setCustomSmsType_GoodBall(smsType);
            } else {
                if (smsType == info.getCustomSmsType_DFW()) {
                    return;
                }
                info.setCustomSmsType_DFW(smsType);
            }
            if (AppConfig.siteType == 1) {
                info.setCustomLeague_GoodBall(info.getCustomLeague_GoodBall());
            } else {
                info.setCustomLeague_DFW(info.getCustomLeague_DFW());
            }
            params.put("smsType", info.getCustomSmsType());
            params.put("league", info.getCustomLeague());

        } else if (fragmentNum == 2) {

            // League box: checked maps to 1 and unchecked to 0, stored per site type in the same
            // way as smsType.
            int tenpaiAlert = box.isChecked() ? 1 : 0;
            if (AppConfig.siteType == 1) {
                if (tenpaiAlert == info.getCustomLeague_GoodBall()) {
                    return;
                }
                info.setCustomLeague_GoodBall(tenpaiAlert);
            } else {
                if (tenpaiAlert == info.getCustomLeague_DFW()) {
                    return;
                }
                info.setCustomLeague_DFW(tenpaiAlert);
            }
            if (AppConfig.siteType == 1) {
                info.setCustomSmsType_GoodBall(info.getCustomSmsType_GoodBall());
            } else {
                info.setCustomSmsType_DFW(info.getCustomSmsType_DFW());
            }
            params.put("league", info.getCustomLeague());
            params.put("smsType", info.getCustomSmsType());
        }

        // Status 1 only redraws the list. Any other status shows the server message, while the
        // model keeps the value already written above.
        String url = ApiUrls.updateConfigUrl;
        Logger.info("aaaa", url);
        new AbHttpUtil<BstReferalSetResultDatas>(getActivity()).post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);

                BstReferalSetResultDatas datas = JsonHelper.fromJson(content, BstReferalSetResultDatas.class);
                if (datas != null) {
                    if (datas.getStatus() == 1) {
                        adapter.notifyDataSetChanged();
                    } else {

                        ToastUtil.show(getActivity(), datas.getMsg(), Toast.LENGTH_LONG);
                    }
                } else {
                    ToastUtil.showRes(getActivity(), R.string.nodata, Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(int statusCode, String content,
                                  Throwable error) {
                super.onFailure(statusCode, content, error);
                ErrorToaster.showError(getActivity(), error);
            }
        });
    }

    /**
     * By its listener bodies, the negative-button slot carries the confirming action and the
     * positive slot the cancel action. Cancel sets isFromCancel around a redraw, so the checkbox
     * is redrawn from the unchanged model and nothing is posted.
     */
    private void showRemindConfirmDialog(final BstProductInfo info, final AppCompatCheckBox box) {
        new AlertDialogBuilder(getActivity())
                .build().setTitle("\u77ed\u4fe1\u63a5\u6536").setMessage("\u5f00\u542f\u63a8\u4ecb\u77ed\u4fe1\u63d0\u9192\u529f\u80fd\uff1f")
                .setNegativeButton("\u786e\u5b9a", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        postCheckChanged(info, box);
                    }
                })
                .setPositiveButton("\u53d6\u6d88", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        info.setIsFromCancel(true);
                        adapter.notifyDataSetChanged();
                        info.setIsFromCancel(false);
                    }
                })
                .show();
    }

    /**
     * Cancelling the timer stops its ticks from updating a button in a destroyed fragment's
     * dialog.
     */
    @Override
    public void onDestroy() {
        countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * BindMobileDialog callback. Its body is empty, so binding started from the group-receive path
     * sends no request of its own.
     */
    @Override
    public void onBindSuccess(String mobile) {

    }
}
