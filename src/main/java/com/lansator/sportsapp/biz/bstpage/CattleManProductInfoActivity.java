/*
 * Shows one expert member's profile page: a header of stats and win-rate rings above a
 * pull-to-refresh list of that member's recommendation products. It runs in owner mode (the
 * boolean "owner" extra) with editing, withdrawal and exchange actions, or in visitor mode with
 * follow and like actions. onCreate binds the header views, reads the intent, sets visibility per
 * mode and registers a purchase broadcast receiver. Each onResume reloads the profile (loadManInfo
 * then showManInfo) and the products (loadProducts then refreshList). The actions post to the
 * server and, on success, patch the cached manInfo and the header views in place instead of
 * reloading. resultChanged makes leaving the page return result code 911.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbStrUtil;
import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.CattleProductAdapter;
import com.lansator.sportsapp.biz.ballkingpage.askQuiz.MatchGuessActivity;
import com.lansator.sportsapp.biz.ballkingpage.fragment.NewGuessFragment;
import com.lansator.sportsapp.biz.bstpage.writings.WritingsListActivity;
import com.lansator.sportsapp.core.AESCoder;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.ErrorMessageException;
import com.lansator.sportsapp.core.ErrorToaster;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.model.BstNiuManInfo;
import com.lansator.sportsapp.model.BstNiuManVbChange;
import com.lansator.sportsapp.model.BstNiuProductItem;
import com.lansator.sportsapp.model.BstReferalSetResultDatas;
import com.lansator.sportsapp.widget.AlertDialogBuilder;
import com.lansator.sportsapp.widget.RoundProgressBar;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.json.JSONException;

/**
 * 牛人个人首页
 */
public class CattleManProductInfoActivity extends
		BstPayBaseActivity implements View.OnClickListener {

	/**
	 * The same key is passed to MobclickAgent in onResume and onPause.
	 */
	private static final String PAGE_NAME = "BstProductInfoActivity";

	/**
	 * Pull list whose first header row is the inflated profile header, so every header view is
	 * looked up through that header, not the activity.
	 */
	private AbPullListView listView;
	private TextView titleText;
	/**
	 * Holds whichever dialog was built last (exchange or signature edit), so the success callbacks
	 * can dismiss it.
	 */
	private AlertDialogBuilder dialog;

	private TextView changeButton, takeCountText, likeCountText,
			monthIntegralRankText, monthIntegralOwnText, integralText,
			integralOwnText, niuMoneyText, monthNiuMoneyText,
			monthNiuMoneyOwnText, countrysideIntegralText, moneyNoticeText,
			introduceText, moneyButton, hitNumberText, buyNumberText,
			subscribeNumberText, likeNumberText;
	private RoundProgressBar monthWinRateBar, tenWinRateBar;
	private ImageView vipIcon, newIcon, productImage, introduceIcon;
	private RelativeLayout takeLayout, likeLayout;
	private RadioGroup filterGroup;
	private LinearLayout noMyselfLayout, checkoutLayout, ownNumberLayout,
			showDataLayout, niuMoneyLayout;

	private CattleProductAdapter adapter;
	/**
	 * Backing list owned by the adapter; it is mutated in place and then notifyDataSetChanged is
	 * called, never replaced.
	 */
	private ArrayList<BstNiuProductItem.DataEntity.WebserviceListEntity> productList;
	private String memberId;
	/**
	 * Product filter sent as the "type" query value: 0 all, 1, 2 or 3 according to the checked
	 * filter radio button.
	 */
	private int selectedType = 0;
	private BstNiuManInfo manInfo;
	/**
	 * Last parsed product response; onClick checks it before starting a payment.
	 */
	private BstNiuProductItem productItem;
	/**
	 * One-based page number for the product request; refreshList and stopLoading both treat 1 as
	 * "first page / refresh".
	 */
	private int pageIndex = 1;
	private boolean isOwner = false;
	private CheckBox showDataCheck;
	private TextView writingsButton;
	/**
	 * Activity value cached from the profile, used as the balance in the exchange dialog and
	 * lowered locally after an exchange.
	 */
	private int rural = 0;
	private BroadcastReceiver refreshReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The order matters: the views must be bound before initData changes their visibility and
		// before setListeners attaches to them.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cattle_product_info);
	
		bindViews();
		initData();
		setListeners();
		// Fires when a purchase completes; the receiver reloads the current filter's products,
		// shows a toast and flags the guess fragment for a reload.
		IntentFilter pairChangeFilter = new IntentFilter(
				"com.lansator.sportsapp.app.BasePayActivity.BASEPLAY_BROADCAST");
		refreshReceiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {

				// Passing false means the full-screen progress dialog is shown, because this
				// reload is not driven by a pull gesture.
				loadProducts(selectedType, false);
				Toast.makeText(CattleManProductInfoActivity.this,
						"购买成功,并刷新成功!", Toast.LENGTH_SHORT).show();
				NewGuessFragment.needsReload = true;
			}
		};
		// Registered for the activity's whole lifetime; onDestroy unregisters it.
		registerReceiver(refreshReceiver, pairChangeFilter);
	}

	private void setListeners() {

		// Routes these header views to the shared onClick, which dispatches on view id. The
		// adapter rows also use this activity as their listener.
		takeLayout.setOnClickListener(this);
		moneyButton.setOnClickListener(this);
		changeButton.setOnClickListener(this);
		likeLayout.setOnClickListener(this);
		introduceIcon.setOnClickListener(this);
		writingsButton.setOnClickListener(this);
	}

	@Override
	public void onResume() {

		super.onResume();
		// The page key passed here must match the one in onPause so the analytics agent pairs the
		// start and end of the page.
		MobclickAgent.onPageStart(PAGE_NAME);
		MobclickAgent.onResume(this);
		// Reloads on every return to the foreground, so changes made on screens opened from here
		// show up without a manual refresh. The product load uses the current pageIndex and
		// selectedType.
		loadManInfo();
		loadProducts(selectedType, false);
	}

	@Override
	public void onPause() {

		super.onPause();
		MobclickAgent.onPageEnd(PAGE_NAME);
		MobclickAgent.onPause(this);
	}

	private void bindViews() {

		// Inflated without a parent because it becomes a list header; its children are reachable
		// only through topView.
		View topView = getLayoutInflater().inflate(
				R.layout.activity_cattle_produch_head, null);

		titleText = (TextView) topView.findViewById(R.id.tv_title);
		showDataCheck = (CheckBox) topView.findViewById(R.id.rb_show_data);
		filterGroup = (RadioGroup) topView
				.findViewById(R.id.rbtn_choose);
		filterGroup
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						// Maps the checked button to a type; an unknown id keeps the previous
						// type. The page resets to 1 so refreshList clears the old filter's rows
						// instead of appending to them.
						if (checkedId == R.id.rbtn_all) {
							selectedType = 0;
						} else if (checkedId == R.id.rbtn_smg) {
							selectedType = 1;
						} else if (checkedId == R.id.rbtn_sizeball) {
							selectedType = 2;
						} else if (checkedId == R.id.rbtn_asia) {
							selectedType = 3;
						}
						pageIndex = 1;
						loadProducts(selectedType, false);
					}
				});
		takeLayout = (RelativeLayout) topView.findViewById(R.id.rl_take);
		likeLayout = (RelativeLayout) topView.findViewById(R.id.rl_like);
		takeCountText = (TextView) topView.findViewById(R.id.tv_take);
		likeCountText = (TextView) topView.findViewById(R.id.tv_like);
		vipIcon = (ImageView) topView.findViewById(R.id.iv_vip);
		newIcon = (ImageView) topView.findViewById(R.id.iv_new);
		productImage = (ImageView) topView.findViewById(R.id.productImage);
		monthIntegralRankText = (TextView) topView
				.findViewById(R.id.tv_month_integral);
		monthIntegralOwnText = (TextView) topView
				.findViewById(R.id.tv_month_integral_own);
		integralText = (TextView) topView.findViewById(R.id.tv_integral);
		integralOwnText = (TextView) topView.findViewById(R.id.tv_integral_own);
		monthNiuMoneyText = (TextView) topView
				.findViewById(R.id.tv_month_niu_money);
		monthNiuMoneyOwnText = (TextView) topView
				.findViewById(R.id.tv_month_niu_money_own);
		niuMoneyText = (TextView) topView.findViewById(R.id.tv_niu_money);
		changeButton = (TextView) topView.findViewById(R.id.tv_change);
		introduceText = (TextView) topView
				.findViewById(R.id.tv_productIntroduce);
		introduceIcon = (ImageView) topView
				.findViewById(R.id.iv_productIntroduce);
		noMyselfLayout = (LinearLayout) topView.findViewById(R.id.tv_no_myself);
		checkoutLayout = (LinearLayout) topView
				.findViewById(R.id.ll_money_checkout);
		ownNumberLayout = (LinearLayout) topView
				.findViewById(R.id.ll_own_number);
		showDataLayout = (LinearLayout) topView
				.findViewById(R.id.ll_show_data_layout);
		niuMoneyLayout = (LinearLayout) topView.findViewById(R.id.ll_money_niu);
		moneyNoticeText = (TextView) topView.findViewById(R.id.iv_money_notices);
		moneyButton = (TextView) topView.findViewById(R.id.iv_money);
		countrysideIntegralText = (TextView) topView
				.findViewById(R.id.tv_countryside_integral);
		hitNumberText = (TextView) topView.findViewById(R.id.tv_hit_nunber);
		buyNumberText = (TextView) topView.findViewById(R.id.tv_buy_nunber);
		subscribeNumberText = (TextView) topView
				.findViewById(R.id.tv_subscribe_nunber);
		likeNumberText = (TextView) topView.findViewById(R.id.tv_like_nunber);
		writingsButton = (TextView) topView.findViewById(R.id.tv_writings);
		monthWinRateBar = (RoundProgressBar) topView
				.findViewById(R.id.roundProgressBar1); // 圆形进度
		tenWinRateBar = (RoundProgressBar) topView
				.findViewById(R.id.roundProgressBar2);

		// Both rings use a 0–100 scale, so the win rates from the product response are treated as
		// percentages; they start at 0 until that response arrives.
		monthWinRateBar.setMax(100);
		monthWinRateBar.setTextStr("月胜率");
		monthWinRateBar.setProgress(0);

		tenWinRateBar.setMax(100);
		tenWinRateBar.setTextStr("近10场");
		tenWinRateBar.setProgress(0);
		listView = (AbPullListView) findViewById(R.id.lv_productList);
		listView.addHeaderView(topView);
		// Pull-down refresh is on; load-more starts disabled, and refreshList disables it again
		// after every load.
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(false);
		listView.getHeaderView().setHeaderProgressBarDrawable(
				getResources().getDrawable(R.drawable.progress_circular));
		listView.getFooterView().setFooterProgressBarDrawable(
				getResources().getDrawable(R.drawable.progress_circular));
		listView.setAbOnListViewListener(new AbOnListViewListener() {
			@Override
			public void onRefresh() {
				pageIndex = 1;
				loadManInfo();
				loadProducts(selectedType, true);
			}

			@Override
			public void onLoadMore() {
				// Advances the page before loading, so refreshList appends instead of clearing.
				pageIndex += 1;
				loadProducts(selectedType, true);
			}
		});
	}

	private void initData() {
		productList = new ArrayList<BstNiuProductItem.DataEntity.WebserviceListEntity>();
		// The extras decide the mode and whose profile is shown; without an "owner" extra the page
		// is in visitor mode.
		isOwner = getIntent().getBooleanExtra("owner", false);
		memberId = getIntent().getStringExtra("MemberId");
		// groupJson, inherited from the base activity, overrides the intent's member id when
		// present. It is cleared so that only one screen consumes it; a JSON error keeps the
		// intent value.
		if (groupJson != null) {
			try {
				memberId = groupJson.getString("MemberId");
				groupJson = null;
			} catch (JSONException e) {

			}
		}
		setTitle(isOwner ? "我的推介" : "个人主页");
		// The owner sees their own-number, data toggle, withdrawal, new-order and signature-edit
		// controls; a visitor instead sees the member's activity-value block and no exchange
		// button.
		if (isOwner) {
			noMyselfLayout.setVisibility(View.GONE);
			showDataLayout.setVisibility(View.VISIBLE);
			niuMoneyLayout.setVisibility(View.GONE);
			checkoutLayout.setVisibility(View.VISIBLE);
			ownNumberLayout.setVisibility(View.VISIBLE);
			// Looked up through the activity's view hierarchy rather than the list header.
			findViewById(R.id.tv_new_order).setVisibility(View.VISIBLE);
			introduceIcon.setVisibility(View.VISIBLE);
			findViewById(R.id.tv_new_order).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							startActivity(new Intent(
									CattleManProductInfoActivity.this,
									MatchGuessActivity.class));
						}
					});
			writingsButton.setText("我的文章");
			changeButton.setVisibility(View.VISIBLE);
		} else {
			noMyselfLayout.setVisibility(View.VISIBLE);
			showDataLayout.setVisibility(View.GONE);
			niuMoneyLayout.setVisibility(View.VISIBLE);
			checkoutLayout.setVisibility(View.GONE);
			ownNumberLayout.setVisibility(View.GONE);
			introduceIcon.setVisibility(View.GONE);
			// INVISIBLE rather than GONE keeps the button's space in the header layout.
			changeButton.setVisibility(View.INVISIBLE);
		}
		// The top-left button follows the same rule as the back key in onKeyDown: return 911 if a
		// follow state changed.
		setLeftClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				if (resultChanged)
					setResult(911);
				finish();
			}
		});
		// The adapter receives this activity as its click listener, which is how the row buy
		// buttons reach onClick.
		adapter = new CattleProductAdapter(this, isOwner, productList, this);
		listView.setAdapter(adapter);
		listView.setTag(adapter);
	}

	private void loadManInfo() {

		// The owner fetches their own profile by id. A visitor uses the target endpoint with both
		// the viewer's id and the profile owner's id, so the reply can include the viewer's
		// follow/like state.
		String url = ApiUrls.niuPlayerUrl + "?memberId=" + memberId;
		if (!isOwner) {
			url = ApiUrls.targetNiuPlayerUrl + "?memberid="
					+ AppState.getCurrentUserId() + "&targetMid=" + memberId;
		}
		Logger.info("aaa", "牛人详细信息：" + url);
		httpClient.get(url, new AbStringHttpResponseListener() {
			@Override
			public void onSuccess(int statusCode, String content) {

				super.onSuccess(statusCode, content);
				Logger.info("牛人用户详情返回数据", content);
				manInfo = JsonHelper.fromJson(content, BstNiuManInfo.class);
				// A parse failure leaves the header as it was; onFailure shows nothing either.
				if (manInfo != null) {
					showManInfo();
				}
			}

			@Override
			public void onFailure(int statusCode, String content,
					Throwable error) {
				super.onFailure(statusCode, content, error);
			}
		});
	}

	private void showManInfo() {

		// A status of 0 means the server rejected the request; its message is toasted and nothing
		// in the header is updated.
		if (manInfo.getStatus() == 0) {
			Toast.makeText(this, manInfo.getMsg(), Toast.LENGTH_SHORT).show();
			return;
		}
		if (manInfo == null || manInfo.getData() == null) {
			return;
		}
		// The VIP badge appears only for a level above 0, loaded from the level image URL.
		if (manInfo.getData() != null && manInfo.getData().getLevel() > 0) {
			vipIcon.setVisibility(View.VISIBLE);
			imageLoader.displayImage(manInfo.getData().getLevelImg(), vipIcon,
					defaultImageOptions);
		} else {
			vipIcon.setVisibility(View.GONE);
		}
		newIcon.setVisibility(View.GONE);
		// With no image URL, a bundled placeholder drawable is used instead of a network load.
		if (AbStrUtil.isEmpty(manInfo.getData().getImg())) {
			productImage.setImageResource(R.drawable.expert_produst);
		} else {
			imageLoader.displayImage(manInfo.getData().getImg(), productImage, defaultImageOptions, imageLoadingListener);

		}
		Logger.info("前瞻分析", manInfo.getData().isHasNews());
		// The owner always gets the articles button. A visitor gets it only when the member has
		// articles; otherwise it is INVISIBLE, not GONE, so it keeps its slot.
		if (isOwner) {
			writingsButton.setText("我的文章");
			writingsButton.setVisibility(View.VISIBLE);
		} else if (manInfo.getData().isHasNews() && !isOwner) {
			writingsButton.setText("前瞻分析");
			writingsButton.setVisibility(View.VISIBLE);
		} else {
			writingsButton.setVisibility(View.INVISIBLE);
		}
		titleText.setText(manInfo.getData().getName());
		// The owner and visitor versions of each stat receive the same value; initData's
		// visibility choices decide which copy is seen.
		monthIntegralRankText
				.setText(Html
						.fromHtml("金菠萝排名<br/><font color='#FF9c25'>"
								+ manInfo.getData().getNumber() + "</font>"));
		monthIntegralOwnText
				.setText(Html
						.fromHtml("金菠萝月排名<br/><font color='#FF9c25'>"
								+ manInfo.getData().getNumber() + "</font>"));
		integralText
				.setText(Html
						.fromHtml("现有金菠萝<br/><font color='#FF9c25'>"
								+ LoginChecker.formatDoubleString(manInfo
										.getData().getIntegral()) + "</font>"));
		integralOwnText
				.setText(Html
						.fromHtml("现有金菠萝<br/><font color='#FF9c25'>"
								+ LoginChecker.formatDoubleString(manInfo
										.getData().getIntegral()) + "</font>"));
		niuMoneyText
				.setText(Html
						.fromHtml("活跃值<br/><font color='#FF9c25'>"
								+ LoginChecker.formatDoubleString(manInfo
										.getData().getRural()) + "</font>"));
		monthNiuMoneyText
				.setText(Html
						.fromHtml("活跃值月排名<br/><font color='#FF9c25'>"
								+ manInfo.getData().getRural_Rank() + "</font>"));
		monthNiuMoneyOwnText
				.setText(Html
						.fromHtml("活跃值月排名<br/><font color='#FF9c25'>"
								+ manInfo.getData().getRural_Rank() + "</font>"));
		countrysideIntegralText.setText(Html
				.fromHtml("活跃值:  <font color='#FF9c25'>"
						+ manInfo.getData().getRural() + "</font>"));
		// Cached for the exchange dialog. For example, a value of 120 becomes the displayed
		// balance and the limit checked while the user types.
		rural = manInfo.getData().getRural();

		moneyNoticeText
				.setText(Html
						.fromHtml("我的收入 <font color='#FF9c25'>"
								+ manInfo.getData().getAccount() + "</font> 元"));

		// The follow and like counts are written as plain integers because updateTakeCount and
		// updateLikeCount parse these texts back to adjust them by one.
		takeCountText.setText("" + manInfo.getData().getReadCount());
		likeCountText.setText("" + manInfo.getData().getGood());
		hitNumberText.setText("" + manInfo.getData().getWinCount());
		buyNumberText.setText("" + manInfo.getData().getBuyCount());
		subscribeNumberText.setText("" + manInfo.getData().getReadCount());
		likeNumberText.setText("" + manInfo.getData().getGood());

		showDesc();

		// setChecked does not fire a click listener, so restoring the server value here does not
		// send an update. Only a user tap calls setDisplayWin.
		showDataCheck.setChecked(manInfo.getData().isDisplayWin());
		showDataCheck.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				setDisplayWin(showDataCheck.isChecked());
			}
		});
		// Only the owner gets the help icon on the right of the title bar, which opens a web view.
		if (isOwner) {
			super.setRightImageAction(R.drawable.spot_icon_help_default,
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							openBlankWebView();
						}
					});
		}

		// This is equivalent to isOwner || isDisplayWin(): the owner always sees the rings, and a
		// visitor sees them only when the member allows it.
		if (!isOwner ? manInfo.getData().isDisplayWin() : true) {
			monthWinRateBar.setVisibility(View.VISIBLE);
			tenWinRateBar.setVisibility(View.VISIBLE);
		} else {
			monthWinRateBar.setVisibility(View.GONE);
			tenWinRateBar.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// These ids belong to the buy buttons in the adapter rows. Each button's tag carries its
		// product, and a missing product id falls back to 2 before payProduct from the base class
		// runs.
		if (id == R.id.tv_buy_notice || id == R.id.btn_fbz) {
			if (productItem == null || productItem.getData() == null
					|| productItem.getData().getWebserviceList() == null)
				return;

			BstNiuProductItem.DataEntity.WebserviceListEntity product = (BstNiuProductItem.DataEntity.WebserviceListEntity) v
					.getTag();
			payProduct(product.getNeedConfirm(),
					product.getProductId() == null ? 2 : Integer.valueOf(product.getProductId()), product.getMessageId(),null);
		} else if (id == R.id.rl_take) {
			toggleFollow();
		} else if (id == R.id.rl_like) {
			praise();
		} else if (id == R.id.iv_money) {
			Intent intent = new Intent(CattleManProductInfoActivity.this,
					MoneyCheckOutHomeActivity.class);
			// The balance is passed only when a profile has loaded; otherwise the withdrawal
			// screen opens without it.
			if (manInfo != null && manInfo.getData() != null)
				intent.putExtra("money", "" + manInfo.getData().getAccount());
			startActivity(intent);
		} else if (id == R.id.iv_productIntroduce) {
			showEditDescDialog();
		} else if (id == R.id.tv_writings) {
			Intent intent = new Intent(this, WritingsListActivity.class);
			// The intro text view, which holds the signature or its placeholder, is passed as the
			// name extra, along with this page's member id and mode.
			intent.putExtra("cattlemanname", introduceText.getText().toString());
			intent.putExtra("memberId", memberId);
			intent.putExtra("type", 1);
			intent.putExtra("owner", isOwner);
			startActivity(intent);
		} else if (id == R.id.tv_change) {
			showExchangeDialog();
		}
	}

	private void showExchangeDialog() {
		// The dialog shows the cached rural balance. Typing shows a preview of input / 10, but
		// only while the input is strictly below the balance. For example, with a balance of 120,
		// "60" previews 6.0, while "120" or "150" toasts and previews 0.
		View contentView = View.inflate(this,
				R.layout.check_v_currency_dialog_view, null);
		((TextView) contentView.findViewById(R.id.tv_own)).setText(rural + "");
		final EditText input = (EditText) contentView
				.findViewById(R.id.et_fields);
		final TextView changeText = (TextView) contentView
				.findViewById(R.id.tv_v_change);
		input.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				String content = s.toString();
				if (!AbStrUtil.isEmpty(content)) {
					if (rural > Double.valueOf(content)) {
						changeText.setText((Double.valueOf(content) / 10) + "");
					} else {
						ToastUtil.makeText(CattleManProductInfoActivity.this,
								"你没有那么多亩数", Toast.LENGTH_SHORT).show();
						changeText.setText(0 + "");
					}
				} else {
					changeText.setText(0 + "");
				}
			}
		});
		dialog = new AlertDialogBuilder(this).builder();
		dialog.setTitle("V币兑换").setContentVisible(true).setCancelable(false).setView(contentView).setNegativeButton("取消", null);
		// The confirm button is added only when the balance is above 50; otherwise the dialog can
		// only be cancelled.
		if (rural > 50) {
			dialog.setPositiveButton("确定", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Confirm uses the preview as a gate: an empty or 0 preview refocuses the
					// input. Otherwise the raw typed amount, not the preview, is sent.
					if (AbStrUtil.isEmpty(changeText.getText().toString().trim())
							|| Double.valueOf(changeText.getText().toString()
									.trim()) == 0) {
						ToastUtil.makeText(CattleManProductInfoActivity.this, "可兑换币为空",
								Toast.LENGTH_SHORT).show();
						input.requestFocus();
						return;
					}
					if (Double.valueOf(changeText.getText().toString().trim()) > 0)
						exchangeRural(input.getText().toString().trim());
				}
			}, false);
		}
		dialog.show();
	}

	private void showDesc() {

		// Shows a fixed placeholder when the signature is empty; updateDesc calls this again after
		// a successful edit.
		if (TextUtils.isEmpty(manInfo.getData().getDesc())) {
			introduceText.setText("暂未编辑");
		} else {
			introduceText.setText(manInfo.getData().getDesc());
		}
	}

	/**
	 * Parses the displayed count and adds or removes one. For example, "12" becomes "13" after a
	 * follow and "11" after an unfollow.
	 */
	private void updateTakeCount(boolean isFollow) {

		if (isFollow) {
			takeCountText.setText(""
					+ (Integer.valueOf(takeCountText.getText().toString()) + 1));
		} else {
			takeCountText.setText(""
					+ (Integer.valueOf(takeCountText.getText().toString()) - 1));

		}
	}

	private void updateLikeCount(boolean isGood) {

		if (isGood) {
			likeCountText.setText(""
					+ (Integer.valueOf(likeCountText.getText().toString()) + 1));
		} else {
			likeCountText.setText(""
					+ (Integer.valueOf(likeCountText.getText().toString()) - 1));

		}
	}

	/**
	 * API 17 is required for the relative compound-drawable setter; the drawable goes in the top
	 * position.
	 */
	@TargetApi(17)
	private void setTopDrawable(TextView textView, Drawable drawable) {

		textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable,
				null, null);
	}

	/**
	 * Clears all four compound drawables; the drawable parameter is not read.
	 */
	@TargetApi(17)
	private void clearTopDrawable(TextView textView, Drawable drawable) {

		textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
				null, null);
	}

	/**
	 * Set only when a follow toggle succeeds; the back key and the title-bar back button then
	 * return result code 911 to the caller.
	 */
	private boolean resultChanged = false;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {

		// The back key is consumed only when a result must be reported; otherwise the default back
		// handling runs.
		if (keyCode == KeyEvent.KEYCODE_BACK && resultChanged) {
			setResult(911);
			finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, keyEvent);
		}
	}

	private void toggleFollow() {

		// Needs a loaded profile, since the current follow state picks the endpoint: unsubscribe
		// when already following, subscribe otherwise.
		if (manInfo == null || manInfo.getData() == null)
			return;
		String url = manInfo.getData().isRead() ? ApiUrls.delBookUrl
				: ApiUrls.addBookUrl;
		AbRequestParams params = new AbRequestParams();
		params.put("memberId", String.valueOf(AppState.getCurrentUserId()));
		params.put("bookMid", String.valueOf(memberId));
		// Each write request sends the same identity fields; cer is empty when no user is logged
		// in.
		params.put("cer", AppState.currentUser != null ? AppState.currentUser
				.getCryptoCer() : "");
		params.put("App", String.valueOf(AppConfig.sportType));
		params.put("version", String.valueOf(MyApplication.getInstance()
				.getVersionCode(this)));
		params.put("Serial", LoginChecker.getDeviceId(this));
		httpClient.post(url, params, new AbStringHttpResponseListener() {
			@Override
			public void onSuccess(int statusCode, String content) {

				super.onSuccess(statusCode, content);
				BstReferalSetResultDatas datas = JsonHelper.fromJson(content,
						BstReferalSetResultDatas.class);
				if (datas != null) {
					// Status 1 is success: the cached follow flag flips, the count is adjusted in
					// the new flag's direction and the caller is marked to be notified.
					if (datas.getStatus() == 1) {
						resultChanged = true;
						manInfo.getData().setIsRead(
								!manInfo.getData().isRead());
						ToastUtil.makeText(
								CattleManProductInfoActivity.this,
								manInfo.getData().isRead() ? "关注订阅!" : "成功取消订阅!",
								Toast.LENGTH_SHORT);
						updateTakeCount(manInfo.getData().isRead());
					} else {
						ToastUtil.makeText(CattleManProductInfoActivity.this,
								datas.getMsg(), Toast.LENGTH_SHORT);
					}
				} else {
					ToastUtil.makeTextByRes(CattleManProductInfoActivity.this,
							R.string.nodata, Toast.LENGTH_SHORT);
				}
			}

			@Override
			public void onFailure(int statusCode, String content,
					Throwable error) {
				super.onFailure(statusCode, content, error);

				ErrorToaster.showError(CattleManProductInfoActivity.this,
						error);
			}
		});
	}

	private void praise() {

		// Posts a like from the current user to this member; unlike follow, there is no matching
		// unlike request.
		String url = ApiUrls.addGoodUrl;
		String cer = AppState.currentUser != null ? AppState.currentUser
				.getCryptoCer() : "";
		AbRequestParams params = new AbRequestParams();
		params.put("toMid", String.valueOf(memberId));
		params.put("fromMid", String.valueOf(AppState.getCurrentUserId()));
		params.put("cer", cer);
		params.put("App", String.valueOf(AppConfig.sportType));
		params.put("version", String.valueOf(MyApplication.getInstance()
				.getVersionCode(this)));
		params.put("Serial", LoginChecker.getDeviceId(this));
		httpClient.post(url, params, new AbStringHttpResponseListener() {
			@Override
			public void onSuccess(int statusCode, String content) {

				super.onSuccess(statusCode, content);
				BstReferalSetResultDatas datas = JsonHelper.fromJson(content,
						BstReferalSetResultDatas.class);
				if (datas != null) {
					// After isGood is set to true, updateLikeCount always adds one; for example,
					// "7" becomes "8".
					if (datas.getStatus() == 1) {
						manInfo.getData().setIsGood(true);
						ToastUtil.makeText(CattleManProductInfoActivity.this, "成功点赞!",
								Toast.LENGTH_SHORT);
						updateLikeCount(manInfo.getData().isGood());
					} else {
						ToastUtil.makeText(CattleManProductInfoActivity.this,
								datas.getMsg(), Toast.LENGTH_SHORT);
					}
				} else {
					ToastUtil.makeTextByRes(CattleManProductInfoActivity.this,
							R.string.nodata, Toast.LENGTH_SHORT);
				}
			}

			@Override
			public void onFailure(int statusCode, String content,
					Throwable error) {
				super.onFailure(statusCode, content, error);

				ErrorToaster.showError(CattleManProductInfoActivity.this,
						error);
			}
		});
	}

	/**
	 * Sends show=1 or 0 from the checkbox state. The ring visibility does not need updating,
	 * because the owner, the only one with this checkbox, always sees the rings.
	 */
	private void setDisplayWin(boolean win) {

		String url = ApiUrls.updateWinDisplayUrl;
		AbRequestParams params = new AbRequestParams();
		params.put("show", win ? "1" : "0");
		params.put("memberId", String.valueOf(AppState.getCurrentUserId()));
		params.put("cer", AppState.currentUser.getCryptoCer());
		params.put("App", String.valueOf(AppConfig.sportType));
		params.put("version", String.valueOf(MyApplication.getInstance()
				.getVersionCode(this)));
		params.put("Serial", LoginChecker.getDeviceId(this));
		httpClient.post(url, params, new AbStringHttpResponseListener() {
			@Override
			public void onSuccess(int statusCode, String content) {

				super.onSuccess(statusCode, content);
				BstReferalSetResultDatas datas = JsonHelper.fromJson(content,
						BstReferalSetResultDatas.class);
				if (datas != null) {
					// On success the cached display flag is inverted rather than assigned from the
					// argument.
					if (datas.getStatus() == 1) {
						manInfo.getData().setIsDisplayWin(
								!manInfo.getData().isDisplayWin());
						ToastUtil.makeText(CattleManProductInfoActivity.this, "设置成功!",
								Toast.LENGTH_SHORT);
					} else {
						ToastUtil.makeText(CattleManProductInfoActivity.this,
								datas.getMsg(), Toast.LENGTH_SHORT);
					}
				} else {
					ToastUtil.makeTextByRes(CattleManProductInfoActivity.this,
							R.string.nodata, Toast.LENGTH_SHORT);
				}
			}

			@Override
			public void onFailure(int statusCode, String content,
					Throwable error) {
				super.onFailure(statusCode, content, error);

				ErrorToaster.showError(CattleManProductInfoActivity.this,
						error);
			}
		});
	}

	private void showEditDescDialog() {

		final EditText input = new EditText(this);
		input.setHint("请输入签名信息");
		// Prefills the editor with the current signature so that editing starts from the saved
		// text.
		if (manInfo != null && manInfo.getData() != null
				&& !TextUtils.isEmpty(manInfo.getData().getDesc())) {
			input.setText(manInfo.getData().getDesc());
		}
		dialog = new AlertDialogBuilder(this).builder();
		// The dialog is stored in the shared field so that updateDesc can dismiss it only after
		// the server accepts the change; on failure it stays open for another try.
		dialog.setTitle("修改牛人签名").setContentVisible(true).setCancelable(false).setView((View) input).setNegativeButton("取消", null).setPositiveButton("确定", new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				updateDesc(input.getText().toString().trim());
			}
		}, false).show();
	}

	private void updateDesc(final String desc) {

		// The desc argument arrives already trimmed; it is kept final so the callback can store
		// the accepted text locally.
		String url = ApiUrls.updateDescUrl;
		AbRequestParams params = new AbRequestParams();
		params.put("desc", desc);
		params.put("memberId", String.valueOf(AppState.getCurrentUserId()));
		params.put("cer", AppState.currentUser.getCryptoCer());
		params.put("App", String.valueOf(AppConfig.sportType));
		params.put("version", String.valueOf(MyApplication.getInstance()
				.getVersionCode(this)));
		params.put("Serial", LoginChecker.getDeviceId(this));
		httpClient.post(url, params, new AbStringHttpResponseListener() {
			@Override
			public void onSuccess(int statusCode, String content) {

				super.onSuccess(statusCode, content);
				BstReferalSetResultDatas datas = JsonHelper.fromJson(content,
						BstReferalSetResultDatas.class);
				if (datas != null) {
					// On success the dialog closes, the cached profile takes the new text and the
					// intro view is redrawn, with an empty text showing the placeholder.
					if (datas.getStatus() == 1) {
						dialog.dismiss();
						manInfo.getData().setDesc(desc);
						ToastUtil.makeText(CattleManProductInfoActivity.this, "修改成功!",
								Toast.LENGTH_SHORT);
						showDesc();
					} else {
						ToastUtil.makeText(CattleManProductInfoActivity.this,
								datas.getMsg(), Toast.LENGTH_SHORT);
					}
				} else {
					ToastUtil.makeTextByRes(CattleManProductInfoActivity.this,
							R.string.nodata, Toast.LENGTH_SHORT);
				}
			}

			@Override
			public void onFailure(int statusCode, String content,
					Throwable error) {
				super.onFailure(statusCode, content, error);

				ErrorToaster.showError(CattleManProductInfoActivity.this,
						error);
			}
		});
	}

	/**
	 * The parameter shadows the rural field, so the callback names the field as
	 * CattleManProductInfoActivity.this.rural.
	 */
	private void exchangeRural(final String rural) {

		showProgressDialog();
		String url = ApiUrls.exchangeRuralUrl;
		AbRequestParams params = new AbRequestParams();
		params.put("rural", rural);
		params.put("memberId", String.valueOf(AppState.getCurrentUserId()));
		params.put("cer", AppState.currentUser.getCryptoCer());
		params.put("App", String.valueOf(AppConfig.sportType));
		params.put("version", String.valueOf(MyApplication.getInstance()
				.getVersionCode(this)));
		params.put("Serial", LoginChecker.getDeviceId(this));
		Logger.info("aaa", "获取牛人推介：" + url);
		httpClient.post(url, params, new AbStringHttpResponseListener() {
			@Override
			public void onSuccess(int statusCode, String content) {

				super.onSuccess(statusCode, content);

				BstNiuManVbChange productItem = JsonHelper.fromJson(content,
						BstNiuManVbChange.class);

				if (productItem != null) {
					// On success the typed amount is subtracted from the cached balance and the
					// label redrawn; for example, 120 minus "60" shows 60. The profile is not
					// reloaded.
					if (productItem.getStatus() == 1) {
						dialog.dismiss();
						CattleManProductInfoActivity.this.rural -= Integer
								.valueOf(rural);
						countrysideIntegralText.setText(Html
								.fromHtml("活跃值:  <font color='#FF9c25'>"
										+ CattleManProductInfoActivity.this.rural
										+ "</font>"));
						ToastUtil.makeText(CattleManProductInfoActivity.this, "兑换成功!",
								Toast.LENGTH_SHORT);
					} else {
						ToastUtil.makeText(CattleManProductInfoActivity.this,
								productItem.getMsg(), Toast.LENGTH_SHORT);
					}
				} else {
					ToastUtil.makeTextByRes(CattleManProductInfoActivity.this,
							R.string.nodata, Toast.LENGTH_SHORT);
				}
				// The progress dialog is dismissed after every response, parsed or not, and also
				// in onFailure.
				dismissProgressDialog();
			}

			@Override
			public void onFailure(int statusCode, String content,
					Throwable error) {
				super.onFailure(statusCode, content, error);
				dismissProgressDialog();
				ErrorToaster.showError(CattleManProductInfoActivity.this,
						error);
			}
		});
	}

	private void loadProducts(int type, final boolean isRefresh) {

		// The publisher id is sent AES-encrypted with the key from decryptCNew. An encryption
		// error is swallowed and the request still goes out with the initial value.
		String memberID = "";
		try {
			memberID = AESCoder.encrypt(memberId + "",
					AESCoder.decryptCNew());
		} catch (ErrorMessageException e) {

		}
		String url = ApiUrls.webserviceListUrl + "?encryPublisherId="
				+ memberID + "&mid=" + AppState.getCurrentUserId()
				+ "&pageIndex=" + pageIndex + "&pageSize=" + AppConfig.pageSize
				+ "&type=" + type;
		Logger.info("aaa", "获取牛人推介：" + url);
		// Pull gestures show their own spinner, so the blocking progress dialog appears only for
		// loads the user did not pull.
		if (!isRefresh)
			showProgressDialog();
		httpClient.get(url, new AbStringHttpResponseListener() {
			@Override
			public void onSuccess(int statusCode, String content) {

				super.onSuccess(statusCode, content);

				productItem = JsonHelper.fromJson(content,
						BstNiuProductItem.class);
				if (productItem != null) {
					// The win-rate rings come from the product response, not from the profile, so
					// they update on every product load.
					if (productItem.getData() != null) {
						monthWinRateBar.setProgress(productItem.getData()
								.getMonthWinrate());
						tenWinRateBar.setProgress(productItem.getData()
								.getTenCountWinrate());
					}

					// refreshList also stops the pull spinner; the branch without data only stops
					// the spinner and leaves the list unchanged.
					refreshList();
				} else {
					stopLoading();
				}
				dismissProgressDialog();
			}

			@Override
			public void onFailure(int statusCode, String content,
					Throwable error) {
				super.onFailure(statusCode, content, error);
				dismissProgressDialog();
				stopLoading();
			}
		});
	}

	private void refreshList() {

		// Page 1 replaces the rows and any later page appends; a response without a list still
		// refreshes the adapter, so after clearing the list ends up empty.
		if (pageIndex == 1) {
			productList.clear();
		}
		if (productItem != null && productItem.getData() != null
				&& productItem.getData().getWebserviceList() != null) {
			productList.addAll(productItem.getData().getWebserviceList());
		}

		adapter.notifyDataSetChanged();

		// Load-more stays off after each load, so paging happens only if something else turns it
		// back on.
		listView.setPullLoadEnable(false);
		stopLoading();
	}

	private void stopLoading() {

		// Stops whichever spinner is active according to the page: the footer for pages after 1,
		// the header for page 1.
		if (pageIndex != 1) {
			listView.stopLoadMore();
		} else {
			listView.stopRefresh();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Matches the registration in onCreate; the null check covers a destroy before the
		// receiver was created.
		if(refreshReceiver != null) {
			unregisterReceiver(refreshReceiver);
		}
	}
}
