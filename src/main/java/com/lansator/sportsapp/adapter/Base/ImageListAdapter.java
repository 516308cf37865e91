/*
 * Abstract list adapter base that prepares Universal Image Loader setup for subclasses to use when
 * binding images. The constructor grabs the ImageLoader singleton and a fade-in listener. With a
 * non-null context it also creates an inflater and four DisplayImageOptions sets that differ only
 * in their placeholder drawables. The item count comes from the data list, with null counting as
 * zero, and every position reports view type 0 unless a subclass overrides it. The listener fades
 * an image in only the first time its URI finishes loading, remembered in a list shared by all
 * instances.
 */
package com.lansator.sportsapp.adapter.Base;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.lansator.bstapplib.R;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 支持普通圆形图标设置适配器
 *
 *
 * func : 暂时不支持多视图各个图片的加载设置，如有需求请提供多个imgloader和opton
 *
 */
public abstract class ImageListAdapter extends HeaderFooterAdapter {
    //可以使用protected获取 ，所有子类可获取到
    protected Context context;
    /**
     * Null when the constructor received a null context.
     */
    protected LayoutInflater inflater;
    /**
     * Wildcard-typed so subclasses can hold any element type; only its size is used here.
     */
    protected List<?> data;
    protected ImageLoader imageLoader;
    /**
     * Memory and disk caching with ARGB_8888, and no placeholders.
     */
    protected com.nostra13.universalimageloader.core.DisplayImageOptions defaultOptions;
    protected com.nostra13.universalimageloader.core.listener.ImageLoadingListener loadingListener;
    protected com.nostra13.universalimageloader.core.DisplayImageOptions placeholderOptions;
    protected com.nostra13.universalimageloader.core.DisplayImageOptions circleOptions;
    protected com.nostra13.universalimageloader.core.DisplayImageOptions loginHeadOptions;

    public ImageListAdapter(Context con) {
        // These two are set before the null check, so even a context-less instance has a loader
        // and listener.
        imageLoader = ImageLoader.getInstance();
        loadingListener = new FadeInDisplayListener();
        this.context = con;
        if (null == context) {
            // Returning here leaves the inflater and all four options sets null.
            return;
        }
        inflater = LayoutInflater.from(context);

        defaultOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().cacheInMemory(true)
                .cacheOnDisk(true).bitmapConfig(Bitmap.Config.ARGB_8888).build();

        // Transparent background for an empty URI or a failure, and a default image while loading.
        placeholderOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .showImageForEmptyUri(R.drawable.trans_bg)
                .showImageOnFail(R.drawable.trans_bg)
                .showImageOnLoading(R.drawable.imgdefault)
                .build();
        // The circular drawable is shown for the empty, failed and loading states alike.
        circleOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .showImageForEmptyUri(R.drawable.circular)
                .showImageOnFail(R.drawable.circular)
                .showImageOnLoading(R.drawable.circular)
                .build();
        // The login head drawable covers the empty, failed and loading states.
        loginHeadOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .showImageForEmptyUri(R.drawable.login_head)
                .showImageOnFail(R.drawable.login_head)
                .showImageOnLoading(R.drawable.login_head)
                .build();
    }

    @Override
    public int getDataCount() {
        // A null list counts as zero items instead of throwing.
        return data == null ? 0 : data.size();
    }

    /**
     * 因为不是所有适配器都需要多种布局，默认只有一种，
     * 所以静默这个方法。这不影响只有一种视图的适配器使用。
     */
    @Override
    public int getDataViewType(int position) {
        // Every row reports type 0, which is enough for adapters with one layout.
        return 0;
    }

    /**
     * 图片加载第一次显示监听器
     */
    private static class FadeInDisplayListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
        //多条列表时
        static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

        @Override
        public void onLoadingComplete(String imageUri , View view , Bitmap loadedImage) {
            // A failed or empty load gives a null bitmap, and then nothing is animated or
            // recorded.
            if (loadedImage != null) {
                // Assumes the loader's target view is an ImageView.
                ImageView imageView = (ImageView) view;
                //第一次加载需要显示渐入特效 imageView
                if (!displayedImages.contains(imageUri)) {
                    // 500 ms fade from transparent.
                    com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer.animate(imageView, 500);
                    displayedImages.add(imageUri);
                }
            }
        }
    }
}
