/*
 * Full-screen viewer for one image: it reads the URL from the "image_url" extra, hides the title
 * layout, loads the image into a zoomable PhotoView through the inherited imageLoader, and
 * attaches a tap listener.
 */
package com.lansator.sportsapp.app.homepage;

import android.os.Bundle;

import com.lansator.R;
import com.lansator.sportsapp.app.AbstractActivity;

import uk.co.senab.photoview.PhotoView;

/**
 * 大图查看界面
 */
public class ImageActivity extends AbstractActivity
{
    private PhotoView photoView;
    private String imageUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        initViews();
    }
    /**
     * 初始化视图
     */
    private void initViews()
    {
        switchTitleLayout(false);
        // A missing extra leaves imageUrl null, which is passed unchanged to displayImage.
        imageUrl = getIntent().getStringExtra("image_url");
        switchTitleLayout(false);
        photoView = (PhotoView) findViewById(R.id.iv_photo);

        imageLoader.displayImage(imageUrl, photoView, imageOptions, imageListener);
        photoView.setOnViewTapListener(new PhotoTapListener(this));
    }
}
