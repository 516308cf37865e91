/*
 * Presenter for the expert tab. loadData starts two requests, one for the experts of the given
 * kind and tab id and one for advertisements, and passes each result to the view. loadExpert only
 * stores the tab id, which the next loadData sends. The two requests are not chained, so their
 * callbacks may reach the view in either order.
 */
package com.lansator.bst.biz.product.expert;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.upload.CommonApi;
import com.lansator.bst.api.product.expert.ProductExpertApi;
import com.lansator.bst.model.product.expert.ProductExpertModel;
import com.lansator.bst.model.product.expert.SingleNewCount;
import com.lansator.sportsapp.model.AdvertiseItem;

import java.util.List;

/**
 * 名家推介tab的presenter
 */
public class ExpertTabPresenter implements ExpertContract.ExpertPresenter {

    private ExpertContract.ExpertView view;
    /**
     * Null until loadExpert is called, and passed to the request as it is.
     */
    private String tabId;
    private int kind;

    public ExpertTabPresenter(ExpertContract.ExpertView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void execute() {
        loadData();
    }

    @Override
    public void loadData() {

        // Both requests start one after the other without waiting for each other.
        loadExperts();
        loadAdvertise();
    }

    @Override
    public void loadExpert(String tabId) {

        // No request happens here. The new id takes effect on the next execute or loadData.
        this.tabId = tabId;
    }

    private void loadExperts(){

        ProductExpertApi.loadExpertByType(view.getStateHelper(), kind, tabId, new ApiCallback<ProductExpertModel>() {
            @Override
            public void onResult(ApiRequestResponse2<ProductExpertModel> resp) {

                if (resp.hasException()){

                    view.showError(resp.getErrorMessage());
                } else {
                    view.showExpert(resp.getData());
                }

                view.showLoading();
            }
        });
    }

    private void loadNewCount(){

        ProductExpertApi.loadSingleNewCount(view.getStateHelper(), new ApiCallback<SingleNewCount>() {
            @Override
            public void onResult(ApiRequestResponse2<SingleNewCount> resp) {

                // A failed count is dropped, and the view keeps whatever it showed before.
                if (!resp.hasException()){

                    view.showNewCount(resp.getData());
                }
            }
        });
    }

    private void loadAdvertise(){

        CommonApi.getAdvertise(view.getStateHelper().getActivity(), view.getStateHelper(), "",
                new ApiCallback<List<AdvertiseItem>>() {
                    @Override
                    public void onResult(ApiRequestResponse2<List<AdvertiseItem>> resp) {

                        // A failed advertisement request is ignored, while a failed expert request
                        // reaches showError.
                        if (!resp.hasException()){

                            view.showAdvertises(resp.getData());
                        }
                    }
                });
    }
}
