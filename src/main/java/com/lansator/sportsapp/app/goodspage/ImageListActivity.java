/*
 * Shows a swipeable gallery of product images with pinch zoom, starting at a chosen position.
 * findViews reads the start index and the pager, then initData calls initViews. initViews inflates
 * one page view per entry of the static images list and installs the adapter. The adapter loads
 * each image when its page is instantiated, and the page listener keeps the title in the form "n
 * of total".
 */
package com.lansator.sportsapp.app.goodspage;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ab.view.progress.AbCircleProgressBar;
import com.lansator.R;
import com.lansator.sportsapp.app.AbstractActivity;
import com.lansator.sportsapp.model.ProductImage;
import com.lansator.sportsapp.widget.MyViewPager;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoViewAttacher;

public class ImageListActivity extends AbstractActivity{

	private MyViewPager viewPager = null;
	private List<View> pageViews;
	private List<Bitmap> bitmaps;
	private int startIndex;// 当前页标

	/**
	 * Must be set before this activity starts, because initViews and the adapter read it directly
	 * and its size fixes the page count.
	 */
	public static List<ProductImage> images;//静态变量

	public PhotoViewAttacher photoAttacher;// 照片缩放
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_imageviewlist);
		
		// findViews must run first because initViews uses viewPager and startIndex.
		findViews();
		initData();
		initListeners();
	}

	@SuppressWarnings("deprecation")
	private void initViews() {

		int size=images.size();
		pageViews = new ArrayList<View>();
		// One view per image is inflated up front, and the adapter reuses it by position instead
		// of inflating on demand.
		for (int i = 0; i < size; i++) {
			View view = mInflater.inflate(R.layout.activity_imagelist_item, null);
			pageViews.add(view);
		}
		viewPager.setAdapter(new ImagePagerAdapter());
		viewPager.setOnPageChangeListener(new PageChangeListener());
		viewPager.setCurrentItem(startIndex);

		// Titles count from 1: a start index of 2 with 5 images shows "3 of 5".
		setTitle((startIndex + 1) + " of " + images.size());// 获取标题信息
		bitmaps = new ArrayList<Bitmap>();
	}

	@SuppressWarnings("deprecation")
	private void findViews() {
		startIndex = this.getIntent().getIntExtra("index", 0);
		viewPager = (MyViewPager) findViewById(R.id.image_slide_page);
	}

	private void initData() {
		
		initViews();
	}

	private void initListeners() {
		
	}

	private class PageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@SuppressWarnings("deprecation")
		@Override
		public void onPageSelected(int position) {
			setTitle((position + 1) + " of " + images.size());
		}
	}

	class ImagePagerAdapter extends PagerAdapter {

		private ImagePagerAdapter() {
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			return loadPageImage(container, position);
		}

		@Override
		public int getCount() {
			return images.size();
		}

		public View loadPageImage(ViewGroup container, final int position) {

			View layout = (View) pageViews.get(position);
			// 图片显示控件
			ImageView iv = (ImageView) layout.findViewById(R.id.iv_photo);

			// 照片缩放
			photoAttacher = new PhotoViewAttacher(iv);

			// 圆形刷新控件
			final AbCircleProgressBar progressBar = (AbCircleProgressBar) layout
					.findViewById(R.id.circleProgressBar);
			// The image is requested only while the page's progress bar is visible; once the bar
			// is hidden, re-instantiating the page skips the load.
			if (progressBar.getVisibility() == View.VISIBLE) {

				imageLoader.displayImage(images.get(position).getFBIGPICPATH(), iv, imageOptions, 
						new ImageLoadSuccessCallback(this, iv, progressBar), 
						new ImageLoadFailureCallback(this, progressBar, iv));
			}

			container.addView(layout, ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);

			return layout;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removed views stay in pageViews, so the same view can be added again when the page
			// comes back.
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// instantiateItem returns the page view itself, so identity comparison matches views
			// to pages.
			return arg0 == arg1;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
