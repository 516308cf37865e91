/*
 * Static helper that hands an image URL to Glide, bound to the target view's context, with a
 * placeholder while loading and a fallback resource on failure.
 */
package com.lansator.sportsapp.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 列表里的图片加载：加载中与失败时显示给定的图片资源
 */
public class ImageLoader {

    public static void displayImage(String url, ImageView imageView, int loadingRes, int errorRes) {
        Glide.with(imageView.getContext()).load(url).placeholder(loadingRes).error(errorRes).into(imageView);
    }
}
