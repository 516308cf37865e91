/*
 * Pages through the activities of one type for the activity list view, and loads ads after the
 * last page of the world cup type. page holds the next page to request. refresh resets it to 1,
 * loadMore reuses it, and the callback in loadPage advances it only after a successful response
 * that reports more pages. execute is the same as refresh, and cancelRequest disposes the requests
 * made through WorldCupServerApi.
 */
package com.lansator.bst.biz.discovery.activity;

import android.text.TextUtils;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.upload.CommonApi;
import com.lansator.bst.api.worldCup.WorldCupServerApi;
import com.lansator.bst.model.worldCup.WorldCupActivityInfo;
import com.lansator.sportsapp.model.AdvertiseItem;

import java.util.List;

public class WorldCupActivityPresenterImpl implements WorldCupActivityContract.WorldCupActivityPresenter {

    private WorldCupActivityContract.WorldCupActivityView view;
    private WorldCupServerApi api;
    private String activityType;
    private int page = 1;

    public WorldCupActivityPresenterImpl(WorldCupActivityContract.WorldCupActivityView view, String activityType) {
        this.view = view;
        this.activityType = activityType;
        api = new WorldCupServerApi(view.getContext());
    }

    @Override
    public void execute() {
        refresh();
    }

    @Override
    public void cancelRequest() {
        api.disposeAll();
    }


    @Override
    public void refresh() {
        page = 1;
        loadPage();
    }

    @Override
    public void loadMore() {
        loadPage();
    }

    private void loadPage() {
        api.getActivity(activityType, page, new ApiCallback<WorldCupActivityInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<WorldCupActivityInfo> response) {
                // The view gets page before it is advanced, which is the page this response
                // belongs to, and it receives errors as well.
                view.showActivities(page, response);

                if (!response.hasException()) {
                    // 成功加载
                    WorldCupActivityInfo data = response.getData();
                    // Example: refresh loads page 1 and hasNext is true, so page becomes 2. The
                    // next loadMore loads page 2. If that page reports no more, page stays 2 and,
                    // for TYPE_WORLD_CUP, ads are requested. A failed request leaves page
                    // unchanged, so a retry asks for the same page.
                    if (data.isHasNext()) {
                        page ++;
                    } else {
                        if (TextUtils.equals(activityType, ActivityListActivity.TYPE_WORLD_CUP)) {
                            loadAdvertise();
                        }
                    }
                }
            }
        });
    }

    /**
     * Ad errors and empty ad lists are ignored, so the list simply ends without ads.
     */
    private void loadAdvertise() {
        CommonApi.getAdvertise(view.getContext(), null, "", new ApiCallback<List<AdvertiseItem>>() {
            @Override
            public void onResult(ApiRequestResponse2<List<AdvertiseItem>> response) {
                if (!response.hasException()) {
                    List<AdvertiseItem> data = response.getData();
                    if (data.size() > 0) {
                        view.showAdvertise(data);
                    }
                }
            }
        });
    }
}
