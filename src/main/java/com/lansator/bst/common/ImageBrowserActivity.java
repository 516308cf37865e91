/*
 * createIntent puts the url into the intent; onCreate builds a single ImageView as the whole
 * content, and Glide loads that url into it.
 */
package com.lansator.bst.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lansator.bst.base.BaseActivity;

/**
 * Shows one image, by url, whole on a black page; a tap closes it.
 */
public class ImageBrowserActivity extends BaseActivity {

    public static final String KEY_URL = "url";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is built in code, with no layout file; its black background fills whatever the
        // scaled image leaves uncovered.
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setContentView(imageView);
        // Glide is tied to this activity, so the load follows the activity's lifecycle.
        Glide.with(this).load(getIntent().getStringExtra(KEY_URL)).fitCenter().into(imageView);
    }

    public static Intent createIntent(Context context, String url) {
        Intent intent = new Intent(context, ImageBrowserActivity.class);
        intent.putExtra(KEY_URL, url);
        return intent;
    }
}
