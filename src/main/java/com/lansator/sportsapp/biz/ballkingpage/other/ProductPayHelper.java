/*
 * Drives purchases of products, match groups and live rooms against several server APIs, and turns
 * each server answer into UI: toasts, confirm dialogs, a pay-method picker or a recharge web page.
 * requestPurchase and postPurchase store the product, service and source ids in fields, so their
 * confirm dialogs can resend the same purchase with needConfirm set to "0". The chainable setters
 * (payType, baseUrl, groupId, productId) must be called first, because buildUrl reads them to form
 * the recharge URL. Every success path ends in onPurchaseSuccess, which posts an EventBus event
 * and calls the PurchaseListener; most also send a pay broadcast through notifyPurchased.
 * showRechargeTips, showConfirmTips and showPriceConfirm cast the context to FragmentActivity.
 */
package com.lansator.sportsapp.biz.ballkingpage.other;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.product.account.AccountApi;
import com.lansator.bst.api.product.expert.ProductServerApi;
import com.lansator.bst.api.product.pay.PayServerApi;
import com.lansator.bst.api.raiders.RaidersServiceApi;
import com.lansator.bst.biz.product.analysis.pay.DiscountPayDialog;
import com.lansator.bst.biz.product.analysis.pay.SelectSinglePayDialog;
import com.lansator.bst.common.ui.dialog.CommonTipsDialog;
import com.lansator.bst.image.ParamMap;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.Md5Utils;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.BstPayResult;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.ReferralResult;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.AlertDialogBuilder;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.sportsapp.widget.LoadingDialog2;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Des：产品购买的工具类
 */
public class ProductPayHelper implements DiscountPayDialog.PayResultListener {

    /**
     * Compared with payType in buildUrl: MODE_GROUP appends the group id to the recharge URL, and
     * MODE_PRODUCT appends the product id.
     */
    public static final int MODE_GROUP = 1;//赛事分组
    public static final int MODE_PRODUCT = 2;//服务Id

    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_GROUP = 1;//赛事分组
    public static final int TYPE_PRODUCT = 2;//产品Id

    public static final String EMPTY_TEXT = "";

    public static final String DEFAULT_QUERY = "?webServiceId=0";
    /**
     * Holds the last suffix built by buildUrl; it is only reassigned when payType matches one of
     * the two modes.
     */
    String urlSuffix;

    /**
     * Sent as the "free" request param and also folded into the request signature, so set it
     * through setFree before calling requestPurchase.
     */
    int freeFlag = 0;
    /**
     * Static, so it is shared by all instances; it is passed as the extra argument to every
     * CommonWebActivity intent built here.
     */
    public static String extraParams = "";
    private ProductServerApi productApi;
    private PayServerApi payApi;
    private RaidersServiceApi raidersApi;
    protected String webServiceId;
    private Context context;
    String groupId;

    Dialog confirmDialog;
    /**
     * sourceId, productId, webServiceId and ticketId keep the values of the last purchase request
     * so the confirm dialogs can resend it.
     */
    private String sourceId;
    private String productId;
    private PurchaseListener purchaseListener;
    /**
     * Defaults to MODE_PRODUCT. purchaseByBalance switches it to MODE_GROUP on insufficient
     * balance, and it stays that way for later buildUrl calls.
     */
    private int payType = 2;
    private String baseUrl;
    Dialog buyTipsDialog;
    private LoadingDialog loadingDialog;
    private Dialog tipDialog;
    PayCallback payCallback;
    private String actType;
    private String ticketId;
    /**
     * One loading dialog instance is reused by requestPurchase, requestGroupPay and
     * requestRoomPay, and each of their callbacks dismisses it.
     */
    private LoadingDialog2 loadingFragment;

    /**
     * 购买结果回调
     */
    public interface PurchaseListener {
        /**
         * Receives the bought item, a fresh empty item on paths that have none, or null when a
         * purchase did not complete.
         */
        void onPurchased(BstProductInfoItem item);
    }

    /**
     * Creates the three API clients and the shared loading dialog; no request is sent until a
     * purchase method is called.
     */
    public ProductPayHelper(Context context) {
        this.context = context;
        productApi = new ProductServerApi(context);
        raidersApi = new RaidersServiceApi(context);
        payApi = new PayServerApi(context);

        loadingFragment = new LoadingDialog2();
    }

    public void setPurchaseListener(PurchaseListener purchaseListener) {
        this.purchaseListener = purchaseListener;
    }

    /**
     * Chainable, like setBaseUrl, setFree, setProductId and setGroupId; payType only affects
     * buildUrl.
     */
    public ProductPayHelper setPayType(int type) {
        payType = type;
        return this;
    }

    public ProductPayHelper setBaseUrl(String url) {
        baseUrl = url;
        return this;
    }

    public ProductPayHelper setFree(int free) {
        freeFlag = free;
        return this;
    }

    public ProductPayHelper setProductId(String productId) {
        this.productId = productId;
        return this;
    }

    public ProductPayHelper setGroupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    /**
     * Read by requestPurchase, which sends it only when non-empty, and by the discount dialog;
     * purchaseWithDefault ignores it.
     */
    public void setActType(String actType) {
        this.actType = actType;
    }

    /**
     * Same as buyWithTicket without a FragmentManager, so no loading dialog is shown and a
     * discount answer (state 6) shows nothing.
     */
    public void buyWithConfirm(String needConfirm, String productId, String webServiceId, String sourceId) {
        buyWithTicket(needConfirm, productId, webServiceId, sourceId, "", null);
    }

    /**
     * @param manager      Dialog展示
     */
    public void buyWithTicket(String needConfirm, String productId, String webServiceId, String sourceId,
                              String reason, FragmentManager manager) {
        String ticketId = "";
        requestPurchase(needConfirm, productId, webServiceId, sourceId, reason, ticketId, manager);
    }

    public void requestPurchase(String needConfirm, String productId, String webServiceId, String sourceId, String reason,
                                String ticketId, final FragmentManager manager) {
        // Stored in fields so showConfirmTips can call this method again with the same ids and
        // needConfirm "0".
        this.productId = productId;
        this.webServiceId = webServiceId;
        this.sourceId = sourceId;
        this.ticketId = ticketId;

        // The same time value is sent as timestamp and mixed into the sign, so both must come from
        // this one reading.
        long time = System.currentTimeMillis();
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("", AppState.currentUser.getCryptoCer());
        params.put("nodeId", AppConfig.getSiteDomain());
        params.put("productId", this.productId);
        params.put("webServiceId", this.webServiceId);
        params.put("needConfirm", needConfirm);
        params.put("way", AppConfig.platformName);
        params.put("free", freeFlag);
        params.put("version", String.valueOf(MyApplication.getInstance().getVersionCode(context)));
        params.put("timestamp", time);
        if (!TextUtils.isEmpty(this.ticketId)) {
            params.put("ticketId", this.ticketId);
        }
        if (!TextUtils.isEmpty(actType)) {
            params.put("actType", actType);
        }
        // MD5 hex of a fixed prefix followed by member name, productId, webServiceId, needConfirm,
        // free flag, platform name and timestamp, in that order. ticketId and actType are sent but
        // not signed, and any change to the order or the fields changes every signature.
        params.put("sign", Md5Utils.md5Hex("lansator" + AppState.currentUser.getMemberName()
                + this.productId + this.webServiceId + needConfirm + String.valueOf(freeFlag)
                + AppConfig.platformName
                + time + ""));

        // The loading dialog is shown only when a FragmentManager is given, but it is dismissed at
        // the top of the callback either way.
        if (manager != null) {
            loadingFragment.show(manager, "loading");
        }

        // The view state code in the ReferralResult decides the next UI step in the switch below.
        productApi.getReferralResult(params, new ApiCallback<ReferralResult>() {
            @Override
            public void onResult(ApiRequestResponse2<ReferralResult> response) {
                loadingFragment.dismiss();

                if (response.hasException()) {
                    ToastUtil.getInstance(context).show(response.getErrorMessage());
                    return;
                }

                ReferralResult result = response.getData();
                // States 3, 6, 0 and 405 have their own handling; any other state falls to the
                // recharge tips.
                switch (result.getViewTjResultState()) {
                    case 3:// 再次确认
                        // Passing false leaves out the confirm button, so for state 3 the user can
                        // only close the message.
                        showConfirmTips(result.getViewTjResultMessage(), false, manager);
                        break;
                    case 6:// 优惠购买
                        if (manager != null) {
                            // The dialog reports back through onResult(boolean) because this
                            // helper is set as its presenter. It is added with
                            // commitAllowingStateLoss, so a host that has saved its state does not
                            // throw.
                            DiscountPayDialog dialog = DiscountPayDialog.newInstance(ProductPayHelper.this.productId,
                                    String.valueOf(webServiceId), result.getViewTjResultMessage(), actType);
                            dialog.setPresenter(ProductPayHelper.this);
                            manager.beginTransaction().add(dialog, "dialog" + String.valueOf(webServiceId)).commitAllowingStateLoss();
                        }
                        break;
                    case 0: // 成功
                        // 记录已经购买
                        if (ProductPayHelper.this.productId != null) {
                            // productId must be a decimal integer string here, since parseInt
                            // throws otherwise; the parsed id only leads to the broadcast.
                            notifyPurchased(Integer.parseInt(ProductPayHelper.this.productId));
                        }
                        AppState.isSensitiveShown = true;
                        ToastUtil.getInstance(context).show("恭喜，购买成功");

                        onPurchaseSuccess(result.getQueueMessage());
                        // When isConfirm is true the server message is toasted; otherwise a
                        // non-empty message is shown in an alert dialog.
                        if (result.getIsConfirm()) {
                            ToastUtil.getInstance(context).show(result.getViewTjResultMessage());
                        } else if (!result.getIsConfirm() && !TextUtils.isEmpty(result.getViewTjResultMessage())) {
                            new AlertDialogBuilder(context).create().setTitle(EMPTY_TEXT)
                                    .setMessage(result.getViewTjResultMessage())
                                    .setPositiveButton(EMPTY_TEXT, null)
                                    .show();
                        }

                        break;
                    case 405: // 二次确认
                        // Only an answer flagged for confirmation gets the resend button (confirm
                        // true); otherwise the message is just toasted.
                        if (result.getIsConfirm()) {
                            showConfirmTips(result.getViewTjResultMessage(), true, manager);
                        } else {
                            ToastUtil.getInstance(context).show(result.getViewTjResultMessage());
                        }

                        break;
                    default:
                        // Builds the recharge URL from baseUrl, payType and the stored ids, tells
                        // payCallback the attempt is over, then asks the user before opening the
                        // page.
                        Intent intent = CommonWebActivity.createIntent(context,
                                buildUrl(String.valueOf(ProductPayHelper.this.webServiceId)), extraParams);
                        if (payCallback != null) {
                            payCallback.onPayFinished();
                        }

                        if (intent != null) {
                            showRechargeTips(intent);
                        }
                        break;
                }
            }
        });

    }

    /**
     * Form-post path to an explicit url. Unlike requestPurchase, it sends memberName and the
     * device serial, sends no timestamp or sign, and on confirm posts again to the same url.
     */
    public void postPurchase(String url, String needConfirm, String productId, String webServiceId,
                             String sourceId, String reason) {
        this.productId = productId;
        this.webServiceId = webServiceId;
        this.sourceId = sourceId;

        AbRequestParams param = new AbRequestParams();
        param.put("memberName", AppState.currentUser.getMemberName());
        param.put("", AppState.currentUser.getCryptoCer());
        param.put("nodeId", AppConfig.getSiteDomain());
        param.put("productId", this.productId);
        param.put("webServiceId", this.webServiceId);
        param.put("needConfirm", needConfirm);
        param.put("way", AppConfig.platformName);
        param.put("version", String.valueOf(MyApplication.getInstance().getVersionCode(context)));
        param.put("Serial", LoginChecker.getDeviceId(context));

        Logger.info("aaa", url);
        Logger.info("aaa.params", param.getParamString());
        AbHttpUtil abHttp = new AbHttpUtil(context);
        abHttp.post(url, param, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                Logger.info("aaaa", content);
                BstPayResult result = JsonHelper.fromJson(content, BstPayResult.class);
                // Status 1 means the server returned data to inspect; any other status just toasts
                // result.getMsg().
                if (result.getStatus() == 1) {
                    if (result.getData().getViewTjResultState() == 405) {//二次确认
                        if (result.getData().getIsConfirm()) {
                            showBuyTips(result.getData().getViewTjResultMessage(), url);
                        } else {
                            com.lansator.sportsapp.core.ToastUtil.showToast(context, result.getData()
                                    .getViewTjResultMessage(), Toast.LENGTH_SHORT);
                        }
                    } else if (result.getData().getViewTjResultState() == 3) { //再次确认购买
                        showBuyTips(result.getData().getViewTjResultMessage(), url);
                    } else if (result.getData().getViewTjResultState() != 0) {
                        // If the queue message id is already in AppState.selectedIdSet, a wait
                        // toast replaces the recharge prompt.
                        if (AppState.selectedIdSet.contains(String.valueOf(result.getData().getQueueMessage().getMessageId()))) {
                            com.lansator.sportsapp.core.ToastUtil.showToast(context, "等到银联到账,请稍候点击!", Toast.LENGTH_SHORT);
                        } else {
                            Intent intent = CommonWebActivity.createIntent(context,
                                    buildUrl(ProductPayHelper.this.webServiceId), extraParams);
                            showRechargeTips(intent);
                        }
                    } else {
                        if (ProductPayHelper.this.productId != null) {// 记录已经购买
                            notifyPurchased(Integer.parseInt(ProductPayHelper.this.productId));
                        }
                        AppState.isSensitiveShown = true;
                        onPurchaseSuccess(result.getData().getQueueMessage());

                        if (result.getData().getIsConfirm()) {
                            com.lansator.sportsapp.core.ToastUtil.showToast(context, result.getData().getViewTjResultMessage(), Toast.LENGTH_SHORT);
                        } else if (!result.getData().getIsConfirm()
                                && result.getData().getViewTjResultMessage() != null
                                && !result.getData().getViewTjResultMessage().equals("")) {
                            new AlertDialogBuilder(context).create().setTitle(EMPTY_TEXT)
                                    .setMessage(result.getData().getViewTjResultMessage())
                                    .setPositiveButton(EMPTY_TEXT, null)
                                    .show();
                        }
                    }
                } else {
                    com.lansator.sportsapp.core.ToastUtil.showToast(context, result.getMsg(), Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                // A failure is only logged; the user gets no message from this handler.
                super.onFailure(statusCode, content, error);
                Logger.info("aaaa", content + "<<<error>>>>" + error);
            }

            @Override
            public void onStart() {
                // A new loading dialog is made for each request and kept in the field so onFinish
                // can dismiss it.
                loadingDialog = new LoadingDialog(context);
                loadingDialog.showLoading();
            }

            @Override
            public void onFinish() {
                if (loadingDialog != null) {
                    loadingDialog.dismissLoading();
                }
            }
        });
    }

    /**
     * Its third argument becomes purchaseByBalance's greoupId, which is the id actually sent. It
     * passes a local actType instead of the field set by setActType.
     */
    public void purchaseWithDefault(FragmentActivity activity, String greoupId, String groupId, String money) {
        String actType = "";
        purchaseByBalance(activity, greoupId, groupId, money, actType);
    }

    /**
     * 余额支付
     */
    public void purchaseByBalance(final FragmentActivity activity, final String groupId, final String greoupId, final String money, String actType) {
        // Stored so that buildUrl in MODE_GROUP appends this group id to the recharge URL.
        this.groupId = greoupId;
        // buyTjGroup pays for the group from the account balance, and its status code decides the
        // next step.
        AccountApi.buyTjGroup(activity, greoupId, actType, new ApiCallback<BstPayResult>() {
            @Override
            public void onResult(ApiRequestResponse2<BstPayResult> response) {
                if (response.hasException()) {
                    ToastUtil.getInstance(activity).show(response.getErrorMessage());
                    return;
                }

                BstPayResult result = response.getData();
                // Status 1 is success, -6 opens the pay-method picker with moneyId "2", and -4
                // goes to recharge. -1 to -3, -5 and 0 toast the server message; any other status
                // does nothing.
                switch (result.getStatus()) {
                    case 1:
                        if (ProductPayHelper.this.productId != null) {
                            notifyPurchased(Integer.parseInt(ProductPayHelper.this.productId));
                        }
                        AppState.isSensitiveShown = true;
                        com.lansator.sportsapp.core.ToastUtil.showToast(context, "恭喜，购买成功");
                        onPurchaseSuccess(new BstProductInfoItem());//占个位置
                        break;
                    case -6:
                        showSelectPayDialog(activity, greoupId, money, "2");
                        break;
                    case -4:// 余额不足
                        // The listener is called with null before the recharge page opens.
                        if (purchaseListener != null) {
                            purchaseListener.onPurchased(null);
                        }

                        ToastUtil.getInstance(context).show("余额不足请充值");
                        // Switching to MODE_GROUP before buildUrl makes the URL carry groupid set
                        // to greoupId, and the change persists for later calls. Unlike
                        // requestPurchase, the page opens at once without a tips dialog.
                        payType = 1;
                        Intent intent = CommonWebActivity.createIntent(context,
                                buildUrl(String.valueOf(webServiceId)), extraParams);
                        context.startActivity(intent);

                        break;
                    case -1:
                    case -2:
                    case -3:
                    case -5:
                    case 0:
                        com.lansator.sportsapp.core.ToastUtil.showToast(context, result.getMsg(), Toast.LENGTH_SHORT);
                        break;
                }

            }
        });
    }

    /**
     * 弹窗选择支付方式
     */
    private void showSelectPayDialog(FragmentActivity activity, final String groupId,
                                     final String money, String moneyId) {
        // Returns without a dialog if the activity is gone, so the result listener never fires in
        // that case.
        if (activity == null || activity.isFinishing()) return;
        // moneyId depends on the caller: "2" for the balance purchase, "13" for group pay and "14"
        // for room pay.
        SelectSinglePayDialog dialog = SelectSinglePayDialog.newInstance(moneyId, groupId, money);
        dialog.setResultListener(new SelectSinglePayDialog.OnPayResultListener() {
            @Override
            public void onResult(boolean result) {
                // true records the purchase and runs onPurchaseSuccess; false reports null to
                // purchaseListener.
                if (result) {
                    // 记录已经购买
                    if (productId != null) {
                        notifyPurchased(Integer.parseInt(productId));
                    }
                    onPurchaseSuccess(new BstProductInfoItem());
                } else {
                    purchaseListener.onPurchased(null);
                }
            }
        });
        activity.getSupportFragmentManager().beginTransaction()
                .add(dialog, dialog.getClass().getName())
                .commitAllowingStateLoss();
    }

    /**
     * Common success end point: it posts sendPlaySuccess on the default EventBus, clears
     * AppState.isSensitiveShown and hands the item to purchaseListener when one is set.
     */
    public void onPurchaseSuccess(BstProductInfoItem item) {
        EventBus.getDefault().post(new sendPlaySuccess());
        AppState.isSensitiveShown = false;
        if (purchaseListener != null) {
            purchaseListener.onPurchased(item);
        }

    }

    /**
     * Only sends the pay broadcast; the id argument does not change it.
     */
    public void notifyPurchased(int id) {
        sendBasePayBroadcast();
    }

    // 发送一条支付成功的消息
    private void sendBasePayBroadcast() {
        // Implicit broadcast with this action string, sent on every success path that calls
        // notifyPurchased.
        Intent intent = new Intent("com.lansator.sportsapp.app.BasePayActivity.BASEPLAY_BROADCAST");
        context.sendBroadcast(intent);
    }

    public void setPayCallback(PayCallback payCallback) {
        this.payCallback = payCallback;
    }

    /**
     * 显示购买提示
     */
    public void showRechargeTips(final Intent intent) {
        // Returns only when context is a finishing FragmentActivity; the cast below also requires
        // context to be a FragmentActivity.
        if (context instanceof FragmentActivity &&
                ((Activity) context).isFinishing())
            return;

        int color = ContextCompat.getColor(context, R.color.main_color);
        SpannableStringBuilder titleSb = new SpannableStringBuilder(EMPTY_TEXT);
        // The colour span covers the whole title, from index 0 to its length.
        titleSb.setSpan(new ForegroundColorSpan(color), 0, titleSb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        new CommonTipsDialog.Builder((FragmentActivity) context)
                .setTitle(titleSb)
                .setContent("您当前V币不足，请充值后接收")
                .setLeftButton(EMPTY_TEXT, new CommonTipsDialog.OnTipsClickListener() {
                    @Override
                    public void onTipsClick(int which, CommonTipsDialog dialog) {
                        dialog.dismissAllowingStateLoss();
                    }
                })
                .setRightButton(EMPTY_TEXT, new CommonTipsDialog.OnTipsClickListener() {
                    @Override
                    public void onTipsClick(int which, CommonTipsDialog dialog) {
                        dialog.dismissAllowingStateLoss();
                        // The recharge page opens only after the user presses the right button.
                        context.startActivity(intent);
                    }
                })
                .showDialog();
    }

    /**
     * 显示确认支付提示
     */
    public void showConfirmTips(String message, final boolean confirm, final FragmentManager manager) {
        if (context instanceof FragmentActivity &&
                ((Activity) context).isFinishing())
            return;
        Spanned content = SpanUtil.colorize(message, new int[]{ContextCompat.getColor(context, R.color.red1)});

        CommonTipsDialog.Builder builder = new CommonTipsDialog.Builder((FragmentActivity) context)
                .setContent(content)
                .setLeftButton(EMPTY_TEXT, new CommonTipsDialog.OnTipsClickListener() {
                    @Override
                    public void onTipsClick(int which, CommonTipsDialog dialog) {
                        dialog.dismissAllowingStateLoss();
                    }
                });

        // Only the resend case (confirm true) gets a right button. It resends with needConfirm
        // "0", using the ids and ticket stored by the last requestPurchase.
        if (confirm) {
            builder.setRightButton(EMPTY_TEXT, new CommonTipsDialog.OnTipsClickListener() {
                @Override
                public void onTipsClick(int which, CommonTipsDialog dialog) {
                    dialog.dismissAllowingStateLoss();

                    String needConfirm = "0";
                    // Passing manager on means the retried request shows its loading dialog and
                    // discount dialog the same way as the first attempt.
                    requestPurchase(needConfirm, productId, webServiceId, sourceId, "", ticketId, manager);
                }
            });
        }
        builder.showDialog();

    }

    /**
     * 显示购买提示
     */
    public void showBuyTips(String message, final String url) {
        // This guard checks any Activity, not only a FragmentActivity; this dialog is a plain
        // Dialog, not a fragment.
        if (context instanceof Activity &&
                ((Activity) context).isFinishing())
            return;

        // The dialog is built once and reused. The message and click listeners are set again on
        // every call, so the confirm button always uses the latest url.
        if (buyTipsDialog == null) {
            buyTipsDialog = new Dialog(context, R.style.AlertDialogStyle);
            buyTipsDialog.setContentView(R.layout.dialog_buytips);

            Window dialogWindow = buyTipsDialog.getWindow();
            // Clearing the padding and setting the width to MATCH_PARENT makes the dialog span the
            // window width.
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);

            buyTipsDialog.show();
        } else {
            buyTipsDialog.show();
        }
        ((TextView) (buyTipsDialog.findViewById(R.id.tv_message))).setText(message);

        buyTipsDialog.findViewById(R.id.tv_buy_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                buyTipsDialog.dismiss();
            }
        });
        buyTipsDialog.findViewById(R.id.tv_buy_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                buyTipsDialog.dismiss();
                // Without a stored productId, the confirm button only closes the dialog.
                if (productId == null) {
                    return;
                }
                // Posts again with needConfirm "0", the ids from the last postPurchase and the
                // same url.
                postPurchase(url, "0", productId, webServiceId, sourceId,  "");
            }
        });
    }

    public void openWebPage(String id) {
        context.startActivity(CommonWebActivity.createIntent(context,
                buildUrl(id), extraParams));

    }

    /**
     * Forms baseUrl + "?webServiceId=" + id + suffix. For example, baseUrl "B", id "7", payType
     * MODE_PRODUCT and productId "42" give "B?webServiceId=7&ProductId=42"; with MODE_GROUP and
     * groupId "9" the suffix is "&groupid=9" instead.
     */
    public String buildUrl(String id) {
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = EMPTY_TEXT;
        }
        String url = baseUrl + "?webServiceId=" + id;

        if (payType == MODE_GROUP) {
            urlSuffix = "&groupid=" + groupId;
        } else if (payType == MODE_PRODUCT) {
            urlSuffix = "&ProductId=" + productId;
        }

        url = url + urlSuffix;
        Logger.info(url, "URL>>>>" + url);
        return url;
    }

    public void showPriceConfirm(final FragmentActivity activity, final String productId,
                                 final String groupId, final String price, String title) {
        String content = TextUtils.isEmpty(title) ? String.format("",
                activity.getString(R.string.global_price_unit, price)) : title;

        // The dialog is built on the helper's context, not on the activity argument, so context
        // must be a FragmentActivity.
        new CommonTipsDialog.Builder((FragmentActivity) context)
                .setTitle(EMPTY_TEXT)
                .setContent(content)
                .setLeftButton(EMPTY_TEXT, new CommonTipsDialog.OnTipsClickListener() {
                    @Override
                    public void onTipsClick(int which, CommonTipsDialog dialog) {
                        dialog.dismissAllowingStateLoss();
                    }
                })
                .setRightButton(EMPTY_TEXT, new CommonTipsDialog.OnTipsClickListener() {
                    @Override
                    public void onTipsClick(int which, CommonTipsDialog dialog) {
                        dialog.dismissAllowingStateLoss();
                        requestGroupPay(activity, productId, groupId, price);
                    }
                }).showDialog();
    }

    /**
     * Code 0 is success and runs onResult(true), -6 opens the pay-method picker with moneyId "13",
     * and other codes toast the server's error message.
     */
    public void requestGroupPay(final FragmentActivity activity, final String groupId, final String productId, final String money) {
        // Shown on the given activity's fragment manager and dismissed first thing in the
        // callback.
        loadingFragment.show(activity.getSupportFragmentManager(), null);
        raidersApi.buyProduct2(groupId, productId, new ApiCallback<ABaseModel>() {
            @Override
            public void onResult(ApiRequestResponse2<ABaseModel> response) {
                loadingFragment.dismiss();

                if (response.hasException()) {
                    ToastUtil.getInstance(context).show("");
                } else {
                    ABaseModel model = response.getData();
                    if (model.getCode() == 0) {
                        ToastUtil.getInstance(context).show("");
                        ProductPayHelper.this.onResult(true);
                    } else if (model.getCode() == -6) {
                        showSelectPayDialog(activity, groupId, money, "13");
                    } else {
                        ToastUtil.getInstance(context).show(model.getErrMsg());
                    }
                }
            }
        });
    }

    /**
     * Asks the user to confirm a paid room view, with the price formatted through
     * global_price_unit, and calls requestRoomPay when the user confirms.
     */
    public void showPayPrompt(final FragmentActivity activity, final String groupId, final String money) {
        String content = String.format("观看需要付费[%s]", activity.getString(R.string.global_price_unit, money));

        Spanned cs = SpanUtil.colorize(content, new int[]{ContextCompat.getColor(activity, R.color.main_color)});
        new CommonTipsDialog.Builder(activity)
                .setTitle(EMPTY_TEXT)
                .setContent(cs)
                .setLeftButton(EMPTY_TEXT, new CommonTipsDialog.OnTipsClickListener() {
                    @Override
                    public void onTipsClick(int which, CommonTipsDialog dialog) {
                        dialog.dismissAllowingStateLoss();
                    }
                })
                .setRightButton(EMPTY_TEXT, new CommonTipsDialog.OnTipsClickListener() {
                    @Override
                    public void onTipsClick(int which, CommonTipsDialog dialog) {
                        dialog.dismissAllowingStateLoss();
                        requestRoomPay(activity, groupId, money);
                    }
                }).showDialog();
    }

    private void requestRoomPay(final FragmentActivity activity, final String groupId, final String money) {
        // groupId is sent as roomId, along with the platform name.
        Map<String, String> params = new ParamMap<String, String>();
        params.put("way", AppConfig.platformName);
        params.put("roomId", groupId);
        loadingFragment.show(activity.getSupportFragmentManager(), null);
        payApi.buyLive(params, new ApiCallback<ABaseModel>() {
            @Override
            public void onResult(ApiRequestResponse2<ABaseModel> response) {
                loadingFragment.dismiss();

                if (response.hasException()) {
                    ToastUtil.getInstance(context).show(response.getErrorMessage());
                } else {
                    ABaseModel model = response.getData();
                    int code = model.getCode();
                    // Any non-empty server message is toasted before the code is checked, so a
                    // success can show it too.
                    if (!TextUtils.isEmpty(model.getErrMsg())) {
                        ToastUtil.getInstance(context).show(model.getErrMsg());
                    }

                    // 0 runs onResult(true); 30002 opens the pay-method picker with moneyId "14".
                    if (code == 0) {        // 购买成功
                        ProductPayHelper.this.onResult(true);
                    } else if (code == 30002) {
                        showSelectPayDialog(activity, groupId, money, "14");
                    } else {
                        ToastUtil.getInstance(context).show("");
                    }
                }
            }
        });

    }


    /**
     * Called from requestPurchase when the answer leads to recharge, before the recharge tips are
     * shown.
     */
    public interface PayCallback {
        void onPayFinished();
    }

    /**
     * Receives DiscountPayDialog results and the successes of requestGroupPay and requestRoomPay.
     * Only true has an effect, and it ends in onPurchaseSuccess with an empty item.
     */
    @Override
    public void onResult(boolean success) {
        if (success) {
            onPurchaseSuccess(new BstProductInfoItem());
        }
    }
}
