/*
 * Loads the World Cup index through WorldCupServerApi and flattens the response into the ordered
 * item list the fragment's adapter shows. On error it sends an empty list with the error message.
 * On success it builds the items and sends them with an empty message. The order is fixed: the
 * column list as one item, then the hot data, then the dk title and its entries, then the jh title
 * and its entries. Each section is skipped when it is empty.
 */
package com.lansator.bst.biz.worldCup;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.worldCup.WorldCupServerApi;
import com.lansator.bst.model.worldCup.WorldCupIndexInfo;
import com.lansator.sportsapp.model.home.HomePageBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WorldCupIndexPresenter implements WorldCupContract.WorldCupContractPresenter {

    private WorldCupContract.WorldCupContractView view;
    private WorldCupServerApi api;

    public WorldCupIndexPresenter(WorldCupContract.WorldCupContractView view) {
        this.view=view;
        // The API client is tied to the view's context, so the view must be attached when the
        // presenter is built.
        this.api=new WorldCupServerApi(view.getContext());
    }

    @Override
    public void onStop() {

    }

    @Override
    public void cancelRequest() {
        // Lets the fragment stop every pending call at once when its view is destroyed.
        api.disposeAll();
    }

    @Override
    public void loadData() {
        api.getIndex(new ApiCallback<WorldCupIndexInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<WorldCupIndexInfo> response) {
                if (response.hasException()) {
                    // An empty list is sent instead of null, so the view can treat both outcomes
                    // the same way.
                    view.showIndexInfo(false,response.getErrorMessage(),Collections.emptyList());
                }else {
                    WorldCupIndexInfo data=response.getData();
                    List items=buildItems(data);
                    view.showIndexInfo(true,"",items);
                }
            }
        });
    }

    /**
     * For example, with 4 columns, 2 hot matches, 3 dk entries and no jh entries, this builds 6
     * items: the column list, the hot data, the dk title and the three dk entries.
     */
    private List buildItems(WorldCupIndexInfo data) {
        List items=new ArrayList();

        //heads
        if ( data.getColumn().size()>0) {
            // The whole column list is added as one element, which is the shape
            // WorldCupColumnsDelegate matches.
            items.add(data.getColumn());
        }
        //热门推荐
        if (data.getHot()!=null
                && data.getHot().getList().size()>0){
            HomePageBean.DataBean<HomePageBean.HotMatchBean> hotData=data.getHot();
            // The hot data is given type id 3 before it is added to the list.
            hotData.setTypeId(3);
            items.add(hotData);
        }
        WorldCupIndexInfo.DkEntity dk=data.getDk();
        if (dk!=null && dk.getList().size()>0){
            // The category set here decides where the title's more icon leads: "189" opens module
            // 5 and "190" opens module 6.
            dk.setCategory("189");
            items.add(dk);
            // Each group title goes just before its entries, so the title row always sits above
            // the items it heads.
            items.addAll(dk.getList());
        }
        WorldCupIndexInfo.DkEntity jh=data.getJh();
        if (jh!=null && jh.getList().size()>0){
            jh.setCategory("190");
            items.add(jh);
            items.addAll(jh.getList());
        }
        return items;
    }

    @Override
    public void execute() {
        loadData();
    }
}
