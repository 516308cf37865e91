/*
 * Static helpers for the photo upload screen: each builds a DkActivityService and hands the
 * caller's ApiCallback straight to ApiClient.request, tied to the fragment.
 */
package com.lansator.bst.api.dkactivity.photo;

import android.support.v4.app.Fragment;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiClient;
import com.lansator.bst.api.ApiParamConfig;
import com.lansator.bst.api.dkactivity.DkActivityService;
import com.lansator.bst.model.dkactvity.PhotoLabelData;
import com.lansator.sportsapp.core.ApiUrls;

import java.util.List;

/**
 * 上传照片：标签和发布
 */
public final class DkPhotoApi {

    /**
     * Private constructor, since all members are static.
     */
    private DkPhotoApi() {
    }

    private static DkActivityService service(Fragment fragment) {
        return ApiClient.createService(fragment.getContext(), ApiUrls.liveApiBase, new ApiParamConfig(), DkActivityService.class);
    }

    public static void loadPhotoLabels(Fragment fragment, ApiCallback<List<PhotoLabelData>> callback) {
        // The callback gets the response as delivered, so it has to check hasError itself.
        ApiClient.request(fragment, service(fragment).getPhotoLabels(), callback);
    }

    /**
     * @param url    the uploaded image's address
     * @param labels a JSON array of the chosen label ids
     */
    public static void publishPhoto(Fragment fragment, String activityId, String url, String desc, String labels,
                                    int width, int height, ApiCallback<String> callback) {
        // With ApiParamConfig and a String result type, the callback's data is the raw response
        // body rather than a parsed model.
        ApiClient.request(fragment, service(fragment).publishPhoto(activityId, url, desc, labels, width, height), callback);
    }
}
