/*
 * Sends three live-API requests through ReportApi: an activity list page, a user report and a
 * media upload. Each call builds its own DkActivityService and turns the response into the
 * matching ReportCallbacks method. Success is always the negation of the response's exception
 * flag, and the payload is forwarded without being checked. The list load passes the Fragment to
 * ApiClient.request and takes its Context from it, while report and upload pass a Context
 * directly.
 */
package com.lansator.bst.api.dkactivity.report;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiClient;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.ApiParamConfig;
import com.lansator.bst.api.dkactivity.DkActivityService;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.dklive.DkActivity;

/**
 * 大咖聊活动列表、举报用户和上传音视频
 */
public class ReportApi {

    /**
     * Builds a new service on every call, against the live API base and with a fresh
     * ApiParamConfig; nothing is cached between requests.
     */
    private static DkActivityService service(Context context) {
        return ApiClient.createService(context, ApiUrls.liveApiBase, new ApiParamConfig(), DkActivityService.class);
    }

    public void loadDkActivity(Fragment fragment, String typeId, int page, final ReportCallbacks.ActivityCallback callback) {
        ApiClient.request(fragment, service(fragment.getContext()).getActivityList(typeId, page), new ApiCallback<DkActivity>() {
            @Override
            public void onResult(ApiRequestResponse2<DkActivity> response) {
                // Only the activity list callback gets the error message; the report and upload
                // callbacks receive just the flag and the body.
                callback.onDkActivityLoaded(!response.hasException(), response.getErrorMessage(), response.getData());
            }
        });
    }

    /**
     * @param type the reason chosen in the report dialog
     */
    public void report(Context context, String reportName, String reportUid, String beReportName, String liveId,
                       String content, int type, String msgId, String roomId, final ReportCallbacks.ReportCallback callback) {
        ApiClient.request(context, service(context).report(reportName, reportUid, beReportName, liveId, content, type,
                msgId, roomId), relay(callback));
    }

    /**
     * @param duration the media's length in seconds, -1 when unknown
     */
    public void uploadMedia(Context context, int type, String fileUrl, int duration,
                            final ReportCallbacks.OnUploadFinishedListener listener) {
        ApiClient.request(context, service(context).uploadMedia(type, fileUrl, duration), new ApiCallback<ABaseModel>() {
            @Override
            public void onResult(ApiRequestResponse2<ABaseModel> response) {
                listener.onUploadFinished(!response.hasException(), response.getData());
            }
        });
    }

    /**
     * Adapts an ApiCallback to ReportCallback, forwarding the inverted exception flag and the
     * ABaseModel body without inspecting it.
     */
    private static ApiCallback<ABaseModel> relay(final ReportCallbacks.ReportCallback callback) {
        return new ApiCallback<ABaseModel>() {
            @Override
            public void onResult(ApiRequestResponse2<ABaseModel> response) {
                callback.onReportResult(!response.hasException(), response.getData());
            }
        };
    }
}
