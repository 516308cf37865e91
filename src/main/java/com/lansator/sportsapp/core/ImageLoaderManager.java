/*
 * Clears the in-memory caches of both Universal Image Loader and Glide when the system reports
 * memory pressure, once init has registered the singleton with MyApplication.appContext.
 */
package com.lansator.sportsapp.core;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 图片加载管理：内存紧张时清理图片内存缓存
 */
public class ImageLoaderManager implements ComponentCallbacks2 {

    private static final ImageLoaderManager INSTANCE = new ImageLoaderManager();

    public static ImageLoaderManager getInstance() {
        return INSTANCE;
    }

    /**
     * 在 ImageLoader 配置完成后调用
     */
    public void init() {
        // MyApplication.appContext must be set before this runs.
        MyApplication.appContext.registerComponentCallbacks(this);
    }

    @Override
    public void onTrimMemory(int level) {
        // Only TRIM_MEMORY_MODERATE and higher levels such as TRIM_MEMORY_COMPLETE clear the
        // caches. Lighter levels such as TRIM_MEMORY_UI_HIDDEN are ignored.
        if (level >= TRIM_MEMORY_MODERATE) {
            onLowMemory();
        }
    }

    @Override
    public void onLowMemory() {
        ImageLoader.getInstance().clearMemoryCache();
        Glide.get(MyApplication.appContext).clearMemory();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }
}
