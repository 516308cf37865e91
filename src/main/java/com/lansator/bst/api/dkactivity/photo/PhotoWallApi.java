/*
 * Loads one page of an activity's photo wall through a newly built DkActivityService and passes
 * the result unchanged to the caller's callback.
 */
package com.lansator.bst.api.dkactivity.photo;

import android.support.v4.app.Fragment;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiClient;
import com.lansator.bst.api.ApiParamConfig;
import com.lansator.bst.api.dkactivity.DkActivityService;
import com.lansator.bst.model.dkactvity.PhotoWallModel;
import com.lansator.sportsapp.core.ApiUrls;

/**
 * 活动照片墙
 */
public final class PhotoWallApi {

    /**
     * Private constructor, since the only method is static.
     */
    private PhotoWallApi() {
    }

    /** one page of an activity's photos; requests end with the fragment */
    public static void getPhotoWall(Fragment fragment, String activityId, int page, ApiCallback<PhotoWallModel> callback) {
        // ApiParamConfig keeps the body whole, so PhotoWallModel is filled from the full envelope.
        DkActivityService service = ApiClient.createService(fragment.getContext(), ApiUrls.liveApiBase,
                new ApiParamConfig(), DkActivityService.class);
        ApiClient.request(fragment, service.getPhotoWall(activityId, page), callback);
    }
}
