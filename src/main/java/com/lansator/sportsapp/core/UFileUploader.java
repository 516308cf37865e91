/*
 * Uploads one file with a signed PUT request. The signature comes from UFileManager, and the
 * request is sent through the client from getUFileClient. The client's callbacks are turned into
 * percentage progress and a final success flag.
 */
package com.lansator.sportsapp.core;

import org.json.JSONObject;

import java.io.File;

import cn.ucloud.ufilesdk.d;
import cn.ucloud.ufilesdk.f;

/**
 * 把一个文件以给定 key 上传到 UFile，进度与结果交给回调：先报最大值 100，再报百分比，最后报是否成功
 */
public class UFileUploader {

    public interface UploadCallback {
        void maxper(int max);

        void postprogress(int progress);

        void isSuccess(Boolean success);
    }

    private static final String BUCKET = "examplebucket";

    private final UploadCallback callback;

    public UFileUploader(UploadCallback callback) {
        this.callback = callback;
    }

    public void upload(String key, final File file) {
        // The same value is used in the signature and set on the request, so the two always agree.
        String md5 = f.d(file);
        d request = new d();
        request.d("PUT");
        // The date is signed as empty, filling its slot in the five-part layout that
        // getAuthorization builds.
        request.a(UFileManager.getInstance().getAuthorization("PUT", md5, "application/octet-stream", "", BUCKET, key));
        request.c(md5);
        request.b("application/octet-stream");
        // The maximum is always 100 because progress is reported as a percentage.
        callback.maxper(100);
        UFileManager.getInstance().getUFileClient().a(request, file, key, new cn.ucloud.ufilesdk.b_2() {
            @Override
            public void onSuccess(JSONObject response) {
                // Success sets progress to 100 before reporting true, even if the last onProcess
                // step was lower.
                callback.postprogress(100);
                callback.isSuccess(true);
            }

            @Override
            public void onProcess(long current) {
                long length = file.length();
                // current is the number of bytes sent, so 512 of 2048 gives 25. An empty file
                // reports 0 instead of dividing by zero.
                callback.postprogress(length > 0 ? (int) (current * 100 / length) : 0);
            }

            @Override
            public void onFail(JSONObject error) {
                callback.isSuccess(false);
            }
        });
    }
}
