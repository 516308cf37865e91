/*
 * Lets the user pick a photo or record a video, uploads the chosen file through UFileUploader
 * under a generated name, and then reports the resulting URL through ReportApi. Control runs
 * showMediaDialog, then onMediaSelected (called back by SelectMediaDialog), then uploadFile, then
 * the UFileUploader callback, then ReportApi.uploadMedia, and finally onUploadFinished, which this
 * class receives itself. A single UploadProgressDialog, guarded by the uploading flag, stays
 * visible from the start of the file upload until either the file upload fails or the report
 * finishes.
 */
package com.lansator.bst.biz.expert;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;

import com.lansator.bst.api.dkactivity.report.ReportApi;
import com.lansator.bst.api.dkactivity.report.ReportCallbacks;
import com.lansator.bst.common.selectMedia.bean.MediaBean;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.UFileUploader;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.util.ToastUtil;

import java.io.File;

/**
 * 描述：视频和图片上传助手类
 */
public class MediaUploader implements ReportCallbacks.OnUploadFinishedListener, SelectMediaDialog.OnMediaSelectedListener {

    private static final String TAG = "";

    public static final String BUCKET_NAME = "mediafiles";


    private ReportApi uploader;
    /**
     * Prefix for the public URL that getFileUrl builds. It must match wherever UFileUploader
     * stores the files.
     */
    String baseUrl = "http://mediafiles.example";

    private Context context;
    private FragmentManager fragmentManager;

    private UploadProgressDialog progressDialog;
    private boolean uploading;

    /**
     * 新建一个上传器
     *
     * @param fragmentManager 调起另一个弹窗，需要fragmentManager
     */
    public MediaUploader(Context context, FragmentManager fragmentManager) {
        this.context = context;

        this.fragmentManager = fragmentManager;

        uploader = new ReportApi();
    }

    /**
     * Equivalent to the constructor. Call showMediaDialog on the result to start the flow.
     */
    public static MediaUploader create(Context context, FragmentManager fragmentManager) {
        return new MediaUploader(context, fragmentManager);
    }

    public void showMediaDialog() {
        SelectMediaDialog selectMediaDialog = new SelectMediaDialog();
        // Registering this instance means onMediaSelected receives the dialog's result.
        selectMediaDialog.setMediaListener(this);
        selectMediaDialog.show(fragmentManager, null);
    }

    @Override
    public void onMediaSelected(@SelectMediaDialog.Type int type, @Nullable String videoUri, @Nullable MediaBean mediaBean) {
        // For photos, only a MediaBean whose getType() is 1 is uploaded. Any other bean is ignored
        // without feedback. Videos arrive as a plain file path in videoUri.
        if (type == SelectMediaDialog.REQUEST_PHOTO) {
            if (mediaBean.getType() == 1) {
                uploadFile(mediaBean.getPath());
            }
        } else if (type == SelectMediaDialog.REQUEST_VIDEO) {
            uploadFile(videoUri);
        }
    }


    /**
     * Joins baseUrl and the name with a slash. For example, "upload_S_7.mp4" becomes baseUrl +
     * "/upload_S_7.mp4".
     */
    public String getFileUrl(String fileName) {
        return baseUrl + "/" + fileName;
    }

    private void uploadFile(String fileName) {
        final File file = new File(fileName);
        // A missing file stops the upload before the progress dialog is shown, so there is nothing
        // to hide.
        if (!file.exists()) {
            ToastUtil.getInstance(context).showToast("");
            return;
        }
        Log.d("fileLength", "" + file.length());

        String extendName = "";
        // The extension is the text after the last dot, for example "/sdcard/RecordVideo/v.mp4"
        // gives "mp4". A path with no dot leaves it empty, so the generated name ends in ".".
        if (!TextUtils.isEmpty(fileName) && fileName.contains(".")) {
            extendName = fileName.substring(fileName.lastIndexOf(".") + 1);
        }

        // The stored name combines the upload stamp and the current user id from AppState.
        // getFileUrl later rebuilds the URL from this same name.
        final String myFileName = "upload_" + AppState.getUploadStamp() + "_" + AppState.getCurrentUserId() + "." + extendName;

        showProgress();
        UFileUploader selector = new UFileUploader(new UFileUploader.UploadCallback() {
            @Override
            public void maxper(int max) {
            }

            @Override
            public void isSuccess(Boolean res) {
                // A null result from the uploader counts as a failure, the same as false.
                if (res != null && res) {
                    String fileUrl = getFileUrl(myFileName);
                    Log.d("expert_upload_url ", fileUrl);
                    // The progress dialog stays open here. It is hidden only in onUploadFinished,
                    // when the report call completes.
                    uploader.uploadMedia(context, 1, fileUrl, -1, MediaUploader.this);

                } else {
                    hideProgress();
                    ToastUtil.getInstance(context).showToast("");
                }
            }

            @Override
            public void postprogress(int progress) {

            }
        });

        selector.upload(myFileName, file);
    }

    private void showProgress() {
        if (progressDialog == null) {
            progressDialog = new UploadProgressDialog();
        }

        // The uploading flag stops a second call from showing the same dialog instance again while
        // it is still shown. The instance itself is reused across uploads.
        if (!uploading) {
            uploading = true;
            progressDialog.show(fragmentManager, null);
        }
    }

    private void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismissAllowingStateLoss();
            uploading = false;
        }
    }

    private void updateProgress(long current, long total) {
        if (progressDialog != null) {
            // Turns a byte count into a whole percentage, for example 512 of 2048 gives 25. When
            // total is 0, the float division yields NaN or Infinity, which Math.round turns into 0
            // or Integer.MAX_VALUE.
            int progress = Math.round((current * 100.0f / total));
            progressDialog.setProgress(progress);
        }
    }

    @Override
    public void onUploadFinished(boolean success, ABaseModel bean) {
        hideProgress();
        ToastUtil.getInstance(context).showToast(success ? "" : "");
    }
}
