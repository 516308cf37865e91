/*
 * Drives the detail screen. It builds the request parameters once and loads the detail on execute,
 * on refresh, after a successful bargain check and on a login event. When the loaded detail
 * reports a purchase, it chains a follow-bet load. Follow, guess, prize and bargain actions each
 * call one of four API clients and report back through the view; follow and guess are wrapped in
 * showLoading and hideLoading. The constructor registers the presenter on the default EventBus, so
 * release must be called to dispose the clients and unregister it.
 */
package com.lansator.bst.biz.product.analysis.detail;

import android.text.TextUtils;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.AnalysisModels;
import com.lansator.bst.api.ballGuess.MatchGuessApi;
import com.lansator.bst.api.product.analysis.AnalysisServerApi;
import com.lansator.bst.api.product.expert.ProductServerApi;
import com.lansator.bst.api.product.pay.PayServerApi;
import com.lansator.bst.api.product.promotion.ProductRequest;
import com.lansator.bst.image.ParamMap;
import com.lansator.bst.model.product.PayAfterPrizeInfo;
import com.lansator.bst.model.product.pin.ProductBarginResultInfo;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.model.product.tjDetail.TjDetailInfo;
import com.lansator.sportsapp.model.product.tjDetail.TjFollowBetInfo;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TjDetailPresenter implements TjDetailContract.Presenter {
    private TjDetailContract.View view;

    private AnalysisServerApi analysisApi;
    private MatchGuessApi matchGuessApi;
    private PayServerApi payApi;

    /**
     * Built once in the constructor from webId, src, free and, when it is non-empty, actType.
     * Every detail load reuses the same map.
     */
    private Map<String, String> params;

    private String webId;

    private int src;

    private int free;

    private String actType;

    /**
     * The last successfully loaded detail. It stays null until a load succeeds and is not cleared
     * when a later load fails.
     */
    private TjDetailInfo detail;
    private ProductServerApi productApi;

    public TjDetailPresenter(String webId, int src, int free, TjDetailContract.View view) {
        // Passing an empty actType means the actType parameter is left out of the request.
        this(webId, src, free, "", view);
    }

    public TjDetailPresenter(String webId, int src, int free, String actType, TjDetailContract.View view) {
        this.webId = webId;
        this.src = src;
        this.view = view;
        this.free = free;
        this.actType = actType;

        analysisApi = new AnalysisServerApi(view.getContext());
        matchGuessApi = new MatchGuessApi(view.getContext());
        payApi = new PayServerApi(view.getContext());
        productApi = new ProductServerApi(view.getContext());
        // Pairs with the unregister in release. Without release, the bus keeps a reference to this
        // presenter and therefore to its view.
        EventBus.getDefault().register(this);

        params = new ParamMap<>();
        params.put("webId", this.webId);
        // Numbers are sent as strings; for example, src 3 and free 0 become "3" and "0".
        params.put("src", String.valueOf(this.src));
        params.put("free", String.valueOf(free));
        if (!TextUtils.isEmpty(this.actType)) {
            params.put("actType", actType);
        }
    }

    @Override
    public void execute() {
        refresh();
    }

    private void loadDetail() {
        analysisApi.getTjDetail(params, new ApiCallback<TjDetailInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<TjDetailInfo> response) {
                // The view receives the response whether or not it failed, so the view must handle
                // the error case itself.
                view.showDetail(response);
                if (!response.hasException()) {
                    detail = response.getData();
                    TjDetailInfo.BuyInfoEntity buyInfo = detail.getBuyInfo();
                    // Follow-bet data is fetched only when buy info exists and reports a purchase.
                    // Otherwise showFollowBet is not called for this load.
                    if (buyInfo != null && buyInfo.isBuy()) {
                        loadFollowBet();
                    }
                }
            }
        });
    }

    private void loadFollowBet() {
        analysisApi.getTjFollowBet(webId, new ApiCallback<TjFollowBetInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<TjFollowBetInfo> response) {
                view.showFollowBet(response);
            }
        });
    }


    @Override
    public void refresh() {
        loadDetail();
    }

    @Override
    public void follow(boolean isFollow, String expertId) {
        // Until a detail has loaded, nothing happens, not even showLoading, because the detail's
        // type decides which API to call.
        if (detail == null) {
            return;
        }
        view.showLoading();
        // Type "1" goes to the analysis attention API. Any other value, including null, goes to
        // the expert status API.
        if (TextUtils.equals("1", detail.getType())) {
            followAnalysis(isFollow, expertId);
        } else {
            followExpert(isFollow, expertId);
        }
    }

    @Override
    public void submitGuess(int status) {
        view.showLoading();
        matchGuessApi.followBet(status, webId, new ApiCallback<ABaseModel>() {
            @Override
            public void onResult(ApiRequestResponse2<ABaseModel> response) {
                view.hideLoading();
                boolean isSuccess = false;
                String msg;
                // An exception takes precedence and shows its error message. Otherwise the
                // server's msg is shown, and only code 0 counts as success.
                if (response.hasException()) {
                    msg = response.getErrorMessage();
                } else {
                    ABaseModel data = response.getData();
                    msg = data.getMsg();
                    if (data.getCode() == 0) {
                        isSuccess = true;

                        // Posted only on success, so other subscribers on the bus can react to the
                        // placed bet.
                        EventBus.getDefault().post(new sendPlaySuccess());
                    }
                }
                view.showGuessResult(isSuccess, msg);
            }
        });
    }


    private void followAnalysis(boolean isFollow, String analysisId) {
        // The flag is inverted: isFollow true sends "0", and false sends "1".
        String attention = isFollow ? "0" : "1";
        analysisApi.setAttention(attention, analysisId, new ApiCallback<AnalysisModels.AttentionResult>() {
            @Override
            public void onResult(ApiRequestResponse2<AnalysisModels.AttentionResult> response) {
                view.hideLoading();
                // Success here just means no exception. The message passed is the response's error
                // message in both cases.
                view.showResult(!response.hasException(), response.getErrorMessage());
            }
        });
    }

    private void followExpert(boolean isFollow, String expertId) {
        // isFollow true sends status "2", and false sends "1".
        String status = isFollow ? "2" : "1";
        ProductRequest.postProductStatus(view.getContext(), expertId, status, new ApiCallback<ABaseModel>() {
            @Override
            public void onResult(ApiRequestResponse2<ABaseModel> response) {
                view.hideLoading();
                if (response.hasException()) {
                    view.showResult(false, response.getErrorMessage());
                } else {
                    ABaseModel data = response.getData();
                    // Code 0 shows the fixed success text. Any other code shows the server's error
                    // message.
                    if (data.getCode() == 0) {
                        view.showResult(true, "关注成功");
                    } else {
                        view.showResult(false, data.getErrMsg());
                    }
                }
            }
        });
    }


    @Override
    public void release() {
        // Every client created in the constructor is disposed here, so a client added later must
        // be added to this list too.
        analysisApi.disposeAll();
        matchGuessApi.disposeAll();
        payApi.disposeAll();
        productApi.disposeAll();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void loadPrizeInfo() {
        payApi.fetchPayAfterPrize(new ApiCallback<PayAfterPrizeInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<PayAfterPrizeInfo> response) {
                view.showPrizeInfo(response);
            }
        });
    }

    @Override
    public void checkBargain() {
        productApi.getBarginResult(AppState.getCurrentUserId(), webId, new ApiCallback<ProductBarginResultInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<ProductBarginResultInfo> response) {
                // Any response without an exception reloads the detail. The bargain result data
                // itself is never read.
                if (!response.hasException()) {
                    refresh();
                }
            }
        });
    }

    /**
     * Delivered on the main thread, so the reload starts there even when the login event is posted
     * from a background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(LoginEvent event) {
        refresh();
    }
}
