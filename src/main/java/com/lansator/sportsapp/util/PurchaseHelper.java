/*
 * Sends a purchase-confirmation request for one product and routes the response into a toast, a
 * confirm dialog, the payment web page or the success steps. purchase stores productId,
 * webServiceId and sourceTag so the tip dialog's confirm button can send the same request again
 * with needConfirm "0". onStart shows a loading dialog, onFinish dismisses it, and onSuccess
 * parses the body into BstPayResult and branches on its status and result state. On the success
 * branch it sends a broadcast, posts a sendPlaySuccess event and passes the caller's callback a
 * map with type "999".
 */
package com.lansator.sportsapp.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.PayWebViewActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.Callback;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.model.BstPayResult;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.widget.AlertDialogBuilder;
import com.lansator.sportsapp.widget.LoadingDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Desc 购买操作生成器
 */

public class PurchaseHelper {

    Context context;
    /**
     * 购买成功后的回调方法
     */
    Callback callback;

    /**
     * 商品ID
     */
    int productId;

    /**
     * Kept with productId so the tip dialog and the payment page use the values from the last
     * purchase call.
     */
    long webServiceId;

    private String sourceTag;

    /**
     * Created on first use and then reused; its buttons are rebound each time it is shown.
     */
    Dialog tipDialog;

    /**
     * 加载对话框
     */
    private LoadingDialog loadingDialog;


    /**
     * The same context is used for the HTTP call, the dialogs, the toasts, starting
     * PayWebViewActivity and sending the broadcast.
     */
    public PurchaseHelper(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Returns silently when no user is logged in; no message is shown.
     */
    public void purchase(String needConfirm, final int productId, final long webServiceId, String sourceTag) {
        /**
         * 登录检查
         */
        if (null == AppState.currentUser) {
            return;
        }

        // Stored before the request so the response handling and the tip dialog's confirm can
        // reuse them.
        this.productId = productId;
        this.webServiceId = webServiceId;
        this.sourceTag = sourceTag;

        // The request carries the user's name and crypto certificate, the site domain, the product
        // and web service ids, the confirm flag, the platform, the app version code and the device
        // id.
        String url = ApiUrls.viewConfirmUrl;
        AbRequestParams params = new AbRequestParams();
        params.put("memberName", AppState.currentUser.getMemberName());
        params.put("cer", AppState.currentUser.getCryptoCer());
        params.put("nodeId", AppConfig.getSiteDomain());
        params.put("productId", String.valueOf(productId));
        params.put("webServiceId", String.valueOf(webServiceId));
        params.put("needConfirm", needConfirm);
        params.put("way",AppConfig.platformName);
        params.put("version", String.valueOf(MyApplication.getInstance().getVersionCode(context)));
        params.put("Serial", LoginChecker.getDeviceId(context));
        Logger.info("aaa", url);
        AbHttpUtil<?> httpUtil = new AbHttpUtil<>(context);
        httpUtil.post(url, params, new AbStringHttpResponseListener() {

            @Override
            public void onSuccess(int statusCode, String content) {
                Logger.info("aaa", "购买返回的数据》》" + content);


                // Only status 1 reads the data section; any other status shows the server's msg as
                // a toast.
                BstPayResult payResult = JsonHelper.fromJson(content, BstPayResult.class);

                if (payResult.getStatus() == 1) {

                    // 405：需确认时弹出提示框，否则直接提示
                    if (405 == payResult.getData().getViewTjResultState()) {
                        if (payResult.getData().getIsConfirm()) {
                            showTipDialog(payResult.getData().getViewTjResultMessage());
                        } else {
                            ToastUtil.showToast(context, payResult.getData().getViewTjResultMessage(), Toast.LENGTH_SHORT);
                        }
                    } else if (payResult.getData().getViewTjResultState() != 0) {
                        // Any other non-zero state opens the payment page, unless the queue
                        // message id is already in AppState.selectedIdSet, in which case a wait
                        // toast is shown instead.
                        if(AppState.selectedIdSet.contains(String.valueOf(payResult.getData().getQueueMessage().getMessageId()))){
                            ToastUtil.showToast(context , "等到银联到账,请稍候点击!" , Toast.LENGTH_SHORT);
                        }else {
                            // The first two entries of the list give the page title and the URL.
                            List<String> webServiceParams = LoginChecker.buildWebServiceParamsById(String.valueOf(webServiceId));

                            Intent intent = new Intent(context, PayWebViewActivity.class);
                            intent.putExtra("title", webServiceParams.get(0));
                            intent.putExtra("url", webServiceParams.get(1));
                            // ProductId is passed as an int, while webserviceid is passed as a
                            // string.
                            intent.putExtra("ProductId", PurchaseHelper.this.productId);
                            intent.putExtra("webserviceid", String.valueOf(PurchaseHelper.this.webServiceId));
                            context.startActivity(intent);
                        }

                    } else {
                        // State 0 runs the success steps in order: broadcast, event, then
                        // callback; isSensitiveShown is true while post runs and goes back to
                        // false right after it returns.
                        sendPayBroadcast();
                        AppState.isSensitiveShown = true;
                        EventBus.getDefault().post(new sendPlaySuccess());
                        AppState.isSensitiveShown = false;
                        ArrayMap<String, String> vals = new ArrayMap<>();
                        vals.put("type", "999");

                        callback.onCallback(vals);

                        // Afterwards the message is shown as a toast when isConfirm is true, or as
                        // an alert dialog when it is false and the message is not empty.
                        if (payResult.getData().getIsConfirm()) {
                            ToastUtil.showToast(context, payResult.getData().getViewTjResultMessage(), Toast.LENGTH_SHORT);
                        } else {
                            if(!payResult.getData().getIsConfirm() && (null != payResult.getData().getViewTjResultMessage()) && !payResult.getData().getViewTjResultMessage().equals("")){
                                new AlertDialogBuilder(context)
                                        .init()
                                        .setTitle("提示")
                                        .setMessage(payResult.getData().getViewTjResultMessage())
                                        .setPositiveButton("确定", null).show();
                            }
                        }
                    }
                } else {
                    ToastUtil.showToast(context, payResult.getMsg(), Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFinish() {
                // Dismisses the dialog created in onStart, if there is one.
                if (loadingDialog != null)
                    loadingDialog.dismiss();
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
            }

            @Override
            public void onStart() {
                // A new loading dialog is created for each request.
                loadingDialog = new LoadingDialog(context);
                loadingDialog.show();
            }
        });

    }

    private void sendPayBroadcast() {
        // An implicit broadcast with only an action set, so any receiver registered for this
        // action gets it.
        Intent intent = new Intent("com.lansator.sportsapp.app.BasePayActivity.BASEPLAY_BROADCAST");
        context.sendBroadcast(intent);
    }

    public void showTipDialog(String message) {

        // Skips showing when the context is an Activity that is finishing; other kinds of context
        // are not checked.
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }
        // The window is set up only on first creation: no decor padding, full width and height
        // wrapped to the content.
        if (null == tipDialog) {
            tipDialog = new Dialog(context, R.style.AlertDialogStyle);
            tipDialog.setContentView(R.layout.dialog_buytips);

            //大小
            Window window = tipDialog.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);

            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            window.setAttributes(lp);
            tipDialog.show();
        } else {
            tipDialog.show();
        }

        ((TextView) tipDialog.findViewById(R.id.tv_message)).setText(message);

        // Listeners are set again on every call, replacing the previous ones.
        tipDialog.findViewById(R.id.tv_buy_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
            }
        });
        tipDialog.findViewById(R.id.tv_buy_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
                // Sends the stored purchase again with needConfirm "0", reusing the last
                // productId, webServiceId and sourceTag.
                purchase("0", productId, webServiceId, sourceTag);
            }
        });
    }

}
