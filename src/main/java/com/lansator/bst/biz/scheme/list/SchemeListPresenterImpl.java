/*
 * Drives the scheme list screen: execute asks LocationHelper for a position, and either location
 * callback then triggers refresh. refresh loads the expert strip and the first page of nearby
 * schemes from SchemeServerApi. It passes each result to the view. The shared pageIndex is reset
 * to 1 by setFilter, refresh and a location result, and it only advances after a response without
 * an exception that reports another page. Coordinates stay at 0.0 until a location arrives.
 */
package com.lansator.bst.biz.scheme.list;

import com.baidu.location.BDLocation;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.scheme.SchemeServerApi;
import com.lansator.bst.biz.location.LocationHelper;
import com.lansator.bst.model.scheme.SchemeExpert;
import com.lansator.bst.model.scheme.SchemeListInfo;

import java.util.List;

public class SchemeListPresenterImpl implements LocationHelper.LocationCallback, SchemeListContract.SchemeListPresenter {
    private SchemeListContract.SchemeListView view;
    private LocationHelper locationHelper;
    /**
     * The defaults "1" equal FILTER_TYPE_ONE and SORT_TYPE_ONE.
     */
    private String filterType = "1";
    private String sortType = "1";

    /**
     * These stay 0.0 when location fails, and those zeros are sent with each scheme request.
     */
    private double latitude;
    private double longitude;

    /**
     * The page the next loadSchemes call will request, starting at 1.
     */
    private int pageIndex = 1;

    private SchemeServerApi schemeApi;

    public SchemeListPresenterImpl(SchemeListContract.SchemeListView view) {
        this.view = view;
        locationHelper = new LocationHelper();
        schemeApi = new SchemeServerApi(view.getContext());
    }

    @Override
    public void execute() {
        // The result comes back through onLocationResult or onLocationFailed on this presenter,
        // and each of them loads data.
        locationHelper.requestLocation(view.getContext(), "bd09ll", this);
    }

    @Override
    public void setFilter(String filterType, String sortType) {
        this.filterType = filterType;
        this.sortType = sortType;
        // Reset before the request so a new filter or sort always starts from the first page, not
        // from the page reached under the old one.
        pageIndex = 1;
        view.showLoading();
        loadSchemes();
    }

    @Override
    public void refresh() {
        // The expert request and the scheme request run side by side, and neither waits for the
        // other.
        loadExperts();
        pageIndex = 1;
        loadSchemes();
    }

    @Override
    public void loadMore() {
        // Relies on the previous callback having advanced pageIndex. A call made before that
        // response arrives asks for the same page again.
        loadSchemes();
    }

    private void loadSchemes() {
        schemeApi.getSchemeListNearby(filterType, sortType, pageIndex, longitude, latitude, new ApiCallback<SchemeListInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<SchemeListInfo> response) {
                view.hideLoading();
                // The view gets the page just loaded, before the increment. Example: the first
                // response has hasNext, so the view receives 1, pageIndex becomes 2, and the next
                // loadMore requests page 2.
                view.showSchemes(response, pageIndex);
                // getData is read only when there is no exception. When hasNext is false pageIndex
                // stays put, so a further loadMore fetches the last page again.
                if (!response.hasException() && response.getData().isHasNext()) {
                    pageIndex += 1;
                }
            }
        });
    }

    @Override
    public void loadExperts() {
        schemeApi.getExperts(new ApiCallback<List<SchemeExpert>>() {
            @Override
            public void onResult(ApiRequestResponse2<List<SchemeExpert>> response) {
                view.showExperts(response);
            }
        });
    }

    @Override
    public void cancelRequests() {
        schemeApi.disposeAll();
    }

    @Override
    public void onLocationResult(double latitude, double longitude, String address, BDLocation location) {
        this.latitude = latitude;
        this.longitude = longitude;
        pageIndex = 1;
        refresh();
    }

    // Without a location the list is still loaded.
    @Override
    public void onLocationFailed() {
        // Any coordinates from an earlier successful location are kept, and 0.0 is used otherwise.
        refresh();
    }
}
