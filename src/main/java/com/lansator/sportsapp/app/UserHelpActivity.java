/*
 * Shows the four guide images in a ViewPager and leaves for MainActivity from the last image.
 * onPageSelected keeps currentPage up to date. onTouch uses it, together with the X position where
 * each touch started, to detect either a long leftward drag or a tap on the button area of the
 * last image. enterMain lets the exit happen only once by clearing finishAllowed before posting
 * EnterMainRunnable.
 */
package com.lansator.sportsapp.app;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lansator.R;
import com.lansator.sportsapp.adapter.UserHelpPagerAdapter;
import com.lansator.sportsapp.core.MyApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户指导界面
 * 
 */
public class UserHelpActivity extends AbstractActivity implements
		ViewPager.OnPageChangeListener, View.OnTouchListener {

	private ViewPager viewPager;
	private UserHelpPagerAdapter pagerAdapter;
	private List<View> pages;
	/**
	 * One page per drawable; the last index marks the page from which the guide can be left.
	 */
	private int[] imageIds = { R.drawable.userhelp1, R.drawable.userhelp2,
			R.drawable.userhelp3, R.drawable.userhelp4 };
	private int currentPage = 0;
	private int touchStartX = 0;
	/**
	 * Cleared by the first enterMain call, so repeated move and up events do not post a second
	 * start.
	 */
	private boolean finishAllowed = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_userhelp);
		initViews();
		initPages();
	}

	private void initViews() {
		viewPager = (ViewPager) findViewById(R.id.vp_userhelp);
	}

	@SuppressWarnings("deprecation")
	private void initPages() {
		setTitleVisible(false);

		pages = new ArrayList<View>();
		// Each page is a fresh inflation of the same layout with its image swapped in, and the
		// views go to UserHelpPagerAdapter in this order.
		for (int i = 0; i < imageIds.length; i++) {
			View view = LayoutInflater.from(this).inflate(
					R.layout.activity_userhelper_imageview, null);
			view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.FILL_PARENT));
			ImageView imageView = (ImageView) view
					.findViewById(R.id.iv_splash);
			imageView.setImageResource(imageIds[i]);
			pages.add(view);
		}
		pagerAdapter = new UserHelpPagerAdapter(this, pages);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setTag(pagerAdapter);

		viewPager.setOnTouchListener(this);
		viewPager.setOnPageChangeListener(this);
	}

	/**
	 * Required by OnPageChangeListener; scroll state and offsets are not used.
	 */
	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		currentPage = position;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			// A leftward drag longer than a quarter of the screen width counts as a swipe past the
			// end. On a 1080-pixel-wide screen, pressing at 900 and moving to 600 gives 300, which
			// beats 270. This exit works only from the last page.
			if ((touchStartX - event.getX()) > MyApplication.screenWidth / 4) {
				if (currentPage == imageIds.length - 1) {
					enterMain();
				}
			}
			break;
		case MotionEvent.ACTION_DOWN:
			touchStartX = (int) event.getX();
			break;
		case MotionEvent.ACTION_UP:
			// A release on the last page inside the middle third of the width and the lowest
			// quarter of the height counts as a press on the button area. On a 1080 by 1920
			// screen, that is x between 360 and 720 and y above 1440.
			event.getX();
			// 判断是否是按钮处
			if (currentPage == imageIds.length - 1) {
				// x坐标的判断是按钮的宽度/2中心点的1/6左右
				if ((event.getX() > MyApplication.screenWidth / 3 && event.getX() < MyApplication.screenWidth * 2 / 3)
						&& event.getY() > (MyApplication.screenHeight * 3 / 4)) {
					enterMain();
				}
			}
			break;
		}
		// Returning false leaves the event to the ViewPager, so swiping keeps working.
		return false;
	}

	private void enterMain() {
		if (finishAllowed) {
			finishAllowed = false;
			Intent intent = new Intent(this, MainActivity.class);
			Runnable runnable = new EnterMainRunnable(this, intent);
			Handler handler = new Handler();
			// Posted rather than run directly, so the start happens after the current touch event
			// has been handled.
			handler.post(runnable);
		}
	}

}
