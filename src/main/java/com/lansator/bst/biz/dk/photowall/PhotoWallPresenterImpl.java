/*
 * Keeps the photo wall's page counter and fetches one page at a time through PhotoWallApi. Each
 * result goes to the view along with the page it was requested for. refresh resets the counter to
 * 1, while loadMore reuses it.
 */
package com.lansator.bst.biz.dk.photowall;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.dkactivity.photo.PhotoWallApi;
import com.lansator.bst.model.dkactvity.PhotoWallModel;

public class PhotoWallPresenterImpl implements PhotoWallContract.PhotoWallPresenter {


    private int page;
    private String paramsId;

    private PhotoWallContract.PhotoWallView view;

    public PhotoWallPresenterImpl(PhotoWallContract.PhotoWallView view, String paramsId) {
        this.paramsId = paramsId;
        this.view = view;
    }

    @Override
    public void execute() {
        refresh();
    }

    @Override
    public void refresh() {
        page = 1;
        requestPhotos();
    }

    @Override
    public void loadMore() {
        requestPhotos();
    }

    private void requestPhotos() {
        PhotoWallApi.getPhotoWall(view.getLifecycleProvider(), paramsId, page, new ApiCallback<PhotoWallModel>() {
            @Override
            public void onResult(ApiRequestResponse2<PhotoWallModel> response) {
                if (response.hasException()) {
                    view.showError(page, response.getException());
                } else {
                    PhotoWallModel model = response.getData();
                    view.showPhotos(page, model.isFenYe(), response.getData().getList());
                    // The counter advances only after success. After page 1 loads, loadMore asks
                    // for page 2, and after an error it asks for the same page again.
                    page++;
                }
            }
        });
    }
}
