/*
 * Builds colored confirmation prompts for buying, renewing or upgrading a data-actuary
 * subscription, and sends the purchase request once the user confirms. Each public show method
 * formats a string resource with a type name and price, then colors the parts through SpanUtil.
 * All of them funnel into showTipsDialog, which checks login before showing ShowTipsDialog. Its
 * confirm callback calls requestBuyVip, which posts the returned data on EventBus. One HTTP client
 * and one loading dialog are created per helper, bound to the given activity, and cancelRequests
 * cancels whatever that client still has pending.
 */
package com.lansator.sportsapp.biz.actuarypage;

import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ask.fragment.ShowTipsDialog;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.dataActuary.BuyMatchVipInfo;
import com.lansator.sportsapp.model.dataActuary.DataActuaryBuyInfo;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.ColorUtil;
import com.lansator.sportsapp.widget.LoadingDialog3;

import org.greenrobot.eventbus.EventBus;

public class ActuaryBuyHelper {

    private AbHttpUtil httpUtil;
    private FragmentActivity activity;
    private FragmentManager fragmentManager;
    private LoadingDialog3 loadingDialog;
    /**
     * Resolved once in the constructor and used to tint the type-name placeholders, while prices
     * are tinted red.
     */
    private int themeColor;

    /**
     * Sent as the "type" request parameter and matched by getTypeName, so the values must agree
     * with what the server expects.
     */
    public static final String TYPE_PRO = "2";
    public static final String TYPE_MEMBER = "1";

    public ActuaryBuyHelper(FragmentActivity activity, FragmentManager fragmentManager) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.httpUtil = new AbHttpUtil(activity);
        this.loadingDialog = new LoadingDialog3(activity);

        themeColor = ColorUtil.getColor(activity, R.color.main_color);
    }

    /**
     * 显示购买提示，比赛id 为 "0"
     *
     * @param type  TYPE_MEMBER：会员版；TYPE_PRO：高手版
     * @param price 价格
     */
    public void showPurchaseDialog(String type, String price) {
        showPurchaseDialog(type, price, "0");
    }

    /**
     * 显示升级提示
     *
     * @param type       当前类型
     * @param targetType 升级后的类型
     * @param price      价格
     */
    public void showUpdateDialog(String type, String targetType, String price) {
        // The colors are listed in the order of the format arguments: current type, target type,
        // price.
        CharSequence contentSpan = SpanUtil.getColorSpan(activity.getString(R.string.data_actuary_vip_update,
                getTypeName(type), getTypeName(targetType), price), new int[]{themeColor, themeColor, Color.RED});
        // The purchase is requested for targetType, not the current type, with an empty match id.
        showTipsDialog(contentSpan, targetType, "");
    }

    /**
     * 显示续费提示
     *
     * @param type  TYPE_MEMBER：会员版；TYPE_PRO：高手版
     * @param price 价格
     */
    public void showRenewDialog(String type, String price) {
        // Two colors cover the two format arguments, type name and price.
        CharSequence contentSpan = SpanUtil.getColorSpan(activity.getString(R.string.data_actuary_vip_renew, getTypeName(type), price),
                new int[]{themeColor, Color.RED});
        // Renewal buys the same type again with an empty match id.
        showTipsDialog(contentSpan, type, "");
    }

    /**
     * 显示购买提示
     *
     * @param type   TYPE_MEMBER：会员版；TYPE_PRO：高手版
     * @param price  价格
     * @param xfhdbm 比赛id
     */
    public void showPurchaseDialog(String type, String price, String xfhdbm) {
        CharSequence contentSpan = SpanUtil.getColorSpan(activity.getString(R.string.data_actuary_vip_buy, getTypeName(type), price),
                new int[]{themeColor, themeColor, Color.RED});
        showTipsDialog(contentSpan, type, xfhdbm);
    }

    /**
     * 展示购买弹窗
     * @param dataActuaryBuyInfo
     */
    public void showBuyInfoDialog(DataActuaryBuyInfo dataActuaryBuyInfo) {
        // Passes an empty match id, whereas the two-argument showPurchaseDialog passes "0".
        showBuyInfoDialog(dataActuaryBuyInfo, "");
    }

    /**
     * 展示购买弹窗
     * @param dataActuaryBuyInfo
     * @param xfhdbm 比赛id
     */
    public void showBuyInfoDialog(DataActuaryBuyInfo dataActuaryBuyInfo, String xfhdbm) {
        // A null info object shows no prompt and sends no request.
        if(dataActuaryBuyInfo == null)  return;

        // Uses the name and price supplied by the server object instead of getTypeName.
        CharSequence contentSpan = SpanUtil.getColorSpan(activity.getString(R.string.data_actuary_vip_buy,
                dataActuaryBuyInfo.getName(), dataActuaryBuyInfo.getPrice()), new int[]{themeColor, themeColor, Color.RED});
        // The type sent to the server comes from the same object, so name, price and type stay
        // consistent.
        showTipsDialog(contentSpan, dataActuaryBuyInfo.getType(), xfhdbm);
    }

    /**
     * 显示提示对话框
     * @param contentSpan
     * @param type
     * @param matchId 比赛id
     */
    private void showTipsDialog(CharSequence contentSpan, final String type, final String matchId) {
        // When the user is not logged in, nothing is shown and no purchase can start.
        if (!LoginChecker.ensureLoggedIn(activity)) {
            return;
        }

        ShowTipsDialog dialog = ShowTipsDialog.show(activity, fragmentManager, "", contentSpan);
        // If show returns no dialog, no listener is attached and confirming is impossible.
        if (dialog == null) return;

        dialog.setOnTipsActionListener(new ShowTipsDialog.OnTipsActionListener() {
            @Override
            public void onConfirm() {
                // type and matchId are captured as finals, so the request uses the values from the
                // moment the prompt was built.
                requestBuyVip(type, matchId);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 请求购买会员
     */
    private void requestBuyVip(String type, String matchId) {
        // A GET request to the buy endpoint carries only matchId and type.
        String url = ApiUrls.buyMatchVipInfoUrl;
        AbRequestParams p = new AbRequestParams();
        p.put("matchId", matchId);
        p.put("type", type);

        httpUtil.get(url, p, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                // A null result means the body could not be parsed into BuyMatchVipInfo.
                BuyMatchVipInfo buyMatchVipInfo = JsonHelper.fromJson(content, BuyMatchVipInfo.class);
                if (buyMatchVipInfo == null) {
                    ToastUtil.getInstance(activity).show("");
                    return;
                }
                // The server's message is shown whenever present, whether or not data came back.
                if (!TextUtils.isEmpty(buyMatchVipInfo.getMsg())) {
                    ToastUtil.getInstance(activity).show(buyMatchVipInfo.getMsg());
                }

                // Events are posted only when data is non-null: first the data object itself, then
                // a sendPlaySuccess marker for subscribers that react to a completed purchase.
                if (buyMatchVipInfo.getData() != null) {
                    EventBus.getDefault().post(buyMatchVipInfo.getData());
                    EventBus.getDefault().post(new sendPlaySuccess());
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                ToastUtil.getInstance(activity).show("");
            }

            @Override
            public void onStart() {
                super.onStart();
                // The loading dialog appears when the request starts and is dismissed in onFinish.
                loadingDialog.show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Maps a type code to its display name. Only TYPE_MEMBER gives the member name, and any other
     * value, including null, gives the pro name. For example, "1" gives the member name, while "2"
     * or "3" gives the pro name.
     */
    public String getTypeName(String type) {
        if (TextUtils.equals(type, TYPE_MEMBER)) {
            return activity.getString(R.string.data_actuary_member_name);
        } else if (TextUtils.equals(type, TYPE_PRO)) {
            return activity.getString(R.string.data_actuary_pro_name);
        } else {
            return activity.getString(R.string.data_actuary_pro_name);
        }
    }

    /**
     * Cancels every request still pending on this helper's client.
     */
    public void cancelRequests() {
        httpUtil.cancelAll();
    }

}
