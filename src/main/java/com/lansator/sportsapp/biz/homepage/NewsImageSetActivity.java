/*
 * Shows a news item's picture gallery in a swipeable pager, with a comment count, a comment entry
 * and one-time up or down voting. onCreate binds views, reads the NewsItem from the launching
 * intent's "newsItem" bundle and builds detailUrl. bindListeners then fires the gallery request,
 * whose success creates the pager adapter and the share action. Each onResume refetches comment
 * and vote counts and restores the pressed vote look from the local NewsItemManager store. A vote
 * click updates the screen at once, then submitVote posts it; a "true" reply saves the vote code
 * into newsItem and the store, and finishWithResult hands that item back to the caller.
 */
package com.lansator.sportsapp.biz.homepage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.NewsImagePagerAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.ShareHelper;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.database.NewsItemManager;
import com.lansator.sportsapp.model.NewsCommentCount;
import com.lansator.sportsapp.model.NewsImageSet;
import com.lansator.sportsapp.model.NewsItem;
import com.lansator.sportsapp.widget.ExternalViewPager;
import com.lansator.sportsapp.widget.dialog.CommentDialogs;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 新闻图集Activity
 */
public class NewsImageSetActivity extends AbstractActivity {

	private static final String TAG = "NewsImageSetActivity";

	private ShareHelper shareHelper;
	private String detailUrl = null;
	private NewsItem newsItem;
	private NewsImagePagerAdapter imageSetAdapter = null;
	private ArrayList<NewsImageSet> imageSets = null;
	private ExternalViewPager viewPager = null;
	private View commentBar;
	private TextView publishCommentView;
	private Button commentButton;
	private LinearLayout zanLayout;
	private LinearLayout caiLayout;
	private TextView caiCountView;
	private TextView zanCountView;
	private Button caiButton;
	private Button zanButton;
	/**
	 * Vote flags: once either is true, the zan and cai handlers only show a toast, so this screen
	 * allows one vote.
	 */
	private boolean hasZan;
	private boolean hasCai;
	/**
	 * Stored vote code read in loadCommentInfo, where 0 means cai and 1 means zan; submitVote also
	 * uses 2 when neither flag is set.
	 */
	private Integer voteState = 2;
	/**
	 * Latest counts from the server; initData gives it an empty instance so a vote click before
	 * loadCommentInfo returns still has an object to read.
	 */
	private NewsCommentCount commentCount;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.home_news_image_viewpage);

		bindViews();

		initData();

		// Runs last because it uses the views found in bindViews and the detailUrl built in
		// initData.
		bindListeners();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("NewsImageSetActivity");
		MobclickAgent.onResume(this);

		// Reloaded on every resume, so counts refresh after returning from another screen such as
		// the comment list.
		loadCommentInfo();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("NewsImageSetActivity");
		MobclickAgent.onPause(this);
	}

	private void bindViews() {
		setTitle(R.string.title_newsdetail);

		viewPager = (ExternalViewPager) this.findViewById(R.id.viewpage);
		publishCommentView = (TextView) this.findViewById(R.id.tv_fbpl);
		publishCommentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCommentDialog();
            }
        });
		commentButton = (Button) this.findViewById(R.id.btn_comment);

		commentBar = this.findViewById(R.id.comment_bar);

		caiCountView = (TextView) this.findViewById(R.id.tv_cai);
		zanCountView = (TextView) this.findViewById(R.id.tv_zan);

		caiButton = (Button) this.findViewById(R.id.btn_cai);
		zanButton = (Button) this.findViewById(R.id.btn_zan);

		zanLayout = (LinearLayout) this.findViewById(R.id.ll_zan);
		zanLayout.setVisibility(View.GONE);
		caiLayout = (LinearLayout) this.findViewById(R.id.ll_cai);
		caiLayout.setVisibility(View.GONE);
	}

	private void initData() {
		shareHelper = new ShareHelper(this);
		commentCount = new NewsCommentCount();

		// The launching intent must carry a "newsItem" bundle holding a serialized NewsItem;
		// finishWithResult hands the item back in the same shape.
		Bundle bundle = getIntent().getBundleExtra("newsItem");
		Object o = bundle.getSerializable("newsItem");
		newsItem = (NewsItem) o;

		// For example, id 42 gives imageCollectionUrl + "?id=42".
		detailUrl = ApiUrls.imageCollectionUrl + "?id=" + newsItem.getId();
		// Starts empty, so the share and comment-list checks see no images until the gallery
		// request succeeds.
		imageSets = new ArrayList<NewsImageSet>();
	}

	/**
	 * Called only after the gallery request parses a non-null list; it installs the pager adapter
	 * and only then adds the share action, which uses the first image's small picture as thumbnail
	 * and detailUrl as link.
	 */
	private void setupAdapter() {
		imageSetAdapter = new NewsImagePagerAdapter(this, imageSets);
		viewPager.setAdapter(imageSetAdapter);
		setRightImageAction(R.drawable.nav_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NewsImageSetActivity.this.shareHelper != null && NewsImageSetActivity.this.imageSets != null
                        && !NewsImageSetActivity.this.imageSets.isEmpty()) {
                    NewsImageSetActivity.this.shareHelper.showSharePopup(newsItem.getTitle(), NewsImageSetActivity.this.imageSets
                            .get(0)
                            .getSmallImg(), newsItem.getTitle(), detailUrl);
                }
            }
        });
	}

	private void showCommentDialog() {
		if (imageSets != null) {
			CommentDialogs.showNewsCommentDialog(this, R.style.CustomDialog, newsItem.getId(), newsItem.getFGOLDTYPE(), null);
		}
	}

	private void bindListeners() {
		commentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the comment list only once at least one image has loaded, passing the news
                // id, gold type and this screen's name as caller.
                NewsImageSet imageSet = (NewsImageSetActivity.this.imageSets == null || NewsImageSetActivity.this.imageSets.isEmpty())
                        ? null : NewsImageSetActivity.this.imageSets.get(0);
                if (imageSet != null) {
                    Intent intent = new Intent(NewsImageSetActivity.this, CommentListActivity.class);
                    intent.putExtra("newsId", newsItem.getId());
                    intent.putExtra("goldtype", newsItem.getFGOLDTYPE());
                    intent.putExtra("activity", "NewsImageSetActivity");
                    startActivity(intent);
                }
            }
        });

		// Gallery request: its progress dialog spans onStart to onFinish, and a parsed non-null
		// list replaces imageSets before setupAdapter builds on it; an empty list still builds an
		// adapter but leaves share and the comment list disabled.
		httpClient.get(detailUrl, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                imageSets = JsonHelper.parseList(content, NewsImageSet.class);
                if (imageSets != null) {
                    setupAdapter();
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
            }

            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }
        });

		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

		zanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with 7 approvals shown, the first zan click shows 8 in red and marks
                // the button pressed before the server replies; counts are not refetched until the
                // next loadCommentInfo.
                if (!hasZan && !hasCai) {
                    zanCountView.setText(String.valueOf(commentCount.getApprove() + 1));
                    zanCountView.setTextColor(Color.rgb(255, 0, 0));
                    zanButton.setBackgroundResource(R.drawable.ic_digg_pressed);
                    hasZan = true;
                    submitVote();
                }else if (hasZan) {
                    ToastUtil.show(NewsImageSetActivity.this, "已赞过", Toast.LENGTH_SHORT);
                }else if (hasCai) {
                    ToastUtil.show(NewsImageSetActivity.this, "已踩过", Toast.LENGTH_SHORT);
                }
            }
        });

		caiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!hasZan && !hasCai) {
                    caiCountView.setText(String.valueOf(commentCount.getNegative() + 1));
                    caiCountView.setTextColor(Color.rgb(255, 0, 0));
                    caiButton.setBackgroundResource(R.drawable.ic_bury_pressed);
                    hasCai = true;
                    submitVote();
                }else if (hasZan) {
                    ToastUtil.show(NewsImageSetActivity.this, "已赞过", Toast.LENGTH_SHORT);
                }else if (hasCai) {
                    ToastUtil.show(NewsImageSetActivity.this, "已踩过", Toast.LENGTH_SHORT);
                }
            }
        });

		leftText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult();
            }
        });
	}

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key and the title's back text both go through finishWithResult, so both exits
        // hand the item back, including any vote saved by submitVote.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            finishWithResult();
        }
        return false;
    }

	private void finishWithResult(){
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putSerializable("newsItem", newsItem);
		intent.putExtra("newsItem", bundle);
		// Result code 20, with the item under the same "newsItem" bundle key that was used to
		// launch this screen.
		setResult(20, intent);
		finish();
	}

	/**
	 * 切换标题栏与评论栏的显示
	 */
	public void toggleTitleAndCommentBar() {
		// The comment bar's visibility is the toggle state, and the title bar is set to match it.
		if (commentBar.getVisibility() == View.VISIBLE) {
			setTitleBarVisible(false);
			commentBar.setVisibility(View.GONE);
		}else {
            setTitleBarVisible(true);
            commentBar.setVisibility(View.VISIBLE);
        }
	}

	private void loadCommentInfo() {
		final String url = ApiUrls.newsCommentCountUrl + "?newsId=" + newsItem.getId();
		httpClient.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                commentCount = JsonHelper.fromJson(content, NewsCommentCount.class);
                if (commentCount != null) {
                    commentButton.setText(commentCount.getComment() + "评论");
                    zanCountView.setText(String.valueOf(commentCount.getApprove()));
                    caiCountView.setText(String.valueOf(commentCount.getNegative()));
                    // Vote code stored locally by submitVote: 0 restores the pressed cai look, 1
                    // the pressed zan look, and null or any other value leaves both flags unset.
                    voteState = NewsItemManager.getInstance(NewsImageSetActivity.this).getHadCaiOrZan(newsItem.getId());
                    if (voteState != null) {
                        if (voteState == 0) {
                            caiCountView.setTextColor(Color.rgb(255, 0, 0));
                            caiButton.setBackgroundResource(R.drawable.ic_bury_pressed);
                            hasCai = true;
                        }else if (voteState == 1){
                            zanCountView.setTextColor(Color.rgb(255, 0, 0));
                            zanButton.setBackgroundResource(R.drawable.ic_digg_pressed);
                            hasZan = true;
                        }
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
            }
        });
	}

	private void submitVote() {
		String url = ApiUrls.approveOrNegativeUrl;
		AbRequestParams params = new AbRequestParams();
		params.put("newsId", String.valueOf(newsItem.getId()));
        // Maps flags to the server code (cai 0, zan 1, otherwise 2); callers set a flag first, so
        // the shown calls send 0 or 1. It is final so the callback below stores the same value.
        final int voteType = hasCai?0:(hasZan?1:2);
        params.put("type", String.valueOf(voteType));
        params.put("App", String.valueOf(AppConfig.sportType));
        params.put("version", String.valueOf(MyApplication.getInstance().getVersionCode(this)));
        params.put("Serial", LoginChecker.getDeviceId(this));
		httpClient.post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                // Only the literal body "true" counts as accepted; the vote code is then written
                // into newsItem and saved, so loadCommentInfo can restore it later and
                // finishWithResult returns it.
                if (content.equals("true")) {
                    newsItem.setHadCaiOrZan(voteType);
                    NewsItemManager.getInstance(NewsImageSetActivity.this).save(newsItem);
                }else {
                    ToastUtil.show(NewsImageSetActivity.this, "提交失败", Toast.LENGTH_LONG);
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
            }
        });
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
