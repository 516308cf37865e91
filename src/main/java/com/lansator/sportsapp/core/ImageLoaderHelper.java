/*
 * Singleton that shows local image files through Universal Image Loader, using one shared set of
 * display options.
 */
package com.lansator.sportsapp.core;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lansator.bstapplib.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 本地图片显示：displayFile 用 UIL 按文件路径加载（带默认占位图，内存缓存）
 */
public final class ImageLoaderHelper {

    private static final ImageLoaderHelper INSTANCE = new ImageLoaderHelper();

    /**
     * One options object is reused for every call. It uses the same placeholder for the loading,
     * empty and failed states, caches in memory, and uses RGB_565 to halve bitmap memory at the
     * cost of transparency.
     */
    private final DisplayImageOptions fileOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.imgdefault)
            .showImageForEmptyUri(R.drawable.imgdefault)
            .showImageOnFail(R.drawable.imgdefault)
            .cacheInMemory(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();

    private ImageLoaderHelper() {
    }

    public static ImageLoaderHelper getInstance() {
        return INSTANCE;
    }

    /** path 为本地文件路径（也接受已带 file:// 的地址） */
    public void displayFile(String path, ImageView imageView) {
        String uri = path == null ? null : (path.startsWith("file://") ? path : "file://" + path);
        ImageLoader.getInstance().displayImage(uri, imageView, fileOptions);
    }
}
