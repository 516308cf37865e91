/*
 * Drives the actuary analysis screen by issuing three independent requests: the actuary count and
 * the list go through the actuary server API, and the filter options go through the home match
 * API. Results go to the view through its show methods. The presenter keeps paging state
 * (pageIndex) and the current date and league filters. Any change of filter or a refresh resets
 * paging to page 1 before the list is reloaded, and loadMore asks for whatever page pageIndex
 * currently holds.
 */
package com.lansator.bst.biz.homepage.actuary;

import android.text.TextUtils;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.home.HomeMatchApi;
import com.lansator.bst.api.homepage.actuary.ActuaryServerApi;
import com.lansator.bst.model.home.ai.AIListFilterInfo;
import com.lansator.bst.model.product.ActuaryNumberModel;
import com.lansator.sportsapp.model.ActuaryAnalysisModel;

import java.util.HashMap;
import java.util.Map;

public class ActuarialAnalysisPresenter implements ActuarialAnalysisContract.ActuarialPresenter {

    /**
     * 1-based page number of the next list request. It advances only after a successful reply that
     * reports more pages.
     */
    private int pageIndex = 1;
    private String date;
    private String leagueId;
    private HomeMatchApi matchApi;

    private ActuaryServerApi serverApi;
    private ActuarialAnalysisContract.ActuarialView view;

    public ActuarialAnalysisPresenter(ActuarialAnalysisContract.ActuarialView view) {
        this.view = view;
        this.serverApi = new ActuaryServerApi(view.getContext());
        this.matchApi = new HomeMatchApi(view.getContext());
    }

    @Override
    public void cancel() {
        // Disposes the requests made through serverApi.
        serverApi.disposeAll();
    }

    @Override
    public void refresh() {
        // Paging is reset before the list reload so that the request asks for page 1. The count
        // and filter requests do not depend on it.
        pageIndex = 1;
        loadActuaryNumber();
        loadFilters();
        loadActuaryList();
    }

    @Override
    public void loadMore() {
        // Requests pageIndex, which a previous successful page has already moved on. If the last
        // page reported no next page, the same page is requested again.
        loadActuaryList();
    }

    @Override
    public void setDate(String date) {
        this.date = date;
        // A new date starts the list over from page 1 while keeping the current league filter.
        pageIndex = 1;
        loadActuaryList();
    }

    @Override
    public void setLeagueId(String leagueId) {
        // A new league starts the list over from page 1 while keeping the current date filter.
        pageIndex = 1;
        this.leagueId = leagueId;
        loadActuaryList();
    }

    @Override
    public void execute() {
        refresh();
    }

    private void loadActuaryList() {
        Map<String, Object>  data =new HashMap<>();
        data.put("pageIndex",pageIndex);
        // Page size is fixed at 20 rows.
        data.put("pageSize",20);

        // An empty or null filter is left out of the request entirely rather than sent blank.
        if(!TextUtils.isEmpty(leagueId)){
            data.put("leagueId",leagueId);
        }
        if(!TextUtils.isEmpty(date)){
            data.put("date",date);
        }
        serverApi.getActuaryAnalysis(data, new ApiCallback<ActuaryAnalysisModel>(){

            @Override
            public void onResult(ApiRequestResponse2<ActuaryAnalysisModel> response) {
                if(response.hasException()){
                    // The view gets pageIndex as it stands when the reply arrives, before any
                    // increment, so a page-1 reply reports 1.
                    view.showList(pageIndex,false,response.getErrorMessage(),null);
                }else {
                    ActuaryAnalysisModel model=response.getData();
                    if(model.getStatus()==1){
                        ActuaryAnalysisModel.DataBeanX data=model.getData();
                        view.showList(pageIndex,true,"",data);
                        // Example: page 1 arrives with hasNext set, so it is shown as page 1 and
                        // pageIndex becomes 2 for the next loadMore. Without hasNext, pageIndex
                        // stays at 1.
                        if(data.isHasNext()){
                            pageIndex++;
                        }
                    }else {
                        view.showList(pageIndex,false,model.getErrMsg(),null);
                    }
                }
            }
        });

    }

    private void loadActuaryNumber() {
        serverApi.getActuaryNumber(new ApiCallback<ActuaryNumberModel>() {
            @Override
            public void onResult(ApiRequestResponse2<ActuaryNumberModel> response) {
                if(response.hasException()){
                    view.showActuaryNumber(false,response.getErrorMessage(),0);
                }else {
                    ActuaryNumberModel model=response.getData();
                    // Only status 1 counts as success. Any other status shows the model's error
                    // message and a count of 0.
                    if(model.getStatus()!=1){
                        view.showActuaryNumber(false,model.getErrMsg(),0);
                    }else {
                        view.showActuaryNumber(true,"",model.getData());
                    }
                }
            }
        });
    }

    private void loadFilters() {
        matchApi.getAiFilters(new ApiCallback<AIListFilterInfo>(){

            @Override
            public void onResult(ApiRequestResponse2<AIListFilterInfo> response) {
                // The raw response, errors included, is handed to the view to interpret.
                view.showFilters(response);
            }
        });
    }
}
