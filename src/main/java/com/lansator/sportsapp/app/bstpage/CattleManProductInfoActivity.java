/*
 * Shows one expert's profile header above a pull-to-refresh list of that expert's product items,
 * with one layout for the expert's own page and another for visitors. onCreate must build the
 * header first, because initData then reads the intent, applies the owner or visitor layout and
 * attaches the adapter. It then starts the first list load and registers a payment broadcast
 * receiver. niuManInfo and productItem hold the latest profile and list responses: showInfo
 * renders the profile, and updateList merges the list into webserviceItems, which backs the
 * adapter. Subscribe, like, display-setting and description changes are POSTs that share the same
 * identity parameters.
 */
package com.lansator.sportsapp.app.bstpage;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.http.AbRequestParams;
import com.ab.util.AbStrUtil;
import com.ab.view.pullview.AbPullListView;
import com.lansator.R;
import com.lansator.sportsapp.adapter.ProductInfoAdapter;
import com.lansator.sportsapp.app.bstpage.writings.WritingsListActivity;
import com.lansator.sportsapp.core.AESCoder;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.Constants;
import com.lansator.sportsapp.core.CryptoException;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.PayHelper;
import com.lansator.sportsapp.core.ServiceUtil;
import com.lansator.sportsapp.core.UserUtil;
import com.lansator.sportsapp.model.BstNiuManInfo;
import com.lansator.sportsapp.model.BstNiuProductItem;
import com.lansator.sportsapp.widget.AlertDialogBuilder;
import com.lansator.sportsapp.widget.RoundProgressBar;
import com.umeng.a.g;

import java.util.ArrayList;

import org.json.JSONException;

/**
 * 牛人好彩Activity
 */
public class CattleManProductInfoActivity extends BstPayBaseActivity implements View.OnClickListener{
	private final static String TAG = "BstProductInfoActivity";
	private TextView titleView;//牛人名称
	private LinearLayout moneyCheckoutLayout;//收入结算
	private LinearLayout showDataLayout;//是否显示数据选择layout
	private TextView integralView;//积分排名，月积分和月排名
	private TextView hitNumberView;//命中
	private TextView buyNumberView;//购买
	private TextView subscribeNumberView;//跟随人气
	private TextView likeNumberView;//点赞人气
	private TextView moneyNoticesView;//我的收入
	private TextView moneyView;//结算
	private ImageView productImageView;//产品图标
	private TextView subscribeButton;//订阅
	private TextView likeButton;//点赞
	private TextView introduceView;//牛人推介编辑
	private ImageView introduceEditImage;//牛人推介编辑
	private TextView writingsView;//文章
	private ImageView newImage;//是否更新
	CheckBox showDataCheckBox;//是否显示月胜率
	private ImageView vipImage;//vip
	
	RoundProgressBar monthWinRateBar;// 月胜率
	RoundProgressBar recentGamesBar;// 近十场
	
	private LinearLayout noMyselfLayout;
	AlertDialogBuilder editDialog;
	BstNiuManInfo niuManInfo;//牛人信息
	BstNiuProductItem productItem;//用于存放过渡的数据
	/**
	 * Query type sent as the type parameter by loadList; it starts at 1.
	 */
	int currentType = 1;//选择的查询类型
	/**
	 * Page sent to the server; value 1 makes updateList replace the list rather than append, and
	 * makes stopRefreshing end the pull-refresh animation.
	 */
	int pageIndex = 1;
	private AbPullListView listView;// 下拉刷新和加载更多
	private  ProductInfoAdapter adapter;
	/**
	 * Read from the "owner" intent extra; it picks the title, the visible panels, and which
	 * profile API loadProductInfo calls.
	 */
	private boolean isOwner = false;//是否是自己的页面
	/**
	 * Member id of the expert shown; it comes from the "MemberId" extra (0 if absent) and is
	 * overridden by groupJson when present.
	 */
	private int memberId;//专家的ID
	private BroadcastReceiver payReceiver;
	private PayHelper resultHandler;
	private RadioGroup chooseRadioGroup;//切换布局
	
	/**
	 * The same list instance is handed to the adapter, so updateList changes it in place and then
	 * only needs notifyDataSetChanged.
	 */
	private ArrayList<BstNiuProductItem.DataEntity.WebserviceListEntity> webserviceItems;//总的产品对象
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cattle_product_info);
		// Must run before initData, which uses header views such as noMyselfLayout and
		// writingsView and calls setAdapter on listView.
		initHeaderView();
		initData();
		initViews();
		// Passing false makes loadList show the progress dialog for this first load.
		loadList(currentType, false);
		// Receiver listens for this action string until onDestroy unregisters it.
		IntentFilter filter = new IntentFilter("com.lansator.sportsapp.app.BasePayActivity.BASEPLAY_BROADCAST");
        payReceiver = new PayReceiver(this);
        registerReceiver(payReceiver, filter);
	}

	/**
	 * 初始化点击事件
	 */
	private void initViews(){
		subscribeButton.setOnClickListener(this);
		moneyView.setOnClickListener(this);
		likeButton.setOnClickListener(this);
		introduceEditImage.setOnClickListener(this);
		writingsView.setOnClickListener(this);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		/**
		 * 初始化umeng
		 */
		g.a(TAG);
		g.b(this);
		// Reloaded on every resume, so counts and the subscribe and like states refresh when the
		// user returns from another screen.
		loadProductInfo();
	}
	
	@Override
	public void onPause(){
		super.onPause();
		/**
		 * umeng
		 */
		g.b(TAG);
		g.a(this);
	}

	/**
	 * 初始化listView头部
	 */
	private void initHeaderView() {
		// Inflated with no parent and added as a list header, so the profile scrolls together with
		// the product rows.
		View view = getLayoutInflater().inflate(
				R.layout.activity_cattle_produch_head, null);
		titleView = (TextView)view.findViewById(R.id.tv_title);
		
		
		showDataCheckBox = (CheckBox) view.findViewById(R.id.rb_show_data);
		chooseRadioGroup = (RadioGroup)view.findViewById(R.id.rbtn_choose); 
		chooseRadioGroup.setOnCheckedChangeListener(new CheckedChangeListener(this));

		subscribeButton = (TextView) view.findViewById(R.id.tv_take);
		likeButton = (TextView) view.findViewById(R.id.tv_like);
		vipImage = (ImageView) view.findViewById(R.id.iv_vip);
		newImage = (ImageView) view.findViewById(R.id.iv_new);
		productImageView = (ImageView) view.findViewById(R.id.productImage);
		integralView = (TextView) view.findViewById(R.id.tv_integral);
		introduceView = (TextView) view.findViewById(R.id.tv_productIntroduce);
		introduceEditImage = (ImageView) view.findViewById(R.id.iv_productIntroduce);//牛人推介编辑按钮
		noMyselfLayout = (LinearLayout) view.findViewById(R.id.tv_no_myself);
		moneyCheckoutLayout = (LinearLayout) view.findViewById(R.id.ll_money_checkout);
		showDataLayout = (LinearLayout) view.findViewById(R.id.ll_show_data_layout);
		
		moneyNoticesView = (TextView) view.findViewById(R.id.iv_money_notices);//我的收益
		moneyView = (TextView) view.findViewById(R.id.iv_money);//结算
		hitNumberView = (TextView) view.findViewById(R.id.tv_hit_nunber);
		buyNumberView = (TextView) view.findViewById(R.id.tv_buy_nunber);
		subscribeNumberView = (TextView) view.findViewById(R.id.tv_subscribe_nunber);
		likeNumberView = (TextView) view.findViewById(R.id.tv_like_nunber);
		
		writingsView = (TextView) view.findViewById(R.id.tv_writings);//文章
		monthWinRateBar = (RoundProgressBar) view
				.findViewById(R.id.roundProgressBar1); // 月胜率
		recentGamesBar = (RoundProgressBar) view
				.findViewById(R.id.roundProgressBar2); // 近10场

		// Looked up in the activity layout, not in the header view.
		listView = (AbPullListView)findViewById(R.id.lv_productList);//推荐记录
		listView.addHeaderView(view);
		listView.setPullRefreshEnable(true);
		// Load-more stays off; updateList turns it off again after each load, so only
		// pull-to-refresh triggers further loads.
		listView.setPullLoadEnable(false);
		listView.getHeaderView().setHeaderProgressBarDrawable(
				this.getResources().getDrawable(R.drawable.progress_circular));
		listView.getFooterView().setFooterProgressBarDrawable(
				this.getResources().getDrawable(R.drawable.progress_circular));
		listView.setAbOnListViewListener(new PullRefreshListener(this));
	}
	
	/**
	 * 初始化数据
	 */
	private void initData(){
		//支付回调
		resultHandler = new PayHelper(this);
		
		webserviceItems = new ArrayList<BstNiuProductItem.DataEntity.WebserviceListEntity>();
		//获取传参数的数据
		isOwner = getIntent().getBooleanExtra("owner", false);
		memberId = getIntent().getIntExtra("MemberId", 0);
		// groupJson overrides the intent id and is cleared after use so it is consumed once; if it
		// has no MemberId, the exception is swallowed and the intent value stays.
		if(groupJson != null){
			try {
				memberId = groupJson.getInt("MemberId");
				groupJson = null;
			} catch (JSONException e) {}
		}
		setTitle(isOwner ? "我的推介" : "牛人好彩");
		// Owners get income, settlement, the show-data toggle, the new-order button and the
		// description edit icon; visitors get noMyselfLayout instead.
		if (isOwner) {
			noMyselfLayout.setVisibility(View.GONE);
			showDataLayout.setVisibility(View.VISIBLE);
			moneyCheckoutLayout.setVisibility(View.VISIBLE);
			findViewById(R.id.tv_new_order).setVisibility(View.VISIBLE);
			introduceEditImage.setVisibility(View.VISIBLE);
			
			findViewById(R.id.tv_new_order).setOnClickListener(new NewOrderClickListener(this));
			writingsView.setText("我的文章");
		} else {
			noMyselfLayout.setVisibility(View.VISIBLE);
			showDataLayout.setVisibility(View.GONE);
			moneyCheckoutLayout.setVisibility(View.GONE);
			introduceEditImage.setVisibility(View.GONE);
			
			writingsView.setText("前瞻分析");
		}
		//左上角返回按钮
		setLeftClickListener(new LeftClickListener(this));
		
		// The activity is also passed as a listener, which matches onClick reading a product item
		// from the tag of views with the buy ids that are not wired in this class.
		adapter = new ProductInfoAdapter(this,isOwner, webserviceItems, this);
		listView.setAdapter(adapter);
		listView.setTag(adapter);
	}
	
	/**
	 * 加载专家信息
	 */
	final void loadProductInfo() {
		// Owners query their own info by memberId. Visitors send their own id as memberid and the
		// expert as targetMid; for example, viewer 7 on expert 42 gives "?memberid=7&targetMid=42"
		// plus the URL tag.
		String url = Constants.GET_MY_NIU_MAN_INFO_API + "?memberId=" + memberId 
				+ ServiceUtil.getUrlTAG(this);
		if (!isOwner) {
			url = Constants.GET_NIU_MAN_INFO_API + "?memberid=" + UserUtil.getMemberId()
					+ "&targetMid=" + memberId + ServiceUtil.getUrlTAG(this);
		}
		LogUtil.e("aaa", "牛人详细信息：" + url);
		httpUtil.get(url, new ProductInfoCallback(this));
	}

	/**
	 * 显示专家信息的方法
	 */
	final void showInfo() {
		// Status 0 shows the server message and leaves every view as it was.
		if (niuManInfo.getStatus() == 0) {
			Toast.makeText(this, niuManInfo.getMsg(), Toast.LENGTH_SHORT).show();
		} else if (niuManInfo != null && niuManInfo.getData() != null) {
			//专家级别是0的时候，不显示VIP
			if(niuManInfo.getData() != null && niuManInfo.getData().getLevel()>0){
				vipImage.setVisibility(View.VISIBLE);
				imageLoader.displayImage(niuManInfo.getData().getLevelImg(),
						vipImage, imgOptions);
			}else{
				vipImage.setVisibility(View.GONE);
			}
			newImage.setVisibility(View.GONE);
			// An empty image URL falls back to the bundled default drawable.
			if (AbStrUtil.isEmpty(niuManInfo.getData().getImg())) {
				productImageView.setImageResource(R.drawable.expert_produst);
			} else {
				imageLoader.displayImage(niuManInfo.getData().getImg(), productImageView, imageOptions, imageListener);
			}
			titleView.setText(niuManInfo.getData().getName());
			// The five &nbsp sit inside the coloured span to space the points value from the
			// monthly rank.
			integralView.setText(Html.fromHtml("现有积分 <font color='#FF9c25'>"
					+ ServiceUtil.formatNumber(niuManInfo.getData().getIntegral())
					+ "&nbsp&nbsp&nbsp&nbsp&nbsp</font>月排名 <font color='#FF9c25'>"+niuManInfo.getData().getNumber()+"</font>"));
			
			this.moneyNoticesView.setText(Html
					.fromHtml("我的收入 <font color='#FF9c25'>"
							+ niuManInfo.getData().getAccount() + "</font> 元"));
			// Concatenating with "" makes setText take text; a bare int argument would be read as
			// a string resource id.
			this.hitNumberView.setText("" + niuManInfo.getData().getWinCount());
			this.buyNumberView.setText("" + niuManInfo.getData().getBuyCount());
			this.subscribeNumberView.setText("" + niuManInfo.getData().getReadCount());
			this.likeNumberView.setText("" + niuManInfo.getData().getGood());
			// 牛人推介
			showDescription();
			// 是否订阅
			updateSubscribeButton(niuManInfo.getData().isRead());// 是否订阅
			updateLikeButton(niuManInfo.getData().isGood());// 是否点赞
			
			showDataCheckBox.setChecked(niuManInfo.getData().isDisplayWin());
			// An OnClickListener, so the programmatic setChecked just above does not trigger a
			// save; only a user tap does.
			showDataCheckBox.setOnClickListener(new ShowDataClickListener(this));
			//带分享功能
			if(isOwner){
				// Only the owner's page gets the share image on the right of the title bar.
				super.setRightImage(R.drawable.my_mark, new ShareButtonListener(this));
			}
			
			//自己的页面总是显示胜率，否则根据是否公开胜率判断
			boolean isShowData = isOwner ? true : niuManInfo.getData().isDisplayWin();
			
			if (isShowData) {// 是否显示月胜率
				monthWinRateBar.setVisibility(View.VISIBLE);
				recentGamesBar.setVisibility(View.VISIBLE);
				// Max 100 makes the progress read as a percentage; both bars are reset to 0 on
				// each render.
				monthWinRateBar.setMax(100);
				monthWinRateBar.setTextStr("月胜率");
				monthWinRateBar.setProgress(0);
				recentGamesBar.setMax(100);
				recentGamesBar.setTextStr("近10场");
				recentGamesBar.setProgress(0);
			} else {
				monthWinRateBar.setVisibility(View.GONE);
				recentGamesBar.setVisibility(View.GONE);
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		// Both ids take the product from the clicked view's tag, and do nothing until a list
		// response with items has been stored in productItem.
		case R.id.tv_buy_notice:// 购买须知
		case R.id.btn_fbz:
			if(productItem != null && productItem.getData() != null && productItem.getData().getWebserviceList() != null){
				BstNiuProductItem.DataEntity.WebserviceListEntity webService = (BstNiuProductItem.DataEntity.WebserviceListEntity) v.getTag();
				// A null productId falls back to 2; otherwise the string id is parsed to an int.
				submitPay(webService.getNeedConfirm(), webService.getProductId() == null?2 : Integer.valueOf(webService.getProductId()), webService.getMessageId(), null);
			}
			break;
		case R.id.tv_writings://我的文章
			Intent intent = new Intent(this, WritingsListActivity.class);
			// introduceView holds the description or the "暂未编辑" placeholder, and that text is sent
			// as "cattlemanname".
			intent.putExtra("cattlemanname", introduceView.getText().toString());
			intent.putExtra("memberId", memberId);// 专家memberId
			intent.putExtra("type", 1);
			intent.putExtra("owner", isOwner);//判断是否是自己的页面进入
			if (intent != null)
				startActivity(intent);
			break;
			
		case R.id.iv_productIntroduce:// 修改介绍
			showEditDialog();// 显示介绍编辑dialog
			break;
			
		case R.id.iv_money:// 结算
			Intent intent2 = new Intent(this, MoneyCheckOutHomeActivity.class);
			// The "money" extra is added only once profile data has loaded; before that the
			// settlement screen gets no amount.
			if (niuManInfo != null && niuManInfo.getData() != null)
				intent2.putExtra("money", niuManInfo.getData().getAccount() + "");
			startActivity(intent2);
			break;
		case R.id.tv_take:// 订阅
			toggleSubscribe();//切换订阅
			break;
		case R.id.tv_like:// 点赞
			toggleLike();//切换点赞
			break;
		default:
			break;
		}
	}
	
	/**
	 * 显示推介文字
	 */
	final void showDescription() {
		// Null or empty descriptions both show the placeholder.
		if (TextUtils.isEmpty(niuManInfo.getData().getDesc())) {
			introduceView.setText("暂未编辑");
		} else {
			introduceView.setText(niuManInfo.getData().getDesc());
		}
	}

	/**
	 * 更新订阅的状态
	 * 
	 * @param isConcern
	 */
	private void updateSubscribeButton(boolean isConcern) {
		// Both states set the same padding and a top icon; the text, icon, background and text
		// colour switch together.
		if (isConcern) {
			subscribeButton.setText("订阅取消");
			Drawable drawable = getResources().getDrawable(R.drawable.page_icon1);
			setTopDrawable(subscribeButton, drawable);
			subscribeButton.setBackgroundResource(R.color.tack);
			subscribeButton.setTextColor(getResources().getColor(R.color.white));
			subscribeButton.setPadding(1, 1, 1, 1);
		} else {
			subscribeButton.setText("订阅+");
			Drawable drawable = getResources().getDrawable(R.drawable.page_icon1_1);
			setTopDrawable(subscribeButton, drawable);
			subscribeButton.setBackgroundResource(R.color.tack_canel);
			subscribeButton.setTextColor(getResources().getColor(R.color.black));
			subscribeButton.setPadding(1, 1, 1, 1);
		}
	}

	/**
	 * 更新点赞的状态
	 * 
	 * @param isLike
	 */
	final void updateLikeButton(boolean isLike) {
		if (isLike) {
			likeButton.setText("已点赞");
			Drawable drawable = getResources().getDrawable(R.drawable.page_icon2);
			setTopDrawable(likeButton, drawable);
			likeButton.setBackgroundResource(R.color.like);
			likeButton.setTextColor(getResources().getColor(R.color.white));
			likeButton.setPadding(1, 1, 1, 1);
		} else {
			likeButton.setText("点赞");
			Drawable drawable = getResources().getDrawable(R.drawable.page_icon2_2);
			setTopDrawable(likeButton, drawable);
			likeButton.setBackgroundResource(R.color.tack_canel);
			likeButton.setTextColor(getResources().getColor(R.color.black));
			likeButton.setPadding(1, 1, 1, 1);
		}
	}

	@TargetApi(17)
	private void setTopDrawable(TextView view, Drawable drawable) {
		// The relative variant places the drawable above the text and needs API 17, hence the
		// annotation.
		view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable, null, null);
	}
	
	@TargetApi(17)
	private void clearDrawable(TextView view, Drawable drawable) {
		view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back returns result code 911 to the caller, finishes, and consumes the key; other
			// keys go to the superclass.
			setResult(911);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * 订阅
	 */
	private void toggleSubscribe() {
		// Does nothing until niuManInfo holds loaded data. The action follows the last loaded
		// isRead, not the button's look.
		if (niuManInfo == null || niuManInfo.getData() == null) {
			return;
		}
		// Chooses unsubscribe when the stored profile says subscribed, subscribe otherwise.
		String url = niuManInfo.getData().isRead() ?
				Constants.BST_UNSUBSCRIBE_API : Constants.BST_SUBSCRIBE_API;
		AbRequestParams params = new AbRequestParams();
		params.put("memberId", String.valueOf(UserUtil.getMemberId()));
		params.put("bookMid", String.valueOf(memberId));
		// The same cer, App, version and Serial set goes with every POST in this class.
		params.put("cer", UserUtil.currentUser.getCryptoCer());
		params.put("App",String.valueOf(AppConfig.APP));
		params.put("version", String.valueOf(MyApplication.getInstance().getAppVersion(this)));
		params.put("Serial", ServiceUtil.getSerial(this));
		httpUtil.post(url, params, new TakeOrderResponseHandler(this));
	}

	/**
	 * 点赞
	 */
	private void toggleLike(){
		// Unlike toggleSubscribe, this posts to one endpoint whatever the current like state is,
		// and does not wait for profile data.
		String url = Constants.SET_NIU_LIKE_API;
		AbRequestParams params = new AbRequestParams();
		params.put("toMid", String.valueOf(memberId));
		params.put("fromMid", String.valueOf(UserUtil.getMemberId()));
		params.put("cer", UserUtil.currentUser.getCryptoCer());
		params.put("App", String.valueOf(AppConfig.APP));
		params.put("version", String.valueOf(MyApplication.getInstance().getAppVersion(this)));
		params.put("Serial", ServiceUtil.getSerial(this));
		httpUtil.post(url, params, new LikeResponseHandler(this));
	}

	/**
	 * 保存是否公开胜利的数据的方法
	 */
	final void saveDisplaySetting(boolean showData) {
		String url = Constants.BST_SHOW_DATA_API;
		AbRequestParams params = new AbRequestParams();
		// The boolean travels as "1" or "0".
		params.put("show", showData ? "1" : "0");
		params.put("memberId", String.valueOf(UserUtil.getMemberId()));
		params.put("cer", UserUtil.currentUser.getCryptoCer());
		params.put("App", String.valueOf(AppConfig.APP));
		params.put("version", String.valueOf(MyApplication.getInstance().getAppVersion(this)));
		params.put("Serial", ServiceUtil.getSerial(this));
		httpUtil.post(url, params, new ShowDataResponseHandler(this));
	}
	
	/**
	 * 显示编辑信息牛人编辑信息
	 */
	private void showEditDialog() {
		// Prefilled with the current description when one is loaded; otherwise only the hint
		// shows.
		EditText editTextDialog = new EditText(this);
		editTextDialog.setHint("请输入签名信息");
		if (niuManInfo != null && niuManInfo.getData() != null) {
			if (!TextUtils.isEmpty(niuManInfo.getData().getDesc())) {
				editTextDialog.setText(niuManInfo.getData().getDesc());
			}
		}
		editDialog = new AlertDialogBuilder(this).builder();
		editDialog.setTitle("修改牛人签名").setCancelable(true)
				.setCanceledOnTouchOutside(false).setView(editTextDialog).setNegativeButton("取消", null)
				.setPositiveButton("确定", new EditDialogClickListener(this, editTextDialog), false).show();
	}

	/**
	 * 保存编辑信息
	 * 
	 * @param text
	 */
	private void saveDescription(final String text) {
		String url = Constants.SAVE_NIU_DESCRIPTION;
		AbRequestParams params = new AbRequestParams();
		params.put("desc", text);
		params.put("memberId", String.valueOf(UserUtil.getMemberId()));
		params.put("cer", UserUtil.currentUser.getCryptoCer());
		params.put("App", String.valueOf(AppConfig.APP));
		params.put("version", String.valueOf(MyApplication.getInstance().getAppVersion(this)));
		params.put("Serial", ServiceUtil.getSerial(this));
		// The text is also handed to the handler, so the submitted description is still available
		// when the response arrives.
		httpUtil.post(url, params, new SaveDescriptionResponseHandler(this, text));
	}
	
	/**
	 * http请求数据的方法
	 * @param type
	 */
	private void loadList(int type, boolean showDialog) {
		// If encryption throws, this stays empty and the request goes out with an empty
		// encryPublisherId.
		String memberid_encry = "";
		try {
			memberid_encry = AESCoder.encrypt(memberId + "", AESCoder.decryptCNew());
		} catch (CryptoException e) {
		}
		// With pageIndex 1 and type 1 the query ends "&pageIndex=1&pageSize=" +
		// AppConfig.PAGE_SIZE + "&type=1", followed by the URL tag.
		String url = Constants.BST_MY_PRODUCT_LIST + "?encryPublisherId=" + memberid_encry + "&mid=" + UserUtil.currentUser.getUserId() + "&pageIndex=" + pageIndex + "&pageSize=" + AppConfig.PAGE_SIZE+ "&type=" + type +ServiceUtil.getUrlTAG(this);
		LogUtil.e("aaa", "获取牛人推介：" + url);
		// The dialog shows only when showDialog is false.
		if(!showDialog)
			showProgressDialog();
		
		httpUtil.get(url, new LoadListResponseHandler(this));
	}
	
	/**
	 * 更新数据列表
	 */
	final void updateList() {
		// Page 1 replaces the list and later pages append. A response with no items still notifies
		// the adapter and stops the animation.
		if (pageIndex == 1) {
			webserviceItems.clear();
		}
		
		if(productItem != null && productItem.getData() != null && productItem.getData().getWebserviceList() != null){
			webserviceItems.addAll(productItem.getData().getWebserviceList());
		}
		
		adapter.notifyDataSetChanged();
		listView.setPullLoadEnable(false);
		stopRefreshing();
	}
	
	/**
	 * 停止刷新动画
	 */
	private void stopRefreshing() {
		// Must match the gesture that started the load: load-more for pages after 1, pull-refresh
		// for page 1.
		if (pageIndex != 1){
			listView.stopLoadMore();
		}else{
			listView.stopRefresh();
		}
	}
	
	 @Override
	    protected void onDestroy() {
	        super.onDestroy();
	        // Each release is guarded by a null check, so teardown never calls through a null
	        // field.
	        if (payReceiver != null) {
	            unregisterReceiver(payReceiver);
	        }
	        if (resultHandler != null) {
	            resultHandler.release();
	        }
	    }
	
	@Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultHandler != null) {
            // Payment results coming back from started activities are forwarded to PayHelper.
            resultHandler.handleActivityResult(requestCode, resultCode, data);
        }
    }
}
