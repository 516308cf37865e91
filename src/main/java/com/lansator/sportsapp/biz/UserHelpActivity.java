/*
 * Builds one full-screen ImageView per guide image, places them in a ViewPager, and watches raw
 * touches on the pager. onPageSelected keeps currentPage current, and onTouch uses it to detect a
 * long left swipe or a tap in the button area on the last page. Both paths go through enterMain,
 * which lets the jump to the home screen happen only once.
 */
package com.lansator.sportsapp.biz;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.core.MyApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户指导界面：首次启动时由启动页打开，左右翻看几张引导图；在最后一张继续左滑，
 * 或点最后一张底部中间的按钮处，进入首页
 */
public class UserHelpActivity extends AbstractActivity implements
        ViewPager.OnPageChangeListener, View.OnTouchListener {

    /**
     * Page order follows this array, and its last index decides which page counts as the final
     * one.
     */
    private final int[] imageIds = {R.drawable.userhelp1, R.drawable.userhelp2,
            R.drawable.userhelp3, R.drawable.userhelp4};
    private int currentPage = 0;
    /**
     * Holds the X of the latest ACTION_DOWN, which ACTION_MOVE uses to measure the swipe distance.
     */
    private int touchStartX = 0;
    /**
     * Cleared by the first enterMain call, so the many MOVE events of one long swipe start only
     * one HomeActivity.
     */
    private boolean finishAllowed = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userhelp);
        setTitleBarVisible(false);

        final List<View> pages = new ArrayList<>();
        for (int imageId : imageIds) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(imageId);
            pages.add(imageView);
        }
        ViewPager viewPager = (ViewPager) findViewById(R.id.vp_userhelp);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page object is the view itself, so an identity comparison is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The same page views are reused, and a view can have only one parent, so this
                // addView relies on destroyItem having removed the page earlier.
                View page = pages.get(position);
                container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.setOnTouchListener(this);
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // currentPage drives the last-page checks in onTouch.
        currentPage = position;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean lastPage = currentPage == imageIds.length - 1;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartX = (int) event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // 最后一页继续左滑超过屏宽四分之一
                if (lastPage && touchStartX - event.getX() > MyApplication.screenWidth / 4) {
                    enterMain();
                }
                break;
            // Example for a 1080 by 1920 screen: a release counts as the button only with x
            // strictly between 360 and 720 and y above 1440.
            case MotionEvent.ACTION_UP:
                // 最后一页底部四分之一、横向中间三分之一处是“进入”按钮
                if (lastPage && event.getX() > MyApplication.screenWidth / 3
                        && event.getX() < MyApplication.screenWidth * 2 / 3
                        && event.getY() > MyApplication.screenHeight * 3 / 4) {
                    enterMain();
                }
                break;
        }
        // Returning false leaves every event to the ViewPager, so normal paging still works
        // alongside these checks.
        return false;
    }

    private void enterMain() {
        if (finishAllowed) {
            finishAllowed = false;
            // Posting defers the start and the finish until the current touch event has been
            // handled.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    startActivity(new Intent(UserHelpActivity.this, HomeActivity.class));
                    finish();
                }
            });
        }
    }
}
