/*
 * Base activity that wraps each subclass layout in a shared frame. The frame has a title bar with
 * left and right action areas, a standard content area, and a cover layer used for slide-in panels
 * and a bottom list dialog. Subclasses must call the final setContentView first, because it binds
 * the title views, creates the loading dialog and image options, registers the activity with the
 * application and parses the groupData extra; the helpers below use those fields. It also posts
 * login requests, applies login results to push binding and preferences, and opens server-chosen
 * pages in a web view activity.
 */
package com.lansator.sportsapp.app;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ab.activity.AbActivity;
import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.util.AbStrUtil;
import com.lansator.R;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConstants;
import com.lansator.sportsapp.core.AppUtils;
import com.lansator.sportsapp.core.CryptoUtil;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.PreferenceHelper;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.BstActivity;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.testin.agent.TestinAgent;

import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义Activity, 抽象所有页面的基础属性和方法, 如: 标题等
 */
public class AbstractActivity extends AbActivity {

	/**
	 * Application object cast from getApplication(); set in setContentView, where this activity is
	 * appended to its activityList.
	 */
	private MyApplication app;

	/** 标题--返回按钮 **/
	protected View leftText;
	/**
	 * Clickable container of the right title action; the setRight methods that take a listener
	 * make it visible and attach the listener here.
	 */
	private View rightText;

	private TextView leftTv, rightTv;
	private ImageView leftImg,rightImg;
	private TextView leftImgText;
	private TextView titleText;
	/**
	 * titleLayout2 is the alternate title bar that switchTitleLayout shows in place of
	 * titleLayout.
	 */
	private RelativeLayout titleLayout,titleLayout2;

	/** 标准View **/
	private LinearLayout standardView;

	/** 自定义覆盖View **/
	RelativeLayout coverView;

	/** 对话框View **/
	private View dialogView;

	private TextView dialogTitle;

	/**
	 * Labels for the cover dialog rows; replaced on each showDialog and read by ButtonAdapter
	 * whenever rows are drawn.
	 */
	private List<String> dialogItems;
	private AdapterView.OnItemClickListener dialogItemClickListener;
	private ListView dialogList;
	private ButtonAdapter dialogAdapter;

	protected static Handler uiHandler;

	// 设置文件用户缓存使用
	public PreferenceHelper prefs;

	public AbHttpUtil httpUtil;

	/**
	 * Raw groupData extra from the launching intent; groupJson holds its parsed form, or stays
	 * null if the extra is empty or not valid JSON.
	 */
	protected String groupData;
	protected JSONObject groupJson;

	public com.nostra13.universalimageloader.core.ImageLoader imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
	public com.nostra13.universalimageloader.core.DisplayImageOptions imageOptions;
	/**
	 * Both show a placeholder while loading, on failure and for an empty URI; imgOptions uses the
	 * generic default image, circularOptions the round one.
	 */
	protected com.nostra13.universalimageloader.core.DisplayImageOptions imgOptions,circularOptions;
	public com.nostra13.universalimageloader.core.listener.ImageLoadingListener imageListener = new ImageFadeListener();

	/** 图片首次显示时淡入 **/
	private static class ImageFadeListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {

		/**
		 * One record of already faded-in URIs, shared by every activity because it is static; the
		 * synchronized wrapper keeps concurrent add and contains calls consistent. Entries are
		 * only added, so each URI fades at most once while the process lives.
		 */
		static final List<String> loadedUrls = Collections
				.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view ,Bitmap loadedImage){
			// A null bitmap is ignored, so its URI is not recorded and can still fade on a later
			// successful load.
			if(loadedImage !=null){
				ImageView imageView = (ImageView) view;
				// Example: the first load of a URI animates over 500 ms and records it; displaying
				// the same URI again, in any activity, skips the fade.
				boolean firstDisplay = !loadedUrls.contains(imageUri);
				if (firstDisplay) {
					com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer.animate(imageView, 500);
					loadedUrls.add(imageUri);
				}
			}
		}

	}

	@Override
	public final void setContentView(int layoutResID) {
		// The loading dialog is created here, so showProgressDialog, dismissProgressDialog and
		// onKeyDown depend on setContentView having run.
		progressDialog = new LoadingDialog(this);
		LayoutInflater inflater = getLayoutInflater();
		RelativeLayout rootView = (RelativeLayout) inflater.inflate(
				R.layout.act_abstract, null);
		standardView = (LinearLayout) rootView
				.findViewById(R.id.StandardView_Abstract);
		coverView = (RelativeLayout) rootView
				.findViewById(R.id.CoverView_Abstract);

		// 处理标准界面
		View standardView = inflater.inflate(layoutResID, null);
		// The subclass layout fills the standard area, while the cover layer stays a separate
		// sibling so it can be drawn over the content.
		this.standardView.addView(standardView, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		// 引用layout.act_abstract.xml为标准模板
		super.setContentView(rootView);
		// initViews looks views up through the activity, so it only finds them after the frame has
		// been set as the content view.
		initViews();

		// Plain options: memory and disk caching, full-colour bitmaps, no placeholders.
		imageOptions =new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.ARGB_8888).build();

		/**显示图片的配置项*/
		imgOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.ARGB_8888)
				.showImageForEmptyUri(R.drawable.imgdefault)
				.showImageOnFail(R.drawable.imgdefault)
				.showImageOnLoading(R.drawable.imgdefault)
				.build();

		/**圆形图片显示项*/
		circularOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.ARGB_8888)
				.showImageForEmptyUri(R.drawable.circular)
				.showImageOnFail(R.drawable.circular)
				.showImageOnLoading(R.drawable.circular)
				.build();

		prefs = PreferenceHelper.getInstance(this);
		app = (MyApplication) getApplication();
		app.activityList.add(this);
		httpUtil = AbHttpUtil.getInstance(this);

		// Example: an extra such as {"id":1} yields a groupJson with key id; an empty extra skips
		// parsing, and a parse error is swallowed, leaving groupJson null.
		groupData = getIntent().getStringExtra("groupData");
		if (!AbStrUtil.isEmpty(groupData)) {
			try {
				groupJson = new JSONObject(groupData);
			} catch (JSONException e) {
			}
		}
	}

	/**
	 * 初始化界面元素,如: 设置关键元素事件
	 */
	private void initViews() {
		leftText = findViewById(R.id.LeftText_Abstract);
		rightText = findViewById(R.id.RightText_Abstract);
		leftImg = (ImageView) findViewById(R.id.LeftImg_Abstract); // 顶部返回按钮
		leftImgText= (TextView) findViewById(R.id.LeftImg_Abstract_text); //顶部返回按钮文字
		rightImg = (ImageView) findViewById(R.id.RightImg_Abstract);
		leftTv = (TextView) findViewById(R.id.LeftTv_Abstract);
		rightTv = (TextView) findViewById(R.id.RightTv_Abstract);
		titleText = (TextView) findViewById(R.id.TitleText_Abstract);
		titleLayout = (RelativeLayout) findViewById(R.id.TitleLayout_Abstract);
		titleLayout2 = (RelativeLayout) findViewById(R.id.TitleLayout_Abstract2);

		// Default back behaviour for the left area; setLeftImage with a listener,
		// setLeftClickListener and setLeftText all replace this listener.
		leftText.setOnClickListener(new BackClickListener(this));
	}

	/**
	 * @Description: 显示返回键
	 */
	public final void setLeftViewVisible(boolean isVisible) {
		if (isVisible) {
			leftText.setVisibility(View.VISIBLE);
		} else {
			leftText.setVisibility(View.GONE);
		}
	}

	/**
	 * 设置自定义顶部左边图标
	 * 
	 * @param resid
	 *            图片资源id
	 * @param listener
	 *            点击返回监听
	 */
	public final void setLeftImage(int resid, OnClickListener listener) {
		leftText.setOnClickListener(listener);
		leftImg.setImageResource(resid);
	}

	/**
	 * @Description: 设置左边返回键图片
	 */
	public final void setLeftImage(int resid) {
		leftImg.setImageResource(resid);
	}

	public final void setLeftClickListener(OnClickListener listener) {
		leftText.setOnClickListener(listener);
	}

	/**
	 * @Description: 设置左边返回文本描述和点击事件
	 */
	public final void setLeftText(CharSequence text, int resid,
			OnClickListener listener) {
		// Hides the back image and its caption so only the text shows; resid is drawn to the right
		// of the text, and 0 means no drawable.
		leftImg.setVisibility(View.GONE);
		leftImgText.setVisibility(View.GONE);
		leftTv.setText(text);
		// 设置四周位置drawable, 0左上右下
		leftTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, resid, 0);
		leftText.setOnClickListener(listener);
	}

	/**
	 * @Description: 设置页面顶部右边图片
	 */
	public final void setRightImage(int resid, OnClickListener listener) {
		rightText.setVisibility(View.VISIBLE);
		rightImg.setImageResource(resid);
		rightText.setOnClickListener(listener);
	}

	/**
	 * @Description: 设置页面顶部右边图片
	 */
	public final void setRightImage(int resid) {
		rightImg.setImageResource(resid);
	}

	/**
	 * @param enabled
	 *            true为可见,false为不可见
	 */
	public final void setRightViewVisible(boolean enabled) {
		if (enabled)
			rightText.setVisibility(View.VISIBLE);
		else
			rightText.setVisibility(View.GONE);
	}

	/**
	 * @param enabled
	 *            true为可点击,false为不可点击
	 */
	public final void setRightEnabled(boolean enabled) {
		rightText.setEnabled(enabled);
	}

	public final void setRightClickable(boolean clickable) {
		rightText.setClickable(clickable);
	}

	public final void setRightText(CharSequence text, int resid,
			OnClickListener listener) {
		rightText.setVisibility(View.VISIBLE);
		// Switches the right area from image mode to text mode.
		rightImg.setVisibility(View.GONE);
		rightTv.setVisibility(View.VISIBLE);
		rightTv.setText(text);
		// 设置四周位置drawable, 0左上右下
		rightTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, resid, 0);
		rightText.setOnClickListener(listener);
	}

	/**
	 * @Description: 设置页面顶部右边文字
	 */
	public final void setRightText(CharSequence text, OnClickListener listener) {
		rightText.setVisibility(View.VISIBLE);
		rightImg.setVisibility(View.GONE);
		rightTv.setVisibility(View.VISIBLE);
		rightTv.setText(text);
		rightText.setOnClickListener(listener);
	}

	@Override
	public final void setTitle(CharSequence text) {
		titleText.setText(text);
	}

	@Override
	public final void setTitle(int resId) {
		titleText.setText(resId);
	}

	/**
	 * 设置标题的背景
	 */
	public final void setTitleBackground(int resid) {
		// Clears the text so the background drawable stands alone as the title.
		titleText.setText("");
		titleText.setBackgroundResource(resid);
	}

	/**
	 * 设置标题部分的布局背景
	 */
	public final void setTitleLayoutBackground(int resid) {
		titleLayout.setBackgroundResource(resid);
	}

	public final void setStandardViewBackground(int resid) {
		standardView.setBackgroundResource(resid);
	}

	/**
	 * @Description: 设置除title外主界面布局背景颜色
	 */
	public final void setStandardViewBackgroundColor(int color) {
		standardView.setBackgroundColor(color);
	}

	public final void setStandardViewClickListener(OnClickListener listener) {
		standardView.setOnClickListener(listener);
	}

	public final void setStandardViewColor(String color) {
		// Color.parseColor takes forms such as "#RRGGBB" and throws IllegalArgumentException for
		// an unknown string.
		standardView.setBackgroundColor(Color.parseColor(color));
	}

	public final void setCoverView(View view) {
		// Keeps at most one child in the cover layer; the new view fills it.
		coverView.removeAllViews();
		coverView.addView(view, new RelativeLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
	}

	public final void setCoverViewLayout(int layoutResID) {
		setCoverView(View.inflate(this, layoutResID, null));
	}

	/**
	 * 切换带返回按钮与不带的titleLayout
	 */
	public final void switchTitleLayout(boolean isVisible) {
		// Both branches give standardView a 50dp top margin, so content sits below whichever title
		// bar is shown.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);

		if (isVisible) {
			titleLayout.setVisibility(View.VISIBLE);
			titleLayout2.setVisibility(View.GONE);
			params.setMargins(0, AppUtils.dip2px(this, 50), 0, 0);
			standardView.setLayoutParams(params);
		} else {
			titleLayout.setVisibility(View.GONE);
			titleLayout2.setVisibility(View.VISIBLE);
			params.setMargins(0, AppUtils.dip2px(this, 50), 0, 0);
			standardView.setLayoutParams(params);
		}
	}

	/**
	 * @Description: 显示/隐藏标题栏
	 */
	public final void setTitleVisible(boolean isVisible) {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		// Only titleLayout is affected here. Hiding it drops the margin so content moves to the
		// top; showing it restores the 50dp offset.
		if (isVisible) {
			titleLayout.setVisibility(View.VISIBLE);
			params.setMargins(0, AppUtils.dip2px(this, 50), 0, 0);
			standardView.setLayoutParams(params);
		} else {
			titleLayout.setVisibility(View.GONE);
			params.setMargins(0, 0, 0, 0);
			standardView.setLayoutParams(params);
		}
	}

	/**
	 * 切换覆盖视图 CoverView的显示状态
	 */
	public final void toggleCoverView() {
		// Showing slides the cover up from one full height below its place to its final position.
		// It is set VISIBLE at once so the animation is drawn.
		if (coverView.getVisibility() == View.GONE) {
			TranslateAnimation animation = new TranslateAnimation(
					Animation.RELATIVE_TO_SELF, 0.0f,
					Animation.RELATIVE_TO_SELF, 0.0f,
					Animation.RELATIVE_TO_SELF, 1.0f,
					Animation.RELATIVE_TO_SELF, 0.0f);
			animation.setDuration(AppConstants.ANIM_DURATION);
			animation.setAnimationListener(new CoverShowAnimationListener(this));
			coverView.startAnimation(animation);
			coverView.setVisibility(View.VISIBLE);
		} else {
			// Hiding slides the cover down by its full height. Visibility is not changed here;
			// only the animation with a hide listener bound to this activity is started.
			TranslateAnimation animation = new TranslateAnimation(
					Animation.RELATIVE_TO_SELF, 0.0f,
					Animation.RELATIVE_TO_SELF, 0.0f,
					Animation.RELATIVE_TO_SELF, 0.0f,
					Animation.RELATIVE_TO_SELF, 1.0f);
			animation.setDuration(AppConstants.ANIM_DURATION);
			animation.setAnimationListener(new CoverHideAnimationListener(this));
			coverView.startAnimation(animation);
		}
	}

	/**
	 * @Description: 切换覆盖视图 CoverView
	 */
	public final void switchCoverView() {
		toggleCoverView();
	}

	/**
	 * 设置覆盖视图 CoverView 是否可见
	 */
	public final void setCoverViewVisible(boolean visible) {
		if (visible) {
			coverView.setVisibility(View.VISIBLE);
		} else {
			coverView.setVisibility(View.GONE);
		}
	}

	/**
	 * Row adapter for the cover dialog; it is also the click listener on the cover backdrop.
	 */
	class ButtonAdapter extends BaseAdapter implements View.OnClickListener {

		@Override
		public int getCount() {
			// Example: three items give four rows, with positions 0 to 2 for items and 3 for
			// cancel; null or empty items give a single cancel row.
			if (dialogItems != null && dialogItems.size() != 0) {
				// 对话框数据 + 取消按钮
				return dialogItems.size() + 1;
			} else {
				return 1;
			}
		}

		@Override
		public Object getItem(int position) {
			// Rows read dialogItems directly, so no item object is exposed.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(
						R.layout.act_abstract_item, null);
			}

			Button btn = (Button) convertView
					.findViewById(R.id.Btn_AbstractList);
			// A new listener is attached every time a row is drawn, so a recycled view reports its
			// current position.
			btn.setOnClickListener(new ButtonClickListener(position));
			// 如果是对话框中最后一项
			if (position == getCount() - 1) {
				// 如果是取消按钮,设置属性,其他情况不进行处理
				btn.setText(R.string.Cancel);
				btn.setBackgroundResource(R.drawable.custom_dialog_cancel_bg);
				btn.setTextColor(getResources().getColor(R.color.white));
			} else {
				// 添加对话框数据,设置属性
				btn.setText(dialogItems.get(position));
				btn.setBackgroundResource(R.drawable.custom_dialog_normal_bg);
				btn.setTextColor(getResources().getColor(R.color.black));
			}

			return convertView;
		}

		class ButtonClickListener implements View.OnClickListener {
			private int position;

			public ButtonClickListener(int i) {
				position = i;
			}

			@Override
			public void onClick(View v) {
				// 如果不是取消的Item项,执行相应条目的事件处理
				if (position != getCount() - 1) {
					// The listener passed to showDialog receives the row position as both position
					// and id. Either way the cover is then toggled, which hides the dialog.
					dialogItemClickListener.onItemClick(dialogList,
							dialogList.getChildAt(position), position, position);
				}
				// 隐藏对话框
				toggleCoverView();
			}
		}

		@Override
		public void onClick(View v) {
			// 点击背景区域,隐藏对话框
			if (v.getId() == coverView.getId()) {
				// Only a click on the cover view itself closes the dialog.
				toggleCoverView();
			}
		}
	};

	/**
	 * 显示对话框
	 * 
	 * @param title
	 *            标题
	 * @param items
	 *            显示项
	 * @param itemClick
	 *            条目点击事件
	 */
	public final void showDialog(String title, List<String> items,
			AdapterView.OnItemClickListener itemClick) {
		// Forces the cover to GONE so a later toggleCoverView slides the new dialog in; showDialog
		// itself does not make it visible.
		coverView.setVisibility(View.GONE);

		dialogView = getLayoutInflater().inflate(R.layout.act_abstract_dialog,
				null);
		dialogTitle = (TextView) dialogView
				.findViewById(R.id.DialogTitle_Abstract);
		// The adapter is also the backdrop click listener, so tapping outside the rows toggles the
		// dialog away.
		dialogAdapter = new ButtonAdapter();
		// 设置遮罩层的响应区域
		coverView.setOnClickListener(dialogAdapter);
		dialogList = (ListView) dialogView.findViewById(R.id.DialogList_Abstract);
		dialogList.setAdapter(dialogAdapter);
		dialogItemClickListener = itemClick;

		dialogItems = items;

		// 设置对话框title
		if (title != null) {
			dialogTitle.setText(title);
			// With a null title, the title view keeps the visibility set in its layout.
			dialogTitle.setVisibility(View.VISIBLE);
		}

		// 设置/更新覆盖视图
		setCoverView(dialogView);
	}

	/**
	 * 显示对话框
	 * 
	 * @param items
	 *            显示项
	 * @param itemClick
	 *            条目点击事件
	 */
	public final void showDialog(List<String> items,
			AdapterView.OnItemClickListener itemClick) {
		showDialog(null, items, itemClick);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Lifecycle calls are forwarded to the agent SDK on resume and on stop.
		TestinAgent.onResume(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		TestinAgent.onStop(this);
	}

	/**
	 * 登陆接口
	 */
	public void login(String name, String pwd, boolean isKL,
			boolean isUseCache, SplashActivity.LoginCallback callback) {

		String loginUrl = ApiUrls.LOGIN_URL;

		AbRequestParams params = new AbRequestParams();
		try {
			// Name and password are encoded before sending. If encoding throws
			// NoSuchAlgorithmException, the trace is printed and the request is still posted with
			// the fields added so far.
			params.put("name", CryptoUtil.encodeName(name));
			params.put("pwd", CryptoUtil.encodePassword(pwd));
			params.put("source", String.valueOf(AppConstants.SOURCE_ID));
			params.put("version", String.valueOf(MyApplication.getInstance()
					.getVersionCode(this)));
			params.put("Serial", AppUtils.getSerial(this)); // 手机标识号
			params.put("node", AppConstants.getNode());

		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}

		// LoginResponseListener handles the reply and the callback; it receives the plain name and
		// password plus the cache and isKL flags.
		httpUtil.post(loginUrl, params, new LoginResponseListener(this, isUseCache, isKL, pwd, name,
				callback));
	}

	/**
	 * 处理登陆数据信息
	 */
	public void processLoginData() {

		// Requires UserSession.currentUser to be filled by a completed login. The push alias is
		// bound to the user id.
		AppUtils.bindPushAlias(String.valueOf(UserSession.getUserId()), this);
		// 推送分组
		if (!AbStrUtil.isEmpty(UserSession.currentUser.getPushGroup())) {

			// Example: push group "vip" binds tag "1|vip"; an empty group binds no tag.
			AppUtils.bindPushTags("1|" + UserSession.currentUser.getPushGroup(),getApplicationContext());
		}
		// 把已购买方案id存入本地缓存
		prefs.put("actionid", UserSession.currentUser.getJoinedActionId());

		// 跳转到服务器端指定的页面
		openBstActivity(UserSession.currentUser.getWebAction(), 0);
	}

	/**
	 * 跳转到服务器端指定的页面
	 * 
	 * @param bstActivity
	 *            跳转页面实体
	 * @param actionType
	 *            点击动作类型
	 */
	public void openBstActivity(BstActivity bstActivity, int actionType) {
		// 如果页面信息存在，跳转处理
		if (bstActivity != null && bstActivity.getActionId() != 0
				&& AppUtils.checkBstActivity(this, bstActivity, actionType)) {
			// 跳转页面地址
			String url = bstActivity.getLoginedUrl();

			// 跳转消息共用一个WebViewActivity

			Intent intent = new Intent(this, MyWebViewActivity.class);
			// Navigation only happens for a non-null entity with a non-zero action id that
			// AppUtils.checkBstActivity accepts for this action type. The page title comes from
			// the static MainActivity.bstTitle.
			intent.putExtra("url", url);
			intent.putExtra("title", MainActivity.bstTitle);
			startActivity(intent);
		}
	}

	/**
	 * Assigned in setContentView; null until then.
	 */
	private LoadingDialog progressDialog;

	@Override
	public void showProgressDialog() {
		progressDialog.showLoading();
	}

	@Override
	public void dismissProgressDialog() {
		progressDialog.dismissLoading();
	}


	public void openRulesPage(){
		// Opens the fixed rules page in the shared web view activity.
		Intent intent = new Intent(this, MyWebViewActivity.class);
		intent.putExtra("url", "http://vip.lottery-app.example/niu/appRule.html");
		intent.putExtra("title", "牛人好彩规则");
		startActivity(intent);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A first back press while loading only closes the loading dialog; super is skipped, so
		// the activity stays open. Key repeats and other keys go to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if (progressDialog.isLoadingShowing()) {
				progressDialog.dismissLoading();
				return false;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
}
