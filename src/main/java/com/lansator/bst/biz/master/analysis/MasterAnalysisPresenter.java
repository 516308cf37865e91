/*
 * Loads the analysis detail for one master id and, only if that request succeeds, loads the
 * related analysis list, pushing each response to the view. Both refresh and load start the same
 * chain at the detail step, so every refresh requests both parts again. cancel disposes requests
 * on mMasterApi, which carries both stages.
 */
package com.lansator.bst.biz.master.analysis;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.master.MasterServerApi;
import com.lansator.bst.api.product.analysis.AnalysisServerApi;
import com.lansator.bst.model.master.MasterAnalysisDetailInfo;
import com.lansator.bst.model.master.MasterAnalysisListItem;

import java.util.List;

public class MasterAnalysisPresenter implements MasterAnalysisContract.Presenter {

    private MasterAnalysisContract.View mView;
    private MasterServerApi mMasterApi;
    private AnalysisServerApi analysisApi;
    /**
     * Id sent with both the detail and the list request; it is fixed when the presenter is built.
     */
    private String mId;

    public MasterAnalysisPresenter(String id, MasterAnalysisContract.View mView) {
        this.mView = mView;
        this.mId = id;
        // The view must already supply a context when the presenter is built, because both APIs
        // are created from it here.
        this.mMasterApi = new MasterServerApi(mView.getContext());
        this.analysisApi = new AnalysisServerApi(mView.getContext());
    }

    @Override
    public void refresh() {
        loadDetail();
    }

    @Override
    public void cancel() {
        mMasterApi.disposeAll();
    }

    @Override
    public void load() {
        loadDetail();
    }

    private void loadDetail() {
        mMasterApi.loadMasterAnalysisDetail(mId, new ApiCallback<MasterAnalysisDetailInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<MasterAnalysisDetailInfo> response) {
                // Error responses reach the view too, so showDetail has to handle a failed
                // response itself.
                mView.showDetail(response);
                // A failed detail stops the chain, so the list is never requested and the view
                // only gets the failed detail.
                if (!response.hasException()) {
                    loadList();
                }
            }
        });
    }

    private void loadList() {
        mMasterApi.loadMasterRelationAnalysis(mId, new ApiCallback<List<MasterAnalysisListItem>>() {
            @Override
            public void onResult(ApiRequestResponse2<List<MasterAnalysisListItem>> response) {
                // Passed through unchanged, whether it succeeded or failed.
                mView.showList(response);
            }
        });
    }
}
