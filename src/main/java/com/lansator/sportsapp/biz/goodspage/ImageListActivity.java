/*
 * Shows product images in a full-screen pager with pinch-zoom, starting at the page given by the
 * "index" extra. The static images list must be filled before the activity starts, because
 * onCreate sizes the pager from it right away. One page view is inflated per image up front and
 * kept in pageViews. The pager adapter adds and removes these same views, so a page that has
 * already loaded keeps its picture when revisited. Each page loads the large picture through the
 * image loader while a circular progress bar shows download progress, and changing page updates
 * the title.
 */
package com.lansator.sportsapp.biz.goodspage;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ab.view.progress.AbCircleProgressBar;
import com.ab.view.viewpager.CustomViewPager;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.model.ProductImage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import uk.co.senab.photoview.PhotoViewAttacher;

public class ImageListActivity extends AbstractActivity {
    /**
     * Holds exactly one pre-inflated view per entry in images, indexed by page position.
     */
    private List<View> pageViews;

    private int index;

    /**
     * Static so the launching screen can hand over the list before starting the activity; getCount
     * and the page views read it directly.
     */
    public static List<ProductImage> images;

    private CustomViewPager viewPager = null;

    /**
     * Overwritten each time a page is instantiated, so it refers to the most recently created
     * page, which may be a neighbour of the visible one.
     */
    public PhotoViewAttacher photoAttacher;

    private List<Bitmap> bitmaps;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imageviewlist);
        // bindViews must run first, because initPages reads both index and viewPager.
        bindViews();
        initViews();
        initListeners();
    }

    /**
     * 初始化布局
     */
    private void initPages() {
        // Inflating every page up front costs one view per image, but it lets the adapter reuse
        // views and their loaded pictures without reloading.
        int size = images.size();
        pageViews = new ArrayList<View>();
        for (int i = 0; i < size; i++) {
            View view = mInflater.inflate(R.layout.activity_imagelist_item, null);
            pageViews.add(view);
        }
        viewPager.setAdapter(new ImagePagerAdapter());
        viewPager.setOnPageChangeListener(new PageChangeListener());
        // Setting the current item after the adapter is attached makes the pager open on the
        // requested image.
        viewPager.setCurrentItem(index);

        setTitle(index + 1 + "" + images.size());
        bitmaps = new ArrayList<Bitmap>();
    }

    private void bindViews() {
        // Defaults to the first image when the extra is absent.
        index = this.getIntent().getIntExtra("index", 0);
        viewPager = (CustomViewPager) findViewById(R.id.image_slide_page);
    }


    private void initViews() {
        initPages();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initListeners() {
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return createPageView(container, position);
        }

        @Override
        public int getCount() {
            // The page count follows the static list, so it must still match pageViews.
            return images.size();
        }

        public View createPageView(ViewGroup container, int position) {
            // Returns the retained view for this position instead of creating a new one.
            View view = pageViews.get(position);
            final ImageView imageView = (ImageView) view.findViewById(R.id.iv_photo);
            // Wraps the ImageView so the picture can be zoomed and panned.
            photoAttacher = new PhotoViewAttacher(imageView);
            final AbCircleProgressBar progressBar = (AbCircleProgressBar) view.findViewById(R.id.circleProgressBar);
            // The progress bar is hidden once an image finishes, so a revisited page skips a
            // second download and shows the picture already in its retained ImageView.
            if (progressBar.getVisibility() == View.VISIBLE) {
                imageLoader.displayImage(images.get(position).getFBIGPICPATH(), imageView, defaultImageOptions, new com.nostra13.universalimageloader.core.listener.ImageLoadingListener() {

                    // A new list is created for each displayImage call, so it tracks only the URIs
                    // completed through this one listener.
                    final List<String> loadedUris = Collections.synchronizedList(new LinkedList<String>());

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        if (loadedImage != null) {
                            ImageView loadedView = (ImageView) view;
                            // The fade-in runs only the first time this listener sees the URI
                            // complete.
                            final boolean firstDisplay = !loadedUris.contains(imageUri);
                            if (firstDisplay) {
                                com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer.animate(loadedView, 500);// 图片加载完成后渐入的动画时间
                                loadedUris.add(imageUri);
                            }
                            imageView.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onLoadingStarted(String imageUri, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {

                    }

                }, new com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener() {
                    @Override
                    public void onProgressUpdate(String imageUri, View view, int current, int total) {
                        // Integer percent of bytes received; for example 512 of 2048 gives 512 *
                        // 100 / 2048 = 25.
                        int percent = current * 100 / total;
                        progressBar.setProgress(percent);
                        // Reveals the image as soon as the last byte arrives, before completion is
                        // reported.
                        if (current == total) {
                            imageView.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                });
            }
            // The view was removed from the container in destroyItem, so adding it again here does
            // not hit an existing parent.
            container.addView(view, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object view) {
            // Only detaches the view; it stays in pageViews for reuse when the page comes back.
            container.removeView((View) view);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so identity comparison is enough.
            return view == object;
        }
    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int index) {
            setTitle(index + 1 + "" + images.size());
        }

    }
}
