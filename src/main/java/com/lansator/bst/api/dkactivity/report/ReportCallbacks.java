/*
 * Declares the three listeners ReportApi answers through: the activity list with an error message,
 * and the report and upload results with only a flag and the raw ABaseModel.
 */
package com.lansator.bst.api.dkactivity.report;

import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.dklive.DkActivity;

/**
 * Callbacks of ReportApi; success means the request raised no exception.
 */
public interface ReportCallbacks {

    interface ActivityCallback {
        void onDkActivityLoaded(boolean isSuccess, String msg, DkActivity data);
    }

    interface ReportCallback {
        void onReportResult(boolean success, ABaseModel model);
    }

    interface OnUploadFinishedListener {
        void onUploadFinished(boolean success, ABaseModel bean);
    }
}
