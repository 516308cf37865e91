/*
 * Declares the two sides of the upload screen. The presenter loads labels and uploads a photo. The
 * view shows labels, a label-load error and the publish result, and supplies an RxFragment that
 * the presenter's API calls are tied to.
 */
package com.lansator.bst.biz.dk.uploadphoto;

import com.lansator.bst.base.BaseView;
import com.lansator.bst.base.ComponentCallback;
import com.lansator.bst.model.dkactvity.PhotoLabelData;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.io.File;
import java.util.List;

/**
 * 上传图片
 */
public interface UploadPhotoContract {

    interface View extends BaseView<UploadPhotoContract.Presenter> {

        /**
         * The presenter passes this to the label and publish calls, and takes its Context for the
         * file upload.
         */
        RxFragment getLifecycleProvider();

        /**
         * 显示发布结果
         */
        void showPublishResult(boolean result);

        /**
         * 显示标签加载失败
         */
        void showLabelsError();

        /**
         * 显示标签
         */
        void showLabels(List<PhotoLabelData> labels);
    }

    interface Presenter extends ComponentCallback{

        /**
         * labels is the JSON array of selected label ids that the fragment builds in submit.
         */
        void uploadPhoto(File file, String desc, String labels);

        /**
         * 加载标签
         */
        void loadLabels();
    }
}
