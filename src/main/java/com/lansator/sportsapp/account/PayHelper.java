/*
 * Builds the purchase and subscription requests on top of HttpLoader, covering data actuary,
 * financial packages and red packets. Every network method follows one pattern: a fixed ApiUrls
 * endpoint, parameters from params, a model class for parsing, and an anonymous Result that
 * forwards code and data unchanged to one method of the caller's interface. Many methods are
 * aliases or overloads that differ only in the listener interface they accept. The class holds no
 * fields, and the member id, where sent, is read from AppState while the request is built.
 */
package com.lansator.sportsapp.account;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.api.ApiCallbacks;
import com.lansator.sportsapp.biz.ask.fragment.ShowTipsDialog;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.dataActuary.DataActuaryBuyResult;
import com.lansator.sportsapp.model.dataActuary.DataActuaryOpen;
import com.lansator.sportsapp.model.dklive.DkGrabRedResult;
import com.lansator.sportsapp.model.financial.GoldFinancial;
import com.lansator.sportsapp.model.product.ProductGroupModel;
import com.lansator.sportsapp.model.recommend.RecommendJinYuManTangHisResult;
import com.lansator.sportsapp.model.recommend.RecommendJinYuManTangResult;
import com.lansator.sportsapp.model.recommend.RecommendSteward;
import com.lansator.sportsapp.model.redpkgpool.BallRank;
import com.lansator.sportsapp.model.redpkgpool.RedPoolRewardAmount;
import com.lansator.sportsapp.mvp.ApiCallbacks.JinYuManTangCallback;
import com.lansator.sportsapp.mvp.ApiCallbacks.JinYuManTangHisCallback;
import com.lansator.sportsapp.mvp.ApiCallbacks.RewardAmountView;
import com.lansator.sportsapp.mvp.ApiCallbacks.RewardResultView;

/**
 * 购买与支付：数据精算的开通确认框与购买请求，理财套餐（金玉满堂、金牌理财）的查询、关注与提醒，
 * 红包（抢红包、红包池打赏、球王榜、推介管家）。tag 用于 HttpManager.cancel，
 * 结果交给最后一个参数的回调（code 含义见 HttpLoader）。
 */
public class PayHelper extends HttpLoader {

    // ---------------- 数据精算 ----------------

    /**
     * 开通（renew 为 true 时为续费）确认框：“开通{name}需要{price}V币”，确认后调用 confirmListener。
     * 未登录时先提示登录，不弹框。
     */
    public void showPayDialog(String name, int type, boolean renew, String price, Context context,
                              FragmentManager fragmentManager, final View.OnClickListener confirmListener) {
        // Needs an Activity context: any other Context returns silently. A logged-out user gets
        // the login prompt from LoginChecker instead of the dialog.
        if (!(context instanceof Activity) || !com.lansator.sportsapp.core.LoginChecker.ensureLoggedIn((Activity) context)) {
            return;
        }
        // Strips one trailing V before the amount goes into the string resource: "30V" becomes
        // "30", while "30" and null pass through unchanged.
        String amount = price != null && price.endsWith("V") ? price.substring(0, price.length() - 1) : price;
        String content = context.getString(renew ? R.string.data_actuary_vip_renew : R.string.data_actuary_vip_buy, name, amount);
        // The title is empty. If show returns null, no listener is attached, so confirmListener is
        // never called.
        final ShowTipsDialog dialog = ShowTipsDialog.show((Activity) context, fragmentManager, "", content);
        if (dialog == null) {
            return;
        }
        dialog.setOnTipsActionListener(new ShowTipsDialog.OnTipsActionListener() {
            @Override
            public void onConfirm() {
                // The dialog's own view is passed as the clicked View, so confirmListener must be
                // non-null.
                confirmListener.onClick(dialog.getView());
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * showPayConfirm, showBuyDialog, payWithDialog and this overload of buy all forward the same
     * arguments to showPayDialog and behave identically.
     */
    public void showPayConfirm(String name, int type, boolean renew, String price, Context context,
                               FragmentManager fragmentManager, View.OnClickListener confirmListener) {
        showPayDialog(name, type, renew, price, context, fragmentManager, confirmListener);
    }

    public void showBuyDialog(String name, int type, boolean renew, String price, Context context,
                              FragmentManager fragmentManager, View.OnClickListener confirmListener) {
        showPayDialog(name, type, renew, price, context, fragmentManager, confirmListener);
    }

    public void payWithDialog(String name, int type, boolean renew, String price, Context context,
                              FragmentManager fragmentManager, View.OnClickListener confirmListener) {
        showPayDialog(name, type, renew, price, context, fragmentManager, confirmListener);
    }

    public void buy(String name, int type, boolean renew, String price, Context context,
                    FragmentManager fragmentManager, View.OnClickListener confirmListener) {
        showPayDialog(name, type, renew, price, context, fragmentManager, confirmListener);
    }

    /**
     * 购买数据精算（type 为开通的版本）；成功后结果里带开通信息。
     */
    public void buy(Object host, String tag, String type,
                    final com.lansator.sportsapp.core.ApiCallbacks.PayResultListener listener) {
        // matchId is always sent as "0". The listener gets the code, a message from messageOf and
        // the parsed result, which may be null.
        post(host, tag, ApiUrls.buyMatchVipInfoUrl, params("matchId", "0", "type", type), DataActuaryBuyResult.class,
                new Result<DataActuaryBuyResult>() {
                    @Override
                    public void deliver(int code, @Nullable DataActuaryBuyResult data) {
                        listener.onBuyResult(code, messageOf(data), data);
                    }
                });
    }

    /**
     * pay and requestBuy forward to buy, so they use the core PayResultListener and report through
     * onBuyResult.
     */
    public void pay(Object host, String tag, String type,
                    com.lansator.sportsapp.core.ApiCallbacks.PayResultListener listener) {
        buy(host, tag, type, listener);
    }

    public void requestBuy(Object host, String tag, String type,
                           com.lansator.sportsapp.core.ApiCallbacks.PayResultListener listener) {
        buy(host, tag, type, listener);
    }

    /**
     * Sends the same request as buy, but for the pay-package listener interface, and reports
     * through onPayResult.
     */
    public void requestPay(Object host, String tag, String type,
                           final com.lansator.sportsapp.pay.ApiCallbacks.PayResultListener listener) {
        post(host, tag, ApiUrls.buyMatchVipInfoUrl, params("matchId", "0", "type", type), DataActuaryBuyResult.class,
                new Result<DataActuaryBuyResult>() {
                    @Override
                    public void deliver(int code, @Nullable DataActuaryBuyResult data) {
                        listener.onPayResult(code, messageOf(data), data);
                    }
                });
    }

    /**
     * Null data, from a 404 or an empty body, maps to a fixed retry message. Otherwise the
     * server's msg is passed on, also for a 400 caused by a non-zero code.
     */
    private static String messageOf(ABaseModel data) {
        return data == null ? "网络异常，请稍后重试" : data.getMsg();
    }

    /**
     * 各版本的开通价格与状态。
     */
    public void loadOpenData(Object host, String tag,
                             final com.lansator.sportsapp.service.ApiCallbacks.OpenDataListener listener) {
        get(host, tag, ApiUrls.vipPriceUrl, params(), DataActuaryOpen.class, new Result<DataActuaryOpen>() {
            @Override
            public void deliver(int code, @Nullable DataActuaryOpen data) {
                // No parameters are sent, and code and data reach the listener unchanged.
                listener.onOpenDataLoaded(code, data);
            }
        });
    }

    // ---------------- 理财套餐 ----------------

    public void loadGoldFinancial(Object host, String tag, final ApiCallbacks.FinancialInfoCallback callback) {
        get(host, tag, ApiUrls.goldFinancialSchemeUrl, params(), GoldFinancial.class, new Result<GoldFinancial>() {
            @Override
            public void deliver(int code, @Nullable GoldFinancial data) {
                // Sent without parameters. A 400 here can still carry the model with its non-zero
                // code.
                callback.onFinancialLoaded(code, data);
            }
        });
    }

    /**
     * The two loadProductGroup overloads send the identical request. The declared type of the
     * callback argument decides whether onProductLoaded or onProductResult is called.
     */
    public void loadProductGroup(Object host, String tag, String groupId, final ApiCallbacks.ProductCallback callback) {
        get(host, tag, ApiUrls.tjGroupUrl, params("groupId", groupId), ProductGroupModel.class,
                new Result<ProductGroupModel>() {
                    @Override
                    public void deliver(int code, @Nullable ProductGroupModel data) {
                        callback.onProductLoaded(code, data);
                    }
                });
    }

    public void loadProductGroup(Object host, String tag, String groupId,
                                 final com.lansator.sportsapp.service.ApiCallbacks.ProductCallback callback) {
        get(host, tag, ApiUrls.tjGroupUrl, params("groupId", groupId), ProductGroupModel.class,
                new Result<ProductGroupModel>() {
                    @Override
                    public void deliver(int code, @Nullable ProductGroupModel data) {
                        callback.onProductResult(code, data);
                    }
                });
    }

    /**
     * groupId selects the package. loadJinYuManTangHis adds timesId to the same parameters and
     * uses the history endpoint.
     */
    public void loadJinYuManTang(Object host, String tag, String groupId, final JinYuManTangCallback callback) {
        get(host, tag, ApiUrls.jinYuManTangUrl, params("groupId", groupId), RecommendJinYuManTangResult.class,
                new Result<RecommendJinYuManTangResult>() {
                    @Override
                    public void deliver(int code, @Nullable RecommendJinYuManTangResult data) {
                        callback.onJinYuManTangResult(code, data);
                    }
                });
    }

    public void loadJinYuManTangHis(Object host, String tag, String groupId, String timesId,
                                    final JinYuManTangHisCallback callback) {
        get(host, tag, ApiUrls.jinYuManTangHistoryUrl, params("groupId", groupId, "timesId", timesId),
                RecommendJinYuManTangHisResult.class, new Result<RecommendJinYuManTangHisResult>() {
                    @Override
                    public void deliver(int code, @Nullable RecommendJinYuManTangHisResult data) {
                        callback.onJinYuManTangHisResult(code, data);
                    }
                });
    }

    /**
     * 关注（attention 为 true）或取消关注套餐。
     */
    public void setAttention(Object host, String tag, final boolean attention, String groupId,
                             final com.lansator.sportsapp.account.ApiCallbacks.OnAttentionResultListener listener) {
        // attention is sent as type 1 or 0 and is also handed back to the listener, so the caller
        // knows which action a result belongs to even when data is null.
        post(host, tag, ApiUrls.tjGroupSetAttentionUrl, params("groupId", groupId, "type", attention ? 1 : 0),
                ABaseModel.class, new Result<ABaseModel>() {
                    @Override
                    public void deliver(int code, @Nullable ABaseModel data) {
                        listener.onAttentionResult(code, attention, data);
                    }
                });
    }

    /**
     * 打开（receive 为 true）或关闭套餐的推介短信提醒；以下三个方法回调不同的页面接口。
     */
    public void setReceive(Object host, String tag, final boolean receive, String groupId,
                           final com.lansator.sportsapp.account.ApiCallbacks.FinancialInfoCallback listener) {
        // setReceive, setMsgReceive and notifyProductPaid build the identical request through
        // receiveParams. They differ only in the callback method invoked.
        post(host, tag, ApiUrls.setAndCancelReceiveUrl, receiveParams(receive, groupId), ABaseModel.class,
                new Result<ABaseModel>() {
                    @Override
                    public void deliver(int code, @Nullable ABaseModel data) {
                        listener.onReceiveResult(code, receive, data);
                    }
                });
    }

    public void setMsgReceive(Object host, String tag, final boolean receive, String groupId,
                              final com.lansator.sportsapp.service.ApiCallbacks.FinancialInfoCallback listener) {
        post(host, tag, ApiUrls.setAndCancelReceiveUrl, receiveParams(receive, groupId), ABaseModel.class,
                new Result<ABaseModel>() {
                    @Override
                    public void deliver(int code, @Nullable ABaseModel data) {
                        listener.onMsgSettingResult(code, receive, data);
                    }
                });
    }

    /**
     * Posts the same receive toggle as setReceive and reports it, with the receive flag, through
     * onOtherResult.
     */
    public void notifyProductPaid(Object host, String tag, final boolean receive, String groupId,
                                  final ApiCallbacks.PaymentCallback callback) {
        post(host, tag, ApiUrls.setAndCancelReceiveUrl, receiveParams(receive, groupId), ABaseModel.class,
                new Result<ABaseModel>() {
                    @Override
                    public void deliver(int code, @Nullable ABaseModel data) {
                        callback.onOtherResult(code, receive, data);
                    }
                });
    }

    private static com.lansator.sportsapp.http.RequestParams receiveParams(boolean receive, String groupId) {
        // memberId is read from AppState on every call, so the toggle applies to whoever is
        // current when the request is built. receive is sent as 1 or 0, and a null id or groupId
        // goes out as an empty string.
        return params("memberId", AppState.getCurrentUserId(), "groupId", groupId, "type", receive ? 1 : 0);
    }

    // ---------------- 红包 ----------------

    /**
     * 抢比赛红包（kind 为红包种类）。
     */
    public void grabRedPacket(Object host, String tag, String matchId, String redId, String kind,
                              final ApiCallbacks.RedPacketCallback callback) {
        // redId is appended directly to the URL path instead of being sent as a parameter, while
        // matchId and kind go in the parameters.
        post(host, tag, ApiUrls.grabRedPacketUrl + redId, params("matchId", matchId, "kind", kind),
                DkGrabRedResult.class, new Result<DkGrabRedResult>() {
                    @Override
                    public void deliver(int code, @Nullable DkGrabRedResult data) {
                        callback.onResult(code, data);
                    }
                });
    }

    /**
     * Same request as the overload above. The callback type picks onGrabResult instead of
     * onResult.
     */
    public void grabRedPacket(Object host, String tag, String matchId, String redId, String kind,
                              final com.lansator.sportsapp.core.ApiCallback.GrabCallback callback) {
        post(host, tag, ApiUrls.grabRedPacketUrl + redId, params("matchId", matchId, "kind", kind),
                DkGrabRedResult.class, new Result<DkGrabRedResult>() {
                    @Override
                    public void deliver(int code, @Nullable DkGrabRedResult data) {
                        callback.onGrabResult(code, data);
                    }
                });
    }

    /**
     * Loads RedPoolRewardAmount without parameters and passes it to the view as delivered.
     */
    public void loadRewardAmount(Object host, String tag, final RewardAmountView view) {
        get(host, tag, ApiUrls.rewardAmountUrl, params(), RedPoolRewardAmount.class, new Result<RedPoolRewardAmount>() {
            @Override
            public void deliver(int code, @Nullable RedPoolRewardAmount data) {
                view.onRewardAmountLoaded(code, data);
            }
        });
    }

    /**
     * 向红包池打赏（amountId 为所选金额，position 为打赏对象的位置）。
     */
    public void reward(Object host, String tag, String amountId, String position, final RewardResultView view) {
        // The current member id is added next to the chosen amountId and position. A null value is
        // sent as an empty string by params.
        post(host, tag, ApiUrls.inputRedUrl, params("memberId", AppState.getCurrentUserId(), "amountId", amountId,
                "position", position), ABaseModel.class, new Result<ABaseModel>() {
            @Override
            public void deliver(int code, @Nullable ABaseModel data) {
                view.onRewardResult(code, data);
            }
        });
    }

    /**
     * Sent without parameters, and the BallRank result goes straight to onBallRankResult.
     */
    public void requestBallRank(Object host, String tag, final ApiCallbacks.OnBallRankListener listener) {
        get(host, tag, ApiUrls.ballRankUrl, params(), BallRank.class, new Result<BallRank>() {
            @Override
            public void deliver(int code, @Nullable BallRank data) {
                listener.onBallRankResult(code, data);
            }
        });
    }

    /**
     * Scoped to the member that AppState reports as current when the call is made.
     */
    public void requestSteward(Object host, String tag, final ApiCallbacks.OnStewardListener listener) {
        get(host, tag, ApiUrls.stewardUrl, params("memberId", AppState.getCurrentUserId()), RecommendSteward.class,
                new Result<RecommendSteward>() {
                    @Override
                    public void deliver(int code, @Nullable RecommendSteward data) {
                        listener.onStewardResult(code, data);
                    }
                });
    }

    /**
     * 推介管家设置：pauseIds 为暂停推送的专家，selectedIds 为选中的专家（逗号分隔）。
     */
    public void requestStewardSetting(Object host, String tag, String pauseIds, String selectedIds,
                                      final ApiCallbacks.OnSettingListener listener) {
        // selectedIds is sent under the key ids. A null list for either argument goes out as an
        // empty string.
        post(host, tag, ApiUrls.stewardSettingUrl, params("memberId", AppState.getCurrentUserId(), "pauseIds", pauseIds,
                "ids", selectedIds), ABaseModel.class, new Result<ABaseModel>() {
            @Override
            public void deliver(int code, @Nullable ABaseModel data) {
                listener.onSettingResult(code, data);
            }
        });
    }
}
