/*
 * Shows the member's user center. On each resume it may start a request for fresh account data. It
 * then fills the name, grade and balance from the shared UserSession, choosing fields and label
 * texts by AppConstants.appChannel. Click handling lives in separate listener objects that each
 * receive this activity. UserSession.needRefresh acts as a shared one-shot trigger that is read
 * and cleared here.
 */
package com.lansator.sportsapp.app.usercenter;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lansator.R;
import com.lansator.sportsapp.app.AbstractActivity;
import com.lansator.sportsapp.core.AppConstants;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppUtils;
import com.lansator.sportsapp.core.UserSession;
import com.umeng.a.g;

/**
 * 个人中心
 */
public class UserCenterActivity extends AbstractActivity {

	private static final String TAG = "UserCenterActivity";

	private RelativeLayout rlUserMsg, rlPublish, rlWyzzj, rlPay,
			rlUpdateUserInfo, rlPhone, rlGoodBallOrdFw;
	private TextView tvBalance, tvUsername, tvWww, tvGoodBallOrdFw, tvChange,
			tvPhone;
	private ImageButton ibLogin;
	private ImageView ivBack;
	private Button btnLogout;
	/**
	 * Indexed by grade minus one, so grades 1 to 5 map to indexes 0 to 4. Grades 3 and 4 share the
	 * same label, and the default branch uses index 0.
	 */
	private String[] gradeNames = { "体验级", "会员级", "VIP级", "VIP级", "白金级" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews, because every findViewById there looks up views
		// inside it.
		setContentView(R.layout.activity_usercenter);
		setTitleVisible(false);
		initViews();
		initData();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (UserSession.needRefresh) {
			// The flag is cleared before the request, so one raised flag causes one reload rather
			// than a reload on every resume.
			UserSession.needRefresh = false;
			// 账户金额刷新的请求
			loadUserInfo();

		}
		// Runs at once with whatever UserSession holds now, even when a reload was just started.
		refreshUserInfo();// 根据用户渠道显示不同的内容 好球帮、大富网

		g.a(TAG); // 友盟
		g.b(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		g.b(TAG);
		g.a(this);
	}

	/**
	 * 初始化Views
	 */
	private void initViews() {
		ivBack = (ImageView) findViewById(R.id.iv_back);
		ivBack.setOnClickListener(new BackClickListener(this));
		tvUsername = (TextView) findViewById(R.id.tv_username);
		ibLogin = (ImageButton) findViewById(R.id.ib_login);
		ibLogin.setOnClickListener(new LoginClickListener(this));
		rlPay = (RelativeLayout) findViewById(R.id.rl_pay);
		rlPay.setOnClickListener(new PayClickListener(this));
		tvBalance = (TextView) findViewById(R.id.tv_yue);
		rlPhone = (RelativeLayout) findViewById(R.id.rl_phone);
		rlPhone.setOnClickListener(new PhoneClickListener(this));
		rlUserMsg = (RelativeLayout) findViewById(R.id.rl_usermsg);
		rlUserMsg.setOnClickListener(new UserMsgClickListener(this));
		btnLogout = (Button) findViewById(R.id.btn_loginout);
		btnLogout.setOnClickListener(new LogoutClickListener(this));
		rlGoodBallOrdFw = (RelativeLayout) findViewById(R.id.rl_goodballordfw);
		tvGoodBallOrdFw = (TextView) findViewById(R.id.tv_goodballordfw);
		tvChange = (TextView) findViewById(R.id.tv_change);
		tvPhone = (TextView) findViewById(R.id.tv_phone);
		tvWww = (TextView) findViewById(R.id.tv_www);
		rlGoodBallOrdFw.setOnClickListener(new GoodBallOrdFwClickListener(this));
		rlWyzzj = (RelativeLayout) findViewById(R.id.rl_wyzzj);
		rlWyzzj.setOnClickListener(new WyzzjClickListener(this));
		rlPublish = (RelativeLayout) findViewById(R.id.rl_zxfb);
		rlPublish.setOnClickListener(new PublishClickListener(this));
		rlUpdateUserInfo = (RelativeLayout) findViewById(R.id.rl_UpdateUserInfo);
		rlUpdateUserInfo.setOnClickListener(new UpdateUserInfoClickListener(
				this));

	}

	private void initData() {

	}

	/**
	 * When logged in, it shows the name with a coloured grade label, the balance line and the
	 * logout button. When logged out, it shows the login prompt, clears the balance and hides
	 * logout.
	 */
	final void refreshUserInfo() {
		if (AppUtils.isLogin()) {
			String accout = "";
			String sportsCount = "";
			int sportsGrade = 0;
			// Channel 1 reads the sports fields of the user, and every other channel value reads
			// the dfw fields.
			if (AppConstants.appChannel == 1) {
				accout = String.valueOf(UserSession.user.getSportsAccount());
				sportsCount = String.valueOf(UserSession.user.getSportsCount());
				sportsGrade = Integer.parseInt(UserSession.user.getSportsGrade());
			} else {
				accout = String.valueOf(UserSession.user.getDfwAccount());
				sportsCount = String.valueOf(UserSession.user.getDfwCount());
				sportsGrade = Integer.parseInt(UserSession.user.getDfwGrade());
			}
			switch (sportsGrade) {
			case 1:
				tvUsername.setText(Html
						.fromHtml(UserSession.user.getMemberName()
								+ "   <font color='#2E4C7C'>"
								+ gradeNames[sportsGrade - 1] + "</font>"));
				break;
			case 2:
				tvUsername.setText(Html
						.fromHtml(UserSession.user.getMemberName()
								+ "   <font color='#4DAFD0'>"
								+ gradeNames[sportsGrade - 1] + "</font>"));
				break;
			case 3:
			case 4:
				tvUsername.setText(Html
						.fromHtml(UserSession.user.getMemberName()
								+ "   <font color='#FEEC78'>"
								+ gradeNames[sportsGrade - 1] + "</font>"));
				break;
			case 5:
				tvUsername.setText(Html
						.fromHtml(UserSession.user.getMemberName()
								+ "   <font color='#D0D0D0'>"
								+ gradeNames[sportsGrade - 1] + "</font>"));
				break;

			// Any grade outside 1 to 5, including the initial 0, gets the first label with the
			// grade-1 colour.
			default:
				tvUsername.setText(Html
						.fromHtml(UserSession.user.getMemberName()
								+ "   <font color='#2E4C7C'>" + gradeNames[0]
								+ "</font>"));
				break;
			}
			// A count of zero or empty leaves out the second figure. For example, account 120 with
			// count 3 shows 120 V币 followed by 3 场次, while count 0 shows only 120 V币.
			if (sportsCount.equals("0") || sportsCount.equals("")) {
				tvBalance
						.setText(Html
								.fromHtml("盈彩宝余额: <font color='#006600'>"
										+ accout + "</font> V币 "));
			} else {
				tvBalance
						.setText(Html
								.fromHtml("盈彩宝余额: <font color='#006600'>"
										+ accout
										+ "</font> V币   <font color='#006600'>"
										+ sportsCount + "</font> 场次"));

			}

			btnLogout.setVisibility(View.VISIBLE);
		} else {
			tvUsername.setText(R.string.usercenter_login);

			tvBalance.setText("");
			btnLogout.setVisibility(View.GONE);
		}
		// These label texts depend only on the channel, so they are set even when nobody is logged
		// in.
		if (AppConstants.appChannel == 1) {
			tvGoodBallOrdFw.setText(R.string.usercenter_goodball);
			tvChange.setText(R.string.usercenter_changedfw);
			tvPhone.setText(R.string.usercenter_mfrx);
			tvWww.setText(R.string.usercenter_gw);
		} else {

			tvGoodBallOrdFw.setText(R.string.usercenter_dfw);
			tvChange.setText(R.string.usercenter_changegoodball);
			tvPhone.setText(R.string.usercenter_mfrx_dfw);
			tvWww.setText(R.string.usercenter_gw_dfw);
		}
	}

	private void loadUserInfo() {
		// The member id and the user's cer value are sent as query parameters, followed by the
		// common parameter string from AppUtils. UserSession.user must be non-null at this point.
		String url = ApiUrls.USER_ACCOUNT_URL + "?memberId=" + UserSession.getMemberId() + "&cer="
				+ UserSession.user.getCryptoCer() + AppUtils.getCommonParams(this);

		// The response is handled by a listener that holds this activity. httpUtil is not declared
		// here, so it comes from AbstractActivity.
		httpUtil.get(url, new UserInfoResponseListener(this));
	}

}
