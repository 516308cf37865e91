/*
 * Drives a purchase-centre screen for one item identified by webId. loadDetail fetches the detail,
 * hands every result to the view and caches the data only on success, so toggleAttention does
 * nothing until a load has succeeded. toggleAttention chooses one of two follow endpoints by the
 * detail's type and flips the cached flag only when the call succeeds. buyField opens a price
 * confirmation, and a completed purchase reloads the detail through onPurchased.
 */
package com.lansator.bst.biz.product.buyCenter;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.AnalysisModels;
import com.lansator.bst.api.product.analysis.AnalysisServerApi;
import com.lansator.bst.api.product.expert.ProductServerApi;
import com.lansator.bst.api.product.promotion.ProductRequest;
import com.lansator.bst.image.ParamMap;
import com.lansator.sportsapp.biz.ballkingpage.other.ProductPayHelper;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.product.ProductFieldListItem;
import com.lansator.sportsapp.model.product.tjDetail.TjDetailInfo;

import java.util.Map;

/**
 * 功能：购买中心<br></br>
 */
public class BuyCenterPresenterImpl implements ProductBuyCenterContract.Presenter, ProductPayHelper.PurchaseListener {
    private ProductBuyCenterContract.View view;

    private String webId;

    /**
     * Built once in the constructor with the single "webId" entry; every loadDetail call reuses
     * this same map.
     */
    private Map<String, String> requestParams = new ParamMap<>();

    private ProductServerApi productApi;
    private AnalysisServerApi analysisApi;

    /**
     * 详情数据
     */
    private TjDetailInfo productDetail;

    private ProductPayHelper orderHelper;

    public BuyCenterPresenterImpl(ProductBuyCenterContract.View view, String webId) {
        this.view = view;
        this.webId = webId;

        requestParams.put("webId", webId);

        productApi = new ProductServerApi(view.getContext());
        analysisApi = new AnalysisServerApi(this.view.getContext());

        // Registering this presenter as the purchase listener is what makes a finished payment
        // call onPurchased and reload the detail.
        orderHelper = new ProductPayHelper(view.getContext());
        orderHelper.setPurchaseListener(this);
    }


    private void loadDetail() {
        productApi.getTjDetail(requestParams, new ApiCallback<TjDetailInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<TjDetailInfo> result) {
                // The view gets failures too; on failure productDetail keeps whatever an earlier
                // successful load stored.
                view.showDetail(result);
                if (!result.hasException()) {
                    productDetail = result.getData();
                }
            }
        });
    }

    @Override
    public void release() {
        // Only requests made through productApi are disposed here.
        productApi.disposeAll();
    }

    @Override
    public void toggleAttention() {
        // Before the first successful load, or when the detail has no expert, the toggle is
        // ignored and no loading indicator appears.
        if (productDetail == null || productDetail.getExpert() == null) {
            return;
        }
        TjDetailInfo.ExpertEntity expert = productDetail.getExpert();
        final boolean attention = expert.isAttention();
        final String expertId = expert.getExpertId();
        view.showLoading();

        // Type "1" sends the toggle to the analysis endpoint; any other type, including null, uses
        // the expert follow endpoint.
        if (TextUtils.equals("1", productDetail.getType())) {
            requestAttention(attention, expertId);
        } else {
            requestExpertFollow(attention, expertId);
        }
    }

    //取消或关注分析师
    private void requestAttention(final boolean attention, String expertId) {
        // The code is derived from the current state: already following gives "0", not following
        // gives "1".
        String type = attention ? "0" : "1";
        analysisApi.setAttention(type, expertId, new ApiCallback<AnalysisModels.AttentionResult>() {
            @Override
            public void onResult(ApiRequestResponse2<AnalysisModels.AttentionResult> result) {
                view.hideLoading();
                if (!result.hasException()) {
                    // The cached flag flips only on success, so the next toggle sends the opposite
                    // code; after a failure the same code is sent again.
                    productDetail.getExpert().setAttention(!attention);
                }
                view.onAttentionChanged(!result.hasException(), result.getErrorMessage());
            }
        });
    }

    //取消或关注专家
    private void requestExpertFollow(final boolean attention, String expertId) {
        // Here an already followed expert gives "2" and a not followed one gives "1".
        String type = attention ? "2" : "1";
        ProductRequest.postProductStatus(view.getContext(), expertId, type, new ApiCallback<ABaseModel>() {
            @Override
            public void onResult(ApiRequestResponse2<ABaseModel> result) {
                view.hideLoading();
                if (result.hasException()) {
                    view.onAttentionChanged(false, result.getErrorMessage());
                } else {
                    ABaseModel abase = result.getData();
                    // A transport success still needs code 0 in the body; any other code is
                    // reported as failure with the server's message, and the cached flag stays
                    // unchanged.
                    if (abase.getCode() == 0) {
                        view.onAttentionChanged(true, attention ? "" : "");
                        productDetail.getExpert().setAttention(!attention);
                    } else {
                        view.onAttentionChanged(false, abase.getErrMsg());
                    }
                }
            }
        });
    }

    @Override
    public void buyField(ProductFieldListItem field) {
        // The view's context is cast to FragmentActivity, so this presenter only works when the
        // view's context is one; fid, count and price come straight from the chosen field.
        orderHelper.showPriceConfirm((FragmentActivity) view.getContext(), field.getFid(), field.getNum(), field.getPrice(), null);
    }

    @Override
    public void execute() {
        loadDetail();
    }

    @Override
    public void onPurchased(BstProductInfoItem item) {
        // Reloading after a purchase refreshes the detail so it reflects the new purchase.
        execute();
    }
}
