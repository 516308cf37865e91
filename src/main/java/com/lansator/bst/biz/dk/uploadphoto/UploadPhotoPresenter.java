/*
 * Drives the upload screen. loadLabels fetches labels for the view. Publishing is a chain of two
 * steps: uploadPhoto sends the file, and on success submitPublish sends the returned URL with the
 * description, labels, image size and activity id. Every failure along the chain reports
 * showPublishResult(false), and only a successful publish call reports true. The constructor
 * registers itself on the view, so creating an instance is enough to wire it in.
 */
package com.lansator.bst.biz.dk.uploadphoto;

import android.graphics.Point;
import android.support.v4.util.ArrayMap;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.dkactivity.photo.DkPhotoApi;
import com.lansator.bst.api.upload.CommonApi;
import com.lansator.bst.model.common.UploadFileInfo;
import com.lansator.bst.model.dkactvity.PhotoLabelData;
import com.lansator.sportsapp.core.UriResolver;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * 上传图片
 */
public class UploadPhotoPresenter implements UploadPhotoContract.Presenter {

    private UploadPhotoContract.View view;
    private String activityId;

    public UploadPhotoPresenter(UploadPhotoContract.View view, String activityId) {
        this.view = view;
        this.activityId = activityId;
        // Passes itself to the view, which is why the activity can create the presenter without
        // keeping a reference to it.
        this.view.setPresenter(this);
    }

    @Override
    public void execute() {
        loadLabels();
    }

    @Override
    public void loadLabels() {
        DkPhotoApi.loadPhotoLabels(view.getLifecycleProvider(), new ApiCallback<List<PhotoLabelData>>() {
            @Override
            public void onResult(ApiRequestResponse2<List<PhotoLabelData>> data) {
                // On success the list goes straight to the view, which copies it into its own
                // list.
                if (data.hasException()) {
                    view.showLabelsError();
                } else {
                    view.showLabels(data.getData());
                }
            }
        });
    }

    @Override
    public void uploadPhoto(final File file, final String desc, final String labels) {
        Map<String, File> fileMap = new ArrayMap<>();
        // The file is sent as the single entry of the map, under the key "file".
        fileMap.put("file", file);
        CommonApi.uploadFiles(view.getLifecycleProvider().getContext(), fileMap, new ApiCallback<List<UploadFileInfo>>() {
            @Override
            public void onResult(ApiRequestResponse2<List<UploadFileInfo>> response) {
                if (response.hasException()) {
                    view.showPublishResult(false);
                    return;
                }
                List<UploadFileInfo> fileInfos = response.getData();
                // An empty result list counts as a failure. Otherwise only the URL of the first
                // entry is used for publishing.
                if (fileInfos.size() == 0) {
                    view.showPublishResult(false);
                    return;
                }
                String url = fileInfos.get(0).getUrl();
                submitPublish(file, url, desc, labels);
            }
        });
    }

    private void submitPublish(File file, String url, String desc, String labels) {
        // Width and height are read from the local file, not from the upload response, and are
        // sent with the publish request.
        Point size = UriResolver.getImageSize(file.getAbsolutePath());
        int width = size.x;
        int height = size.y;
        // activityId is the id the activity read from its intent extras.
        DkPhotoApi.publishPhoto(view.getLifecycleProvider(), activityId, url, desc, labels, width, height, new ApiCallback<String>() {
            @Override
            public void onResult(ApiRequestResponse2<String> response) {
                if (response.hasException()) {
                    view.showPublishResult(false);
                } else {
                    view.showPublishResult(true);
                }
            }
        });
    }
}
