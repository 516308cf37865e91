/*
 * Shows the image named by the "image_url" intent extra in a zoomable PhotoView with the title bar
 * hidden, loading it through the inherited imageLoader with the default options and listener, and
 * closes the page when the image is tapped.
 */
package com.lansator.sportsapp.biz.homepage;

import android.os.Bundle;
import android.view.View;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 图片全屏显示页面
 *
 */
public class ImageActivity extends AbstractActivity {
    private PhotoView photoView;
    private String imageUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_image);

        initViews();
    }

    private void initViews() {
        this.setTitleBarVisible(false);

        // A missing extra gives null, which is passed on to displayImage unchanged.
        imageUrl = this.getIntent().getStringExtra("image_url");

        this.setTitleBarVisible(false);

        photoView = (PhotoView) findViewById(R.id.iv_photo);

        imageLoader.displayImage(imageUrl, photoView, defaultImageOptions, imageLoadingListener);
        // A tap anywhere on the photo ends the activity.
        photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {

            @Override
            public void onViewTap(View view, float x, float y) {
                finish();
            }
        });
    }

}
