/*
 * Pairs the photo wall presenter, which reloads from the first page or fetches the next one, with
 * the view that renders a page of photos or a page's error and supplies the RxFragment lifecycle
 * for requests.
 */
package com.lansator.bst.biz.dk.photowall;

import com.lansator.api.ApiException;
import com.lansator.bst.base.ComponentCallback;
import com.lansator.bst.base.ComponentRegistrar;
import com.lansator.bst.model.dkactvity.PhotoWallData;

import java.util.List;

public interface PhotoWallContract {

    interface PhotoWallPresenter extends ComponentCallback{

        void refresh();

        void loadMore();
    }

    interface PhotoWallView extends ComponentRegistrar<PhotoWallPresenter>{

        void showPhotos(int page, boolean hasMore, List<PhotoWallData> photos);

        void showError(int page, ApiException e);

        com.trello.rxlifecycle2.components.support.RxFragment getLifecycleProvider();
    }
}
