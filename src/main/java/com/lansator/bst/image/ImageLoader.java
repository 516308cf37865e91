/*
 * Gathers the app's image-loading helpers over two libraries: Glide for the load*, loadCircle,
 * downloadFile and load(ImageRequest) methods, and Universal-Image-Loader for the display*
 * methods. Most overloads only fill in a context or placeholder and pass on to a few methods that
 * build the request. Most of those methods return early when the context is a finishing Activity,
 * so no load starts for a closing screen. The Glide methods differ in cache strategy and
 * transformation, while the UIL methods differ only in the DisplayImageOptions from buildOptions.
 * Every helper is static except loadDefault, which needs the instance from getInstance.
 */
package com.lansator.bst.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lansator.bstapplib.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.lansator.sportsapp.biz.image.ImageRequest;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.lansator.sportsapp.biz.image.CircleBorderTransformation;
import com.lansator.util.RxTransformers;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.io.File;

/**
 * This class shares its simple name with UIL's ImageLoader, so the display methods refer to the
 * library class by its full name.
 */
public class ImageLoader {
    /*
     * 图片工具类，主要用于加载图片
     */
    private static volatile ImageLoader instance;

    /**
     * The constructor is private, so getInstance is the only way to obtain an instance.
     */
    private ImageLoader() {

    }

    public static ImageLoader getInstance() {
        // This is double-checked locking. The outer check skips the lock once the instance exists,
        // and the inner check stops two threads that both saw null from creating two instances.
        // The volatile field makes the finished object visible to other threads.
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    /*
     * 加载图片
     */
    public static void loadImage(String url, ImageView imageView, int defaultImageResId) {
        Context context = imageView.getContext();

        // The context is taken from the view, and the finishing-Activity check happens in the
        // overload called here.
        ImageLoader.loadImage(context, url, imageView, defaultImageResId);
    }

    /*
     * 加载图片
     */
    public static void loadImage(String url, ImageView imageView) {
        Context context = imageView.getContext();

        ImageLoader.loadImage(context, url, imageView);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        // This check runs here and again in the four-argument overload, and a null context is not
        // stopped by either check.
        if (context != null && context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        ImageLoader.loadImage(context, url, imageView, R.drawable.imgdefault);
    }

    public static void loadImage(Context context, String url, ImageView imageView, int defaultImageResId) {
        if (context != null && context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        // DiskCacheStrategy.SOURCE keeps only the downloaded original on disk, so each size is
        // decoded again from it. dontAnimate shows the result without a fade.
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                .placeholder(defaultImageResId).error(defaultImageResId).dontAnimate().into(imageView);
    }

    /*
     * 加载图片
     */
    public static void loadImage(String url, ImageView imageView, int outLineSize, int defaultImageResId) {
        Context context = imageView.getContext();

        // The extra int is a border width, so this overload gives a circular bordered image rather
        // than a plain one.
        ImageLoader.loadBorderedImage(context, url, imageView, outLineSize, defaultImageResId);
    }

    /**
     * 加载带边框圆圈图片
     */
    public static void loadBorderedImage(Context context, String url, ImageView imageView, int borderWidth, int holder) {
        if (context != null && context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        // CenterCrop runs before the border transformation, so the border is drawn around the
        // cropped bitmap. DiskCacheStrategy.ALL stores the transformed result as well as the
        // original, so a repeat load at the same size skips both steps.
        Glide.with(context)
                .load(url)
                .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(context), new CircleBorderTransformation(context, borderWidth)})
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .error(holder).placeholder(holder).crossFade()
                .into(imageView);
    }

    /**
     * 根据宽高加载图片
     */
    public static void loadSizedImage(String url, ImageView imageView, int defaultImageResId, int width, int height) {
        Context context = imageView.getContext();
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }

        // override(width, height) makes Glide size the result to that box instead of the view's
        // measured size, and CenterCrop fills the box. For example, 200 by 100 yields a 200x100
        // bitmap whatever the view's size.
        Glide.with(context)
                .load(url)
                .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(context)})
                .override(width, height)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                .placeholder(defaultImageResId).error(defaultImageResId).dontAnimate().into(imageView);
    }

    public static void loadFitWidth(String url, ImageView imageView, int defaultImageResId) {
        Context context = imageView.getContext();
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        // asBitmap is needed because FitWidthTarget receives a Bitmap, and that target, not Glide,
        // sets the image and then resizes the view.
        Glide.with(context)
                .load(url)
                .asBitmap().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).error(defaultImageResId).placeholder(defaultImageResId)
                .into(new FitWidthTarget(imageView));
    }

    /**
     * 按控件宽度等比设置高度
     */
    private static class FitWidthTarget extends com.bumptech.glide.request.target.ImageViewTarget<Bitmap> {

        public FitWidthTarget(ImageView view) {
            super(view);
        }

        @Override
        protected void setResource(Bitmap resource) {
            // The bitmap is shown before the height is computed, so the image appears even when no
            // resize follows.
            view.setImageBitmap(resource);
            int width = resource.getWidth();
            int height = resource.getHeight();
            int imageViewWidth = view.getWidth();
            // The height scales with the view's current width: a 400x300 bitmap in a view 200 wide
            // gives 300 * 200 / 400 = 150. Integer division drops any fraction, and a view not yet
            // laid out, with width 0, gives 0.
            int imageViewHeight = height * imageViewWidth / width;
            // Returning early when the height already matches skips setLayoutParams, which would
            // otherwise request a layout pass for no change.
            if (imageViewHeight == view.getHeight()) {
                return;
            }
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = imageViewHeight;
            view.setLayoutParams(params);
        }
    }

    /**
     * 直接加载本地资源
     *
     * @param resId     图片资源id
     */
    public static void loadResource(int resId, ImageView imageView) {
        // There is no finishing check, placeholder or cache setting here, so the resource loads
        // with Glide's defaults.
        Glide
                .with(imageView.getContext())
                .load(resId)
                .into(imageView);
    }

    /*
     * load(...) 各重载与同参数的 loadImage(...) / loadResource(...) 相同
     */
    public static void load(String url, ImageView imageView) {
        loadImage(url, imageView);
    }

    public static void load(String url, ImageView imageView, int defaultImageResId) {
        loadImage(url, imageView, defaultImageResId);
    }

    /**
     * This overload takes the bordered-circle path through loadImage's four-argument overload, not
     * a plain load.
     */
    public static void load(String url, ImageView imageView, int outLineSize, int defaultImageResId) {
        loadImage(url, imageView, outLineSize, defaultImageResId);
    }

    public static void load(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView);
    }

    public static void load(Context context, String url, ImageView imageView, int defaultImageResId) {
        loadImage(context, url, imageView, defaultImageResId);
    }

    public static void load(int resId, ImageView imageView) {
        loadResource(resId, imageView);
    }

    /**
     * This is the only instance method, so it needs getInstance(). It shows a gray shape as both
     * the placeholder and the error image.
     */
    public void loadDefault(@NonNull String url, @NonNull ImageView imageView) {
        loadWithPlaceholder(url, imageView, R.drawable.shape_solid_gray);
    }

    public static void loadWithPlaceholder(Context context, @NonNull String url, @NonNull ImageView imageView, @DrawableRes int placeHolder) {
        // The context argument is ignored, and the view's own context is used for both the
        // finishing check and Glide.
        loadWithPlaceholder(url, imageView, placeHolder);
    }

    public static void loadWithPlaceholder(@NonNull String url, @NonNull ImageView imageView, @DrawableRes int placeHolder) {
        if (imageView.getContext() != null && imageView.getContext() instanceof Activity && ((Activity) imageView.getContext()).isFinishing()) {
            return;
        }
        // asBitmap means an animated GIF URL shows only its first frame.
        Glide
                .with(imageView.getContext())
                .load(url)
                .asBitmap()
                .placeholder(placeHolder)
                .error(placeHolder)
                .into(imageView);
    }

    public static void loadCircle(String url, ImageView imageView) {
        Context context = imageView.getContext();
        loadCircle(context, url, imageView);
    }

    public static void loadCircle(String url, ImageView imageView, int defaultImageResId) {
        Context context = imageView.getContext();
        loadCircle(context, url, imageView, defaultImageResId);
    }

    public static void loadCircle(final Context context, String url, final ImageView imageView) {
        // This overload passes 0, which is never a valid Android resource id, as both the
        // placeholder and the error image.
        loadCircle(context, url, imageView, 0);
    }

    public static void loadCircle(final Context context, String url, final ImageView imageView, int defaultImageResId) {
        if (context != null && context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        Glide
                .with(context)
                .load(url)
                .asBitmap()
                .placeholder(defaultImageResId)
                .error(defaultImageResId)
                .centerCrop()
                .into(new com.bumptech.glide.request.target.BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // The drawable is built from the outer context's resources, which set the
                        // density used to draw the bitmap.
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        // setCircular(true) sets the corner radius to half the shorter side, so a
                        // non-square bitmap is shown as a circle taken from its center.
                        circularBitmapDrawable.setCircular(true);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    /**
     * onSuccess receives the downloaded file, and onError receives any exception raised while
     * fetching it.
     */
    public interface FileCallback {
        void onSuccess(File file);

        void onError(Throwable e);
    }

    /**
     * 下载图片
     */
    public static void downloadFile(final Context context, final String url, final int width, final int height, final FileCallback callback) {
        // Glide's blocking download is wrapped in an Observable, so
        // RxTransformers.applySchedulers() decides the threads. An exception thrown from get() is
        // routed by Observable.create to onError, which forwards it to callback.onError.
        Observable.create(new ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                // downloadOnly(width, height).get() blocks the calling thread until the file is in
                // Glide's disk cache, then returns that cached file.
                File file = Glide.with(context)
                        .load(url)
                        .downloadOnly(width, height)
                        .get();

                emitter.onNext(file);
                emitter.onComplete();
            }
        })
                .compose(RxTransformers.applySchedulers())
                .subscribe(new Observer<File>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(File file) {
                        callback.onSuccess(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e);
                    }
                });
    }

    // ---- 以下为 Universal-Image-Loader 显示（display* 系列），需先在 Application 里初始化 UIL ----

    /**
     * 头像的显示参数：加载中、空地址、失败都显示默认头像。
     */
    public static final DisplayImageOptions headOptions = buildOptions(R.drawable.login_head, R.drawable.login_head,
            R.drawable.login_head, 0);

    /**
     * 不做额外处理的加载监听。
     */
    public static final ImageLoadingListener loadingListener = new SimpleImageLoadingListener();

    /**
     * 默认显示参数：加载中、空地址、失败都显示 imgdefault。
     */
    public static DisplayImageOptions getDefaultOptions() {
        return buildOptions(R.drawable.imgdefault, R.drawable.imgdefault, R.drawable.imgdefault, 0);
    }

    /**
     * 显示参数：加载中、空地址、失败时的图片，cornerRadius 大于 0 时画成圆角（像素）。内存与磁盘缓存。
     */
    public static DisplayImageOptions buildOptions(int loadingRes, int emptyRes, int failRes, int cornerRadius) {
        // RGB_565 uses 2 bytes per pixel instead of the 4 of ARGB_8888 and has no alpha, so
        // transparent areas are not kept.
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
                .showImageOnLoading(loadingRes)
                .showImageForEmptyUri(emptyRes)
                .showImageOnFail(failRes)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565);
        // A zero or negative radius keeps the default displayer. So 0 gives square corners, and 8
        // gives 8-pixel rounded corners.
        if (cornerRadius > 0) {
            builder.displayer(new RoundedBitmapDisplayer(cornerRadius));
        }
        return builder.build();
    }

    /**
     * 按 options 显示；adjustBounds 为 true 时 ImageView 按图片宽高比调整自身大小。
     */
    public static void display(String url, ImageView imageView, DisplayImageOptions options, boolean adjustBounds) {
        // This is set on every call, so passing false also clears a true left on the same view by
        // an earlier display.
        imageView.setAdjustViewBounds(adjustBounds);
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, imageView, options);
    }

    public static void display(String url, ImageView imageView, int placeholder) {
        displayWithPlaceholder(url, imageView, placeholder);
    }

    public static void displayImage(String url, ImageView imageView) {
        displayDefault(url, imageView);
    }

    public static void displayImage(String url, ImageView imageView, int placeholder) {
        displayWithPlaceholder(url, imageView, placeholder);
    }

    public static void display(String url, ImageView imageView) {
        displayDefault(url, imageView);
    }

    public static void displayDefault(String url, ImageView imageView) {
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, imageView, getDefaultOptions());
    }

    public static void displayWithPlaceholder(String url, ImageView imageView, int placeholder) {
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, imageView,
                buildOptions(placeholder, placeholder, placeholder, 0));
    }

    /**
     * 圆角显示，cornerRadius 为像素。
     */
    public static void displaySized(String url, ImageView imageView, int cornerRadius) {
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, imageView,
                buildOptions(R.drawable.imgdefault, R.drawable.imgdefault, R.drawable.imgdefault, cornerRadius));
    }

    public static void displayRounded(String url, ImageView imageView, int cornerRadius, int placeholder) {
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, imageView,
                buildOptions(placeholder, placeholder, placeholder, cornerRadius));
    }

    public static void displaySizedWithListener(String url, ImageView imageView, int placeholder, CircleDisplayer displayer) {
        // cloneFrom copies the plain options, then displayer() replaces their displayer with the
        // given CircleDisplayer. The rounding therefore comes only from that displayer.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cloneFrom(buildOptions(placeholder, placeholder, placeholder, 0))
                .displayer(displayer)
                .build();
        // loadingListener is a SimpleImageLoadingListener whose methods do nothing, so no loading
        // events reach the caller.
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, imageView, options, loadingListener);
    }

    public static void displayAvatar(String url, ImageView imageView) {
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, imageView, headOptions);
    }

    /**
     * 默认参数显示，ImageView 按图片宽高比调整大小。
     */
    public static void displayAutoSize(String url, ImageView imageView) {
        display(url, imageView, getDefaultOptions(), true);
    }

    /**
     * 圆角显示器，radius 为圆角半径（像素）；半径不小于边长一半时即为圆形。
     */
    public static class CircleDisplayer extends RoundedBitmapDisplayer {
        public CircleDisplayer(int radius) {
            super(radius);
        }
    }

    // ---- ImageRequest（Glide） ----

    /**
     * 按请求加载：宿主为 Fragment/Activity 时随其生命周期，占位图同时用作失败图。
     */
    public static void load(ImageRequest request) {
        ImageView imageView = request.getImageView();
        Object host = request.getHost();
        RequestManager manager;
        // The host is checked in the order Fragment, Activity, Context. Activity must come before
        // Context because every Activity is a Context, and only the Activity branch checks
        // isFinishing, so reordering would lose that check.
        if (host instanceof android.support.v4.app.Fragment) {
            // Glide.with(Fragment) ties the request to the fragment's lifecycle, so the request is
            // paused or cleared along with it.
            manager = Glide.with((android.support.v4.app.Fragment) host);
        } else if (host instanceof Activity) {
            if (((Activity) host).isFinishing()) {
                return;
            }
            manager = Glide.with((Activity) host);
        } else if (host instanceof Context) {
            manager = Glide.with((Context) host);
        } else {
            // Any other host, null included, falls back to the view's context.
            manager = Glide.with(imageView.getContext());
        }
        manager.load(request.getUrl())
                .placeholder(request.getPlaceholder())
                .error(request.getPlaceholder())
                .into(imageView);
    }

    public static void displayImage(ImageRequest request) {
        load(request);
    }
}
