/*
 * Shared base for expandable list adapters. It stores the context and an inflater, takes the
 * process-wide Universal Image Loader instance, and builds one display configuration. That
 * configuration caches in memory and on disk, decodes ARGB_8888, and shows the default image while
 * loading, for empty URIs and on failure. Paired field names point to the same objects, so
 * subclasses can use either name.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.widget.BaseExpandableListAdapter;

import com.lansator.bstapplib.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 可展开列表适配器的基类：上下文、布局填充器与图片加载选项
 */
public abstract class BaseExpandableListAdapter2 extends BaseExpandableListAdapter {

    protected Context context;
    protected LayoutInflater inflater;
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    protected DisplayImageOptions displayOptions;
    protected DisplayImageOptions imageOptions;
    protected ImageLoadingListener loadingListener = new SimpleImageLoadingListener();
    /**
     * Same instance as loadingListener, an empty SimpleImageLoadingListener. Reassigning one field
     * later does not change the other.
     */
    protected ImageLoadingListener imageLoadingListener = loadingListener;

    public BaseExpandableListAdapter2(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888).showImageForEmptyUri(R.drawable.imgdefault)
                .showImageOnFail(R.drawable.imgdefault).showImageOnLoading(R.drawable.imgdefault).build();
        // Refers to the same options object as displayOptions.
        imageOptions = displayOptions;
    }
}
