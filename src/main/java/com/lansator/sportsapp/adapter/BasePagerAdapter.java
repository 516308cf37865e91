/*
 * Base for ViewPager adapters whose pages are plain Views. A subclass builds a page in
 * instantiateItem and returns it as the key, isViewFromObject matches page to key by identity, and
 * destroyItem removes that same view from the container. The base also supplies an inflater, the
 * shared Universal Image Loader, display options and a loading listener that does nothing.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.bstapplib.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 图片翻页适配器的基类：提供 inflater、UIL 的 imageLoader、默认显示选项 options 和加载监听 displayListener；
 * 页面是 View，翻走时从容器里移除
 */
public abstract class BasePagerAdapter extends PagerAdapter {

    protected final Context context;
    protected final LayoutInflater inflater;
    protected final ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * RGB_565 uses two bytes per pixel instead of four and has no alpha channel. The field is not
     * final, so a subclass can swap in other options before pages are built.
     */
    protected DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.imgdefault)
            .showImageForEmptyUri(R.drawable.imgdefault)
            .showImageOnFail(R.drawable.imgdefault)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();
    protected ImageLoadingListener displayListener = new SimpleImageLoadingListener();

    public BasePagerAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Holds only because subclasses return the page View itself as the key.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast relies on that same contract that the key is the page View.
        container.removeView((View) object);
    }
}
