/*
 * Base fragment that builds shared helpers in onCreate: loading dialogs, preferences, three image
 * display option sets, an HTTP helper and one reusable toast. It also turns visibility hints into
 * four overridable callbacks. setUserVisibleHint and onActivityCreated both feed loadDataIfNeeded,
 * whose first call only arms it, so onFragmentVisible fires on the second of the two. Later hint
 * changes go to onFragmentResumed, onFragmentHidden or onFragmentPaused. Requests on the shared
 * helper are cancelled when the view is destroyed, and page start and end are sent to the
 * analytics agent from onResume and onPause.
 */
package com.lansator.sportsapp.biz.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.ab.http.AbHttpUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.util.PreferenceStore;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.sportsapp.widget.LoadingDialog3;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

@Deprecated
public class SportsBaseFragment extends com.trello.rxlifecycle2.components.support.RxFragment {

	/**
	 * Static, so it is one flag shared by every instance of every subclass; the last visibility
	 * callback to run on any fragment decides its value.
	 */
	public static boolean visibleFlag;
	public MyApplication app;
	public PreferenceStore preferences;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	protected com.nostra13.universalimageloader.core.DisplayImageOptions plainImageOptions,defaultImageOptions,circularImageOptions;
	/**
	 * Each fragment has its own listener, but all of them record faded uris in one static list.
	 */
	protected com.nostra13.universalimageloader.core.listener.ImageLoadingListener imageListener = new FadeInImageListener();
	protected AbHttpUtil httpUtil;
	protected LayoutInflater inflater;
	private LoadingDialog loadingDialog;
	private LoadingDialog3 progressDialog;
	/**
	 * A single Toast is reused, so each message changes this one toast rather than creating
	 * another.
	 */
	private Toast toast;

	/**
	 * Cleared by the first visible hint; setPendingFirstLoad(true) re-arms it so the next visible
	 * hint goes through loadDataIfNeeded again.
	 */
	protected boolean pendingFirstLoad = true;
	protected boolean resumeLoad = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		loadingDialog = new LoadingDialog(getActivity());
		progressDialog = new LoadingDialog3(getActivity());
		app = (MyApplication)this.getActivity().getApplication();
		preferences = PreferenceStore.getInstance(getActivity());

		plainImageOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.ARGB_8888).build();
		defaultImageOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.ARGB_8888).showImageForEmptyUri(R.drawable.imgdefault)
				.showImageOnFail(R.drawable.imgdefault).showImageOnLoading(R.drawable.imgdefault).build();
		circularImageOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.ARGB_8888).showImageForEmptyUri(R.drawable.circular)
				.showImageOnFail(R.drawable.circular).showImageOnLoading(R.drawable.circular).build();

		httpUtil = new AbHttpUtil(getActivity().getApplicationContext());
		inflater = LayoutInflater.from(getActivity());
		// Created with empty text; showToast and its variants set the text and duration before
		// each show.
		toast = Toast.makeText(getActivity(), "", Toast.LENGTH_LONG);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		loadDataIfNeeded();

	}

	private boolean initialized;

	/**
	 * The first call only sets initialized, and each later call triggers onFragmentVisible. For
	 * example, a pager sets the hint visible before the activity is created: that call arms the
	 * flag, then onActivityCreated fires onFragmentVisible.
	 */
	public synchronized void loadDataIfNeeded() {
		if (initialized) {
			onFragmentVisible();
		} else {
			initialized = true;
		}
	}

	private boolean firstHidden = true;

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);

		if (getUserVisibleHint()) {
			// Only the first visible hint, or one after setPendingFirstLoad(true), goes through
			// loadDataIfNeeded; later ones call onFragmentResumed.
			if (pendingFirstLoad) {
				pendingFirstLoad = false;
				loadDataIfNeeded();
			} else {
				onFragmentResumed();
			}
		} else {
			// The first hide goes to onFragmentPaused and every later one to onFragmentHidden.
			if (firstHidden) {
				firstHidden = false;
				onFragmentPaused();
			} else {
				onFragmentHidden();
			}
		}
	}

	/**
	 * The default callbacks only update the static visibleFlag, so overrides that skip super leave
	 * it unchanged.
	 */
	public void onFragmentVisible() {
		visibleFlag = true;
	}

	public void onFragmentResumed() {
		visibleFlag = true;
	}

	public void onFragmentHidden() {
		visibleFlag = false;
	}

	public void onFragmentPaused() {
		visibleFlag = false;
	}

	public boolean isPendingFirstLoad() {
		return pendingFirstLoad;
	}

	public void setPendingFirstLoad(boolean pendingFirstLoad) {
		this.pendingFirstLoad = pendingFirstLoad;
	}

	public void disableResumeLoad() {
		this.resumeLoad = false;
	}

	public void hideLoading() {
		loadingDialog.hideLoading();
	}

	public void showProgressDialog(){
		if(progressDialog!=null){
			progressDialog.show();
		}
	}
	public void hideProgressDialog(){
		if(progressDialog!=null){
			progressDialog.dismiss();
		}
	}

	public void showLoading() {
		Logger.info("aaa","loaddingDialog>>>"+loadingDialog);
		loadingDialog.showLoading();
	}

	public void showToast(CharSequence text) {
		toast.setText(text);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.show();
	}

	public void showToastRes(int strId) {
		showToast(getString(strId));
	}

	public void showToastWithDuration(CharSequence text, int duration) {
		toast.setText(text);
		toast.setDuration(duration);
		toast.show();
	}

	public void showToastResWithDuration(int strId, int duration) {
		showToastWithDuration(getString(strId), duration);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Cancels requests made through this shared helper when the view goes away; requests made
		// with their own AbHttpUtil instance are not covered.
		if(httpUtil!=null){
			httpUtil.cancelAll();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Pages are tracked by canonical class name, so each subclass is reported as its own page.
		com.umeng.analytics.MobclickAgent.onPageStart(this.getClass().getCanonicalName());
	}

	@Override
	public void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPageEnd(this.getClass().getCanonicalName());
	}

	// Fades an image in only the first time its uri is displayed.
	private static class FadeInImageListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {

		static final List<String> loadedImages = Collections.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedBitmap) {
			if (loadedBitmap != null) {
				ImageView imageView = (ImageView) view;
				boolean firstDisplay = !loadedImages.contains(imageUri);
				if (firstDisplay) {
					com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer.animate(imageView, 500);
					loadedImages.add(imageUri);
				}
			}
		}
	}
}
