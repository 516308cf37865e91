/*
 * Collects the settings for a live or voice broadcast (a title, an optional cover image, an
 * optional share target and, for experts, a live type plus a match chosen from server schedules)
 * and then opens the publish or local-upload screen. initView picks the layout from the "isExpert"
 * extra and, for experts, fetches schedules and live types. The pickers cascade: refreshDateList
 * feeds refreshLeagueList, which feeds refreshMatchList, and all three filter by
 * selectedTypeIndex. actionStart and actionUpload both run validateInput first, because it fills
 * title, the match fields and publishHelper, which later steps read. With a share channel chosen,
 * shareTo posts the media record and opens the share, and then the share callback or onResume
 * calls startPublish.
 */
package com.evvevel;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbDateUtil;
import com.ab.util.AbStrUtil;
import com.ab.view.pickerView.OptionsPickerView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.MatchScheduleAdapter;
import com.lansator.sportsapp.adapter.TypeFilterAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.bstpage.LocalVideoActivity;
import com.lansator.sportsapp.biz.live.TopicListActivity;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.ImageFileUtils;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.ShareHelper;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.core.photo.BitmapUtils;
import com.lansator.sportsapp.core.photo.PhotoCallback;
import com.lansator.sportsapp.core.photo.PhotoHelper;
import com.lansator.sportsapp.core.photo.PhotoIntentHelper;
import com.lansator.sportsapp.model.LiveGetLiveTypeModel;
import com.lansator.sportsapp.model.MatchSchedulesModel;
import com.lansator.sportsapp.model.EvvevelMediaModel;
import com.lansator.sportsapp.model.UploadBean;
import com.lansator.sportsapp.widget.MyGridView;
import com.lansator.sportsapp.widget.datewidget.DateFormatter;
import com.lansator.sportsapp.widget.dialog.ActionSheet;
import com.evvevel.publish.PublishHelper;
import com.evvevel.upload.BasePublishDemo;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements PhotoCallback so the photo helpers can launch intents through this activity and
 * report cropped or compressed images back through onCropped and onCompressed.
 */
public class CreateLiveActivity extends AbstractActivity implements PhotoCallback {
	private static final String logTag = "CreateLiveActivity";
	@BindView(R.id.tv_title) EditText tvTitle;
	@BindView(R.id.treamListview) ListView treamListview;
	@BindView(R.id.btnMatch) Button btnMatch;
	@BindView(R.id.image_cover) ImageView imageCover;
	@BindView(R.id.ll_match_team) LinearLayout llMatchTeam;
	@BindView(R.id.btnStart) Button btnStart;
	@BindView(R.id.btnUpload) Button btnUpload;

	/**
	 * Extra keys that startPublish writes for BasePublishDemo; mediaKey is also read from this
	 * activity's own launch Intent.
	 */
	public static final String titleKey = "mediaTitleKey";
	public static final String timesKey = "mediaTimesKey";
	public static final String mediaKey = "mediaKey";
	/**
	 * Set in initView from expertType: 1 for experts, 2 for expertType 2, and left at 0 otherwise.
	 */
	int liveRole;

	public static final String streamIdKey = "streamId";
	public static final String vedioUrlKey = "vedio_url";

	public static final String playerTopModelKey = "player_top_model";

	public static final String matchIdKey = "mediaMatchIdKey";
	public static final String leagueKey = "mediaLeagueKey";
	public static final String hteamKey = "mediaHteamKey";
	public static final String ateamKey = "mediaAteamKey";
	public static final String matchDateKey = "mediaMatchDateKey";
	public static final String typeIdKey = "mediatypeIdKey";
	public static final String priceIdKey = "mediapriceIdKey";
	public static final String bgImgUrlKey = "mediabgImgUrlKey";
	public static final String topicIdsKey = "mediatopicIds";

	public static final int modeLive = 1;
	public static final int modeVoice = 2;
	public static final int modeThird = 3;

	/**
	 * Parsed schedule response, null until loadMatchSchedules succeeds; chooseDay and the refresh
	 * methods check it before use, and its getTime() is the reference instant that type 1 and type
	 * 2 dates are compared against.
	 */
	private MatchSchedulesModel matchSchedules;
	/**
	 * Backing list of matchAdapter; refreshMatchList clears and refills this same instance, so it
	 * must not be replaced by a new list.
	 */
	private List<MatchSchedulesModel.ListEntity> matchList;

	@BindView(R.id.btnDay) Button btnDay;

	/**
	 * Value of the "isExpert" extra: 1 gives the expert form with schedules and types, and any
	 * other value gives a title-only form.
	 */
	private int expertType;
	@BindView(R.id.ll_export_layout) LinearLayout llExportLayout;
	@BindView(R.id.li_phone) LinearLayout liPhone;
	@BindView(R.id.tv_phone) TextView tvPhone;
	@BindView(R.id.iv_weixin) CheckBox ivWeixin;
	@BindView(R.id.iv_weixin_circle) CheckBox ivWeixinCircle;
	@BindView(R.id.iv_qq) CheckBox ivQq;
	@BindView(R.id.iv_qqzone) CheckBox ivQqzone;
	@BindView(R.id.iv_xinlang) CheckBox ivXinlang;

	@BindView(R.id.iv_close) ImageView ivClose;
	@BindView(R.id.li_close) LinearLayout liClose;

	@BindView(R.id.gridType) MyGridView gridType;
	@BindView(R.id.imge_bg) ImageView imge_bg;
	@BindView(R.id.li_topic_layout) LinearLayout liTopicLayout;
	PhotoHelper photoHelper;

	private MatchScheduleAdapter matchAdapter;
	/**
	 * Filled by loadLiveTypes; selectedTypeIndex indexes into it, and the type number used by the
	 * filters is that index plus 1.
	 */
	private ArrayList<LiveGetLiveTypeModel.DataEntity.TypeListEntity> liveTypes;
	private TypeFilterAdapter typeAdapter;
	/**
	 * Read from the mediaKey extra; 1 selects the live title hint and any other value selects the
	 * voice hint.
	 */
	private int mediaType = 1;
	private String title;
	private PublishHelper publishHelper;
	/**
	 * Stays empty until uploadCover gets Code 1; while empty, it is left out of the request, the
	 * Intent and the UploadBean.
	 */
	private String bgImgUrl = "";

	// 需要设置的数据
	private ArrayList<String> dateList = new ArrayList<String>();
	/**
	 * League names for the chosen date, without duplicates and in first-seen schedule order.
	 */
	private ArrayList<String> leagueList = new ArrayList<String>();

	/**
	 * Position tapped in gridType; it stays 0 until the user taps a type.
	 */
	private int selectedTypeIndex = 0;

	/**
	 * These stay empty unless validateInput finds a selected match; publishDate and matchDate then
	 * both hold that match time in dateFormatYMDHM.
	 */
	private String publishDate = "";
	private String matchDate = "";
	private String matchId = "";
	private String leagueName = "";
	private String hteamName = "";
	private String ateamName = "";
	@BindView(R.id.li_share_layout) LinearLayout liShareLayout;
	// 分享渠道: 0微信 1朋友圈 2QQ 3QQ空间 4新浪, -1 不分享
	private int shareChannel = -1;
	/**
	 * Used to hide the soft keyboard before each picker opens.
	 */
	private InputMethodManager inputMethodManager;

	/**
	 * ButterKnife.bind must run before initView, because initView immediately touches the bound
	 * views.
	 */
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_create_evvevel);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		ButterKnife.bind(this);
		setTitleBarVisible(false);
		initView();
	}

	/**
	 * pendingShare is set once shareTo gets a valid response and opens the share; onResume reads
	 * it together with shareSucceeded to decide whether to publish after the user comes back.
	 */
	private boolean pendingShare = false;
	private boolean shareSucceeded = false;

	@Override public void onClear() {
	}

	/**
	 * Experts see the expert section and phone number, have the topic row hidden, start with no
	 * share channel, see the upload button, and trigger both network loads. Every other expertType
	 * hides those parts and preselects the first share box as channel 0.
	 */
	private void initView() {
		photoHelper = new PhotoHelper(this);
		expertType = getIntent().getIntExtra("isExpert", 0);// 1 专家
		if (expertType == 1) {
			llExportLayout.setVisibility(View.VISIBLE);
			liPhone.setVisibility(View.VISIBLE);
			liTopicLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
			liTopicLayout.setVisibility(View.INVISIBLE);
			shareChannel = -1;
			liveRole = 1;
			btnUpload.setVisibility(View.VISIBLE);
			loadMatchSchedules();
			loadLiveTypes();
		} else if (expertType == 2) {
			liveRole = 2;
			llExportLayout.setVisibility(View.GONE);
			liPhone.setVisibility(View.INVISIBLE);
			ivWeixin.setChecked(true);
			shareChannel = 0;
			btnUpload.setVisibility(View.GONE);
		} else {
			llExportLayout.setVisibility(View.GONE);
			liPhone.setVisibility(View.INVISIBLE);
			liTopicLayout.setBackgroundColor(getResources().getColor(R.color.topic_bg));
			ivWeixin.setChecked(true);
			shareChannel = 0;
			btnUpload.setVisibility(View.GONE);
		}
		inputMethodManager = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		mediaType = getIntent().getIntExtra(mediaKey, 1);
		tvTitle.setHint(mediaType == 1 ? "给直播写个标题吧" : "给语音写个标题吧");

		matchList = new ArrayList<MatchSchedulesModel.ListEntity>();
		matchAdapter = new MatchScheduleAdapter(CreateLiveActivity.this, matchList);
		treamListview.setAdapter(matchAdapter);

		liveTypes = new ArrayList<LiveGetLiveTypeModel.DataEntity.TypeListEntity>();
		typeAdapter = new TypeFilterAdapter(CreateLiveActivity.this, R.layout.item_livetype, liveTypes);
		gridType.setAdapter(typeAdapter);
		// Tapping a type re-filters the dates, which cascades down to the league and match lists.
		gridType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				selectedTypeIndex = position;
				typeAdapter.setSelectedPosition(position);
				refreshDateList();
			}
		});
	}

	/**
	 * The five share boxes act as a single choice that may be empty: selectShareChannel unchecks
	 * the others, and then the tapped box's new state sets shareChannel or -1. The topic row uses
	 * request code 211, which onActivityResult handles.
	 */
	@OnClick({ R.id.image_cover, R.id.iv_weixin, R.id.iv_weixin_circle, R.id.iv_qq, R.id.iv_qqzone, R.id.iv_xinlang, R.id.li_topic_layout })
	public void OnClick(View view) {
		int viewId = view.getId();
		if (viewId == R.id.image_cover) {
			showCoverSourceDialog();
		} else if (viewId == R.id.iv_weixin) {
			selectShareChannel(0);
			if (ivWeixin.isChecked()) {
				shareChannel = 0;
			} else {
				shareChannel = -1;
			}
		} else if (viewId == R.id.iv_weixin_circle) {
			selectShareChannel(1);
			if (ivWeixinCircle.isChecked()) {
				shareChannel = 1;
			} else {
				shareChannel = -1;
			}
		} else if (viewId == R.id.iv_qq) {
			selectShareChannel(2);
			if (ivQq.isChecked()) {
				shareChannel = 2;
			} else {
				shareChannel = -1;
			}
		} else if (viewId == R.id.iv_qqzone) {
			selectShareChannel(3);
			if (ivQqzone.isChecked()) {
				shareChannel = 3;
			} else {
				shareChannel = -1;
			}
		} else if (viewId == R.id.iv_xinlang) {
			selectShareChannel(4);
			if (ivXinlang.isChecked()) {
				shareChannel = 4;
			} else {
				shareChannel = -1;
			}
		} else if (viewId == R.id.li_topic_layout) {
			startActivityForResult(new Intent(this, TopicListActivity.class), 211);
		}
	}

	/**
	 * Posts the media record first and opens the share only when the response carries data. It
	 * reads title and publishHelper, so it needs validateInput to have succeeded. It returns
	 * silently when there is no current user.
	 */
	private void shareTo(final SHARE_MEDIA socialPlatform) {
		if (AppState.currentUser == null) return;
		String url = ApiUrls.postMediaUrl;
		AbRequestParams params = new AbRequestParams();
		params.put("memberId", String.valueOf(AppState.getCurrentUserId()));
		params.put("title", this.title); // 标题
		params.put("fileName", String.valueOf(publishHelper.getFileName())); // 文件名，如果是录制上传，传递流名

		params.put("publishDate", this.publishDate);
		params.put("mediaType", String.valueOf(mediaType));

		params.put("matchId", this.matchId);
		params.put("league", this.leagueName);
		params.put("hteam", this.hteamName);
		params.put("ateam", this.ateamName);
		params.put("matchdate", matchDate);

		String typeId = "";

		// typeId is the FID of the selected live type, or empty when no types have loaded.
		if (liveTypes != null && liveTypes.size() > 0)
			typeId = String.valueOf(liveTypes.get(selectedTypeIndex).getFID());
		if (!"".equals(typeId)) {
			params.put("typeId", typeId);
		}
		// In this request, priceId carries the same FID as typeId.
		if (!"".equals(typeId)) {
			params.put("priceId", typeId);
		}

		if (!"".equals(bgImgUrl)) {
			params.put("bgUrl", bgImgUrl);
		}

		params.put("channel", LoginChecker.getUmengChannel(this));
		params.put("cer", AppState.currentUser.getCryptoCer());
		params.put("App", String.valueOf(AppConfig.sportType));
		params.put("version", String.valueOf(MyApplication.getInstance().getVersionCode(this)));
		params.put("Serial", LoginChecker.getDeviceId(this));
		params.put("source", "1");
		// onStart and onFinish wrap the request in the progress dialog.
		httpClient.post(url, params, new AbStringHttpResponseListener() {
			@Override public void onSuccess(int statusCode, String content) {
				EvvevelMediaModel model = JsonHelper.fromJson(content, EvvevelMediaModel.class);
				if (model == null || model.getData() == null) {
					Toast.makeText(CreateLiveActivity.this, "分享参数数据不正确!", Toast.LENGTH_SHORT).show();
					return;
				}
				// Set before the share opens, so onResume can tell that a share was attempted.
				pendingShare = true;
				// The share link combines the media id returned by the server with the query
				// parameters from buildPostParams.
				final String shareUrl = "http://wap.liveapp.example/bst/liveshare.html?mid=" + model.getData().getId() + LoginChecker.buildPostParams(CreateLiveActivity.this);
				String shareTitle = "我正在球小虎直播[" + title + "]";

				ShareHelper shareHelper = new ShareHelper(CreateLiveActivity.this);
				shareHelper.shareContent(socialPlatform, "球小虎", shareTitle, "http://www.liveapp.example/Public/hbt/header1.png", shareUrl);
				// A successful share starts publishing at once; on error or cancel shareSucceeded
				// stays false, so onResume does the publishing.
				shareHelper.setShareListener(new ShareHelper.ShareCallback() {
					@Override public void onShareSuccess(SHARE_MEDIA socialPlatform) {
						shareSucceeded = true;
						startPublish();
					}

					@Override public void onShareError(SHARE_MEDIA socialPlatform, Throwable throwable) {
						shareSucceeded = false;
					}

					@Override public void onShareCancel(SHARE_MEDIA socialPlatform) {
						shareSucceeded = false;
					}
				});
			}

			@Override public void onStart() {
				showProgressDialog();
			}

			@Override public void onFinish() {
				dismissProgressDialog();
			}
		});
	}

	/**
	 * Every result goes to PhotoIntentHelper.handleResult, whatever its code; the topic branch
	 * acts only on request 211 with result 112 and non-null data.
	 */
	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		PhotoIntentHelper.handleResult(this, requestCode, resultCode, data);
		if (requestCode == 211 && resultCode == 112 && data != null) {
			String sname = data.getStringExtra("topic");
			if (!DateFormatter.isEmpty(sname)) {
				// The topic text is appended to the existing title and the cursor is moved to the
				// end, e.g. "abc" plus "xy" puts the cursor at 5.
				tvTitle.setText(tvTitle.getText().toString() + sname);
				//   获取EditText的文字
				Editable etable = tvTitle.getText();
				int index = etable.length();
				//定位光标位置
				tvTitle.setSelection(index);
			}
		}
	}

	/**
	 * The helper is reset before each pick. Both items enable cropping and clear cropDone, which
	 * onCropped requires before it uploads. The gallery uses request 127 and the camera uses 128.
	 */
	private void showCoverSourceDialog() {
		photoHelper.reset();
		ActionSheet actionSheet = new ActionSheet(this).builder()
				.addSheetItem("从相册里获取", ActionSheet.ActionSheetColor.Blue, new ActionSheet.SheetItemListener() {
					@Override public void onItemClick(int position) {
						photoHelper.allowCrop = true;
						photoHelper.cropDone = false;
						Intent galleryIntent = PhotoIntentHelper.galleryIntent(photoHelper);
						startActivityForResult(galleryIntent, 127);
					}
				}).addSheetItem("拍照", ActionSheet.ActionSheetColor.Blue, new ActionSheet.SheetItemListener() {
					@Override public void onItemClick(int position) {
						photoHelper.allowCrop = true;
						photoHelper.cropDone = false;
						Intent cameraIntent = PhotoIntentHelper.cameraIntent(photoHelper);
						startActivityForResult(cameraIntent, 128);
					}
				});
		actionSheet.show();
	}

	/**
	 * GETs the types for the current member. With status 1 it shows the phone, replaces liveTypes,
	 * resets the grid highlight to 0 and shows the background image. Any other status shows
	 * errMsg, and an unparsable body is ignored.
	 */
	private void loadLiveTypes() {
		String url = ApiUrls.liveTypeAndPriceUrl;
		url += "?memberId=" + MyApplication.getCurrentUser().getUserId();
		Logger.info("aaa", url);
		httpClient.get(url, new AbStringHttpResponseListener() {
			@Override public void onSuccess(int statusCode, String content) {
				LiveGetLiveTypeModel model = JsonHelper.fromJson(content, LiveGetLiveTypeModel.class);
				if (model == null) return;
				if (model.getStatus() == 1) {
					if (model.getData() != null) {
						if (!DateFormatter.isEmpty(model.getData().getTelephone())) {
							tvPhone.setText(model.getData().getTelephone());
						}
						if (model.getData().getTypeList() != null) {
							liveTypes.clear();
							liveTypes.addAll(model.getData().getTypeList()); // 添加类型数据
							typeAdapter.setSelectedPosition(0);
						}
						model.getData().getPriceList();
						//设置 背景图
						ImageLoader.getInstance().displayImage(model.getData().getBgImg(), imge_bg, defaultImageOptions);

					}
				} else {
					String errMsg = model.getErrMsg();
					ToastUtil.makeText(CreateLiveActivity.this, errMsg, 300).show();
				}
			}
		});
	}

	/**
	 * Ends this screen without publishing anything.
	 */
	public void close(View view) {
		finish();
	}

	/**
	 * Offers the dates in dateList and preselects the row that equals the reference date, or row
	 * 0. A pick updates btnDay and rebuilds the league list.
	 */
	public void chooseDay(View view) {
		inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		OptionsPickerView pickerView = new OptionsPickerView(this);
		final ArrayList<String> options = new ArrayList<String>();

		int showDatePos = 0;
		if (matchSchedules == null) {
			Toast.makeText(CreateLiveActivity.this, "加载对阵数据失败", Toast.LENGTH_SHORT).show();
			return;
		}
		// Uses dateFormatCnYMD, the same format as the dateList entries, so the equals check can
		// match.
		String todayStr = AbDateUtil.getStringByFormat(matchSchedules.getTime(), AbDateUtil.dateFormatCnYMD);
		for (int i = 0; i < dateList.size(); i++) {
			options.add(dateList.get(i));
			if (dateList.get(i).equals(todayStr)) {
				showDatePos = i;
			}
		}
		pickerView.setCancelable(true);
		// 设置是否可点击外部取消
		pickerView.setCancelable(true);
		//			 设置数据 单项的
		pickerView.setPicker(options);

		pickerView.setCyclic(false);
		pickerView.setTitle("日期筛选");
		pickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
			@Override public void onOptionsSelect(int options1, int option2, int options3) {
				String tx = options.get(options1);
				btnDay.setText(tx);
				refreshLeagueList(tx);
			}
		});

		pickerView.setSelectOptions(showDatePos);

		pickerView.show();
	}

	/**
	 * Offers the current leagueList with row 0 preselected; a pick updates btnMatch and reloads
	 * the matches for that league.
	 */
	public void chooseLeagueName(View view) {
		inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		OptionsPickerView pickerView = new OptionsPickerView(this);
		final ArrayList<String> options = new ArrayList<String>();
		for (int i = 0; i < leagueList.size(); i++) {
			options.add(leagueList.get(i));
		}
		pickerView.setCancelable(true);
		// 设置是否可点击外部取消
		pickerView.setCancelable(true);
		//			 设置数据 单项的
		pickerView.setPicker(options);

		pickerView.setCyclic(false);
		pickerView.setTitle("联赛筛选");
		pickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
			@Override public void onOptionsSelect(int options1, int option2, int options3) {
				String tx = options.get(options1);
				btnMatch.setText(tx);
				refreshMatchList(btnMatch.getText().toString());
			}
		});

		pickerView.setSelectOptions(0);

		pickerView.show();
	}

	/**
	 * Runs validateInput, then publishes directly when shareChannel is -1, or else maps channels 0
	 * to 4 to the matching SHARE_MEDIA constant and shares first.
	 */
	public void actionStart(View view) {
		if (!validateInput()) {
			return;
		}

		if (shareChannel == -1) {
			startPublish();
		} else {
			switch (shareChannel) {
			case 0:
				shareTo(SHARE_MEDIA.WEIXIN);
				break;
			case 1:
				shareTo(SHARE_MEDIA.WEIXIN_CIRCLE);
				break;
			case 2:
				shareTo(SHARE_MEDIA.QQ);
				break;
			case 3:
				shareTo(SHARE_MEDIA.QZONE);
				break;
			case 4:
				shareTo(SHARE_MEDIA.SINA);
				break;
			}
		}
	}

	/**
	 * Experts: with types loaded, types 1 and 2 need a selected match and type 3 needs a title; a
	 * missing match always needs a title; and the day must be set. Other users need only a title.
	 * On success it leaves title, the match fields and an initialized publishHelper for the later
	 * steps.
	 */
	private boolean validateInput() {

		title = tvTitle.getText().toString().trim();

		if (expertType == 1) {
			if (liveTypes != null && liveTypes.size() > 0) {
				int type = selectedTypeIndex + 1;
				if ((type == 1 || type == 2) && matchAdapter.getSelected() == null) {
					Toast.makeText(this, "推介或者辣评类别直播必须选择联赛信息.", Toast.LENGTH_SHORT).show();
					tvTitle.requestFocus();
					return false;
				}
				if (type == 3 && DateFormatter.isEmpty(tvTitle.getText().toString())) {
					Toast.makeText(this, "请设置直播标题.", Toast.LENGTH_SHORT).show();
					tvTitle.requestFocus();
					return false;
				}
			}
			if (matchAdapter.getSelected() == null && DateFormatter.isEmpty(tvTitle.getText().toString())) {
				Toast.makeText(this, "如未选择对阵信息,必须设置直播标题.", Toast.LENGTH_SHORT).show();
				tvTitle.requestFocus();
				return false;
			}
			String mstr = btnDay.getText().toString();
			// A day text that normalizes to the placeholder literal counts as unset.
			if (DateFormatter.normalizeDate(mstr).equals("日期")) {
				Toast.makeText(this, "赛事时间为设置完整,请设置.", Toast.LENGTH_SHORT).show();
				btnDay.requestFocus();
				return false;
			}

			if (matchAdapter.getSelected() != null) {// 设置参数
				// A blank title becomes league:home VS away, e.g. league "L" with teams "A" and
				// "B" gives "L:A VS B".
				if (DateFormatter.isEmpty(title)) {
					title = matchAdapter.getSelected().getLeagueName() + ":" + matchAdapter.getSelected().getTeamHName() + " VS " + matchAdapter.getSelected().getTeamAName();
				}
				publishDate = AbDateUtil.getStringByFormat(matchAdapter.getSelected().getMatchTime(), AbDateUtil.dateFormatYMDHM);
				matchDate = AbDateUtil.getStringByFormat(matchAdapter.getSelected().getMatchTime(), AbDateUtil.dateFormatYMDHM);
				matchId = matchAdapter.getSelected().getMatchId();
				leagueName = matchAdapter.getSelected().getLeagueName();
				hteamName = matchAdapter.getSelected().getTeamHName();
				ateamName = matchAdapter.getSelected().getTeamAName();
			}

		} else {
			if (DateFormatter.isEmpty(tvTitle.getText().toString())) {
				Toast.makeText(this, "直播标题未设置.", Toast.LENGTH_SHORT).show();
				tvTitle.requestFocus();
				return false;
			}
		}

		// A new helper is made on every validation, with the device token as the stream id; an
		// empty token makes validation fail.
		publishHelper = new PublishHelper(this);
		String pushStreamId = "";

		pushStreamId += LoginChecker.getDeviceToken(this);

		if (publishHelper == null || TextUtils.isEmpty(pushStreamId)) {
			Toast.makeText(this, "直播录制名称为创建成功.", Toast.LENGTH_SHORT).show();
			return false;
		}

		publishHelper.init(pushStreamId);

		return true;
	}

	/**
	 * Packs every collected field into the Intent and finishes, so Back does not return here.
	 * typeId is added only when types loaded, priceId is always "0", and the cover URL is added
	 * only when one was uploaded.
	 */
	private void startPublish() {

		Intent intent = new Intent();
		intent.setClass(this, BasePublishDemo.class);
		intent.putExtra(mediaKey, mediaType);
		intent.putExtra(titleKey, title);
		intent.putExtra(timesKey, publishDate);
		if (liveTypes != null && liveTypes.size() > 0) {
			intent.putExtra(typeIdKey, String.valueOf(liveTypes.get(selectedTypeIndex).getFID()));
		}

		String priceId = "0";
		intent.putExtra(priceIdKey, priceId);

		if (!"".equals(bgImgUrl)) {

			intent.putExtra(bgImgUrlKey, bgImgUrl);
		}

		intent.putExtra(matchIdKey, matchId);
		intent.putExtra(leagueKey, leagueName);
		intent.putExtra(hteamKey, hteamName);
		intent.putExtra(ateamKey, ateamName);
		intent.putExtra(matchDateKey, matchDate);
		startActivity(intent);
		finish();
	}

	/**
	 * Uses the same validation as actionStart, but skips sharing and passes the fields as a
	 * Serializable UploadBean under "upload_data" to LocalVideoActivity, then finishes.
	 */
	public void actionUpload(View view) {
		if (!validateInput()) {
			return;
		}

		UploadBean bean = new UploadBean();
		bean.setMediaType(mediaType);
		bean.setTitle(title);
		bean.setLiveTime(publishDate);
		if (liveTypes != null && liveTypes.size() > 0) {
			bean.setTypeId(String.valueOf(liveTypes.get(selectedTypeIndex).getFID()));
		}

		String priceId = "0";
		bean.setPriceId(priceId);

		if (!"".equals(bgImgUrl)) {
			bean.setBgImgUrl(bgImgUrl);
		}

		bean.setMatchId(matchId);
		bean.setLeagueName(leagueName);
		bean.setTeamHName(hteamName);
		bean.setTeamAName(ateamName);
		bean.setMatchDate(matchDate);

		Intent intent = new Intent(this, LocalVideoActivity.class);
		Bundle b = new Bundle();
		b.putSerializable("upload_data", bean);
		intent.putExtras(b);
		startActivity(intent);
		finish();
	}

	@Override protected void onDestroy() {
		// PhotoIntentHelper is released before the superclass teardown.
		PhotoIntentHelper.release();
		super.onDestroy();
	}

	/**
	 * onSuccess only stores the parsed model, which may be null. refreshDateList runs in onFinish,
	 * so it runs whether or not the request succeeded, and it dismisses the dialog opened here.
	 */
	private void loadMatchSchedules() {
		String url = ApiUrls.bstLiveMatchListUrl;
		url += "?memberId=" + MyApplication.getCurrentUser().getUserId();
		Logger.info("aaa", url);
		showProgressDialog();
		httpClient.get(url, new AbStringHttpResponseListener() {
			@Override public void onSuccess(int statusCode, String content) {
				matchSchedules = JsonHelper.fromJson(content, MatchSchedulesModel.class);
			}

			@Override public void onFinish() {
				super.onFinish();
				refreshDateList();
			}
		});
	}

	/**
	 * Rebuilds dateList from the schedules whose liveType fits the selected type, picks a default
	 * day and cascades into refreshLeagueList. For experts it also shows the topic row only for
	 * types other than 1 and 2. Without schedules, it only clears the dates and the day text.
	 */
	private void refreshDateList() {
		if (!isProgressShowing()) {
			showProgressDialog();
		}
		int type = selectedTypeIndex + 1;
		if (expertType == 1) {//专家
			if (type == 1 || type == 2) {
				liTopicLayout.setVisibility(View.INVISIBLE);
			} else {
				liTopicLayout.setVisibility(View.VISIBLE);
			}
		}

		dateList.clear();
		btnDay.setText("");
		if (matchSchedules != null) {
			//按赛程列出日期
			List<MatchSchedulesModel.ListEntity> list = matchSchedules.getList();
			for (MatchSchedulesModel.ListEntity schedule : list) {
				boolean liveTypeFlag = isLiveTypeMatch(type, schedule.getLiveType());
				if (liveTypeFlag) {
					boolean containFlag = false;
					String scheduleDateText = AbDateUtil.getStringByFormat(schedule.getMatchTime(), AbDateUtil.dateFormatCnYMD);
					for (String dateStr : dateList) {
						if (dateStr.equals(scheduleDateText)) {
							containFlag = true;
						}
					}

					// 类型1只取当前时间之后的日期，类型2只取当前时间之前的日期，其他类型不限
					if (!containFlag && liveTypeFlag) {
						// The match row is changed only when a new date is found: shown for types
						// 1 and 2, hidden for type 3. With no fitting schedule, it keeps its
						// previous visibility.
						llMatchTeam.setVisibility(View.VISIBLE);
						if (type == 1) {
							// Because containFlag is checked only after a date is added, a date
							// left out for one early match can still be added by a later match on
							// the same day that passes the time test.
							if (matchSchedules.getTime().getTime() <= schedule.getMatchTime().getTime())
							{
								dateList.add(scheduleDateText);
							}
						} else if (type == 2) {
							if (matchSchedules.getTime().getTime() >= schedule.getMatchTime().getTime()) {
								dateList.add(scheduleDateText);
							}
						} else {
							dateList.add(scheduleDateText);
							llMatchTeam.setVisibility(View.GONE);
						}
					}
				}
			}

			// After a chronological sort, the reference date is chosen if present, or else the
			// last date; e.g. with three dates and the reference equal to the second, showDatePos
			// is 1, and with no match it ends at 2.
			if (dateList.size() > 0) {
				Collections.sort(dateList, new DateStringComparator());
				String dateStr = AbDateUtil.getStringByFormat(matchSchedules.getTime(), AbDateUtil.dateFormatCnYMD);
				int showDatePos = 0;
				// 找不到当天时选最后一个日期
				for (int i = 0; i < dateList.size(); i++) {
					if (dateList.get(i).equals(dateStr)) {
						showDatePos = i;
						break;
					}
					showDatePos = i;
				}
				// 设置日期
				btnDay.setText(dateList.get(showDatePos));
			}
			// 设置联赛数据
			refreshLeagueList(btnDay.getText().toString());
		}
		dismissProgressDialog();
	}

	/**
	 * Types 1 and 2 match only schedules with the same liveType, type 3 matches all, and any other
	 * type number matches none, e.g. (2,2) is true, (2,1) is false and (3,5) is true.
	 */
	private boolean isLiveTypeMatch(int type, int liveType) {
		if (type == 1 && type == liveType) {
			return true;
		} else if (type == 2 && type == liveType) {
			return true;
		} else if (type == 3) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Parses both strings with dateFormatCnYMD and orders them ascending by epoch milliseconds.
	 */
	class DateStringComparator implements Comparator {
		@Override public int compare(Object obj1, Object obj2) {
			return compareDateStrings((String) obj1, (String) obj2);
		}

		public int compareDateStrings(String dateString1, String dateString2) {
			Date m = AbDateUtil.getDateByFormat(dateString1, AbDateUtil.dateFormatCnYMD);
			Date n = AbDateUtil.getDateByFormat(dateString2, AbDateUtil.dateFormatCnYMD);
			if (m.getTime() > n.getTime()) return 1;
			if (m.getTime() < n.getTime()) return -1;
			return 0;
		}
	}

	//按日期和直播类型列出联赛（去重），选择日期时会重新刷新联赛列表
	private void refreshLeagueList(String dateStr) {
		// Clears the leagues and btnMatch, then gathers the distinct leagues of fitting schedules
		// on dateStr. The first league becomes the default, and refreshMatchList runs with it, or
		// with empty text when there are none.
		int type = selectedTypeIndex + 1;

		leagueList.clear();
		btnMatch.setText("");
		if (matchSchedules != null) {
			//按赛程列出联赛
			List<MatchSchedulesModel.ListEntity> schedules = matchSchedules.getList();
			for (MatchSchedulesModel.ListEntity schedule : schedules) {
				boolean liveTypeFlag = isLiveTypeMatch(type, schedule.getLiveType());
				if (liveTypeFlag) {
					boolean containFlag = false;
					for (String s : leagueList) {
						if (s.equals(schedule.getLeagueName())) {
							containFlag = true;
						}
					}

					String scheduleDateText = AbDateUtil.getStringByFormat(schedule.getMatchTime(), AbDateUtil.dateFormatCnYMD);

					// An empty dateStr, which is left when no dates exist, matches no schedule, so
					// the league list stays empty.
					if (!containFlag && dateStr.equals(scheduleDateText) && liveTypeFlag) {
						leagueList.add(schedule.getLeagueName());
					}
				}
			}

			if (leagueList.size() > 0) {
				btnMatch.setText(leagueList.get(0));
			}
			refreshMatchList(btnMatch.getText().toString());
		}

	}

	//根据联赛刷新比赛信息列表，只取所选日期10点起一天内的比赛
	private void refreshMatchList(String leagueName) {
		// The window runs from 10:00:00 on the chosen day to 10:00:00 on the next day, both ends
		// included; e.g. a match at 02:00 the next day is listed, while one at 09:00 on the chosen
		// day is not.
		int type = selectedTypeIndex + 1;

		String dateStr = btnDay.getText().toString();

		matchList.clear();
		if (matchSchedules != null) {
			List<MatchSchedulesModel.ListEntity> schedules = matchSchedules.getList();

			// The day text is turned into dateFormatYMD so " 10:00:00" can be appended and parsed
			// with dateFormatYMDHMS.
			String today = AbDateUtil.getStringByFormat(
					AbDateUtil.getDateByFormat(dateStr, AbDateUtil.dateFormatCnYMD)
					, AbDateUtil.dateFormatYMD);
			for (MatchSchedulesModel.ListEntity schedule : schedules) {

				if (schedule.getLeagueName().equals(leagueName) && isLiveTypeMatch(type, schedule.getLiveType())) {
					String scheduleDateText = AbDateUtil.getStringByFormat(schedule.getMatchTime(), AbDateUtil.dateFormatCnYMD);

					Date t = AbDateUtil.getDateByFormat(today + " 10:00:00", AbDateUtil.dateFormatYMDHMS);

					Date n = AbDateUtil.getDateByOffset(t, Calendar.DATE, 1);

					System.out.println("t=" + t.getTime() + " m=" + schedule.getMatchTime().getTime() + " n=" + n.getTime());

					if (schedule.getMatchTime().getTime() >= t.getTime() && schedule.getMatchTime().getTime() <= n.getTime()) {

						matchList.add(schedule);
					}
				}
			}

			// Matches are sorted ascending by match time.
			Collections.sort(matchList, new MatchTimeComparator());
		} else {
			Toast.makeText(CreateLiveActivity.this, "加载对阵数据失败", Toast.LENGTH_SHORT).show();
		}

		// Every refresh clears the selection, so validateInput sees no match until the user picks
		// one again.
		matchAdapter.setSelected(null);
		matchAdapter.notifyDataSetChanged();
	}

	/**
	 * Orders schedules ascending by match time in epoch milliseconds.
	 */
	class MatchTimeComparator implements Comparator {
		@Override public int compare(Object obj1, Object obj2) {
			return compareMatchTime((MatchSchedulesModel.ListEntity) obj1, (MatchSchedulesModel.ListEntity) obj2);
		}

		public int compareMatchTime(MatchSchedulesModel.ListEntity m1, MatchSchedulesModel.ListEntity m2) {
			Date m = m1.getMatchTime();
			Date n = m2.getMatchTime();
			if (m.getTime() > n.getTime()) return 1;
			if (m.getTime() < n.getTime()) return -1;
			return 0;
		}
	}

	/**
	 * Acts only while cropDone is false: it previews the crop, saves the decoded bitmap to the
	 * cache directory as "avatar" and uploads that file, decoding the Uri anew for each use.
	 */
	@Override public void onCropped(Uri uri) {
		Log.d(logTag, "Crop Uri in path: " + uri.getPath());
		if (!photoHelper.cropDone) {
			imageCover.setImageBitmap(BitmapUtils.decodeUri(this, uri));
			if (BitmapUtils.decodeUri(this, uri) != null) {
				String imgPath = ImageFileUtils.saveBitmap(BitmapUtils.decodeUri(this, uri), ImageFileUtils.cacheDir, "avatar")
						.getAbsolutePath();
				uploadCover(imgPath);
			}
		}
	}

	/**
	 * Only shows the compressed image; no upload happens from this path.
	 */
	@Override public void onCompressed(Uri uri) {
		Log.d(logTag, "onCompressed path: " + uri.getPath());
		imageCover.setImageBitmap(BitmapUtils.decodeUri(this, uri));
	}

	/**
	 * Shows photo errors from the helper as a short toast.
	 */
	@Override public void showError(String errorMsg) {
		ToastUtil.makeText(this, errorMsg, 300).show();
	}

	/**
	 * Routes the helper's intents through startActivityForResult, so their results reach
	 * onActivityResult.
	 */
	@Override public void launchIntent(Intent intent, int requestCode) {
		startActivityForResult(intent, requestCode);
	}

	/**
	 * Returns the shared helper that showCoverSourceDialog configures.
	 */
	@Override public PhotoHelper getPhotoHelper() {
		return photoHelper;
	}

	/**
	 * 封面图片上传
	 */
	public void uploadCover(String mImgPath) {
		if (AbStrUtil.isEmpty(mImgPath)) {
			ToastUtil.makeText(this, "获取图片失败", Toast.LENGTH_LONG);
			return;
		}
		AbRequestParams params = new AbRequestParams();
		File f = new File(mImgPath);
		// The extension keeps its dot, e.g. "/cache/avatar.png" gives ".png".
		params.put("ext", f.getAbsolutePath().substring(f.getAbsolutePath().lastIndexOf(".")));
		params.put("fileTypeName", "haobotongimg");
		try {
			// miniType comes from the content type that URLConnection reports for the local file;
			// on IOException the trace is printed and the parameter is omitted.
			URL url = f.toURL();
			URLConnection urlConnection = url.openConnection();
			String fileNameMap = urlConnection.getContentType();
			params.put("miniType", fileNameMap);
		} catch (IOException e) {
			e.printStackTrace();
		}
		params.put("width", "60");
		params.put("height", "60");
		params.put("fileUploadType", "1");
		String contentType = null;
		// Only "JPEG", "PNG" and "png" map to a content type; any other value leaves it null.
		switch (ImageFileUtils.getFileExtension(f.getAbsolutePath())) {
		case "JPEG":
			contentType = "image/jpeg";
			break;
		case "PNG":
		case "png":
			contentType = "image/png";
			break;
		}
		params.put("Filedata", f, contentType);
		// Sets a 60-second timeout on httpClient before the upload.
		httpClient.setTimeout(60000);
		httpClient.post("http://img.liveapp.example/imgserver/UploadImg", params, new AbStringHttpResponseListener() {
			// Dismisses the progress dialog. Code 1 stores ImgUrl as bgImgUrl for sharing,
			// publishing and uploading; any other code shows a data-error toast, and unparsable
			// JSON is only logged.
			@Override public void onSuccess(int statusCode, String content) {
				super.onSuccess(statusCode, content);
				dismissProgressDialog();
				Logger.info("aaa上传图片", content);
				try {
					JSONObject jsonObject = new JSONObject(content);
					int status = jsonObject.optInt("Code");
					if (status == 1) {
						bgImgUrl = jsonObject.optString("ImgUrl");
					} else {
						ToastUtil.makeText(CreateLiveActivity.this, "数据异常", Toast.LENGTH_LONG);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override public void onStart() {
				super.onStart();
				showProgressDialog();
			}

			@Override public void onFinish() {
				super.onFinish();
			}

			@Override public void onFailure(int statusCode, String content, Throwable error) {
				super.onFailure(statusCode, content, error);
				dismissProgressDialog();
			}
		});
	}

	/**
	 * Unchecks every share box except the tapped one and leaves the tapped box as it is, so the
	 * caller reads its state afterwards; any other platform value changes nothing.
	 */
	private void selectShareChannel(int platform) {
		switch (platform) {
		case 0:
			ivWeixinCircle.setChecked(false);
			ivQq.setChecked(false);
			ivQqzone.setChecked(false);
			ivXinlang.setChecked(false);
			break;
		case 1:
			ivWeixin.setChecked(false);
			ivQq.setChecked(false);
			ivQqzone.setChecked(false);
			ivXinlang.setChecked(false);
			break;
		case 2:
			ivWeixin.setChecked(false);
			ivWeixinCircle.setChecked(false);
			ivQqzone.setChecked(false);
			ivXinlang.setChecked(false);
			break;
		case 3:
			ivWeixin.setChecked(false);
			ivWeixinCircle.setChecked(false);
			ivQq.setChecked(false);
			ivXinlang.setChecked(false);
			break;
		case 4:
			ivWeixin.setChecked(false);
			ivWeixinCircle.setChecked(false);
			ivQq.setChecked(false);
			ivQqzone.setChecked(false);
			break;
		}
	}

	@Override protected void onResume() {
		super.onResume();

		// 分享返回后开始直播
		if (pendingShare && !shareSucceeded) {
			pendingShare = false;
			startPublish();
		}

	}
}
