package com.lansator.bst.biz.dk.detailed;

import android.support.v7.app.AppCompatActivity;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.dkactivity.a.DkDetailApi;
import com.lansator.bst.model.dkactvity.DKDetailedModel;

/**
 * 描述：大咖活动详情Presenter
 */
public class DKDetailPresenter implements ApiCallback<DKDetailedModel>, DKDetailContract.DetailPresenter {
    DKDetailContract.DetailView view;
    AppCompatActivity activity;

    public DKDetailPresenter(DKDetailContract.DetailView view, AppCompatActivity activity) {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public void execute() {

    }

    @Override
    public void refresh() {

    }

    @Override
    public void loadDetail(String matchId) {
        // This presenter is passed as the callback, so the result arrives in onResult.
        DkDetailApi.loadDkDetail(activity,matchId,this);
    }

    @Override
    public void onResult(ApiRequestResponse2<DKDetailedModel> response) {
        // Exactly one of showError or showDetail runs per response. The data is read only when the
        // response carries no exception and the server's code is 0 (a refused reply carries no data).
        if(response.hasException() || response.getCode() != 0){
            view.showError(response.getErrorMessage());
        }else {
            view.showDetail(response.getData());
        }
    }
}
