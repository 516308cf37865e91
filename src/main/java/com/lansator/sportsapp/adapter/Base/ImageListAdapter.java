package com.lansator.sportsapp.adapter.Base;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.d.a.b.d_2;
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
    protected LayoutInflater inflater;
    protected List<?> data;
    protected d_2 imageLoader;
    protected com.d.a.b.c_2 defaultOptions;
    protected com.d.a.b.f.a_2 loadingListener;
    protected com.d.a.b.c_2 placeholderOptions;
    protected com.d.a.b.c_2 circleOptions;
    protected com.d.a.b.c_2 loginHeadOptions;

    /**
     * imageLoader and loadingListener are set even when con is null.
     */
    public ImageListAdapter(Context con) {
        imageLoader = d_2.a();
        loadingListener = new FadeInDisplayListener();
        this.context = con;
        // With a null context, the inflater and all option sets stay null, and subclasses must not
        // use them.
        if (null == context) {
            return;
        }
        inflater = LayoutInflater.from(context);

        // The four option sets share the same builder settings. The last three differ only in the
        // drawables passed.
        defaultOptions = new com.d.a.b.c_2.a_2().b(true)
                .d(true).a(Bitmap.Config.ARGB_8888).d();

        placeholderOptions = new com.d.a.b.c_2.a_2()
                .b(true).d(true)
                .a(Bitmap.Config.ARGB_8888)
                .c(R.drawable.trans_bg)
                .d(R.drawable.trans_bg)
                .b(R.drawable.imgdefault)
                .d();
        circleOptions = new com.d.a.b.c_2.a_2()
                .b(true).d(true)
                .a(Bitmap.Config.ARGB_8888)
                .c(R.drawable.circular)
                .d(R.drawable.circular)
                .b(R.drawable.circular)
                .d();
        loginHeadOptions = new com.d.a.b.c_2.a_2()
                .b(true).d(true)
                .a(Bitmap.Config.ARGB_8888)
                .c(R.drawable.login_head)
                .d(R.drawable.login_head)
                .b(R.drawable.login_head)
                .d();
    }

    @Override
    public int getDataCount() {
        // Null data counts as zero items.
        return data == null ? 0 : data.size();
    }

    /**
     * 因为不是所有适配器都需要多种布局，默认只有一种，
     * 所以静默这个方法。这不影响只有一种视图的适配器使用。
     */
    @Override
    public int getDataViewType(int position) {
        // Every data item reports view type 0 unless a subclass overrides this.
        return 0;
    }

    /**
     * 图片加载第一次显示监听器
     */
    private static class FadeInDisplayListener extends com.d.a.b.f.d {
        //多条列表时
        static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

        @Override
        public void a(String imageUri , View view , Bitmap loadedImage) {
            // view is cast to ImageView, so this listener must only be used with ImageViews.
            if (loadedImage != null) {
                ImageView imageView = (ImageView) view;
                //第一次加载需要显示渐入特效 imageView
                if (!displayedImages.contains(imageUri)) {
                    // The call with 500 runs only for a URI's first successful display.
                    com.d.a.b.c.b_2.a(imageView, 500);
                    displayedImages.add(imageUri);
                }
            }
        }
    }
}
