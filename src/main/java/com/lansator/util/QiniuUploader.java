/*
 * Uploads a local file to Qiniu storage in two steps. requestTokenAndUpload first fetches an
 * upload token from the app's API through ApiClient. If that token is non-empty, uploadFile passes
 * the file to the Qiniu UploadManager. The callback receives either success with a URL built from
 * BASE_URL and the stored key, or false with empty strings.
 */
package com.lansator.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiClient;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.api.ApiResponseParser;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import io.reactivex.Observable;

import java.io.File;

import org.json.JSONObject;

import retrofit2.http.GET;

public class QiniuUploader {
    public static final String TAG = "upload";
    /**
     * Prefix of the URL reported on success, and the key is appended directly to it.
     */
    private static final String BASE_URL = "http://res.cdn.example/";

    private Context context;
    /**
     * Created once per uploader and reused for every upload from this instance.
     */
    private UploadManager uploadManager;

    public QiniuUploader(Context context) {
        this.context = context;
        uploadManager = new UploadManager();
    }

    public void uploadFile(String filePath, final String token, final UploadCallback callback){
        final File file = new File(filePath);
        // The object key is only the file name, so two files with the same name are stored under
        // the same key.
        final String key = file.getName();
        // Uses null or false for every option.
        UploadOptions uploadOptions=new UploadOptions(null, null, false, null, null);
        uploadManager.put(file, key, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                Log.d(TAG , "info:" + info.toString());
                Log.d(TAG, "response:"+ response);

                // Success is judged by the upload status and a non-empty key; otherwise failure
                // is reported.
                if(info.isOK() && !TextUtils.isEmpty(key)){
                    String url = BASE_URL + key;
                    // The message argument is always "" in this class, whether the upload succeeds
                    // or fails.
                    callback.onResult(true, "", url);
                } else {
                    callback.onResult(false, "", "");
                }
            }
        }, uploadOptions);
    }




    /**
     * Every upload requests a new token first. No token is cached between calls.
     */
    public void upload(final String filePath, final UploadCallback callback){
        requestTokenAndUpload(filePath, callback);
    }

    public void requestTokenAndUpload(final String filePath, final UploadCallback callback){
        Observable<UploadToken> tokenObservable = ApiClient.createService(context, "https://vip.api.example/", new ApiResponseParser(), TokenService.class)
                .fetchUploadToken();
        ApiClient.request(context, tokenObservable, new ApiCallback<UploadToken>() {
            @Override
            public void onResult(ApiRequestResponse2<UploadToken> response) {
                // With a null callback the method returns here, so no upload takes place.
                if(callback == null) return;
                if(response.hasException()){
                    callback.onResult(false, "", "");
                    return;
                }

                String token = response.getData().getToken();
                if(TextUtils.isEmpty(token)){
                    callback.onResult(false, "", "");
                    return;
                }
                // The upload starts from inside the token callback, so both the result and any
                // failure arrive through the same UploadCallback.
                uploadFile(filePath,token,callback);

            }
        });

    }

    public static class UploadToken{
        String token;

        public String getToken() {
            return token;
        }
    }

    interface TokenService{
        @GET("api/qiniu/getUploadToken")
        Observable<UploadToken> fetchUploadToken();
    }

    public interface UploadCallback{
        /**
         * success is true only when the upload status is OK and the key is non-empty, and url is
         * "" on every failure.
         */
        void onResult(boolean success, String msg, String url);
    }
}
