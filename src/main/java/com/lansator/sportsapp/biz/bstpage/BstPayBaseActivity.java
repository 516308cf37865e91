/*
 * Base activity for screens that sell products. It posts a purchase request and reads the server's
 * result state. Depending on that state it asks for confirmation, shows a message, opens a web
 * payment page, shows a discount dialog, or reports success. payProduct and payByUrl store the
 * product id, web service id and source in fields. That lets the confirmation dialog's confirm
 * button repeat the same purchase with needConfirm "0". On success a broadcast is sent and then
 * onPurchased runs; subclasses override it, and the base version posts an EventBus event.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bst.biz.product.analysis.pay.DiscountPayDialog;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.PayWebViewActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.Md5Utils;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.model.BstPayResult;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.widget.AlertDialogBuilder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BstPayBaseActivity extends AbstractActivity {

    /**
     * A value of 1 makes the payment page get PayScene 2 and a combined service parameter. Any
     * other value gives the default extras.
     */
    private int payScene;
    /**
     * payProduct overwrites this with its product id, but payByUrl does not. The discount dialog
     * in payByUrl therefore reads whatever value was last set by payProduct or setProductIdText.
     */
    private String productIdText;

    /**
     * Returns this so callers can chain it with setProductIdText.
     */
    public BstPayBaseActivity setPayScene(int payScene) {
        this.payScene = payScene;
        return this;
    }

    public BstPayBaseActivity setProductIdText(String productIdText) {
        this.productIdText = productIdText;
        return this;
    }

    protected int payProductId;
    protected long webServiceId;
    private Dialog confirmDialog;

    private String source;

    /**
     * This overload passes an empty label, so it never leads to the discount dialog.
     */
    public void payProduct(String confirmPay, int productId, long webServiceId,
                           String source) {
        payProduct(confirmPay, productId, webServiceId, source, "");
    }

    public void payProduct(String confirmPay, int productId, long webServiceId,
                           String source, String label) {
        this.payProductId = productId;
        this.productIdText = (String.valueOf(productId));
        this.webServiceId = webServiceId;
        this.source = source;

        // The same timestamp is sent as a parameter and included in the signature. Reading the
        // clock twice could make the two values differ.
        long timestamp = System.currentTimeMillis();
        String url = ApiUrls.viewConfirmHomeUrl;

        AbRequestParams params = new AbRequestParams();
        // AppState.currentUser must be non-null here: its member name and credential are read
        // before the request is built.
        params.put("memberName", AppState.currentUser.getMemberName());
        params.put("cer", AppState.currentUser.getCryptoCer());
        params.put("nodeId", AppConfig.getSiteDomain());
        params.put("productId", this.productIdText);
        params.put("webServiceId", String.valueOf(this.webServiceId));
        params.put("needConfirm", confirmPay);
        params.put("way", AppConfig.platformName);
        // free is always 0, and the signature uses the matching "0".
        params.put("free", 0);
        params.put("version", String.valueOf(MyApplication.getInstance().getVersionCode(this)));
        params.put("Serial", LoginChecker.getDeviceId(this));
        params.put("timestamp", timestamp);
        // The signature is the MD5 hex of a fixed prefix, then memberName, productIdText,
        // webServiceId, confirmPay, "0", the platform name and the timestamp, then a fixed suffix.
        // For member u, product 5, service 7, confirm "1", platform p and timestamp 1000, the
        // middle part is "u5710p1000". Changing any signed parameter means changing this string in
        // the same way.
        String str = "SIGN_PREFIX" + AppState.currentUser.getMemberName()
                + this.productIdText + String.valueOf(this.webServiceId)
                + confirmPay + String.valueOf(0) + AppConfig.platformName + timestamp + "SIGN_SALT";
        params.put("sign", Md5Utils.md5Hex(str));
        Logger.info("aaa", url);
        httpClient.post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                Logger.info("aaaaa", "支付信息》》》" + content);
                BstPayResult payResult =
                        JsonHelper.fromJson(content, BstPayResult.class);
                // This endpoint reports success with code 0 and an error with errMsg. payByUrl
                // instead checks status 1 and msg.
                if (payResult.getCode() == 0) {
                    // State 405 with isConfirm set opens the confirmation dialog, whose confirm
                    // button repeats the call through payProduct. Without isConfirm, the server
                    // message is only shown as a toast.
                    if (payResult.getData().getViewTjResultState() == 405) {
                        if (payResult.getData().getIsConfirm()) {
                            showBuyTipsIfAlive(payResult.getData()
                                    .getViewTjResultMessage());
                        } else {
                            ToastUtil.showToast(BstPayBaseActivity.this, payResult.getData()
                                    .getViewTjResultMessage(), Toast.LENGTH_SHORT);
                        }
                    } else if (payResult.getData().getViewTjResultState() != 0) {
                        if (AppState.selectedIdSet.contains(String.valueOf(payResult
                                .getData().getMessageId()))) {
                            ToastUtil.showToast(BstPayBaseActivity.this, "等到银联到账,请稍候点击!", Toast.LENGTH_SHORT);
                        } else {
                            // The discount dialog needs both a new user (getIsNewUser() == 1) and
                            // a non-empty label. It is tagged by web service id.
                            // commitAllowingStateLoss lets the commit go through even if the reply
                            // arrives after the activity has saved its state.
                            if (UserManager.getInstance().getUser(BstPayBaseActivity.this).getIsNewUser() == 1 && !TextUtils.isEmpty(label)) {
                                DiscountPayDialog dialog = DiscountPayDialog.newInstance(BstPayBaseActivity.this.productIdText, String.valueOf(webServiceId), payResult.getData().getViewTjResultMessage());
                                getSupportFragmentManager().beginTransaction().add(dialog, "dialog" + String.valueOf(webServiceId))
                                        .commitAllowingStateLoss();
                            } else {
                                Intent intent = new Intent(BstPayBaseActivity.this,
                                        PayWebViewActivity.class);
                                // In scene 1 the service parameter combines both ids: service 7
                                // and product 5 give "7&ProductId=5", and PayScene 2 is added.
                                // Otherwise only the service id is passed and ProductId goes as a
                                // separate extra. In both cases item 0 of the built list is used
                                // as the title and item 1 as the url.
                                if (payScene == 1) {
                                    Logger.info("aaaaaa", BstPayBaseActivity.this.webServiceId + "ProductId>>" + payProductId);
                                    List<String> params = LoginChecker.buildWebServiceParamsById(BstPayBaseActivity.this.webServiceId + "&ProductId=" + payProductId);
                                    intent.putExtra("PayScene", 2);
                                    intent.putExtra("title", params.get(0));
                                    intent.putExtra("url", params.get(1));
                                    intent.putExtra("webserviceid", String.valueOf(BstPayBaseActivity.this.webServiceId));
                                } else {
                                    List<String> params = LoginChecker.buildWebServiceParamsById(String.valueOf(BstPayBaseActivity.this.webServiceId));
                                    intent.putExtra("title", params.get(0));
                                    intent.putExtra("url", params.get(1));
                                    intent.putExtra("ProductId", payProductId);
                                    Logger.info("aaaaaa", BstPayBaseActivity.this.webServiceId + "ProductId>>" + payProductId + "<<<默认");
                                    intent.putExtra("webserviceid", String.valueOf(BstPayBaseActivity.this.webServiceId));
                                }
                                startActivity(intent);
                            }
                        }
                    } else {
                        //支付成功
                        notifyPayFinished(payProductId);
                        // The order matters. The broadcast goes out first, then this flag is set,
                        // then onPurchased runs. The base onPurchased clears the flag again, so an
                        // override that skips super leaves it true.
                        AppState.isSensitiveShown = true;
                        onPurchased(payResult.getData().getQueueMessage());
                        // isConfirm gives a toast. Otherwise an alert is shown only when the
                        // message is neither null nor empty.
                        if (payResult.getData().getIsConfirm()) {
                            ToastUtil.showToast(BstPayBaseActivity.this, payResult.getData()
                                    .getViewTjResultMessage(), Toast.LENGTH_SHORT);
                        } else if (!payResult.getData().getIsConfirm()) {
                            if (payResult.getData().getViewTjResultMessage() != null
                                    && !payResult.getData()
                                    .getViewTjResultMessage().equals("")) {
                                new AlertDialogBuilder(BstPayBaseActivity.this)
                                        .withDefaults().setTitle("提示")
                                        .setMessage(payResult.getData().getViewTjResultMessage())
                                        .setPositiveButton("确定", null).show();
                            }
                        }
                    }
                } else {
                    ToastUtil.showToast(BstPayBaseActivity.this, payResult.getErrMsg(), Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(int statusCode, String content,
                                  Throwable error) {
                // A network failure only goes to the parent handler. No toast or retry happens
                // here.
                super.onFailure(statusCode, content, error);
            }

            @Override
            public void onStart() {
                // The progress dialog is shown when the request starts and dismissed when it
                // finishes, for both success and failure.
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }
        });
    }

    public void payByUrl(String url, String confirmPay, int productID,
                         long webServiceId, String source) {
        payByUrl(url, confirmPay, productID, webServiceId, source, "");
    }

    /**
     * This posts to the caller's url with no timestamp, free flag or signature. url is final so
     * the confirmation dialog can send the retry to the same address.
     */
    public void payByUrl(final String url, String confirmPay, int productId,
                         long webServiceId, String source, String label) {
        this.payProductId = productId;
        this.webServiceId = webServiceId;
        this.source = source;
        AbRequestParams params = new AbRequestParams();
        params.put("memberName", AppState.currentUser.getMemberName());
        params.put("cer", AppState.currentUser.getCryptoCer());
        params.put("nodeId", AppConfig.getSiteDomain());
        params.put("productId", String.valueOf(this.payProductId));
        params.put("webServiceId", String.valueOf(this.webServiceId));
        params.put("needConfirm", confirmPay);

        params.put("way", AppConfig.platformName);
        params.put("version",
                String.valueOf(MyApplication.getInstance().getVersionCode(
                        BstPayBaseActivity.this)));
        params.put("Serial", LoginChecker.getDeviceId(this));

        Logger.info("aaa", url);
        httpClient.post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                Logger.info("aaaa", content);
                BstPayResult payResult = JsonHelper.fromJson(content,
                        BstPayResult.class);
                // Here success is status 1. On any other status the msg field is shown as a toast.
                if (payResult.getStatus() == 1) {
                    if (payResult.getData().getViewTjResultState() == 405) {
                        if (payResult.getData().getIsConfirm()) {
                            // The url is passed to the dialog so that confirming repeats the
                            // request through payByUrl, not payProduct.
                            showBuyTips(payResult.getData()
                                    .getViewTjResultMessage(), url);
                        } else {
                            ToastUtil.showToast(BstPayBaseActivity.this, payResult.getData()
                                    .getViewTjResultMessage(), Toast.LENGTH_SHORT);
                        }
                    } else if (payResult.getData().getViewTjResultState() != 0) {
                        // Unlike payProduct, this reads the message id from the queue message.
                        if (AppState.selectedIdSet.contains(String
                                .valueOf(payResult.getData().getQueueMessage()
                                        .getMessageId()))) {
                            ToastUtil.showToast(BstPayBaseActivity.this,
                                    "等到银联到账,请稍候点击!", Toast.LENGTH_SHORT);
                        } else {
                            if (UserManager.getInstance().getUser(BstPayBaseActivity.this).getIsNewUser() == 1
                                    && !TextUtils.isEmpty(label)) {
                                DiscountPayDialog dialog = DiscountPayDialog.newInstance(BstPayBaseActivity.this.productIdText, String.valueOf(webServiceId), payResult.getData().getViewTjResultMessage());
                                getSupportFragmentManager().beginTransaction().add(dialog, "dialog" + String.valueOf(webServiceId))
                                        .commitAllowingStateLoss();
                            } else {
                                // The payment page is built from service parameter "0". The real
                                // web service id and product id are sent as separate extras.
                                List<String> params = LoginChecker
                                        .buildWebServiceParamsById("0");
                                Intent intent = new Intent(BstPayBaseActivity.this,
                                        PayWebViewActivity.class);
                                intent.putExtra("title", params.get(0));
                                intent.putExtra("url", params.get(1));
                                intent.putExtra("ProductId", payProductId);
                                intent.putExtra("webserviceid", String.valueOf(BstPayBaseActivity.this.webServiceId));
                                startActivity(intent);
                            }
                        }
                    } else {
                        notifyPayFinished(payProductId);
                        AppState.isSensitiveShown = true;
                        onPurchased(payResult.getData().getQueueMessage());
                        if (payResult.getData().getIsConfirm()) {
                            ToastUtil.showToast(BstPayBaseActivity.this, payResult.getData()
                                    .getViewTjResultMessage(), Toast.LENGTH_SHORT);
                        } else if (!payResult.getData().getIsConfirm()) {
                            if (payResult.getData().getViewTjResultMessage() != null
                                    && !payResult.getData()
                                    .getViewTjResultMessage().equals("")) {
                                new AlertDialogBuilder(BstPayBaseActivity.this).withDefaults()
                                        .setTitle("提示")
                                        .setMessage(payResult.getData().getViewTjResultMessage())
                                        .setPositiveButton("确定", null).show();
                            }
                        }
                    }
                } else {
                    ToastUtil.showToast(BstPayBaseActivity.this, payResult.getMsg(), Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(int statusCode, String content,
                                  Throwable error) {
                super.onFailure(statusCode, content, error);
                Logger.info("aaaa", content + "<<<error>>>>" + error);
            }

            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }
        });
    }

    /**
     * 支付完成回调,处理界面
     */
    public void onPurchased(BstProductInfoItem item) {
        // Subclasses that override this should call super to keep the EventBus event and to reset
        // the flag set just before this call.
        EventBus.getDefault().post(new sendPlaySuccess());
        AppState.isSensitiveShown = false;
    }

    /**
     * 支付完成处理逻辑
     */
    public void notifyPayFinished(int productId) {
        // Only sends the pay broadcast; subclasses that override this get the product id.
        sendPayBroadcast();
    }

    private void sendPayBroadcast() {
        // Receivers listen for this action string, so it must stay the same on both sides.
        Intent mIntent = new Intent("com.lansator.sportsapp.app.BasePayActivity.BASEPLAY_BROADCAST");
        sendBroadcast(mIntent);
    }

    /**
     * One dialog is shared by both tip methods. It is created once and then reused. The message
     * and both listeners are set again on every show, so the confirm button always uses the
     * current fields.
     */
    Dialog buyTipsDialog;

    /**
     * 购买提示
     */
    public void showBuyTips(String msg, final String url) {
        // If a network reply arrives while the activity is closing, no dialog is shown.
        if (this.isFinishing()) {
            return;
        }
        if (buyTipsDialog == null) {
            buyTipsDialog = new Dialog(this, R.style.AlertDialogStyle);
            buyTipsDialog.setContentView(R.layout.dialog_buytips);
            Window dlgWindow = buyTipsDialog.getWindow();
            // Zero padding and a MATCH_PARENT width make the dialog span the full screen width.
            dlgWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dlgWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dlgWindow.setAttributes(lp);
            buyTipsDialog.show();
        } else {
            buyTipsDialog.show();
        }

        final TextView tv_msg = (TextView) buyTipsDialog
                .findViewById(R.id.tv_message);
        tv_msg.setText(msg);

        buyTipsDialog.findViewById(R.id.tv_buy_cancel).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        buyTipsDialog.dismiss();
                    }
                });

        buyTipsDialog.findViewById(R.id.tv_buy_confirm).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        buyTipsDialog.dismiss();
                        // The retry uses the fields stored by the call that opened the dialog,
                        // with needConfirm "0" so the server does not ask again.
                        payByUrl(url, "0", payProductId, webServiceId, source);
                    }
                });
    }

    /**
     * Same dialog as showBuyTips, but confirming repeats the call through payProduct. That path
     * uses the four-argument overload, so the label is empty on the retry.
     */
    public void showBuyTipsIfAlive(String msg) {
        if (this.isFinishing()) {
            return;
        }
        if (buyTipsDialog == null) {
            buyTipsDialog = new Dialog(this, R.style.AlertDialogStyle);
            buyTipsDialog.setContentView(R.layout.dialog_buytips);
            Window dlgWindow = buyTipsDialog.getWindow();
            dlgWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dlgWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dlgWindow.setAttributes(lp);
            buyTipsDialog.show();
        } else {
            buyTipsDialog.show();
        }

        final TextView tv_msg = (TextView) buyTipsDialog
                .findViewById(R.id.tv_message);
        tv_msg.setText(msg);

        buyTipsDialog.findViewById(R.id.tv_buy_cancel).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        buyTipsDialog.dismiss();
                    }
                });

        buyTipsDialog.findViewById(R.id.tv_buy_confirm).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        buyTipsDialog.dismiss();
                        // The retry sends needConfirm "0" with the stored product id, web service
                        // id and source.
                        payProduct("0", payProductId, webServiceId, source);
                    }
                });
    }

}
