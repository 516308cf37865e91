/*
 * Static entry points for image and file uploads, advertisement lookup, click logging, user-source
 * lookup and user-setting updates. Each method builds a CommonService for the base URL and config
 * it needs, creates the observable and passes it to one of the ApiClient.request overloads along
 * with the caller's callback. The two upload methods build their own Retrofit through
 * createRetrofit, while the rest use createService. Methods with a return type give back the same
 * observable they passed to the request.
 */
package com.lansator.bst.api.upload;

import android.content.Context;
import android.graphics.Point;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiClient;
import com.lansator.bst.api.AnalysisModels;
import com.lansator.bst.api.ApiParamConfig;
import com.lansator.bst.api.ApiHeaders;
import com.lansator.bst.api.ApiSignConfig;
import com.lansator.bst.model.common.UploadFileInfo;
import com.lansator.bst.model.common.UploadImageInfo;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.UriResolver;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.model.BaseModel;
import com.lansator.sportsapp.service.UserManager;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.Observable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CommonApi {

    public static final String TYPE_3 = "3";

    public static final String TYPE_6 = "6";
    public static final String TYPE_12 = "12";
    public static final String TYPE_13 = "13";


    public static final String TYPE_15 = "15";
    public static final String TYPE_16 = "16";

    public static final String TYPE_19 = "19";
    public static final String TYPE_20 = "20";


    public static final String TYPE_22 = "22";
    public static final String TYPE_23 = "23";
    public static final String TYPE_24 = "24";

    public static final String TYPE_26 = "26";
    public static final String TYPE_28 = "28";
    public static final String TYPE_29 = "29";
    public static final String TYPE_30 = "30";

    public static final String TYPE_34 = "34";

    public static final String TYPE_44 = "44";

    public static final String TYPE_52 = "52";

    public static final String TYPE_51 = "51";

    /**
     * Base URL used only by uploadImage; every other request here takes its host from ApiUrls.
     */
    private static final String IMAGE_BASE_URL = "http://images.example/";

    @Deprecated
    public static Observable<UploadImageInfo> uploadImage(Context context, @Nullable RxFragment lifecycleProvider,
                                                 File imageFile, ApiCallback<UploadImageInfo> callback) {
        // The extension is everything after the last dot of the absolute path, with the dot
        // removed. For example, "/sdcard/a/pic.jpg" gives ".jpg" and then "jpg". A path with no
        // dot makes lastIndexOf return -1, and substring then throws.
        String ext = imageFile.getAbsolutePath().substring(imageFile.getAbsolutePath().lastIndexOf("."));
        ext = ext.replace(".", "");
        String miniType = "";
        // The content type is looked up from the file's URL. If that throws IOException, the error
        // is printed and the upload goes ahead with an empty miniType.
        try {
            miniType = imageFile.toURL().openConnection().getContentType();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Width and height come from the returned Point's x and y and are sent as query values.
        Point point = UriResolver.getImageSize(imageFile.getAbsolutePath());
        int width = point.x;
        int height = point.y;

        // Falls back to the fragment's activity only when no context was given; a non-null context
        // always takes priority.
        if (lifecycleProvider != null && context == null) {
            context = lifecycleProvider.getActivity();
        }

        CommonService service = ApiClient.createRetrofit(context, new ApiParamConfig(), IMAGE_BASE_URL, 30).create(CommonService.class);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);

        // The file travels as the "fileData" part under its own name, with its body typed
        // multipart/form-data; the other values go out as query parameters.
        Observable<UploadImageInfo> observable = service.uploadImage(ext, "haobotongimg", miniType, width,
                height, "1", MultipartBody.Part.createFormData("fileData", imageFile.getName(), requestBody));

        ApiClient.request(context, lifecycleProvider, observable, null, callback);

        return observable;
    }

    /**
     * Apart from uploadImage's lifecycleProvider, this is the only place a fragment reaches
     * ApiClient.request; the other methods pass null or use overloads without one.
     */
    public static Observable<List<AdvertiseItem>> getAdvertise(Context context, Fragment fragment, String type, ApiCallback<List<AdvertiseItem>> callback) {
        CommonService service = ApiClient.createService(context, ApiUrls.appBase, new ApiParamConfig(), CommonService.class);
        Observable<List<AdvertiseItem>> observable = service.getAdvertise(type);
        ApiClient.request(context, fragment, observable, null, callback);
        return observable;
    }

    public static Observable<AnalysisModels.AttentionResult> postMatchResult(Context context, String postData,
                                                                    ApiCallback<AnalysisModels.AttentionResult> callback){
        CommonService service = ApiClient.createService(context, ApiUrls.apiSiteBase,
                new ApiParamConfig(),CommonService.class);
        Observable<AnalysisModels.AttentionResult> observable = service.saveClickLogList(postData);
        ApiClient.request(context,null,observable,null,callback);
        return observable;
    }

    public static Observable<String> getUserSource(Context context,String userName,ApiCallback<String> callback){
        CommonService service = ApiClient.createService(context, ApiUrls.vipBase,
                new ApiSignConfig(),CommonService.class);
        Observable<String> observable = service.postUserSource(userName);
        ApiClient.request(context,null,observable,null,callback);
        return observable;
    }

    public static Observable<List<UploadFileInfo>> uploadFiles(Context context, Map<String, File> files,
                                                              ApiCallback<List<UploadFileInfo>> callback) {
        // Built on ApiUrls.liveApiBase with ApiSignConfig and its own createRetrofit integer,
        // separate from the uploadImage host.
        CommonService service = ApiClient.createRetrofit(context, new ApiSignConfig(), ApiUrls.liveApiBase, 40).create(CommonService.class);
        // Requires a current user: getUser(context) must return non-null, or this line throws
        // NullPointerException before any part is built.
        String memberId = UserManager.getInstance().getUser(context).getMemberId();
        List<MultipartBody.Part> parts = new ArrayList<>();

        // Each map entry becomes one part, with the key as the form field name and the file's own
        // name as the filename. For example, {"avatar" -> /x/me.png} gives field "avatar" and
        // filename "me.png". An empty map still sends the request with no parts, and the parts
        // follow the map's iteration order.
        for(Map.Entry<String,File> entry : files.entrySet()){
            String key = entry.getKey();
            File file = entry.getValue();
            RequestBody normal = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData(key, file.getName(), normal);
            parts.add(part);
        }


        Observable<List<UploadFileInfo>> observable = service.uploadFiles(memberId, "android1", parts);

        ApiClient.request(context, observable, null, callback);

        return observable;
    }

    /**
     * Unlike most methods here it returns nothing, so the caller never receives the observable.
     * type and status are sent as query strings to ApiUrls.vipBase.
     */
    public static void updateUserInfo(Context context, String type, String status, ApiCallback<BaseModel> apiCallback) {
        CommonService service = ApiClient.createService(context, ApiUrls.vipBase, new ApiParamConfig(), CommonService.class);
        Observable<BaseModel> observable = service.setUserInfo(type, status);

        ApiClient.request(context, null, observable, null, apiCallback);
    }

    /**
     * Every params entry goes straight into the query string. This method also returns void and
     * uses ApiHeaders on ApiUrls.apiSiteBase.
     */
    public static void saveClickLog(Context context, Map<String, String> params, ApiCallback<ABaseModel> callback){
        CommonService service = ApiClient.createService(context, ApiUrls.apiSiteBase, new ApiHeaders(), CommonService.class);
        Observable<ABaseModel> observable = service.saveClickLog(params);
        ApiClient.request(context, null, observable, callback);
    }
}
