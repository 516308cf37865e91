/*
 * Shows a news item's picture set in a horizontal pager. The item arrives in the Intent's
 * "newsItem" bundle, and initData builds the image set request URL from its id. initListeners
 * fires that GET request; a non-empty parsed list becomes the pager adapter and enables the share
 * button. The like and dislike toggles exclude each other, and every tap posts the resulting
 * state, although both layouts start hidden. Back and the title's left control both return the
 * item to the caller with result code 20.
 */
package com.lansator.sportsapp.app.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.R;
import com.lansator.sportsapp.adapter.NewsImageSetAdapter;
import com.lansator.sportsapp.app.AbstractActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConstants;
import com.lansator.sportsapp.core.AppUtils;
import com.lansator.sportsapp.core.JsonUtil;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.PayHelper;
import com.lansator.sportsapp.core.ToastUtils;
import com.lansator.sportsapp.model.NewsCommentCount;
import com.lansator.sportsapp.model.NewsImageSet;
import com.lansator.sportsapp.model.NewsItem;
import com.lansator.sportsapp.widget.ExternalViewPager;
import com.lansator.sportsapp.widget.dialog.CommentDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 新闻图片集详情Activity
 */
public class NewsImageSetActivity extends AbstractActivity {
	private static final String TAG = "NewsImageSetActivity";
	/*zan,cai部分*/
	private LinearLayout zanLayout, caiLayout;
	Button zanButton, caiButton, commentButton;
	TextView zanText, caiText;
	/* 评论输入框 */
	private TextView commentEntryText;
	/* 自由切换显示评语bar */
	private View commentBar;
	/*imageset请求url*/
	String requestUrl = null;
	/* 图片集详情item */
	NewsItem newsItem;
	/* 图片集详情评论数item */
	NewsCommentCount commentCount;
	PayHelper shareHelper;
	/*是否点赞*/
	boolean hasZan;
	/*是否踩*/
	boolean hasCai;
	/*适配器*/
	private NewsImageSetAdapter imageAdapter = null;
	/*图片集list*/
	ArrayList<NewsImageSet> imageSets = null;
	/*viewPager容器，可横向滑动*/
	private ExternalViewPager viewPager = null;
	Integer pageType = 2;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// initData must run before initListeners, because the image set request uses requestUrl
		// and newsItem.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_news_image_viewpage);
		findViews();
		initData();
		initListeners();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("NewsImageSetActivity");
		MobclickAgent.onResume(this);
		// The comment count is fetched again on every resume, including the first one right after
		// onCreate.
		loadCommentCount();
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("NewsImageSetActivity");
		MobclickAgent.onPause(this);
	}

	/**
	 * 初始化组件
	 */
	private void findViews() {
		setTitle(R.string.title_newsdetail);
		viewPager = (ExternalViewPager) findViewById(R.id.viewpage);
		commentEntryText = (TextView) findViewById(R.id.tv_fbpl);
		commentEntryText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		commentButton = (Button) findViewById(R.id.btn_comment);
		commentBar = findViewById(R.id.comment_bar);
		caiText=(TextView)findViewById(R.id.tv_cai);
		zanText=(TextView)findViewById(R.id.tv_zan);
		caiButton = (Button) findViewById(R.id.btn_cai);
		zanButton = (Button) findViewById(R.id.btn_zan);
		zanLayout=(LinearLayout)findViewById(R.id.ll_zan);
		// Both rating layouts start hidden, while initListeners still attaches their click
		// handlers.
		zanLayout.setVisibility(View.GONE);
		caiLayout=(LinearLayout)findViewById(R.id.ll_cai);
		caiLayout.setVisibility(View.GONE);
	}
	/**
	 * 初始化数据
	 */
	private void initData() {
		shareHelper = new PayHelper(this);
		commentCount = new NewsCommentCount();
		// Same bundle contract as the caller expects back from finishWithResult: a Bundle under
		// "newsItem" holding the item under that key.
		newsItem = (NewsItem) getIntent().getBundleExtra("newsItem").getSerializable("newsItem");
		// Builds the request as "?id=" plus the item id, followed by the common parameters.
		requestUrl = ApiUrls.NEWS_IMAGE_SET_URL + "?" + "id=" + newsItem.getId() + AppUtils.getCommonParams(this);
		imageSets = new ArrayList<NewsImageSet>();
	}
	

	/**
	 * 初始化ViewPager数据
	 */
	final void setupAdapter() {
		// Runs only after a non-empty image list arrives, so the share button appears only once
		// there is something to show.
		imageAdapter = new NewsImageSetAdapter(NewsImageSetActivity.this, imageSets);
		viewPager.setAdapter(imageAdapter);
		setRightImage(R.drawable.nav_share, new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (shareHelper != null) {
					shareHelper.share(newsItem.getTitle(), newsItem.getImg(), newsItem.getFSUMMARY(), newsItem.getUrl());
				}
			}
		});
	}
	

	final void showCommentDialog() {
		if(imageSets != null){
			// imageSets is created in initData, so a dialog opens whenever the item was loaded.
			CommentDialog.show(this, R.style.CustomDialog, newsItem.getId(), newsItem.getFGOLDTYPE(),null);
		}
	}
	/**
	 * 初始化处理函数
	 */
	private void initListeners() {
		commentButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showCommentDialog();
			}
		});
		// The image set is requested once per creation, from here rather than from onResume.
		httpUtil.get(requestUrl, new AbStringHttpResponseListener() {

			@Override
			public void onStart() {
			}

			@Override
			public void onSuccess(int statusCode, String content) {
				ArrayList<NewsImageSet> sets = (ArrayList<NewsImageSet>) JsonUtil.parseList(content, NewsImageSet.class);
				// A null or empty list shows a toast and keeps the empty list from initData, so
				// the pager gets no adapter.
				if(sets != null && sets.size() > 0){
					imageSets = sets;
				}else{
					ToastUtils.show(NewsImageSetActivity.this, "图片集获取失败", Toast.LENGTH_LONG);
					return;
				}
				setupAdapter();
				// The offscreen limit equals the image count, so every page stays alive; with 8
				// images, all 8 are kept instead of only the neighbours.
				viewPager.setOffscreenPageLimit(sets.size());
			}

			@Override
			public void onFailure(int statusCode, String content, Throwable error) {
			}

			@Override
			public void onFinish() {
				super.onFinish();
			}

		});
		viewPager.setOnPageChangeListener(new OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int index) {
				
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
				
			}
		});
		zanLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Liking clears any dislike, and tapping again clears both. The local flags change
				// before the request and are not rolled back if it fails.
				if (!hasZan) {
					caiButton.setSelected(false);
					hasCai = false;
					zanButton.setSelected(true);
					hasZan = true;
					postZanOrCai();
				}else{
					caiButton.setSelected(false);
					hasCai = false;
					zanButton.setSelected(false);
					hasZan = false;
					postZanOrCai();
				}
			}
		});

		caiLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Mirror of the like toggle: disliking clears any like, and tapping again clears
				// both before posting.
				if (!hasCai) {
					caiButton.setSelected(true);
					hasCai = true;
					zanButton.setSelected(false);
					hasZan = false;
					postZanOrCai();
				}else{
					caiButton.setSelected(false);
					hasCai = false;
					zanButton.setSelected(false);
					hasZan = false;
					postZanOrCai();
				}
			}
		});
		leftText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finishWithResult();
			}
		});
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false for every key, so Back finishes with the result and other keys bypass
        // super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        	finishWithResult();
        }
        return false;
    }
	
	final void finishWithResult(){
		// Hands newsItem back wrapped in a Bundle under "newsItem" with result code 20, the same
		// shape this screen expects on launch.
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putSerializable("newsItem", newsItem);
		intent.putExtra("newsItem", bundle);
		NewsImageSetActivity.this.setResult(20, intent);
		NewsImageSetActivity.this.finish();
	}
	/***
	 *  显示或者隐藏标题栏和下方评论栏
	 */
	public void initViews() {
		// Both bars are keyed off commentBar's visibility, so they always toggle together.
		if(commentBar.getVisibility() == View.VISIBLE){
			switchTitleLayout(false);
			commentBar.setVisibility(View.GONE);
		}else{
			switchTitleLayout(true);
			commentBar.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * 载入评论数，利用json
	 */
	private void loadCommentCount() {
		String url = ApiUrls.COMMENT_COUNT_URL + "?newsId=" + newsItem.getId() + AppUtils.getCommonParams(this);
		httpUtil.get(url, new AbStringHttpResponseListener() {

			@Override
			public void onSuccess(int statusCode, String content) {
				super.onSuccess(statusCode, content);
				// A response that fails to parse leaves commentCount null rather than the instance
				// created in initData.
				commentCount = JsonUtil.parseObject(content, NewsCommentCount.class);
				if (commentCount != null) {
				}
			}

			@Override
			public void onFailure(int statusCode, String content, Throwable error) {
				super.onFailure(statusCode, content, error);
			}
		});
	}

	/**
	 * post数据：赞为0，踩为1，都没有为2
	 */
	final void postZanOrCai() {
		String postUrl = ApiUrls.ZAN_OR_CAI_URL;
		AbRequestParams params = new AbRequestParams();
		params.put("newsId", String.valueOf(newsItem.getId()));
		// The type is derived from the flags. For example, a first like tap sets hasZan and sends
		// 0, and a second tap clears both flags and sends 2.
		int type;
		if (hasZan) {
			type = 0;
		}else if (hasCai) {
			type = 1;
		}else{
			type = 2;
		}
		params.put("type", String.valueOf(type));
		params.put("App", String.valueOf(AppConstants.APP_ID));
		params.put("version", String.valueOf(MyApplication.getInstance().getVersionCode(NewsImageSetActivity.this)));
		params.put("Serial", AppUtils.getSerial(NewsImageSetActivity.this));
		// The sent type is captured so the toast reports the state that was actually posted, even
		// if the flags change before the reply.
		final int oldCondition = type;
		httpUtil.post(postUrl, params, new AbStringHttpResponseListener() {

			@Override
			public void onStart() {
				super.onStart();
				showProgressDialog();
			}

			@Override
			public void onSuccess(int statusCode, String content) {
				// Only a body of exactly "true" counts as success; the state the flags already
				// show is not changed either way.
				if (content.equals("true")) {
					if(oldCondition == 1){
						ToastUtils.show(NewsImageSetActivity.this, "踩成功", Toast.LENGTH_LONG);
					}else if(oldCondition == 0){
						ToastUtils.show(NewsImageSetActivity.this, "赞成功", Toast.LENGTH_LONG);
					}else{
						ToastUtils.show(NewsImageSetActivity.this, "什么都没有做哦!", Toast.LENGTH_LONG);
					}
				} else {
					ToastUtils.show(NewsImageSetActivity.this, "提交失败", Toast.LENGTH_LONG);
				}
			}

			@Override
			public void onFailure(int statusCode, String content, Throwable error) {
				super.onFailure(statusCode, content, error);
			}

			@Override
			public void onFinish() {
				super.onFinish();
				dismissProgressDialog();
			}
		});
	}

	@Override
	public void onDestroy(){
		super.onDestroy();
		if (shareHelper != null) {
			// Lets the share helper free what it holds for this activity.
			shareHelper.release();
		}
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (shareHelper != null) {
			shareHelper.onActivityResult(requestCode, resultCode, data);
		}
	}
}
